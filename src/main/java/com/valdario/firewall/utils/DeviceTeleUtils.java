/*
 * Turns a device's telemetry JSON string into display rows, choosing a parser by the device name.
 * getDeviceTelemetryBeans returns a flat list of label/value rows with the unit already joined
 * onto the value. getDeviceTelemetryListBeans returns titled groups whose rows keep the unit in a
 * separate field. Each parser walks the JSON keys, keeps only the keys it knows and adds one row
 * per match, so row order follows the key iteration order of the parsed JSONObject. Parse and
 * lookup exceptions are caught inside each parser, which then returns the rows built up to that
 * point.
 */
package com.valdario.firewall.utils;

import com.socks.library.KLog;
import com.valdario.firewall.bean.DeviceTelemetryBean;
import com.valdario.firewall.bean.DeviceTelemetryListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Static helpers only, with no fields, so calls share no state and may run in any order.
 */
public class DeviceTeleUtils {

    /**
     * Picks one parser from the first branch that matches. Chinese names match by case-sensitive
     * substring, while English names must equal one of the listed words, ignoring case. Branch
     * order settles overlaps: a name containing both 电 and 水 goes to the electric parser because
     * that test comes first. deviceName must be non-null, since contains is called on it before
     * anything else. A name that matches no branch returns the empty list created above.
     */
    public static List<DeviceTelemetryBean> getDeviceTelemetryBeans(String deviceName, String deviceTelemetryInfo) {
        List<DeviceTelemetryBean> deviceTelemetryBeans = new ArrayList<>();
        if (deviceName.contains("烟") || "smokewarm".equalsIgnoreCase(deviceName) || "smoke".equalsIgnoreCase(deviceName) || "infraredsmoke".equalsIgnoreCase(deviceName) || "microwavesmoke".equalsIgnoreCase(deviceName)) {
            deviceTelemetryBeans = getSmoke(deviceTelemetryInfo, deviceTelemetryBeans);
        } else if (deviceName.contains("电") || "electric".equalsIgnoreCase(deviceName) || "electriccharge".equalsIgnoreCase(deviceName)) {
            deviceTelemetryBeans = getElec(deviceTelemetryInfo, deviceTelemetryBeans);
        } else if (deviceName.contains("水") || "water".equalsIgnoreCase(deviceName)) {
            deviceTelemetryBeans = getWater(deviceTelemetryInfo, deviceTelemetryBeans);
        } else if (deviceName.contains("气") || "gas".equalsIgnoreCase(deviceName) || "gasbusiness".equalsIgnoreCase(deviceName)) {
            deviceTelemetryBeans = getGas(deviceTelemetryInfo, deviceTelemetryBeans);
        } else if (deviceName.contains("灭火器") || "fireextinguisher".equalsIgnoreCase(deviceName)) {
            deviceTelemetryBeans = getFireExtinguisher(deviceTelemetryInfo, deviceTelemetryBeans);
        } else if (deviceName.contains("消防栓") || "firehydrant".equalsIgnoreCase(deviceName)) {
            deviceTelemetryBeans = getFireHydrant(deviceTelemetryInfo, deviceTelemetryBeans);
        } else if (deviceName.contains("断路器") || "disconnector".equalsIgnoreCase(deviceName)) {
            deviceTelemetryBeans = getDisconnector(deviceTelemetryInfo, deviceTelemetryBeans);
        }
        return deviceTelemetryBeans;
    }


