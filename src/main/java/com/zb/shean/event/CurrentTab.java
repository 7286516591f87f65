/*
 * Immutable holder of one int status, set once in the constructor.
 */
package com.zb.shean.event;

// { 跳转tab页
public class CurrentTab {
    private final int status;

    public CurrentTab(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
// }
