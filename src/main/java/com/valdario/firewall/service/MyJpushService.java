/*
 * Declares an empty subclass of JPush's JCommonService, so all its behaviour is inherited
 * unchanged.
 */
package com.valdario.firewall.service;

import cn.jpush.android.service.JCommonService;

public class MyJpushService extends JCommonService {
}
