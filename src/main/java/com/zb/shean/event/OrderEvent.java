/*
 * Immutable holder for a single String status fixed at construction.
 */
package com.zb.shean.event;

public class OrderEvent {
    private final String status;

    public OrderEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
