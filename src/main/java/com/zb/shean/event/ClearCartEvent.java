package com.zb.shean.event;

// { 清空购物车
public class ClearCartEvent { }
// }
