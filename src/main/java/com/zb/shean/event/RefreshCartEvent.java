package com.zb.shean.event;

// { 刷新购物车列表
public class RefreshCartEvent {
}
// }
