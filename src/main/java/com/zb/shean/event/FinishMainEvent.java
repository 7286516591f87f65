package com.zb.shean.event;

// { 关闭MainActivity
public class FinishMainEvent {
}
// }
