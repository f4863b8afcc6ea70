/*
 * Gathers the app's static helpers around a session stored through ShareUtils: loginIn writes the
 * login response, savePermission turns a role tree into boolean flags after clearPermission wipes
 * them, and loginOut blanks the session keys, stops the location-upload service and disconnects
 * the socket service. The other methods format and parse dates in the yyyy/MM/dd and yyyy-MM-dd
 * HH:mm:ss patterns, map device type codes and names to labels and drawables, query package,
 * network and GPS state, and launch intents for installs, clipboard copies and navigation.
 * handleQuickNavigation builds a bottom dialog whose external-map options read a map keyed by the
 * GCJO2_LAT, GCJO2_LNG and DESTINATION constants. Service start and stop calls check
 * isServiceRunning first.
 */
package com.valdario.firewall.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.navigation.NavigationActivity;
import com.valdario.firewall.base.AppApplication;
import com.valdario.firewall.bean.LoginBean;
import com.valdario.firewall.bean.RolePermissionBean;
import com.valdario.firewall.service.HandlerLocUploadService;
import com.valdario.firewall.service.WebSocketMsgService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Everything here is static except netToLocalBitmap and copy, which need an instance; the class
 * holds no instance fields, so an instance carries no state.
 */
public class YJUtils {
    /**
     * 退出登录
     */
    public static void loginOut() {
        // Blank strings, false, 0 and -1 overwrite the stored values rather than removing the
        // keys, so readers see these defaults after logout. The userPhone, userHead, userStatus
        // and watermarkStatus keys written by loginIn are not reset here, and neither are the
        // permission flags.
        ShareUtils.putString("token", "");
        ShareUtils.putBoolean("isLogin", false);
        ShareUtils.putString("projectId", "");
        ShareUtils.putString("projectName", "");
        ShareUtils.putString("userName", "");
        ShareUtils.putString("realName", "");
        ShareUtils.putString("userId", "");
        ShareUtils.putString("roleCode", "");
        ShareUtils.putString("userPlace", "");
        ShareUtils.putString("areaId", "");
        ShareUtils.putString("areaName", "");

        // The dev_* group is reset too, with 0 for the two coordinates and -1 for
        // dev_selectedClassify instead of an empty string.
        ShareUtils.putString("dev_site", "");
        ShareUtils.putString("dev_site_id", "");
        ShareUtils.putString("dev_selectedNameId", "");
        ShareUtils.putString("dev_selectedName", "");
        ShareUtils.putString("dev_address", "");
        ShareUtils.putDouble("dev_lon", 0);
        ShareUtils.putDouble("dev_lat", 0);
        ShareUtils.putString("dev_classify", "");
        ShareUtils.putInt("dev_selectedClassify",-1);

        ShareUtils.putInt("SelfDialogNum",0);

        // The services are stopped only after the stores are cleared. stopLocationService uses the
        // application context, so this method needs no Context argument; the socket side is
        // handled by the static disConnect on WebSocketMsgService.
        stopLocationService();

        WebSocketMsgService.disConnect();
    }

    /**
     * Copies the login response into ShareUtils under the same keys that loginOut blanks, plus
     * userPhone, userHead, userStatus and watermarkStatus. getUserInfo() must return non-null,
     * because its getters are called without a check.
     */
    public static void loginIn(LoginBean loginBean) {
        LoginBean.UserInfoBean userInfo = loginBean.getUserInfo();

        ShareUtils.putString("token", loginBean.getToken());
        ShareUtils.putString("roleCode", loginBean.getRoleCode());
        ShareUtils.putString("projectId", loginBean.getProjectId());
        ShareUtils.putString("projectName", loginBean.getProjectName());

        ShareUtils.putString("userName", userInfo.getUsername());
        ShareUtils.putString("realName", userInfo.getRealname());
        ShareUtils.putString("userId", userInfo.getId());
        ShareUtils.putString("userPlace", userInfo.getPlaceName());
        ShareUtils.putString("userPhone", userInfo.getPhone());
        ShareUtils.putString("userHead", userInfo.getAvatar());
        ShareUtils.putInt("userStatus", userInfo.getStatus());

        ShareUtils.putInt("watermarkStatus", loginBean.getWatermarkStatus());
    }

