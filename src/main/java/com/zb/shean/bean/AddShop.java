/*
 * Server answer that has no data beyond DataBase's code and explain.
 */
package com.zb.shean.bean;

public class AddShop extends DataBase {
}
