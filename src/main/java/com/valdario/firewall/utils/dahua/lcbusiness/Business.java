/*
 * Single shared holder for the Lechange open SDK setup and for an EnvironmentConfig used by the
 * business service, reached through getInstance, which creates the instance on first call.
 * setLechangeHost pushes the host, log level and client safe code straight into the SDK's static
 * API and does not touch the config. build must store an EnvironmentConfig before setHost is
 * called, because setHost forwards to that object and getEnvironmentConfig returns null until
 * then.
 */
package com.valdario.firewall.utils.dahua.lcbusiness;

import com.lechange.common.log.Logger;
import com.lechange.opensdk.LCOpenSDK_Api;

public class Business {
    /**
     * CA配置
     */
    private static String SafeCode = "YOUR_CLIENT_SAFE_CODE";
    private static String TAG = "Business";
    /**
     * Marked volatile so the double-checked lock in getInstance hands a fully built instance to
     * threads that skip the synchronized block.
     */
    private static volatile Business instance;
    private EnvironmentConfig environmentConfig;

    public void build(EnvironmentConfig environmentConfig) {
        this.environmentConfig = environmentConfig;
    }

    private Business() {
    }

    public static Business getInstance() {
        if (instance == null) {
            synchronized (Business.class) {
                if (instance == null) {
                    instance = new Business();
                }
            }
        }
        return instance;
    }

    /**
     * 设置乐橙域名
     * @param host 乐橙区域对应的域名
     * @param safeCode 客户端安全码
     */
    public void setLechangeHost(String host, String safeCode){
        // 设置host
        LCOpenSDK_Api.setHost(host);
        // 设置SDK日志, SDK内部会打印出请求参数，返回值等 debug,info,warn,error  5最高
        Logger.setLogLevel(5, "");
        LCOpenSDK_Api.setClientSafeCode(safeCode);
    }


    /**
     * 设置上层业务服务域名
     */
    public void setHost(String host) {
        environmentConfig.setHost(host);
    }

    public EnvironmentConfig getEnvironmentConfig() {
        return environmentConfig;
    }

    public void setAppToken(String appToken){

    }

    public void setUserId(String userId){
    }
}
