/*
 * Declares six asynchronous cloud calls, each taking a request body, a full URL and a handler;
 * results arrive through the handler, never as a return value.
 */
package com.valdario.firewall.utils.dahua.presenter;

public interface CloudModuleInterface {

    void getAccessToken(String body, String url, final BaseHandler handler);

    void getDeviceList(String body, String url, final BaseHandler handler);

    void getCameraToken(String body, String url, final BaseHandler handler);

    void getLocalRecord(String body, String url, final BaseHandler handler);

    void getCloudRecord(String body, String url, final BaseHandler handler);

    void getLCConfig(String body, String url, final BaseHandler handler);

}
