/*
 * Describes one site address record: its identity, names, type and status text, coordinates,
 * building counts, labels, contacts, and links to parent, main building and area. The only logic
 * is in getters that replace null values. Most optional text fields read as an empty string, the
 * three building-count strings read as "0", and both lists read as a new empty ArrayList. Identity
 * and link fields such as id, parentId, areaId and mainAddressId are returned raw and stay null
 * when unset, so a missing link can be told apart from an empty one.
 */
package com.valdario.firewall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SiteAddressBean implements Serializable {
    /**
     * parentId ：如果现在是大厦，父的id
     * level  父的层级，如果父类是建筑，为0，如果父类是楼层，为1
     */
    private String id;//地址ID
    private String identify;//地址标识
    private String addressName;//地址名称
    private String addressDetailed;//详细地址
    private String type;//地址类型
    private String areaTypeId;//场所类型Id
    private String areaTypeName;//场所类型名称
    private String addressStatus;//地址状态
    private String createTime;//创建时间
    /**
     * count, level and floor are ints that default to 0, so an absent value cannot be told apart
     * from a real zero.
     */
    private int count;//附近设备数
    /**
     * Both coordinates default to 0.0 when unset, and 0.0 is a valid position, so a missing
     * location cannot be detected from these fields alone.
     */
    private double lat;//纬度
    private double lon;//经度
    private String businessNumber;//商家编码
    private String addressNumber;//统一社会信用代码
    private String images;//图片地址
    private String remark;//地址描述
    private String addressAnnex;//位置
    private String unitCount;//单元楼栋总数量
    private String overgroundCount;//地上楼层数
    private String undergroundCount;//地下楼层数
    private List<AreaLabel> areaLabels;//场所标签
    private String areaId;//地址归属区域ID
    private String companyAreaId;//地址归属建筑ID
    private String companyAreaName;//地址归属建筑名称
    private String buzzCode;//NB二维码
    private String areaName;//所属区域名称
    private int level;//地址层级关系
    private int floor;//所属楼层
    private String griddingNumber;//网格员
    private List<AddressLinkmenVoListBean> addressLinkmenVoList;
    private String mainAddressId;//主建筑时ID
    private String mainAddressName;//主建筑时名
    private String parentAddressName;//父建筑名称

    public String getMainAddressId() {
        return mainAddressId;
    }

    public void setMainAddressId(String mainAddressId) {
        this.mainAddressId = mainAddressId;
    }

    /**
     * This is an ordinary field declared among the accessors. Its getter returns null when unset,
     * unlike getParentAddressName, which returns an empty string.
     */
    private String parentId;//父ID（用于楼栋，楼层）

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public String getRemark() {
        // Turns a null remark into an empty string so it can be shown or concatenated directly. A
        // stored empty remark comes back unchanged.
        return remark == null ? "" : remark;
    }

    public String getMainAddressName() {
        return mainAddressName;
    }

    public void setMainAddressName(String mainAddressName) {
        this.mainAddressName = mainAddressName;
    }

    public String getParentAddressName() {
        return parentAddressName == null ? "" : parentAddressName;
    }

    public void setParentAddressName(String parentAddressName) {
        this.parentAddressName = parentAddressName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCompanyAreaId() {
        return companyAreaId;
    }

    public void setCompanyAreaId(String companyAreaId) {
        this.companyAreaId = companyAreaId;
    }

    public String getAreaTypeId() {
        return areaTypeId;
    }

    public void setAreaTypeId(String areaTypeId) {
        this.areaTypeId = areaTypeId;
    }

    public String getGriddingNumber() {
        return griddingNumber == null ? "" : griddingNumber;
    }

    public void setGriddingNumber(String griddingNumber) {
        this.griddingNumber = griddingNumber;
    }


    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getUnitCount() {

        // Null becomes the text "0". For example, an unset unit count passed to Integer.parseInt
        // gives 0 instead of throwing. Any other stored text, including non-numeric text, is
        // returned as is, so parsing can still fail.
        return unitCount == null ? "0" : unitCount;
    }

    public void setUnitCount(String unitCount) {
        this.unitCount = unitCount;
    }

    public String getOvergroundCount() {

        // Same "0" fallback as getUnitCount. Only null is replaced; an empty string is returned
        // unchanged.
        return overgroundCount == null ? "0" : overgroundCount;
    }

    public void setOvergroundCount(String overgroundCount) {
        this.overgroundCount = overgroundCount;
    }

    public String getUndergroundCount() {
        return undergroundCount == null ? "0" : undergroundCount;
    }

    public void setUndergroundCount(String undergroundCount) {
        this.undergroundCount = undergroundCount;
    }

    public List<AreaLabel> getAreaLabels() {
        // The empty list returned for a null field is new on each call and is not stored, so
        // labels added to it are lost unless they are passed back through setAreaLabels.
        return areaLabels == null ? new ArrayList<>() : areaLabels;
    }

    public void setAreaLabels(List<AreaLabel> areaLabels) {
        this.areaLabels = areaLabels;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getAddressName() {
        return addressName;
    }


    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressDetailed() {
        return addressDetailed;
    }

    public void setAddressDetailed(String addressDetailed) {
        this.addressDetailed = addressDetailed;
    }

    public String getCompanyAreaName() {
        return companyAreaName == null ? "" : companyAreaName;
    }

    public void setCompanyAreaName(String companyAreaName) {
        this.companyAreaName = companyAreaName;
    }

    public String getType() {
        // A null type reads as an empty string, so calling equals on the result needs no null
        // check.
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAreaTypeName() {
        return areaTypeName == null ? "" : areaTypeName;
    }

    public void setAreaTypeName(String areaTypeName) {
        this.areaTypeName = areaTypeName;
    }

    public String getAddressStatus() {
        return addressStatus == null ? "" : addressStatus;
    }

    public void setAddressStatus(String addressStatus) {
        this.addressStatus = addressStatus;
    }

    public String getCreateTime() {
        // Returned raw and may be null. No date format is enforced on this text.
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getBusinessNumber() {
        return businessNumber == null ? "" : businessNumber;
    }

    public void setBusinessNumber(String businessNumber) {
        this.businessNumber = businessNumber;
    }

    public String getAddressNumber() {
        return addressNumber == null ? "" : addressNumber;
    }

    public void setAddressNumber(String addressNumber) {
        this.addressNumber = addressNumber;
    }

    public String getImages() {
        return images == null ? "" : images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getBuzzCode() {
        return buzzCode == null ? "" : buzzCode;
    }

    public void setBuzzCode(String buzzCode) {
        this.buzzCode = buzzCode;
    }

    public String getAddressAnnex() {
        return addressAnnex == null ? "" : addressAnnex;
    }

    public void setAddressAnnex(String addressAnnex) {
        this.addressAnnex = addressAnnex;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<AddressLinkmenVoListBean> getAddressLinkmenVoList() {
        // Same rule as getAreaLabels: a null contact list yields a new, unsaved empty list on
        // every call.
        return addressLinkmenVoList == null ? new ArrayList<>() : addressLinkmenVoList;
    }

    public void setAddressLinkmenVoList(List<AddressLinkmenVoListBean> addressLinkmenVoList) {
        this.addressLinkmenVoList = addressLinkmenVoList;
    }

    /**
     * One contact person for the address. Name and phone are returned raw and may be null, while
     * type is an int that reads 0 when unset.
     */
    public static class AddressLinkmenVoListBean implements Serializable {

        private String linkmenName;
        private String phone;
        private int type;

        public String getLinkmenName() {
            return linkmenName;
        }

        public void setLinkmenName(String linkmenName) {
            this.linkmenName = linkmenName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * A label attached to the address, holding only its text and id. Both are returned raw and may
     * be null.
     */
    public static class AreaLabel implements Serializable {
        private String labelName;
        private String id;

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
