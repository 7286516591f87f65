package com.zb.shean.event;

// { 关闭登录页
public class FinishLoginEvent {
}
// }
