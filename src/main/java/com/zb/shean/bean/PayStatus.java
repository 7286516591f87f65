/*
 * Server answer that carries only DataBase's code and explain fields.
 */
package com.zb.shean.bean;

public class PayStatus extends DataBase {
}
