/*
 * Server answer carrying only the code and explain inherited from DataBase.
 */
package com.zb.shean.bean;

public class HandleOrder extends DataBase {
}
