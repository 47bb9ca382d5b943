package com.galbelix.login.event;

/**
 * 微信绑定手机号页面，通知销毁页面
 */
public class WXCancelEvent {
}
