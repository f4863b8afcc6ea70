/*
 * Serializable place that can be chosen, with an id, a name, an image string and a position held
 * as one lonlat string rather than two numbers.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;

/**
 * 可选的安装场所
 */
public class SelectAddressListBean implements Serializable {
    private String id;
    private String name;
    private String image;
    private String lonlat;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLonlat() {
        return lonlat;
    }
}