    /**
     * Only electric names get the four electric groups. Every other name, including water, gas or
     * unknown ones, gets the two-group smoke layout. Those groups fill only if the JSON holds
     * sensitivity or temperature keys, so for other devices they come back with empty row lists.
     */
    public static List<DeviceTelemetryListBean> getDeviceTelemetryListBeans(String deviceName, String deviceTelemetryInfo){
        List<DeviceTelemetryListBean> deviceTelemetryListBeans = new ArrayList<>();
        if (deviceName.contains("电") || "electric".equalsIgnoreCase(deviceName)||deviceName.equalsIgnoreCase("electriccharge")) {
            deviceTelemetryListBeans = getElecs(deviceTelemetryInfo);
        }else{
            deviceTelemetryListBeans = getSmokes(deviceTelemetryInfo);
        }
        return deviceTelemetryListBeans;
    }
    //烟感
    private static List<DeviceTelemetryBean> getSmoke(String deviceTelemetryInfo, List<DeviceTelemetryBean> deviceTelemetryBeans) {
        // Adds a smoke density row in dB/m and a temperature row in °C when those keys exist. A
        // value that reads as the text "null" is skipped, so a sensor with no reading simply has
        // no row. Example: {"sensitivity":"0.12","temperature":"25"} gives the rows 烟雾浓度 =
        // "0.12dB/m" and 温度 = "25°C".
        try {
            JSONObject json = new JSONObject(deviceTelemetryInfo);
            Iterator it = json.keys();
            while (it.hasNext()) {
                // The cast is needed because keys() is held as a raw Iterator.
                String key = (String) it.next();
                if ("sensitivity".equals(key)) {
                    String sensitivity = json.getString(key);
                    if (sensitivity != null && !"null".equals(sensitivity)) {
                        deviceTelemetryBeans.add(getKeyValueBean("烟雾浓度", json.getString(key) + "dB/m"));
                    }
                }
                if ("temperature".equals(key)) {
                    String temperature = json.getString(key);
                    if (temperature != null && !"null".equals(temperature)) {
                        deviceTelemetryBeans.add(getKeyValueBean("温度", json.getString(key) + "°C"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Logs the message and cause through KLog; the rows added before the failure are still
            // returned below.
            KLog.e(e.getMessage() + e.getCause());
        }
        return deviceTelemetryBeans;
    }
    //烟感
    private static List<DeviceTelemetryListBean> getSmokes(String deviceTelemetryInfo) {
        // Both groups are built and given their empty lists before parsing. The result therefore
        // always has exactly two groups, smoke density at index 0 and temperature at index 1, even
        // when keys are missing or the JSON fails to parse.
        List<DeviceTelemetryListBean> deviceTelemetryListBeans = new ArrayList<>();
        List<DeviceTelemetryBean> deviceTelemetryBeans1 = new ArrayList<>();
        DeviceTelemetryListBean deviceTelemetryListBean1 = new DeviceTelemetryListBean();
        deviceTelemetryListBean1.setTitle("烟雾浓度");
        deviceTelemetryListBean1.setTelemetryBeanList(deviceTelemetryBeans1);
        deviceTelemetryListBeans.add(deviceTelemetryListBean1);
        List<DeviceTelemetryBean> deviceTelemetryBeans2 = new ArrayList<>();
        DeviceTelemetryListBean deviceTelemetryListBean2 = new DeviceTelemetryListBean();
        deviceTelemetryListBean2.setTitle("温度");
        deviceTelemetryListBean2.setTelemetryBeanList(deviceTelemetryBeans2);
        deviceTelemetryListBeans.add(deviceTelemetryListBean2);
        try {
            JSONObject json = new JSONObject(deviceTelemetryInfo);
            Iterator it = json.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                if ("sensitivity".equals(key)) {
                    String sensitivity = json.getString(key);
                    if (sensitivity != null && !"null".equals(sensitivity)) {
                        // Unlike getSmoke, a "null" value still produces a row, with "-" as its
                        // value, so a key that is present but empty shows a dash. An absent key
                        // still gives no row.
                        deviceTelemetryBeans1.add(getKeyValueBean("", json.getString(key), "dB/m"));
                    }else{
                        deviceTelemetryBeans1.add(getKeyValueBean("", "-" , "dB/m"));
                    }
                }
                if ("temperature".equals(key)) {
                    String temperature = json.getString(key);
                    if (temperature != null && !"null".equals(temperature)) {
                        deviceTelemetryBeans2.add(getKeyValueBean("", json.getString(key), "°C"));
                    }else{
                        deviceTelemetryBeans2.add(getKeyValueBean("", "-" , "°C"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e(e.getMessage() + e.getCause());
        }
        // get(0) and get(1) depend on the add order above; reordering the group creation would
        // pair each title with the wrong list.
        deviceTelemetryListBeans.get(0).setTelemetryBeanList(deviceTelemetryBeans1);
        deviceTelemetryListBeans.get(1).setTelemetryBeanList(deviceTelemetryBeans2);
        return deviceTelemetryListBeans;
    }
    //电表
    private static List<DeviceTelemetryBean> getElec(String deviceTelemetryInfo, List<DeviceTelemetryBean> deviceTelemetryBeans) {
        // Builds flat electric-meter rows: three phase currents in A, three phase voltages in V,
        // four temperatures in °C and leakage current in mA. Each known key that holds a value
        // adds one row; unknown keys are ignored.
        try {
            JSONObject json = new JSONObject(deviceTelemetryInfo);
            Iterator it = json.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                // isNull is true for a JSON null value, so empty readings are skipped before any
                // label is built. This replaces the "null" text comparison used by the smoke and
                // circuit-breaker parsers.
                if (json.isNull(key)) {
                    continue;
                }
                if ("aPhaseCurrent".equals(key)) {
                    deviceTelemetryBeans.add(getKeyValueBean("A相电流", json.getString(key) + "A"));
                }
                if ("bPhaseCurrent".equals(key)) {
                    deviceTelemetryBeans.add(getKeyValueBean("B相电流", json.getString(key) + "A"));
                }
                if ("cPhaseCurrent".equals(key)) {
                    deviceTelemetryBeans.add(getKeyValueBean("C相电流", json.getString(key) + "A"));
                }
                if ("aPhaseVoltage".equals(key)) {
                    deviceTelemetryBeans.add(getKeyValueBean("A相电压", json.getString(key) + "V"));
                }
                if ("bPhaseVoltage".equals(key)) {
                    deviceTelemetryBeans.add(getKeyValueBean("B相电压", json.getString(key) + "V"));
                }
                if ("cPhaseVoltage".equals(key)) {
                    deviceTelemetryBeans.add(getKeyValueBean("C相电压", json.getString(key) + "V"));
                }
                if ("temperature1".equals(key)) {
                    deviceTelemetryBeans.add(getKeyValueBean("温度一", json.getString(key) + "°C"));
                }
                if ("temperature2".equals(key)) {
                    deviceTelemetryBeans.add(getKeyValueBean("温度二", json.getString(key) + "°C"));
                }
                if ("temperature3".equals(key)) {
                    deviceTelemetryBeans.add(getKeyValueBean("温度三", json.getString(key) + "°C"));
                }
                if ("temperature4".equals(key)) {
                    deviceTelemetryBeans.add(getKeyValueBean("温度四", json.getString(key) + "°C"));
                }
                if ("leakageCurrent".equals(key)) {
                    deviceTelemetryBeans.add(getKeyValueBean("漏电流", json.getString(key) + "mA"));
                }
            }
        } catch (Exception e) {
            // Here failures only print the stack trace and are not logged through KLog. The rows
            // built so far are still returned.
            e.printStackTrace();
        }
        return deviceTelemetryBeans;
    }
    //电表
    private static List<DeviceTelemetryListBean> getElecs(String deviceTelemetryInfo) {
        // Four groups are created in a fixed order: current, voltage, temperature, leakage. Each
        // holds its empty list from the start, so the result always has four groups at indexes 0
        // to 3, even if parsing fails.
        List<DeviceTelemetryListBean> deviceTelemetryListBeans = new ArrayList<>();
        List<DeviceTelemetryBean> deviceTelemetryBeans1 = new ArrayList<>();
        DeviceTelemetryListBean deviceTelemetryListBean1 = new DeviceTelemetryListBean();
        deviceTelemetryListBean1.setTitle("电流");
        deviceTelemetryListBean1.setTelemetryBeanList(deviceTelemetryBeans1);
        deviceTelemetryListBeans.add(deviceTelemetryListBean1);
        List<DeviceTelemetryBean> deviceTelemetryBeans2 = new ArrayList<>();
        DeviceTelemetryListBean deviceTelemetryListBean2 = new DeviceTelemetryListBean();
        deviceTelemetryListBean2.setTitle("电压");
        deviceTelemetryListBean2.setTelemetryBeanList(deviceTelemetryBeans2);
        deviceTelemetryListBeans.add(deviceTelemetryListBean2);
        List<DeviceTelemetryBean> deviceTelemetryBeans3 = new ArrayList<>();
        DeviceTelemetryListBean deviceTelemetryListBean3 = new DeviceTelemetryListBean();
        deviceTelemetryListBean3.setTitle("温度");
        deviceTelemetryListBean3.setTelemetryBeanList(deviceTelemetryBeans3);
        deviceTelemetryListBeans.add(deviceTelemetryListBean3);
        List<DeviceTelemetryBean> deviceTelemetryBeans4 = new ArrayList<>();
        DeviceTelemetryListBean deviceTelemetryListBean4 = new DeviceTelemetryListBean();
        deviceTelemetryListBean4.setTitle("漏电流");
        deviceTelemetryListBean4.setTelemetryBeanList(deviceTelemetryBeans4);
        deviceTelemetryListBeans.add(deviceTelemetryListBean4);
        try {
            JSONObject json = new JSONObject(deviceTelemetryInfo);
            Iterator it = json.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                // Null readings are skipped, so a group can end up with fewer rows than the keys
                // it covers, or none at all.
                if (json.isNull(key)) {
                    continue;
                }
                if ("aPhaseCurrent".equals(key)) {
                    deviceTelemetryBeans1.add(getKeyValueBean("A相", json.getString(key), "A"));
                }
                if ("bPhaseCurrent".equals(key)) {
                    deviceTelemetryBeans1.add(getKeyValueBean("B相", json.getString(key), "A"));
                }
                if ("cPhaseCurrent".equals(key)) {
                    deviceTelemetryBeans1.add(getKeyValueBean("C相", json.getString(key), "A"));
                }
                if ("aPhaseVoltage".equals(key)) {
                    deviceTelemetryBeans2.add(getKeyValueBean("A相", json.getString(key), "V"));
                }
                if ("bPhaseVoltage".equals(key)) {
                    deviceTelemetryBeans2.add(getKeyValueBean("B相", json.getString(key), "V"));
                }
                if ("cPhaseVoltage".equals(key)) {
                    deviceTelemetryBeans2.add(getKeyValueBean("C相", json.getString(key), "V"));
                }
                if ("temperature1".equals(key)) {
                    deviceTelemetryBeans3.add(getKeyValueBean("温度1", json.getString(key), "°C"));
                }
                if ("temperature2".equals(key)) {
                    deviceTelemetryBeans3.add(getKeyValueBean("温度2", json.getString(key), "°C"));
                }
                if ("temperature3".equals(key)) {
                    deviceTelemetryBeans3.add(getKeyValueBean("温度3", json.getString(key), "°C"));
                }

                if ("temperature4".equals(key)) {
                    deviceTelemetryBeans3.add(getKeyValueBean("温度4", json.getString(key), "°C"));
                }
                if ("leakageCurrent".equals(key)) {
                    // The leakage group holds only this one reading, so its row gets a blank label
                    // and relies on the group title 漏电流.
                    deviceTelemetryBeans4.add(getKeyValueBean("", json.getString(key), "mA"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the temperature rows are reversed, after the loop, so they show in the opposite of
        // the order the keys were read. Example: keys read as temperature1, temperature2,
        // temperature3, temperature4 display as 温度4, 温度3, 温度2, 温度1. The current, voltage and
        // leakage rows keep their read order.
        Collections.reverse(deviceTelemetryBeans3);
        // Indexes 0 to 3 must follow the creation order above, or titles and lists get mismatched.
        deviceTelemetryListBeans.get(0).setTelemetryBeanList(deviceTelemetryBeans1);
        deviceTelemetryListBeans.get(1).setTelemetryBeanList(deviceTelemetryBeans2);
        deviceTelemetryListBeans.get(2).setTelemetryBeanList(deviceTelemetryBeans3);
        deviceTelemetryListBeans.get(3).setTelemetryBeanList(deviceTelemetryBeans4);
        return deviceTelemetryListBeans;
    }

    //水位
    private static List<DeviceTelemetryBean> getWater(String deviceTelemetryInfo, List<DeviceTelemetryBean> deviceTelemetryBeans) {
        // Looks only at the level key and adds at most one water-level row.
        try {
            JSONObject json = new JSONObject(deviceTelemetryInfo);
            Iterator it = json.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                if ("level".equals(key)) {
                    String level = json.getString(key);
                    if (level != null) {
                        // The reading is parsed as a double and passed with 10.0 to
                        // CalculateUtils.mul, and "m" is appended to the result. A non-numeric
                        // level, such as the text "null", makes parseDouble throw
                        // NumberFormatException. The catch below absorbs it, so no water row is
                        // added.
                        deviceTelemetryBeans.add(getKeyValueBean("水位", CalculateUtils.mul(Double.parseDouble(level), 10.0)  + "m"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceTelemetryBeans;
    }
    //可燃气
    private static List<DeviceTelemetryBean> getGas(String deviceTelemetryInfo, List<DeviceTelemetryBean> deviceTelemetryBeans) {
        // Reads only the concentration key and appends ppm. Unlike the smoke and electric parsers,
        // it does no null check, so whatever getString yields is shown.
        try {
            JSONObject json = new JSONObject(deviceTelemetryInfo);
            Iterator it = json.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                if ("concentration".equals(key)) {
                    deviceTelemetryBeans.add(getKeyValueBean("可燃气浓度", json.getString(key) + "ppm"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceTelemetryBeans;
    }
    //灭火器
    public static List<DeviceTelemetryBean> getFireExtinguisher(String deviceTelemetryInfo, List<DeviceTelemetryBean> deviceTelemetryBeans) {
        // Reads only the pressure key and shows it in kPa, with no null check. This method is
        // public, unlike most parsers here, so it can be called directly; its rows go into the
        // caller's list, which is also returned.
        try {
            JSONObject json = new JSONObject(deviceTelemetryInfo);
            Iterator it = json.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                if ("pressure".equals(key)) {
                    deviceTelemetryBeans.add(getKeyValueBean("压力值", json.getString(key) + "kPa"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceTelemetryBeans;
    }
    //消防栓
    public static List<DeviceTelemetryBean> getFireHydrant(String deviceTelemetryInfo, List<DeviceTelemetryBean> deviceTelemetryBeans) {
        // Shows the pressure key as a 水压 row whose unit depends on the deviceSupplier field.
        try {
            JSONObject json = new JSONObject(deviceTelemetryInfo);
            Iterator it = json.keys();
            String modelSupplier = null;
            // The supplier is read once, before the key loop, so the unit choice does not depend
            // on where deviceSupplier falls among the keys. The presence test is a substring
            // search on the raw JSON text. When the supplier is absent, modelSupplier stays null
            // and pressure falls back to kPa.
            if (deviceTelemetryInfo.contains("deviceSupplier")) {
                modelSupplier = json.getString("deviceSupplier");
            }
            while (it.hasNext()) {
                String key = (String) it.next();
                if ("pressure".equals(key)) {
                    // 该厂商的水压单位为MPa，其余为kPa
                    if (modelSupplier != null && modelSupplier.equals("TUOPUSUOER")) {
                        deviceTelemetryBeans.add(getKeyValueBean("水压", json.getString(key) + "MPa"));
                    } else {
                        deviceTelemetryBeans.add(getKeyValueBean("水压", json.getString(key) + "kPa"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceTelemetryBeans;
    }
    //断路器
    private static List<DeviceTelemetryBean> getDisconnector(String deviceTelemetryInfo, List<DeviceTelemetryBean> deviceTelemetryBeans) {
        // Builds flat circuit-breaker rows: phase currents in A, voltages in V, powers in W, four
        // temperatures in °C and leakage in mA. Each reading whose getString text is "null" is
        // skipped, except leakage.
        try {
            JSONObject json = new JSONObject(deviceTelemetryInfo);
            Iterator it = json.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                // The key test comes first in each condition, so getString only runs for the key
                // that matches. The key always exists because it comes from keys(), so getString
                // is only ever called on present keys.
                if ("aPhaseCurrent".equals(key)&&json.getString(key)!=null&&!"null".equals(json.getString(key))) {
                    deviceTelemetryBeans.add(getKeyValueBean("A相电流", json.getString(key) + "A"));
                }
                if ("bPhaseCurrent".equals(key)&&json.getString(key)!=null&&!"null".equals(json.getString(key))) {
                    deviceTelemetryBeans.add(getKeyValueBean("B相电流", json.getString(key) + "A"));
                }
                if ("cPhaseCurrent".equals(key)&&json.getString(key)!=null&&!"null".equals(json.getString(key))) {
                    deviceTelemetryBeans.add(getKeyValueBean("C相电流", json.getString(key) + "A"));
                }
                if ("aPhaseVoltage".equals(key)&&json.getString(key)!=null&&!"null".equals(json.getString(key))) {
                    deviceTelemetryBeans.add(getKeyValueBean("A相电压", json.getString(key) + "V"));
                }
                if ("bPhaseVoltage".equals(key)&&json.getString(key)!=null&&!"null".equals(json.getString(key))) {
                    deviceTelemetryBeans.add(getKeyValueBean("B相电压", json.getString(key) + "V"));
                }
                if ("cPhaseVoltage".equals(key)&&json.getString(key)!=null&&!"null".equals(json.getString(key))) {
                    deviceTelemetryBeans.add(getKeyValueBean("C相电压", json.getString(key) + "V"));
                }
                if ("aPhasePower".equals(key)&&json.getString(key)!=null&&!"null".equals(json.getString(key))) {
                    deviceTelemetryBeans.add(getKeyValueBean("A相功率", json.getString(key) + "W"));
                }
                if ("bPhasePower".equals(key)&&json.getString(key)!=null&&!"null".equals(json.getString(key))) {
                    deviceTelemetryBeans.add(getKeyValueBean("B相功率", json.getString(key) + "W"));
                }
                if ("cPhasePower".equals(key)&&json.getString(key)!=null&&!"null".equals(json.getString(key))) {
                    deviceTelemetryBeans.add(getKeyValueBean("C相功率", json.getString(key) + "W"));
                }

                if ("temperature1".equals(key)&&json.getString(key)!=null&&!"null".equals(json.getString(key))) {
                    deviceTelemetryBeans.add(getKeyValueBean("温度一", json.getString(key) + "°C"));
                }
                if ("temperature2".equals(key)&&json.getString(key)!=null&&!"null".equals(json.getString(key))) {
                    deviceTelemetryBeans.add(getKeyValueBean("温度二", json.getString(key) + "°C"));
                }
                if ("temperature3".equals(key)&&json.getString(key)!=null&&!"null".equals(json.getString(key))) {
                    deviceTelemetryBeans.add(getKeyValueBean("温度三", json.getString(key) + "°C"));
                }

                if ("temperature4".equals(key)&&json.getString(key)!=null&&!"null".equals(json.getString(key))) {
                    deviceTelemetryBeans.add(getKeyValueBean("温度四", json.getString(key) + "°C"));
                }
                // Once the leakage key exists, it always yields a row. A "null" value is shown as
                // "--mA", so the field stays visible even without a reading.
                if ("leakageCurrent".equals(key)) {
                    if (json.getString(key)!=null&&!"null".equals(json.getString(key))){
                        deviceTelemetryBeans.add(getKeyValueBean("漏电流", json.getString(key) + "mA"));
                    }else {
                        deviceTelemetryBeans.add(getKeyValueBean("漏电流", "--" + "mA"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceTelemetryBeans;
    }
    //键值对
    private static DeviceTelemetryBean getKeyValueBean(String key, String value) {
        // Flat row: the caller has already joined the value and unit into one string, as the flat
        // parsers do.
        DeviceTelemetryBean bean = new DeviceTelemetryBean();
        bean.setKey(key);
        bean.setValue(value);
        return bean;
    }
    /**
     * Grouped row: the value and unit are stored in separate fields. getSmokes and getElecs use
     * this form.
     */
    private static DeviceTelemetryBean getKeyValueBean(String key, String value,String unit) {
        DeviceTelemetryBean bean = new DeviceTelemetryBean();
        bean.setKey(key);
        bean.setValue(value);
        bean.setUnit(unit);
        return bean;
    }
}
