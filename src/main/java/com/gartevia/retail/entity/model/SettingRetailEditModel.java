/*
 * Keeps the store-settings edit data as fastjson text in the app's AxCache, under the key
 * SettingRetailInfo and a separate key SettingRetailInfo_TMP. Each setter serializes a whole
 * SettingRetailInfo and overwrites its key. Each getter parses a fresh object from that key, or
 * gives a new empty one when the key is absent. The clear methods remove a key, so the next get on
 * it returns the empty default. The label constants and hidePhoneNumber are not used by these
 * cache helpers.
 */
package com.gartevia.retail.entity.model;

import com.alibaba.fastjson.JSON;
import com.gartevia.retail.app.GarteViaApp;
import com.gartevia.retail.entity.response.RetailDetailResponse;
import com.gartevia.retail.entity.response.RetailDetailResponse$RetailDetail;

import java.io.Serializable;

public class SettingRetailEditModel implements Serializable {
    /**
     * Chinese display labels for the editable store fields; no method in this class reads them.
     */
    public static final String SettingRetail_title = "门店名称";
    public static final String SettingRetail_owner_name = "店主姓名";
    public static final String SettingRetail_telephone = "固定电话";
    public static final String SettingRetail_mobile = "掌柜手机";
    public static final String SettingRetail_zip_code = "邮编";
    public static final String SettingRetail_business_area = "营业面积";
    public static final String SettingRetail_business_age = "开店年限";
    public static final String SettingRetail_delivery_instruction = "店铺配送说明";
    public static final String SettingRetail_hours = "营业时间";
    public static final String SettingRetail_address = "所在地区";
    public static final String SettingRetail_address_detail = "详细地址";
    public static final String SettingRetail_gps = "GPS定位";
    public static final String SettingRetail_type = "店铺分类";
    public static final String SettingRetail_speach = "店长致辞";
    public static final String SettingRetail_detail = "商户介绍";


    private static final long serialVersionUID = 2327784780959684014L;

    /**
     * Replaces whatever was stored under SettingRetailInfo; the whole object is serialized,
     * including hasChanged and both nested models.
     */
    public static void setSettingRetailInfo(SettingRetailInfo sri) {
        String json = JSON.toJSON(sri).toString();
        GarteViaApp.getInstance().getAxCache().put("SettingRetailInfo", json);
    }

    public static void setSettingRetailInfo_TMP(SettingRetailInfo sri) {
        String json = JSON.toJSON(sri).toString();
        GarteViaApp.getInstance().getAxCache().put("SettingRetailInfo_TMP", json);
    }

    /**
     * Each call parses a new object, so edits to the result are not stored until
     * setSettingRetailInfo is called with it. When nothing is cached the result has hasChanged
     * false and null nested fields.
     */
    public static  SettingRetailInfo getSettingRetailInfo() {
        String mSettingRetailInfos = GarteViaApp.getInstance().getAxCache().getAsString("SettingRetailInfo");
        SettingRetailInfo mSettingRetailInfo = null;
        if (mSettingRetailInfos != null) {
            mSettingRetailInfo = JSON.parseObject(mSettingRetailInfos, SettingRetailInfo.class);
        } else {
            mSettingRetailInfo = new SettingRetailInfo();
        }
        return mSettingRetailInfo;
    }
    /**
     * Same read path as getSettingRetailInfo, but on the SettingRetailInfo_TMP key, which is
     * stored and cleared independently.
     */
    public static SettingRetailInfo getSettingRetailInfo_TMP() {
        String mSettingRetailInfos = GarteViaApp.getInstance().getAxCache().getAsString("SettingRetailInfo_TMP");
        SettingRetailInfo mSettingRetailInfo = null;
        if (mSettingRetailInfos != null) {
            mSettingRetailInfo = JSON.parseObject(mSettingRetailInfos, SettingRetailInfo.class);
        } else {
            mSettingRetailInfo = new SettingRetailInfo();
        }
        return mSettingRetailInfo;
    }


    /**
     * After removal, getSettingRetailInfo returns a new empty SettingRetailInfo instead of null.
     */
    public static void clearSettingRetailInfo() {
        GarteViaApp.getInstance().getAxCache().remove("SettingRetailInfo");
    }


    public static void clearSettingRetailInfo_TMP() {
        GarteViaApp.getInstance().getAxCache().remove("SettingRetailInfo_TMP");
    }
    /**
     * Unit of storage for both cache keys: the store detail, the area edit model and a change flag
     * are always saved and loaded together.
     */
    public static class SettingRetailInfo implements Serializable {
        private static final long serialVersionUID = -1L;
        public boolean hasChanged = false;
        public RetailDetailResponse$RetailDetail retailDetail;
        public AreaModel.CustomAreaEditModel customAreaEditModel;
    }
    // masks the 4th to 7th characters with ****
    public static String hidePhoneNumber(String mobile) {
        // Example: "12345678901" becomes "123****8901". StringBuffer.replace clamps an end past
        // the length, so a 5-character input keeps its first 3 characters and then "****". An
        // input shorter than 3 characters throws, and a null input throws in the constructor.
        StringBuffer tel = new StringBuffer(mobile);
        tel.replace(3,7, "****");
        return tel.toString();
    }
}
