/*
 * Event whose two Strings, a target and a method name, are set once in the constructor and only
 * read afterward.
 */
package com.valdario.firewall.events;

/**
 * 通知某个页面刷新：aim 为目标页面的类名，methodName 为其要执行的无参方法名
 */
public class RefreshDataEvent {
    private String aim;
    private String methodName;

    public RefreshDataEvent(String aim, String methodName) {
        this.aim = aim;
        this.methodName = methodName;
    }

    public String getAim() {
        return aim;
    }

    public String getMethodName() {
        return methodName;
    }
}
