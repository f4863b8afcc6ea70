/*
 * Singleton entry point for the cloud calls: each method forwards to the CloudModuleInterface
 * implementation, which passes the call on to CloudManager and then OkHttp. Results come back only
 * through the handler passed in.
 */
package com.valdario.firewall.utils.dahua.presenter;

public class CloudModuleProxy {

    private static byte[] cloudModuleProxyLock = new byte[0];

    private static volatile CloudModuleProxy cloudModuleProxy;

    /**
     * Double-checked locking over a volatile field: the unlocked check avoids synchronizing after
     * creation, and the locked check prevents a second instance.
     */
    public static CloudModuleProxy instance() {
        if (cloudModuleProxy == null) {
            synchronized (cloudModuleProxyLock) {
                if (cloudModuleProxy == null) {
                    cloudModuleProxy = new CloudModuleProxy();
                }
            }
        }

        return cloudModuleProxy;
    }

    /**
     * Typed as the interface, so switching the implementation only touches the constructor.
     */
    private CloudModuleInterface cloudModuleInterface;

    public CloudModuleProxy() {
        // getInstance returns the holder's single CloudModuleImpl, so every proxy shares the same
        // implementation.
        cloudModuleInterface = CloudModuleImpl.getInstance();
    }

    //    云服务后台获取Token
    public void getAccessToken(String body, String url, final BaseHandler handler) {
        cloudModuleInterface.getAccessToken(body, url, handler);
    }

    //    获取设备列表
    public void getDeviceList(String body, String url, final BaseHandler handler) {
        cloudModuleInterface.getDeviceList(body, url, handler);
    }

    //    获取乐橙Token
    public void getCameraToken(String body, String url, final BaseHandler handler) {
        cloudModuleInterface.getCameraToken(body, url, handler);
    }

    //    获取本地录像
    public void getLocalRecord(String body, String url, final BaseHandler handler) {
        cloudModuleInterface.getLocalRecord(body, url, handler);
    }

    //    获取云录像
    public void getCloudRecord(String body, String url, final BaseHandler handler) {
        cloudModuleInterface.getCloudRecord(body, url, handler);
    }

    //    获取乐橙配置
    public void getLCConfig(String body, String url, final BaseHandler handler) {
        cloudModuleInterface.getLCConfig(body, url, handler);
    }

}
