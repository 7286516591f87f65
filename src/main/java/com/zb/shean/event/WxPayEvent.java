package com.zb.shean.event;

// { 微信支付
public class WxPayEvent {
}
// }
