/*
 * Implements CloudModuleInterface by forwarding each call unchanged to the shared CloudManager,
 * which performs the request and reports to the handler. A nested holder class gives one lazily
 * created instance that getInstance returns every time.
 */
package com.valdario.firewall.utils.dahua.presenter;

public class CloudModuleImpl implements CloudModuleInterface {

    public CloudModuleImpl() {
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so the instance is
     * created lazily without explicit locking.
     */
    private static class Instance {
        static CloudModuleImpl instance = new CloudModuleImpl();
    }

    public static CloudModuleInterface getInstance() {
        return Instance.instance;
    }

    /**
     * Field initializers run during construction, binding every CloudModuleImpl to the single
     * CloudManager and its HTTP client.
     */
    private final CloudManager cloudManager = CloudManager.instance();

    @Override
    public void getAccessToken(String body, String url, BaseHandler handler) {
        cloudManager.getAccessToken(body, url, handler);
    }

    @Override
    public void getDeviceList(String body, String url, BaseHandler handler) {
        cloudManager.getDeviceList(body, url, handler);
    }

    @Override
    public void getCameraToken(String body, String url, BaseHandler handler) {
        cloudManager.getCameraToken(body, url, handler);
    }

    @Override
    public void getLocalRecord(String body, String url, BaseHandler handler) {
        cloudManager.getLocalRecord(body, url, handler);
    }

    @Override
    public void getCloudRecord(String body, String url, BaseHandler handler) {
        cloudManager.getCloudRecord(body, url, handler);
    }

    @Override
    public void getLCConfig(String body, String url, BaseHandler handler) {
        cloudManager.getLCConfig(body, url, handler);
    }

}