    /**
     * 获取当前日期
     *
     * @return 当前日期字符串
     */
    public static String getTodayDateStr() {
        // The yyyy/MM/dd pattern is the one getOffsetDateStr parses, so this result can be passed
        // to it directly as the reference date. Null is returned only if formatting throws.
        String dateString;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
            Date curDate = new Date();
            dateString = formatter.format(curDate);
        } catch (Exception e) {
            e.printStackTrace();
            dateString = null;
        }
        return dateString;
    }

    public static String getTodayDateByHms() {
        String curTime;
        try {
            // This is the same yyyy-MM-dd HH:mm:ss pattern that getTimestamp, getTimestampDate,
            // dateToStamp and formatSpecialTime parse, so values made here round-trip through
            // those methods.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());
            curTime = formatter.format(curDate);
        } catch (Exception e) {
            e.printStackTrace();
            curTime = null;
        }

        return curTime;
    }

    /**
     * Reports only whether the GPS provider is switched on in system settings. It checks neither
     * the network provider nor the location permissions. handleQuickNavigation uses it to block
     * in-app navigation while GPS is off.
     */
    public static boolean getLocStatue(Context context) {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // GPS定位是否开启
        boolean providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return providerEnabled;
    }

    /**
     * Maps a type code to a display label by case-insensitive comparison. The literal is the
     * receiver, so a null code falls through to 未知 instead of throwing. Several codes share a
     * label: water, waterlevel and waterpressure all give 水压探测器, and fireextinguisher and
     * fireextinquisher give the same extinguisher label.
     */
    public static String getDeviceTypeText(String deviceType) {
        String typeText = "未知";
        if ("smoke".equalsIgnoreCase(deviceType)) {
            typeText = "烟雾探测器";
        } else if ("electric".equalsIgnoreCase(deviceType)) {
            typeText = "用电安全探测器";
        } else if ("water".equalsIgnoreCase(deviceType) || "waterlevel".equalsIgnoreCase(deviceType)
                || "waterpressure".equalsIgnoreCase(deviceType)) {
            typeText = "水压探测器";
        } else if ("gas".equalsIgnoreCase(deviceType)) {
            typeText = "家用可燃气体探测器";
        } else if ("manual".equalsIgnoreCase(deviceType) || "manualalarm".equalsIgnoreCase(deviceType)) {
            typeText = "手动报警器";
        } else if ("firehydrant".equalsIgnoreCase(deviceType)) {
            typeText = "消火栓压力探测器";
        } else if ("fireextinguisher".equalsIgnoreCase(deviceType)) {
            typeText = "灭火器压力探测器";
        } else if ("mainframe".equalsIgnoreCase(deviceType)) {
            typeText = "传统消防主机";
        } else if ("infraredsmoke".equalsIgnoreCase(deviceType)) {
            typeText = "红外烟温探测器";
        } else if ("disconnector".equalsIgnoreCase(deviceType)) {
            typeText = "断路器";
        } else if ("electriccharge".equalsIgnoreCase(deviceType)) {
            typeText = "用电及电瓶车充电探测器";
        } else if ("camera".equalsIgnoreCase(deviceType)) {
            typeText = "人员离岗监测摄像头";
        } else if ("firecamera".equalsIgnoreCase(deviceType)) {
            typeText = "消防通道占用识别摄像头";
        } else if ("smokewarm".equalsIgnoreCase(deviceType)) {
            typeText = "烟温探测器";
        } else if ("gasbusiness".equalsIgnoreCase(deviceType)) {
            typeText = "商用可燃气体探测器";
        } else if ("liquid".equalsIgnoreCase(deviceType)) {
            typeText = "液位探测器";
        } else if ("onefirehydrant".equalsIgnoreCase(deviceType)) {
            typeText = "一体式消火栓";
        } else if ("transfer".equalsIgnoreCase(deviceType)) {
            typeText = "用户传输装置";
        } else if ("data".equalsIgnoreCase(deviceType)) {
            typeText = "数据透传装置";
        } else if ("fireextinquisher".equalsIgnoreCase(deviceType)) {
            typeText = "灭火器压力探测器";
        } else if ("box".equalsIgnoreCase(deviceType)) {
            typeText = "视频边缘计算盒子";
        } else if ("microwavesmoke".equalsIgnoreCase(deviceType)) {
            typeText = "微波烟温探测器";
        } else if ("alertor".equalsIgnoreCase(deviceType)) {
            typeText = "门磁探测器";
        } else if ("hoveringcamera".equalsIgnoreCase(deviceType)){
            typeText = "人员徘徊监测摄像头";
        }
        return typeText;
    }

    /**
     * 手机号正则
     *
     * @param phone
     * @return
     */
    public static boolean filterPhone(String phone) {
        // Requires exactly 11 digits starting with 13 through 19. The pattern is anchored at both
        // ends, so find() behaves like a full match: 13800000000 passes, while a 12-digit number
        // or one starting with 12 fails.
        String regex = "^(13|14|15|16|17|18|19)[0-9]{9}$";

        Pattern p = Pattern.compile(regex);

        Matcher m = p.matcher(phone);
        return m.find();
    }

    //正则校验是否有效的iccid号码
    public static boolean isIccId(String iccId) {
        // Accepts 15 to 30 ASCII letters or digits and nothing else. matches() tests the whole
        // string, so a space or dash anywhere makes the result false.
        String pattern = "^[a-zA-Z0-9]{15,30}$";
        return Pattern.compile(pattern).matcher(iccId).matches();
    }

    /**
     * Picks a dark-gray icon from the first matching character, in the order shown, so the order
     * decides overlaps. A name containing both 电 and 烟 gets the smoke icon, and 传统消防主机 hits the 消
     * branch before the 主机 check is reached. Unmatched names get unknown_deep_gray, and a null
     * name throws on contains.
     */
    public static int getDeviceIcon(String deviceName) {
        if (deviceName.contains("烟")) {
            return R.drawable.smoke_deepgray;
        } else if (deviceName.contains("电")) {
            return R.drawable.electricity_deepgray;
        } else if (deviceName.contains("水")) {
            return R.drawable.water_deepgray;
        } else if (deviceName.contains("气")) {
            return R.drawable.gas_deepgray;
        } else if (deviceName.contains("手")) {
            return R.drawable.hand_deepgray;
        } else if (deviceName.contains("消")) {
            return R.drawable.firehydrant_deepgray;
        } else if (deviceName.contains("灭")) {
            return R.drawable.extinguisher_deepgray;
        } else if ( deviceName.contains("主机")){
            return R.drawable.host_deepgray;
        } else {
            return R.drawable.unknown_deep_gray;
        }
    }
    /**
     * Uses the same character order as getDeviceIcon but returns the light-gray set. The fallback
     * is the same unknown_deep_gray icon that the dark variant uses.
     */
    public static int getLittleDeviceIcon(String deviceName) {
        if (deviceName.contains("烟")) {
            return R.drawable.smoke_gray;
        } else if (deviceName.contains("电")) {
            return R.drawable.electricity_gray;
        } else if (deviceName.contains("水")) {
            return R.drawable.water_gray;
        } else if (deviceName.contains("气")) {
            return R.drawable.gas_gray;
        } else if (deviceName.contains("手")) {
            return R.drawable.hand_gray;
        } else if (deviceName.contains("消")) {
            return R.drawable.firehydrant_gray;
        } else if (deviceName.contains("灭")) {
            return R.drawable.extinguisher_gray;
        } else if ( deviceName.contains("主机")){
            return R.drawable.host_gray;
        } else {
            return R.drawable.unknown_deep_gray;
        }
    }

    /**
     * A third icon set with its own order. It checks 断 and has no branch for 消 or 主机, so a name
     * such as 消火栓 falls through to device_default.
     */
    public static int getPJDeviceIcon(String deviceName) {
        if (deviceName.contains("烟")) {
            return R.drawable.pj_smoke_icon;
        } else if (deviceName.contains("电")) {
            return R.drawable.pj_elec_icon;
        } else if (deviceName.contains("水")) {
            return R.drawable.pj_water_icon;
        } else if (deviceName.contains("气")) {
            return R.drawable.pj_gas_icon;
        } else if (deviceName.contains("手")) {
            return R.drawable.pj_hand_icon;
        } else if(deviceName.contains("灭")) {
            return R.drawable.pj_extinguisher_icon;
        } else if (deviceName.contains("断")) {
            return R.drawable.pj_breaker_icon;
        } else {
            return R.drawable.device_default;
        }
    }

    /**
     * 根据某个日期和一个偏移量获取那一天的日期
     *
     * @param aimDateStr "yyyy/MM/dd"格式的日期，作为参照的日期
     * @param offset     偏移量，正数代表参照日期后n天，负数代表参照日期前n天， 0 返回 aimDateStr 这一天的日期
     * @return offset天后是哪一天
     */
    public static String getOffsetDateStr(String aimDateStr, int offset) {
        // Null is returned when aimDateStr does not parse as yyyy/MM/dd. A null argument also ends
        // up in the catch, because the broad Exception handler covers it.
        String dateString = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            Date aimDate = sdf.parse(aimDateStr);
            Calendar c = Calendar.getInstance();
            c.setTime(aimDate);
            // Calendar.add carries across month and year boundaries. Adding 1 to the last day of a
            // month yields the first day of the next month, and -1 on the first of January yields
            // the last day of December of the previous year.
            c.add(Calendar.DAY_OF_MONTH, offset);
            dateString = sdf.format(c.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }


    /**
     * 动态设置textView 的左上右下图标
     *
     * @param textView
     * @param resId
     */
    public static void setTextViewDrawable(TextView textView, int resId, int dire) {
        // The drawable is resolved from application resources with a null theme, so theme
        // attributes of the calling screen are not applied.
        Resources resources = AppApplication.getContext().getResources();
        Drawable dra = resources.getDrawable(resId, null);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum width and height before it is attached.
        dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
        // dire selects the side: 0 is left, 1 is top, 2 is right, and any other value, including a
        // negative one, is bottom. The other three sides are set to null, which removes any
        // drawables already there.
        if (dire == 0) {
            textView.setCompoundDrawables(dra, null, null, null);
        } else if (dire == 1) {
            textView.setCompoundDrawables(null, dra, null, null);
        } else if (dire == 2) {
            textView.setCompoundDrawables(null, null, dra, null);
        } else {
            textView.setCompoundDrawables(null, null, null, dra);
        }
    }


    /**
     * 时间戳转换为几天 几小时 几分钟 几秒的函数
     *
     * @param ms
     * @return
     */
    public static String formatTime(long ms) {
        // The unit sizes in milliseconds are 1000, 60000, 3600000 and 86400000. Each smaller unit
        // is computed from what remains after the larger units are subtracted.
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;


        StringBuffer sb = new StringBuffer();
        // Zero units are skipped, and seconds appear only when the minute count is zero. For
        // example, 90061000 ms gives 1天1时1分 and the one second is dropped; 3605000 gives 1时5秒;
        // 45000 gives 45秒; anything under 1000 gives an empty string.
        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour > 0) {
            sb.append(hour + "时");
        }
        if (minute > 0) {
            sb.append(minute + "分");
        } else {
            if (second > 0) {
                sb.append(second + "秒");
            }
        }
        return sb.toString();
    }

    /**
     * On a ParseException the result is 0. A null string is not caught here, since only
     * ParseException is handled. dateToStamp parses the same pattern but throws instead of
     * returning 0.
     */
    public static long getTimestamp(String beginTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long ts = 0;
        try {
            Date date = simpleDateFormat.parse(beginTime);
            ts = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ts;
    }

    /**
     * Works like getTimestamp but returns the Date itself, or null when the string does not parse.
     */
    public static Date getTimestampDate(String beginTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(beginTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getFormatTime(Date date, SimpleDateFormat fm) {
        return fm.format(date);
    }

    public static void setImg(ImageView iv, String imgPath) {
        // Glide is bound to the application context, so the request follows the application
        // lifecycle rather than a screen's. img_placeholder shows while the image loads and
        // img_error shows on failure.
        Glide.with(AppApplication.getContext()).load(imgPath).apply(new RequestOptions().placeholder(R.drawable.img_placeholder).error(R.drawable.img_error)).into(iv);
    }

    public static void setHead(ImageView iv, String imgPath) {
        // Follows the same loading path as setImg, but user_default_head is both the placeholder
        // and the error image, so a failed avatar load looks the same as having no avatar.
        Glide.with(AppApplication.getContext()).load(imgPath).apply(new RequestOptions().placeholder(R.drawable.user_default_head).error(R.drawable.user_default_head)).into(iv);
    }


    /**
     * 将指定位置的字符替换成*
     *
     * @param telNumber 传入的字符串
     * @param begin     替换的起始位 前闭后开  begin 从0开始
     * @param end       替换的结束位 前闭后开
     * @return
     */
    public static String getStarString(String telNumber, int begin, int end) {
        // Out-of-range or empty ranges return the input unchanged, so bad bounds never cause an
        // index exception. For example, abcdefgh with begin 2 and end 5 keeps ab, masks three
        // characters and keeps fgh, giving ab***fgh.
        if (begin >= telNumber.length() || begin < 0 || end > telNumber.length() || end < 0) {
            return telNumber;
        }
        if (begin >= end) {
            return telNumber;
        }
        String starStr = "";
        for (int i = begin; i < end; i++) {
            starStr = starStr + "*";
        }
        return telNumber.substring(0, begin) + starStr + telNumber.substring(end, telNumber.length());
    }

    /**
     * 查询手机上安装了哪些应用
     *
     * @param params 要查询的第三方应用包名 如："com.tencent.qqlite", "com.tencent.mobileqq"
     * @return
     */
    public static List<String> checkInstalledPackage(String... params) {
        // Reads the installed package list once, then scans it for each requested name. Matching
        // uses contains, so a requested name also matches any longer package name that includes
        // it. From API 30 the list holds only packages visible to this app under the platform's
        // package visibility rules.
        PackageManager packageManager = AppApplication.getContext().getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0); // 获取所有的应用信息
        List<String> list = new ArrayList<>();
        int searchNum = params.length;
        if (packageInfos != null && packageInfos.size() > 0) {
            //遍历传入的包名
            for (String pgkStr : params) {
                //再次遍历所有的安装包
                for (int i = 0; i < packageInfos.size(); i++) {
                    //如果包含某一个包
                    if (packageInfos.get(i).packageName.contains(pgkStr)) {
                        //存入集合
                        list.add(pgkStr);
                        //当已经查询到的数量和要查询的数量一致后，直接返回
                        if (list.size() == searchNum) {
                            // Stops early once the list holds as many entries as names were
                            // requested. Otherwise it returns whatever matched, which is an empty
                            // list when nothing did.
                            return list;
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Pads with trailing spaces or truncates so the result has exactly length characters: ab with
     * 4 gives "ab  ", and abcdef with 3 gives abc. A null str counts as length 0, so with length 0
     * it is returned as null.
     */
    public static String formatFixedLengthStr(String str, int length) {
        String ret = "";
        int strLen = str == null ? 0 : str.length();
        if (strLen == length) {
            return str;
        } else if (strLen < length) {
            int temp = length - strLen;
            for (int i = 0; i < temp; i++) {
                ret = ret + " ";
            }
            ret = str + ret;
        } else {
            ret = str.substring(0, length);
        }
        return ret;
    }

    /**
     * month is the 1-based calendar month. Calendar months are 0-based, so set(year, month, 0)
     * points at day 0 of the following month, which the lenient Calendar rolls back to the last
     * day of the requested month. For example, month 2 sets day 0 of March and reads 28, or 29 in
     * a leap year.
     */
    public static int getMonthDayCounts(int year, int month) {
        Calendar a = Calendar.getInstance();
        a.set(year, month, 0);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }


    /**
     * 如果文件大小超过2M，则返回 一个压缩后的file，否则返回本身
     *
     * @param oldFile
     * @return
     */
    public static File compressPic(Context context, File oldFile) {
        // Files at or below 2 MiB (2097152 bytes) are returned as given. Only larger files are
        // decoded through PhotoUtils.getSmallBitmap and rewritten.
        File newFile = oldFile;
        KLog.e(newFile.length());
        if (newFile.length() > 1024 * 1024 * 2) {
            try {
                KLog.e(newFile.getPath());
                Bitmap bitmap = PhotoUtils.getSmallBitmap(newFile.getPath());
                // Every call writes the same compressedPic.jpg in the external cache directory and
                // deletes any earlier one, so a caller must finish with a returned file before the
                // next call replaces it.
                File compressedFile = new File(context.getExternalCacheDir(), "/compressedPic.jpg");
                if (compressedFile.exists()) {
                    compressedFile.delete();
                }
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(compressedFile));
                try {
                    // JPEG quality 100 is used, so any size reduction comes from the bitmap
                    // returned by getSmallBitmap rather than from the encoder. The stream is
                    // closed in finally, so the file handle is released even when compress throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                } finally {
                    bos.close();
                }
                KLog.e(compressedFile.getPath());
                // The bitmap is recycled only after the file is written. If any step throws, the
                // catch leaves newFile pointing at the original file.
                bitmap.recycle();
                newFile = compressedFile;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return newFile;
    }

    /**
     * 启用百度地图导航路线
     *
     * @param context context
     * @param map     包含经纬度和地点信息的数据
     */
    public static void invokeBaiDuMap(Context context, Map map) {
        // Reads latitude, longitude and destination from map using the GCJO2_LAT, GCJO2_LNG and
        // DESTINATION keys that handleQuickNavigation fills. coord_type=gcj02 tells the receiving
        // app to read the coordinates as GCJ-02.
        try {
            // 打开百度地图进行路线规划
            String url = "baidumap://map/geocoder?location="
                    + map.get(GCJO2_LAT) + ","
                    + map.get(GCJO2_LNG) + "&name="
                    + map.get(DESTINATION) + "&coord_type=gcj02";
            Uri uri = Uri.parse(url);
            Intent intent = new Intent();
            // The intent is pinned to that package, so no other app can handle it. If the app is
            // missing, startActivity throws and the catch only logs the message.
            intent.setPackage("com.baidu.BaiduMap");
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            KLog.e(e.getMessage());
        }
    }


    /**
     * 启用高德 地图导航
     *
     * @param context context
     * @param map     包含经纬度和地点信息的数据
     */
    public static void invokeAuToNaveMap(Context context, Map map) {
        try {
            // Builds a route URI from the destination lat, lon and name in map, plus fixed dev, m
            // and t values of 0.
            StringBuilder stringBuffer = new StringBuilder()
                    .append("androidamap://route?sourceApplication=").append("庇虎").append("&")
                    .append("dlat=").append(map.get(GCJO2_LAT)).append("&")
                    .append("dlon=").append(map.get(GCJO2_LNG)).append("&")
                    .append("dname=").append(map.get(DESTINATION)).append("&")
                    .append("dev=").append(0).append("&")
                    .append("m=").append(0).append("&")
                    .append("t=").append(0);
            // Unlike the first launcher, this intent is not pinned to a package, so whichever
            // installed app claims the androidamap scheme receives it. A missing handler throws,
            // and the exception is only logged.
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(stringBuffer.toString()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            context.startActivity(intent);
        } catch (Exception e) {
            KLog.e(e.getMessage());
        }

    }

    /**
     * 启用腾讯地图导航
     *
     * @param context context
     * @param map     包含经纬度和地点信息的数据
     */
    public static void invokeQQMap(Context context, Map map) {
        try {
            // The destination name goes into to, and tocoord carries lat,lng in that order.
            // popType is fixed to drive.
            StringBuilder stringBuffer = new StringBuilder()
                    .append("qqmap://map/routeplan?")
                    .append("popType=drive")
                    .append("&to=").append(map.get(DESTINATION))
                    .append("&tocoord=").append(map.get(GCJO2_LAT))
                    .append(",").append(map.get(GCJO2_LNG))
                    .append("&referer=").append("庇虎");
            // Only the data URI is set, with no action and no package. Failures from startActivity
            // are caught and logged.
            Intent intent = new Intent();
            intent.setData(Uri.parse(stringBuffer.toString()));
            context.startActivity(intent);
        } catch (Exception e) {
            KLog.e(e.getMessage());
        }

    }


    /**
     * Each character is drawn uniformly from the 62 letters and digits using java.util.Random,
     * which is not a cryptographic source. A length of 0 or less returns an empty string.
     */
    public static String getRandomString(int length) {   //length表示生成字符串的长度
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }


    /**
     * 日期：数字 转化为双数格式  如 1 -> 01
     *
     * @param str
     * @return
     */
    public static String doubleDateNumber(String str) {
        // Only one-character input is padded: 1 gives 01, 12 stays 12, and an empty string stays
        // empty.
        String result;
        if (str.length() == 1) {
            result = "0" + str;
        } else {
            result = "" + str;
        }
        return result;
    }

    /**
     * 判断是否是本周
     *
     * @param time
     * @return
     */
    public static boolean isThisWeek(long time) {
        // Compares only the WEEK_OF_YEAR values and does not check the year, so a timestamp from
        // the same week number of another year also returns true. Week boundaries follow the
        // default locale's first day of the week.
        Calendar calendar = Calendar.getInstance();
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        calendar.setTime(new Date(time));
        int paramWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        return paramWeek == currentWeek;
    }

    /**
     * 判断是否是今天
     *
     * @param time
     * @return
     */
    public static boolean isToday(long time) {
        return isThisTime(time, "yyyy-MM-dd");
    }

    /**
     * 判断是否是本月
     *
     * @param time
     * @return
     */
    public static boolean isThisMonth(long time) {
        return isThisTime(time, "yyyy-MM");
    }

    /**
     * Both instants are formatted with the same pattern in the default time zone and compared as
     * strings. With yyyy-MM-dd this means the same calendar day, and with yyyy-MM the same
     * calendar month.
     */
    private static boolean isThisTime(long time, String pattern) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String param = sdf.format(date);//参数时间
        String now = sdf.format(new Date());//当前时间
        if (param.equals(now)) {
            return true;
        }
        return false;
    }

    /**
     * 判断服务是否已启动,比如Service
     *
     * @param context
     * @param className    要判断的Service类的全名，例如com.valdario.firewall.service.HandlerLocUploadService
     * @return: true 正在运行 false 服务停止运行
     */
    public static boolean isServiceRunning(Context context, String className) {
        // getRunningServices is capped at 200 entries. Since API 26 the platform returns only the
        // calling app's own services, which covers both service class names checked in this class.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> taskList = am
                .getRunningServices(200);
        if (taskList.size() <= 0) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : taskList) {
            // Class names are compared exactly, so callers must pass the fully qualified name.
            if (info.service.getClassName().equals(className) == true) {
                return true;
            }
        }
        return false;
    }

    /**
     * 启动上传经纬度的Service
     */
    public static void startLocationService(Context context) {
        // This literal must stay equal to HandlerLocUploadService's fully qualified name. If it
        // drifts, isServiceRunning never sees the service running and another start is sent.
        String className = "com.valdario.firewall.service.HandlerLocUploadService";

        if (!isServiceRunning(context, className)) {
            Intent service = new Intent(context, HandlerLocUploadService.class);
            // API 21 to 25 use startService, and API 26 and later use startForegroundService.
            // After the latter, the platform requires the service to call startForeground within a
            // short time or it is stopped with an error.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(service);
            } else {
                context.startForegroundService(service);
            }
        }

    }

    /**
     * 停止上传经纬度的Service
     */
    public static void stopLocationService() {
        // Uses the application context so that loginOut can call it without a Context. The stop is
        // skipped when the service is not in the running list.
        String className = "com.valdario.firewall.service.HandlerLocUploadService";
        Context context = AppApplication.getContext();
        if (isServiceRunning(context, className)) {
            Intent service = new Intent(context, HandlerLocUploadService.class);
            context.stopService(service);
        }

    }

    /**
     * 启动长连接Service
     */
    public static void startWebSocketService() {
        String className = "com.valdario.firewall.service.WebSocketMsgService";

        Context context = AppApplication.getContext();
        // Starts the service when it is not running. When it is already running, the static
        // reConnect is called instead, so repeated calls lead to a reconnect rather than another
        // startService.
        if (!isServiceRunning(context, className)) {
            Intent service = new Intent(context, WebSocketMsgService.class);
            context.startService(service);
            KLog.d("Connect");
        }else {
            WebSocketMsgService.reConnect();
        }
    }

    /**
     * 停止长连接Service
     */
    public static void stopWebSocketService() {
        String className = "com.valdario.firewall.service.WebSocketMsgService";
        Context context = AppApplication.getContext();
        // Does the same for the socket service as stopLocationService does for location. loginOut
        // does not call this method; it calls WebSocketMsgService.disConnect instead.
        if (isServiceRunning(context, className)) {
            Intent service = new Intent(context, WebSocketMsgService.class);
            context.stopService(service);
        }
    }

    /**
     * 获取应用程序版本名称信息
     *
     * @param context 上下文
     * @return 当前应用的版本名称
     */
    public static String getAppVersionName(Context context) {
        // Any lookup failure is swallowed, and a null or empty versionName also becomes an empty
        // string, so the result is never null.
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }

    // 获取versionCode
    public static int getAppVersionCode(Context context) {
        try {
            // Returns -1 when the package lookup fails. versionCode is the int field, which the
            // platform deprecated in API 28 in favour of a long version code.
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取当前网络状态是wifi还是移动流量
     *
     * @param context 运用上下文
     */
    public static boolean isWifi(Context context) {
        // Returns false when there is no active network, as well as when the active network is
        // mobile or any type other than Wi-Fi.
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 获取活动网路信息
     *
     * @param context 运用上下文
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // getActiveNetworkInfo returns null when no network is active, and isWifi handles that
        // case.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * 获取手机品牌
     */
    public static String getBuildMANUFACTURER() {
        return Build.MANUFACTURER;
    }


    /**
     * 获取手机名称
     */
    public static String getBuildPHONEMODEL() {
        return Build.MODEL;
    }

    /**
     * 安装指定路径的APK
     */
    public static void InstallAPK(Activity context, String APK_PATH) {
        File file = new File(APK_PATH);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            String authority = context.getPackageName() + ".fileProvider";
            Uri contentUri = FileProvider.getUriForFile(context, authority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Below API 24 a plain file URI is allowed, so no permission grant is needed.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        context.startActivity(intent);
    }

    /**
     * 判断当前网络是否已经连接
     *
     * @return true 表示网络已经连接，false表示未连接
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager con = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true only if the active network reports isConnected and is also in the CONNECTED
        // state. A null ConnectivityManager or no active network gives false.
        if (con != null) {
            NetworkInfo net = con.getActiveNetworkInfo();
            if (net != null && net.isConnected() && net.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }


    public static void handleQuickNavigation(Context context ,double latitude, double longitude , String endAddress, String taskId) {
        // The map values are strings built from the doubles, and the keys are the same literals as
        // GCJO2_LAT, GCJO2_LNG and DESTINATION, which the three external launchers read.
        Map map = new HashMap();
        map.put("gd_lat", latitude + "");
        map.put("gd_lng", longitude + "");
        map.put("destination", endAddress);



        // The layout is inflated without a parent, so the view has no layout params until it is
        // set as the dialog's content below.
        View view2 = LayoutInflater.from(context).inflate(R.layout.select_navigation_dialog, null);
        TextView no_map = (TextView) view2.findViewById(R.id.inner_map);
        TextView autonavi_map = (TextView) view2.findViewById(R.id.autonavi_map);
        View v_line_one = view2.findViewById(R.id.v_line_one);
        TextView tencent_map = (TextView) view2.findViewById(R.id.tencent_map);
        View v_line_two = view2.findViewById(R.id.v_line_two);
        TextView baidu_map = (TextView) view2.findViewById(R.id.baidu_map);
        TextView tv_cancel = (TextView) view2.findViewById(R.id.cancel);

        // Each external map option is hidden when its package is not installed. The divider next
        // to each of the first two options is hidden along with it so no stray lines remain. The
        // in-app option is always shown.
        List<String> appList = checkInstalledPackage("com.autonavi.minimap");
        if (!appList.contains("com.autonavi.minimap")) {
            autonavi_map.setVisibility(View.GONE);
            v_line_one.setVisibility(View.GONE);
        }

        appList = checkInstalledPackage("com.tencent.map");
        if (!appList.contains("com.tencent.map")) {
            tencent_map.setVisibility(View.GONE);
            v_line_two.setVisibility(View.GONE);
        }

        appList = checkInstalledPackage("com.baidu.BaiduMap");
        if (!appList.contains("com.baidu.BaiduMap")) {
            baidu_map.setVisibility(View.GONE);
        }

        // The in-app route needs the GPS provider switched on; otherwise a toast asks the user to
        // enable location and nothing starts. NavigationActivity receives the destination as a
        // LatLng, plus endAddress, and taskId under the eventId key.
        no_map.setOnClickListener(v -> {
            boolean hasOpenGPS = getLocStatue(context);
            if (!hasOpenGPS) {
                ToastUtils.showInfo("请先打开手机定位！");
                return;
            }
            Intent intent = new Intent(context, NavigationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("endLatLng", new LatLng(latitude,longitude));
            bundle.putString("endAddress", endAddress);
            bundle.putString("eventId", taskId);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
        // These clicks launch the external app but leave the dialog open; only cancel or a touch
        // outside dismisses it.
        autonavi_map.setOnClickListener(v -> YJUtils.invokeAuToNaveMap(context, map));
        tencent_map.setOnClickListener(v -> YJUtils.invokeQQMap(context, map));
        baidu_map.setOnClickListener(v -> YJUtils.invokeBaiDuMap(context, map));
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view2);
        // getLayoutParams is read after setContentView, because Window.setContentView(View)
        // attaches the view with match-parent params; before that call it would return null. The
        // width comes from the screenWidth value stored in ShareUtils.
        ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
        layoutParams.width = ShareUtils.getInt("screenWidth");
        view2.setLayoutParams(layoutParams);
        // The dialog is anchored to the bottom of the window and uses the BottomDialog animation
        // style.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * These keys are shared by handleQuickNavigation, which fills the map, and the three invoke
     * methods, which read it. Changing a value here also requires changing the literal used when
     * the map is built.
     */
    public static final String GCJO2_LAT = "gd_lat";
    public static final String GCJO2_LNG = "gd_lng";
    public static final String DESTINATION = "destination";


    public static String formatSpecialTime(String timeStr) {
        // Parses the full timestamp, then reformats the date part as yyyy年MM月dd日, because that is
        // the string passed to DayUtils.IsToday and IsYesterday.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//小写的mm表示的是分钟
        SimpleDateFormat f1 = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            String dateStr = f1.format(sdf.parse(timeStr));
            boolean isToday = DayUtils.IsToday(dateStr);
            boolean isYesterday = DayUtils.IsYesterday(dateStr);
            // For today and yesterday, only the HH:mm:ss text after the first space is kept,
            // prefixed with 今天 or 昨天. Other days return the whole string with dashes turned into
            // slashes. Parse failures fall through to an empty string.
            if (isToday) {
                return "今天 " + timeStr.split(" ")[1];
            } else if (isYesterday) {
                return "昨天 " + timeStr.split(" ")[1];
            } else {
                return timeStr.replace("-", "/");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Performs the same parse as getTimestamp, but a malformed string propagates ParseException to
     * the caller instead of yielding 0.
     */
    public static Long dateToStamp(String s) throws ParseException {
        long res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        res = date.getTime();
        return res;
    }

    /**
     * 判断是否包含汉字
     *
     * @param str
     * @return
     */
    public static boolean containsChinese(String str) {
        // Matches characters in the U+4E00 to U+9FA5 range of CJK ideographs. matches() requires
        // the whole string to fit the pattern, hence the leading and trailing .*.
        String regExp = ".*[\\u4e00-\\u9fa5].*";
        return str.matches(regExp);
    }


    public static String getRandomImage() {
        // Math.random() lies in [0, 1), so the number is an integer from 0 to 99999, which is
        // formatted into a fixed image URL template.
        int random = (int) (100000 * Math.random());
        String strFormat = String.format(Locale.CHINA, "https://www.thiswaifudoesnotexist.net/example-%d.jpg", random);
        return strFormat;
    }

    /**
     * Unknown, unlisted and null codes fall back to smoke_pic. Several codes share a picture:
     * infraredsmoke, smokewarm and microwavesmoke share one, and firecamera and hoveringcamera
     * share another. Only water is matched here, so waterlevel and waterpressure, which
     * getDeviceTypeText accepts, also get smoke_pic.
     */
    public static int getDevPicByDevType(String deviceType) {
        if ("smoke".equalsIgnoreCase(deviceType)) {
            return R.drawable.smoke_pic;
        } else if ("infraredsmoke".equalsIgnoreCase(deviceType)) {
            return R.drawable.infrared_smoke_pic;
        } else if ("electric".equalsIgnoreCase(deviceType)) {
            return R.drawable.elec_pic;
        } else if ("water".equalsIgnoreCase(deviceType)) {
            return R.drawable.water_pic;
        } else if ("gas".equalsIgnoreCase(deviceType)) {
            return R.drawable.gas_pic;
        } else if ("manualalarm".equalsIgnoreCase(deviceType)) {
            return R.drawable.shoubao_pic;
        } else if ("firehydrant".equalsIgnoreCase(deviceType)) {
            return R.drawable.pic_firehydrant;
        } else if ("fireextinguisher".equalsIgnoreCase(deviceType)) {
            return R.drawable.extinguisher_pic;
        } else if ("disconnector".equalsIgnoreCase(deviceType)) {
            return R.drawable.breaker_pic;
        }else if ("electriccharge".equalsIgnoreCase(deviceType)) {
           return R.drawable.pic_electriccharge;
        }else if ("camera".equalsIgnoreCase(deviceType)) {
            return R.drawable.pic_video;
        }else if ("firecamera".equalsIgnoreCase(deviceType) ||"hoveringcamera".equalsIgnoreCase(deviceType)) {
            return R.drawable.pic_video_fire;
        }else if ("smokewarm".equalsIgnoreCase(deviceType)) {
            return R.drawable.infrared_smoke_pic;
        }else if ("gasbusiness".equalsIgnoreCase(deviceType)) {
            return R.drawable.pic_flammable_gas;
        }else if ("liquid".equalsIgnoreCase(deviceType)) {
            return R.drawable.pic_liquid;
        }else if ("onefirehydrant".equalsIgnoreCase(deviceType)) {
            return R.drawable.firehydrant_pic;
        }else if ("transfer".equalsIgnoreCase(deviceType)) {
            return R.drawable.pic_subscriber_transmission;
        }else if ("data".equalsIgnoreCase(deviceType)) {
            return R.drawable.pic_data_transmission;
        }else if ("box".equalsIgnoreCase(deviceType)) {
            return R.drawable.pic_box;
        }else if ("microwavesmoke".equalsIgnoreCase(deviceType)) {
            return R.drawable.infrared_smoke_pic;
        }else if ("mainframe".equalsIgnoreCase(deviceType)) {
            return R.drawable.pic_mainframe;
        }else if ("alertor".equalsIgnoreCase(deviceType)) {
            return R.drawable.pic_alertor;
        } else {
            return R.drawable.smoke_pic;
        }
    }

    /**
     * 实现文本复制功能
     * @param label  标签
     * @param content  复制内容
     */
    public static void copyText(String label,String content) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) AppApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(label, content);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        // The clipboard service comes from the application context, and the success toast is shown
        // unconditionally after the clip is set.
        ToastUtils.showSuccess("复制成功");
    }

    /**
     * GPS已开启但精确与粗略定位权限都未授予时返回true
     * @param context  上下文
     */
    public static boolean checkLocOpen(Context context){
        // Returns false whenever GPS is off, whatever the permissions. With GPS on, granting
        // either fine or coarse location also makes the result false.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }


    /**
     *  禁止EditText输入特殊字符
     * @param editText editText
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText){

        // setFilters replaces the view's whole filter array, so any filter set earlier, such as a
        // length limit from XML, is removed.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                // The class lists ASCII and full-width punctuation. A source chunk containing any
                // of these characters is rejected entirely by returning an empty string, and so is
                // a chunk that is exactly one space. Returning null accepts the input as typed, so
                // a space inside a longer pasted chunk passes.
                String speChat="[`~!@#$%^&*()+=|{}':;',\\[\\].<>/&#;~！@#￥%……&*（）——+|{}【】‘；：”“'。，、？?]";//要过滤掉的字符
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                //这里的意思是如果和规则相匹配就让它等于"",如果不匹配就返回source
                if(matcher.find()||source.toString().equals(" ")) return "";
                else return null;  }}
        });
    }


    /**
     * This is an instance method, so it needs a YJUtils object. It opens a blocking stream on the
     * calling thread; on the main thread that fails with NetworkOnMainThreadException, which is
     * caught and printed here, so call it from a background thread.
     */
    public Bitmap netToLocalBitmap(String imgUrl) {
        URL url = null;
        Bitmap bitmap = null;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            url = new URL(imgUrl);
            in = new BufferedInputStream(url.openStream(),2*1024);
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            out = new BufferedOutputStream(dataStream, 2048);
            // The whole response is buffered in memory before decoding. The flush pushes the
            // BufferedOutputStream's remaining bytes into dataStream before toByteArray reads it,
            // and decodeByteArray returns null for data it cannot decode.
            copy(in, out);
            out.flush();
            byte[] data = dataStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Both streams are closed in finally, so they are released on failure as well. The
            // result is null whenever any step failed.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException io) {
                io.printStackTrace();
            }
        }
        return bitmap;
    }

    private void copy(InputStream in, OutputStream out)
            throws IOException {
        // Copies in 1024-byte chunks until read returns -1, writing only the bytes actually read,
        // so a short final chunk is not padded.
        byte[] b = new byte[1024];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }

    private static int permissionCounts =0;

    public static void savePermission(List<RolePermissionBean> treeList) {
        // Clearing first makes the stored flags reflect only the new tree: every key this method
        // can set is first written as false, so only true values need to be written below.
        clearPermission();

        for (int i = 0; i < treeList.size(); i++) {
            // Top-level node names are compared exactly, and unknown names are ignored. A
            // recognised module sets its own flag and then scans its direct children for action
            // names; deeper levels are not read.
            if (treeList.get(i).getName().equals("预警管理")) {
                ShareUtils.putBoolean("hasAlarmPermission",true);
                List<RolePermissionBean> children = treeList.get(i).getChildren();
                for (int j = 0; j < children.size(); j++) {
                    if (children.get(j).getName().equals("评论")) {
                        ShareUtils.putBoolean("hasAlarmCommentPermission",true);
                    } else if (children.get(j).getName().equals("查看事件")) {
                        ShareUtils.putBoolean("hasAlarmLookPermission",true);
                    } else if (children.get(j).getName().equals("事件处置")) {
                        ShareUtils.putBoolean("hasAlarmDispositionPermission",true);
                    } else if (children.get(j).getName().equals("标记无效/恢复事件")) {
                        ShareUtils.putBoolean("hasAlarmInvalidPermission",true);
                    }
                }
            } else if (treeList.get(i).getName().equals("异常管理")) {
                ShareUtils.putBoolean("hasExceptionPermission",true);
                List<RolePermissionBean> children = treeList.get(i).getChildren();
                for (int j = 0; j < children.size(); j++) {
                    if (children.get(j).getName().equals("评论")) {
                        ShareUtils.putBoolean("hasExceptionCommentPermission",true);
                    } else  if (children.get(j).getName().equals("有人事件配置")) {
                        ShareUtils.putBoolean("hasExceptionMannedEventConfigurationPermission",true);
                    } else  if (children.get(j).getName().equals("事件处置")) {
                        ShareUtils.putBoolean("hasExceptionEventHandlingPermission",true);
                    } else  if (children.get(j).getName().equals("查看事件")) {
                        ShareUtils.putBoolean("hasExceptionLookPermission",true);
                    }
                }
            }  else if (treeList.get(i).getName().equals("故障管理")) {
                ShareUtils.putBoolean("hasFaultPermission",true);
                List<RolePermissionBean> children = treeList.get(i).getChildren();
                for (int j = 0; j < children.size(); j++) {
                    if (children.get(j).getName().equals("评论")) {
                        ShareUtils.putBoolean("hasFaultCommentPermission",true);
                    } else  if (children.get(j).getName().equals("标记无效/恢复事件")) {
                        ShareUtils.putBoolean("hasFaultInvalidPermission",true);
                    } else  if (children.get(j).getName().equals("事件处置")) {
                        ShareUtils.putBoolean("hasFaultEventHandlingPermission",true);
                    } else  if (children.get(j).getName().equals("查看事件")) {
                        ShareUtils.putBoolean("hasFaultLookPermission",true);
                    }
                }
            } else if (treeList.get(i).getName().equals("隐患管理")) {
                ShareUtils.putBoolean("hasHiddenPermission",true);
                List<RolePermissionBean> children = treeList.get(i).getChildren();
                for (int j = 0; j < children.size(); j++) {
                    if (children.get(j).getName().equals("前往现场")) {
                        ShareUtils.putBoolean("hasHiddenGoPermission",true);
                    } else if (children.get(j).getName().equals("评论")) {
                        ShareUtils.putBoolean("hasHiddenCommentPermission",true);
                    } else if (children.get(j).getName().equals("查看事件")) {
                        ShareUtils.putBoolean("hasHiddenLookPermission",true);
                    } else if (children.get(j).getName().equals("工单处置")) {
                        ShareUtils.putBoolean("hasHiddenOrderHandlingPermission",true);
                    } else if (children.get(j).getName().equals("标记无效/恢复事件")) {
                        ShareUtils.putBoolean("hasHiddenInvalidPermission",true);
                    }
                }
            } else if (treeList.get(i).getName().equals("场所管理")) {
                ShareUtils.putBoolean("hasSiteAddressPermission",true);
                List<RolePermissionBean> children = treeList.get(i).getChildren();
                for (int j = 0; j < children.size(); j++) {
                    if (children.get(j).getName().equals("查看场所列表以及详情")) {
                        ShareUtils.putBoolean("hasSiteAddressListDetailPermission",true);
                    } else if (children.get(j).getName().equals("添加编辑删除场所")) {
                        ShareUtils.putBoolean("hasSiteAddressAddEdtDelPermission",true);
                    } else if (children.get(j).getName().equals("场所关联设备")) {
                        ShareUtils.putBoolean("hasSiteAddressAssociatedApparatusPermission",true);
                    } else if (children.get(j).getName().equals("作废场所")) {
                        ShareUtils.putBoolean("hasSiteAddressCancellationPermission",true);
                    } else if (children.get(j).getName().equals("变更场所状态")) {
                        ShareUtils.putBoolean("hasSiteAddressChangeStatuePermission",true);
                    }
                }
            } else if (treeList.get(i).getName().equals("人员管理")) {
                ShareUtils.putBoolean("hasPersonnelPermission",true);
                List<RolePermissionBean> children = treeList.get(i).getChildren();
                for (int j = 0; j < children.size(); j++) {
                    if (children.get(j).getName().equals("添加人员")) {
                        ShareUtils.putBoolean("hasPersonnelAddPermission",true);
                    } else if (children.get(j).getName().equals("编辑")) {
                        ShareUtils.putBoolean("hasPersonnelEditPermission",true);
                    } else if (children.get(j).getName().equals("成员列表")) {
                        ShareUtils.putBoolean("hasPersonnelListPermission",true);
                    } else if (children.get(j).getName().equals("启用/禁用")) {
                        ShareUtils.putBoolean("hasPersonnelOnOffPermission",true);
                    } else if (children.get(j).getName().equals("详情")) {
                        ShareUtils.putBoolean("hasPersonnelDetailPermission",true);
                    } else if (children.get(j).getName().equals("重置密码")) {
                        ShareUtils.putBoolean("hasPersonnelRestPwdPermission",true);
                    } else if (children.get(j).getName().equals("修改手机号")) {
                        ShareUtils.putBoolean("hasPersonnelUpdatePhonePermission",true);
                    } else if (children.get(j).getName().equals("删除")) {
                        ShareUtils.putBoolean("hasPersonnelDelPermission",true);
                    }
                }
            } else if (treeList.get(i).getName().equals("硬件管理")) {
                ShareUtils.putBoolean("hasHardwarePermission",true);
                List<RolePermissionBean> children = treeList.get(i).getChildren();
                for (int j = 0; j < children.size(); j++) {
                    if (children.get(j).getName().equals("编辑设备信息")) {
                        ShareUtils.putBoolean("hasHardwareEditPermission",true);
                    } else if (children.get(j).getName().equals("查看设备信息")) {
                        ShareUtils.putBoolean("hasHardwareLookPermission",true);
                    } else if (children.get(j).getName().equals("历史记录")) {
                        ShareUtils.putBoolean("hasHardwareHistoryPermission",true);
                    }  else if (children.get(j).getName().equals("更换设备")) {
                        ShareUtils.putBoolean("hasHardwareChangePermission",true);
                    } else if (children.get(j).getName().equals("变更关联场所")) {
                        ShareUtils.putBoolean("hasHardwareChangeSiteAddressPermission",true);
                    } else if (children.get(j).getName().equals("解除场所关联")) {
                        ShareUtils.putBoolean("hasHardwareRelieveSiteAddressPermission",true);
                    } else if (children.get(j).getName().equals("设备远程调控")) {
                        ShareUtils.putBoolean("hasHardwareRemoteControlPermission",true);
                    } else if (children.get(j).getName().equals("注册设备")) {
                        ShareUtils.putBoolean("hasHardwareRegisterPermission",true);
                    } else if (children.get(j).getName().equals("注销设备")) {
                        ShareUtils.putBoolean("hasHardwareLogoutPermission",true);
                    }
                }
            } else if (treeList.get(i).getName().equals("考勤打卡")) {
                ShareUtils.putBoolean("hasClockingPermission",true);
            } else if (treeList.get(i).getName().equals("隐患上报")) {
                ShareUtils.putBoolean("hasRiskUploadPermission",true);
            } else if (treeList.get(i).getName().equals("考勤统计")) {
                ShareUtils.putBoolean("hasClockingStatisticsPermission",true);
            }  else if (treeList.get(i).getName().equals("我的组织")) {
                ShareUtils.putBoolean("hasMyOrganizationPermission",true);
            }  else if (treeList.get(i).getName().equals("帮助中心")) {
                ShareUtils.putBoolean("hasHelpCenterPermission",true);
            }  else if (treeList.get(i).getName().equals("设置")) {
                ShareUtils.putBoolean("hasSettingPermission",true);
            }else if (treeList.get(i).getName().equals("接警权限")) {
                // This top-level entry sets the same hasAlarmDispositionPermission key as the 事件处置
                // child under 预警管理, so either one grants it.
                ShareUtils.putBoolean("hasAlarmDispositionPermission",true);
            } else if (treeList.get(i).getName().equals("场所标签管理")) {
                ShareUtils.putBoolean("hasSiteLabelManagerPermission",true);
            }else if (treeList.get(i).getName().equals("场所类型管理")) {
                ShareUtils.putBoolean("hasSiteTypeManagerPermission",true);
            }
        }
    }

    public static void clearPermission() {
        // Writes false for every key that savePermission can set; savePermission relies on this to
        // drop flags left over from a previous role.
        ShareUtils.putBoolean("hasAlarmPermission",false);
        ShareUtils.putBoolean("hasAlarmCommentPermission",false);
        ShareUtils.putBoolean("hasAlarmLookPermission",false);
        ShareUtils.putBoolean("hasAlarmDispositionPermission",false);
        ShareUtils.putBoolean("hasAlarmInvalidPermission",false);
        ShareUtils.putBoolean("hasExceptionPermission",false);
        ShareUtils.putBoolean("hasExceptionCommentPermission",false);
        ShareUtils.putBoolean("hasExceptionMannedEventConfigurationPermission",false);
        ShareUtils.putBoolean("hasExceptionEventHandlingPermission",false);
        ShareUtils.putBoolean("hasExceptionLookPermission",false);
        ShareUtils.putBoolean("hasFaultPermission",false);
        ShareUtils.putBoolean("hasFaultCommentPermission",false);
        ShareUtils.putBoolean("hasFaultInvalidPermission",false);
        ShareUtils.putBoolean("hasFaultEventHandlingPermission",false);
        ShareUtils.putBoolean("hasFaultLookPermission",false);
        ShareUtils.putBoolean("hasHiddenPermission",false);
        ShareUtils.putBoolean("hasHiddenGoPermission",false);
        ShareUtils.putBoolean("hasHiddenCommentPermission",false);
        ShareUtils.putBoolean("hasHiddenLookPermission",false);
        ShareUtils.putBoolean("hasHiddenOrderHandlingPermission",false);
        ShareUtils.putBoolean("hasHiddenInvalidPermission",false);
        ShareUtils.putBoolean("hasSiteAddressPermission",false);
        ShareUtils.putBoolean("hasSiteAddressListDetailPermission",false);
        ShareUtils.putBoolean("hasSiteAddressAddEdtDelPermission",false);
        ShareUtils.putBoolean("hasSiteAddressAssociatedApparatusPermission",false);
        ShareUtils.putBoolean("hasSiteAddressCancellationPermission",false);
        ShareUtils.putBoolean("hasSiteAddressChangeStatuePermission",false);
        ShareUtils.putBoolean("hasPersonnelPermission",false);
        ShareUtils.putBoolean("hasPersonnelAddPermission",false);
        ShareUtils.putBoolean("hasPersonnelEditPermission",false);
        ShareUtils.putBoolean("hasPersonnelListPermission",false);
        ShareUtils.putBoolean("hasPersonnelOnOffPermission",false);
        ShareUtils.putBoolean("hasPersonnelDetailPermission",false);
        ShareUtils.putBoolean("hasPersonnelRestPwdPermission",false);
        ShareUtils.putBoolean("hasPersonnelUpdatePhonePermission",false);
        ShareUtils.putBoolean("hasPersonnelDelPermission",false);
        ShareUtils.putBoolean("hasHardwarePermission",false);
        ShareUtils.putBoolean("hasHardwareEditPermission",false);
        ShareUtils.putBoolean("hasHardwareLookPermission",false);
        ShareUtils.putBoolean("hasHardwareHistoryPermission",false);
        ShareUtils.putBoolean("hasHardwareChangePermission",false);
        ShareUtils.putBoolean("hasHardwareChangeSiteAddressPermission",false);
        ShareUtils.putBoolean("hasHardwareRelieveSiteAddressPermission",false);
        ShareUtils.putBoolean("hasHardwareRemoteControlPermission",false);
        ShareUtils.putBoolean("hasHardwareRegisterPermission",false);
        ShareUtils.putBoolean("hasHardwareLogoutPermission",false);
        ShareUtils.putBoolean("hasClockingPermission",false);
        ShareUtils.putBoolean("hasRiskUploadPermission",false);
        ShareUtils.putBoolean("hasClockingStatisticsPermission",false);
        ShareUtils.putBoolean("hasMyOrganizationPermission",false);
        ShareUtils.putBoolean("hasHelpCenterPermission",false);
        ShareUtils.putBoolean("hasSettingPermission",false);

        ShareUtils.putBoolean("hasAlarmDispositionPermission",false);
        ShareUtils.putBoolean("hasSiteTypeManagerPermission",false);
        ShareUtils.putBoolean("hasSiteLabelManagerPermission",false);
    }

    public static void setTruePermission() {
        // Sets the same keys as clearPermission to true, granting every module and action without
        // reading any role tree.
        ShareUtils.putBoolean("hasAlarmPermission",true);
        ShareUtils.putBoolean("hasAlarmCommentPermission",true);
        ShareUtils.putBoolean("hasAlarmLookPermission",true);
        ShareUtils.putBoolean("hasAlarmDispositionPermission",true);
        ShareUtils.putBoolean("hasAlarmInvalidPermission",true);
        ShareUtils.putBoolean("hasExceptionPermission",true);
        ShareUtils.putBoolean("hasExceptionCommentPermission",true);
        ShareUtils.putBoolean("hasExceptionMannedEventConfigurationPermission",true);
        ShareUtils.putBoolean("hasExceptionEventHandlingPermission",true);
        ShareUtils.putBoolean("hasExceptionLookPermission",true);
        ShareUtils.putBoolean("hasFaultPermission",true);
        ShareUtils.putBoolean("hasFaultCommentPermission",true);
        ShareUtils.putBoolean("hasFaultInvalidPermission",true);
        ShareUtils.putBoolean("hasFaultEventHandlingPermission",true);
        ShareUtils.putBoolean("hasFaultLookPermission",true);
        ShareUtils.putBoolean("hasHiddenPermission",true);
        ShareUtils.putBoolean("hasHiddenGoPermission",true);
        ShareUtils.putBoolean("hasHiddenCommentPermission",true);
        ShareUtils.putBoolean("hasHiddenLookPermission",true);
        ShareUtils.putBoolean("hasHiddenOrderHandlingPermission",true);
        ShareUtils.putBoolean("hasHiddenInvalidPermission",true);
        ShareUtils.putBoolean("hasSiteAddressPermission",true);
        ShareUtils.putBoolean("hasSiteAddressListDetailPermission",true);
        ShareUtils.putBoolean("hasSiteAddressAddEdtDelPermission",true);
        ShareUtils.putBoolean("hasSiteAddressAssociatedApparatusPermission",true);
        ShareUtils.putBoolean("hasSiteAddressCancellationPermission",true);
        ShareUtils.putBoolean("hasSiteAddressChangeStatuePermission",true);
        ShareUtils.putBoolean("hasPersonnelPermission",true);
        ShareUtils.putBoolean("hasPersonnelAddPermission",true);
        ShareUtils.putBoolean("hasPersonnelEditPermission",true);
        ShareUtils.putBoolean("hasPersonnelListPermission",true);
        ShareUtils.putBoolean("hasPersonnelOnOffPermission",true);
        ShareUtils.putBoolean("hasPersonnelDetailPermission",true);
        ShareUtils.putBoolean("hasPersonnelRestPwdPermission",true);
        ShareUtils.putBoolean("hasPersonnelUpdatePhonePermission",true);
        ShareUtils.putBoolean("hasPersonnelDelPermission",true);
        ShareUtils.putBoolean("hasHardwarePermission",true);
        ShareUtils.putBoolean("hasHardwareEditPermission",true);
        ShareUtils.putBoolean("hasHardwareLookPermission",true);
        ShareUtils.putBoolean("hasHardwareHistoryPermission",true);
        ShareUtils.putBoolean("hasHardwareChangePermission",true);
        ShareUtils.putBoolean("hasHardwareChangeSiteAddressPermission",true);
        ShareUtils.putBoolean("hasHardwareRelieveSiteAddressPermission",true);
        ShareUtils.putBoolean("hasHardwareRemoteControlPermission",true);
        ShareUtils.putBoolean("hasHardwareRegisterPermission",true);
        ShareUtils.putBoolean("hasHardwareLogoutPermission",true);
        ShareUtils.putBoolean("hasClockingPermission",true);
        ShareUtils.putBoolean("hasRiskUploadPermission",true);
        ShareUtils.putBoolean("hasClockingStatisticsPermission",true);
        ShareUtils.putBoolean("hasMyOrganizationPermission",true);
        ShareUtils.putBoolean("hasHelpCenterPermission",true);
        ShareUtils.putBoolean("hasSettingPermission",true);

        ShareUtils.putBoolean("hasAlarmDispositionPermission",true);
        ShareUtils.putBoolean("hasSiteTypeManagerPermission",true);
        ShareUtils.putBoolean("hasSiteLabelManagerPermission",true);
    }
}
