package io.viva.meowshow.event;

/**
 * 退出登录
 */
public class LogOutEvent {
}
