/*
 * Pair of area entries for an address, each an id and a name held in the nested Area type.
 */
package com.valdario.firewall.bean.site;

/**
 * 区域的省市区街道
 */
public class AreaAddressBean {
    /**
     * Third and fourth levels of the address; either is null until filled.
     */
    private Area threeArea;
    private Area fourthArea;

    public Area getThreeArea() {
        return threeArea;
    }

    public Area getFourthArea() {
        return fourthArea;
    }

    public static class Area {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
