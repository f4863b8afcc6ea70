/*
 * Drives the scanner, device registration, install, install result and replacement screens under
 * Robolectric against a stubbed Backend, and checks the requests each screen sends and the screen
 * or toast that follows. Each test stubs the endpoints first, then clicks views or feeds a decoded
 * string into the capture fragment, lets queued work run with Host.run, and then reads the last
 * request or the next started Intent. Results that a picker screen would return are injected with
 * receiveResult, so the order is always stub, act, run, then assert. Values stored through
 * ShareUtils, such as permissions and project lists, pick which branch a screen takes.
 */
package com.valdario.firewall.activity.scan;

import static com.valdario.firewall.activity.device.DeviceJobsTest.assertSent;
import static com.valdario.firewall.activity.device.DeviceJobsTest.assertToast;
import static com.valdario.firewall.activity.device.DeviceJobsTest.json;
import static com.valdario.firewall.activity.device.DeviceJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.DeviceRegisterSuccessActivity;
import com.valdario.firewall.activity.device.DeviceSelfActivity;
import com.valdario.firewall.activity.device.HardwareInfoActivity;
import com.valdario.firewall.activity.device.HardwareManageActivity;
import com.valdario.firewall.bean.AddressListBean;
import com.valdario.firewall.bean.SelectAddressListBean;
import com.valdario.firewall.utils.ShareUtils;

import backend.Backend;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 64-67: scan a device code, register, install and replace a device. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {
    /**
     * Device record used as the sweep answer. Its lower-case imei abc123 is what the tests expect
     * to be sent even when the scanned code is upper case. Replacing the disconnector and nodeNum
     * fragment turns it into a breaker with two nodes.
     */
    private static final String SWEPT = "{'id':'d9','imei':'abc123','name':'烟感9','deviceType':'smoke','signal':'4','status':'normal',"
            + "'disconnector':false,'nodeNum':0}";
    /**
     * Obtained in setUp before each test; every stub and every check of a sent request goes
     * through it.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = Host.backend();
        // Granted before any test opens the scanner, which needs the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Answers path with the given code and result, as the platform does for a scanned device. */
    private void answer(String path, int code, String result) {
        // Builds the whole envelope: code, message, msg and result. For example, answer(path,
        // 9004, "null") stores {'code':9004,'message':'m','msg':'m','result':null}. putRaw is used
        // because the envelope and its non-default code are given here in full, whereas the put
        // calls elsewhere are given only the payload.
        backend.putRaw(path, json("{'code':" + code + ",'message':'m','msg':'m','result':" + result + "}"));
    }

    /**
     * Passes a decoded string straight to the capture fragment in the scanner's container, so no
     * camera is needed, then lets 300 ms of work run so the lookup's answer is handled. It returns
     * what handleDecode returned, which the tests use to check that the scanner accepts codes
     * again.
     */
    private static boolean scan(Activity scanner, String code) {
        CaptureFragment capture = (CaptureFragment) ((FragmentActivity) scanner).getSupportFragmentManager()
                .findFragmentById(R.id.fl_my_container);
        boolean taken = capture.handleDecode(code);
        Host.run(300);
        return taken;
    }

    @Test
    public void scanAnInstalledDeviceOpensItsInfo() throws Exception {
        Activity manage = Host.open(HardwareManageActivity.class, null);
        Host.click(manage, R.id.rl_scan);
        Activity scanner = Host.next(manage);
        Host.run(300);
        // Code 9013 with a device record is the answer that leads to the device info screen, as
        // the asserts below check.
        answer("api/v3/sweepDevice", 9013, json(SWEPT));
        // The code is a JSON object whose deviceImei ABC123 is expected to be sent lower-cased as
        // abc123; deviceNumber does not appear in the request.
        assertTrue(scan(scanner, "{\"deviceNumber\":\"N1\",\"deviceImei\":\"ABC123\"}"));
        assertSent(backend, "sweepDevice", "{'imei':'abc123'}");
        Intent next = Host.started(scanner);
        assertEquals(HardwareInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("d9", next.getStringExtra("deviceId"));
        // The scanner closes after it hands over to the info screen.
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void typedImeiOfAnUnknownDeviceAsksToScanAgain() {
        Activity scanner = Host.open(ScanQrActivity.class, null);
        Host.click(scanner, R.id.input_imei_btn);
        Dialog input = Host.dialog();
        // Next is tapped while the field is still empty, and no sweepDevice request may be
        // recorded.
        input.findViewById(R.id.next_step).performClick();
        assertNull(backend.last("sweepDevice"));
        // The stub for an unknown device (9004, null result) is set only after the empty-field
        // check, so that check cannot depend on it.
        answer("api/v3/sweepDevice", 9004, "null");
        ((EditText) input.findViewById(R.id.imei_et)).setText("861234;");
        input.findViewById(R.id.next_step).performClick();
        Host.run(300);
        // The typed text 861234; must reach the backend as 861234, with the trailing semicolon
        // removed.
        assertSent(backend, "sweepDevice", "{'imei':'861234'}");
        assertToast("暂无数据，请重新扫描");
        // A URL code is accepted as well: its id parameter XY9 is sent as xy9, which also shows
        // that scanning is live again after the toast.
        assertTrue("scanning resumes", scan(scanner, "https://d.example/q?id=XY9"));
        assertSent(backend, "sweepDevice", "{'imei':'xy9'}");
    }

    @Test
    public void registerAnUnknownDeviceOfAOneThsProject() throws Exception {
        // Project p1 is both the current project and in the stored project list, and the register
        // permission is on. Together these send an unknown device to the register screen.
        ShareUtils.putString("projectId", "p1");
        ShareUtils.putDataList("oneThsProjects", Collections.singletonList("p1"));
        ShareUtils.putBoolean("hasHardwareRegisterPermission", true);
        Activity scanner = Host.open(ScanQrActivity.class, null);
        // This branch looks up sweepDeviceNew rather than sweepDevice, and code 9011 is the answer
        // that opens registration.
        answer("api/v3/sweepDeviceNew", 9011, "null");
        scan(scanner, "ABC123");
        Activity register = Host.next(scanner);
        assertEquals("编码 abc123", Host.text(register, R.id.tv_dev_num));
        // Confirming before a product is picked is refused with a toast.
        Host.click(register, R.id.tv_sure);
        assertToast("请选择注册设备！");

        backend.put("app/api/v4/getOnethsProducts", json("{'total':1,'pages':1,'record':[{'id':'pr1','productName':'智能烟感',"
                + "'productModel':'YG-1','productSupplier':'某厂','agentPlatform':'电信'}]}"));
        Host.click(register, R.id.tv_firm);
        Intent pick = Host.started(register);
        // The picker is started by hand from the captured Intent, and its result is passed back
        // with receiveResult, because Robolectric does not deliver results between screens on its
        // own.
        Activity products = Host.start(pick);
        Host.run(300);
        row(products.getWindow().getDecorView(), R.id.rv, 0).performClick();
        Host.click(products, R.id.tv_sure);
        shadowOf(register).receiveResult(pick, Activity.RESULT_OK, shadowOf(products).getResultIntent());
        assertEquals("智能烟感", Host.text(register, R.id.tv_firm));

        // A 4-digit ICCID breaks the 15-30 length rule, so confirming stops at a toast.
        Host.type(register, R.id.edt_icc_id, "8986");
        Host.click(register, R.id.tv_sure);
        assertToast("请输入长度15-30位(英文加数字)长度的ICCID！");
        backend.put("app/api/v4/addOnethsDevice", "null");
        Host.type(register, R.id.edt_icc_id, "89860012345678901234");
        Host.click(register, R.id.tv_sure);
        // property is sent empty, productId is the picked product pr1, and uniqueId is the
        // lower-cased scanned code.
        assertSent(backend, "addOnethsDevice", "{'cardNumber':'89860012345678901234','productId':'pr1','property':'','uniqueId':'abc123'}");
        Intent done = Host.started(register);
        assertEquals(DeviceRegisterSuccessActivity.class.getName(), done.getComponent().getClassName());
        Activity success = Host.start(done);
        // Host.texts is also given as the failure message, so a missing label shows what was on
        // screen.
        assertTrue(Host.texts(success).toString(), Host.texts(success).containsAll(Arrays.asList("去安装", "继续注册", "返回")));
        Host.click(success, R.id.tv_back);
        assertTrue(success.isFinishing());
    }

    @Test
    public void installFormShowsItsSubmitAndItsResultTheWaysOn() {
        Bundle extras = new Bundle();
        // The bean extra is JSON. Its installInfo lat 30.25 and lon 120.15 are the coordinates the
        // navigation route must carry later.
        extras.putString("bean", json("{'deviceInfo':{'deviceId':'d9','deviceName':'烟感9','deviceType':'烟感','imei':'abc123'},"
                + "'installInfo':{'installArea':'一楼','installAt':'2024-01-02 03:04:05','lat':30.25,'lon':120.15,'images':[]}}"));
        Activity form = Host.open(DevInstallActivity.class, extras);
        assertTrue(Host.texts(form).toString(), Host.texts(form).contains("提交"));
        // Submitting stops at the area toast even though installInfo has an installArea value.
        Host.click(form, R.id.bottom_bar);
        assertToast("请选择区域");

        // the result, as the form opens it once the install is accepted
        extras.putString("popType", "result");
        // The same extras plus popType=result open the result screen.
        Activity result = Host.open(DevInstallResultActivity.class, extras);
        assertTrue(Host.texts(result).toString(), Host.texts(result).containsAll(Arrays.asList("返回首页", "继续扫码")));
        Host.click(result, R.id.go_on);
        assertEquals(ScanQrActivity.class.getName(), Host.started(result).getComponent().getClassName());

        // quick navigation leads to where the device was installed
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering a package with this name makes the map app look installed, so the navigation
        // dialog offers it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        Host.click(result, R.id.ll_navigation);
        Host.dialog().findViewById(R.id.autonavi_map).performClick();
        String route = Host.started(result).getDataString();
        // The route must name the bean's coordinates and a fixed name as its destination.
        assertTrue(route, route.contains("dlat=30.25&dlon=120.15&dname=设备位置"));
    }

    @Test
    public void installANewDeviceAfterItsSelfCheck() throws Exception {
        ShareUtils.putInt("SelfDialogNum", 3);
        ShareUtils.putString("realName", "王五");
        ShareUtils.putBoolean("hasSiteAddressListDetailPermission", true);
        Activity scanner = Host.open(ScanQrActivity.class, null);
        // Code 9012 with a device record leads to the self-check screen, and deviceCheck answering
        // true lets the check pass.
        answer("api/v3/sweepDevice", 9012, json(SWEPT));
        backend.put("app/api/v4/deviceCheck", "true");
        scan(scanner, "ABC123");
        Activity self = Host.next(scanner);
        assertEquals(DeviceSelfActivity.class, self.getClass());
        // Gives the self-check 500 ms to finish before next is tapped.
        Host.run(500);
        Host.click(self, R.id.tv_next);
        Activity install = Host.next(self);
        Host.run(300);
        assertEquals("编码 abc123", Host.text(install, R.id.tv_dev_imei));
        // Saving before a site is picked is refused with a toast.
        Host.click(install, R.id.right_btn_first);
        assertToast("请选择关联场所");

        Host.click(install, R.id.rl_select_site);
        AddressListBean.RecordsBean site = new Gson().fromJson(json("{'id':'s1','addressName':'厨房','addressStatus':'0',"
                + "'identify':'S001','companyAreaName':'一楼'}"), AddressListBean.RecordsBean.class);
        // The site picker's answer is injected as a RecordsBean under data. Its identify value
        // S001 is what the screen shows as the site ID.
        shadowOf(install).receiveResult(Host.started(install), Activity.RESULT_OK, new Intent().putExtra("data", site));
        assertEquals("场所ID：S001", Host.text(install, R.id.tv_id));
        Host.click(install, R.id.to_select_address);
        Intent pick = Host.started(install);
        Activity places = Host.start(pick);
        // The place picker opened from here shows no search label.
        assertTrue(Host.texts(places).toString(), !Host.texts(places).contains("搜索"));
        SelectAddressListBean place = new Gson().fromJson(json("{'id':'pl1','name':'东墙','lonlat':'120.1,30.2'}"),
                SelectAddressListBean.class);
        // The place comes back under addressBean. Its lonlat and name become the install request's
        // lonlat and deviceInstallDetailAddress, as asserted below.
        shadowOf(install).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("addressBean", place));

        backend.put("app/api/v4/deviceInstall", "\"d9\"");
        backend.put("app/api/v4/addFeedbackResult", "null");
        Host.click(install, R.id.right_btn_first);
        // Covers the install request and the feedback request that follows it.
        Host.run(1500);
        assertEquals("120.1,30.2", backend.last("deviceInstall").json().get("lonlat").getAsString());
        assertEquals("s1", backend.last("deviceInstall").json().get("addressId").getAsString());
        assertEquals("东墙", backend.last("deviceInstall").json().get("deviceInstallDetailAddress").getAsString());
        // After the install succeeds, feedback is sent with successFlag 1.
        assertEquals(1, backend.last("addFeedbackResult").json().get("successFlag").getAsInt());
        Intent next = Host.started(install);
        assertEquals(HardwareInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("d9", next.getStringExtra("deviceId"));
    }

    @Test
    public void replaceABreakerWithAScannedOne() throws Exception {
        // The change permission lets the menu offer the change option, and phoneModel P40 is sent
        // as phoneType.
        ShareUtils.putBoolean("hasHardwareChangePermission", true);
        ShareUtils.putString("phoneModel", "P40");
        backend.put("app/api/v4/getHardwareBaseInfo", json("{'id':'d1','imei':'861','deviceType':'disconnector','status':'normal'}"));
        backend.put("app/api/v4/getDeviceDetails", json("{'imei':'861','firm':'F','addressId':'','lonlat':'','time':'2024-01-02 03:04:05',"
                + "'deviceInstallDetailAddress':'','nodeCount':2}"));
        Bundle extras = new Bundle();
        extras.putString("deviceId", "d1");
        HardwareInfoActivity info = Host.open(HardwareInfoActivity.class, extras);
        Host.click(info, R.id.btn_right);
        Host.dialog().findViewById(R.id.tv_change_hardware).performClick();
        Host.run(100);
        Intent scanIntent = Host.started(info);
        // The device details' nodeCount of 2 is passed to the scanner as nodeCounts.
        assertEquals(2, scanIntent.getIntExtra("nodeCounts", 0));
        Activity scanner = Host.start(scanIntent);
        Host.run(300);
        // The scanned device is made a breaker whose nodeNum of 2 matches the old device's node
        // count.
        answer("api/v3/sweepDevice", 9012, json(SWEPT.replace("'disconnector':false,'nodeNum':0", "'disconnector':true,'nodeNum':2")));
        scan(scanner, "ABC123");
        backend.put("app/api/v4/replaceDevice", "\"d10\"");
        // Confirming sends replaceDevice with the old id d1 and the scanned imei.
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        assertSent(backend, "replaceDevice", "{'deviceId':'d1','imei':'abc123','phoneType':'P40'}");
        assertToast("更换硬件成功");
        // The scanner's result is handed back to the info screen by hand. The screen then reloads
        // its base info for d10, the id that replaceDevice returned.
        shadowOf(info).receiveResult(scanIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Host.run(300);
        assertEquals("d10", backend.last("getHardwareBaseInfo").json().get("deviceId").getAsString());
    }

    /** A photo upload answered with no body shows an error; an install refused once, then sent again, carries the photo once. */
    @Test
    public void installWithAPhotoAgainAfterAFailure() throws Exception {
        ShareUtils.putBoolean("hasSiteAddressListDetailPermission", true);
        Bundle extras = new Bundle();
        // The screen opens from a sweep bean built from SWEPT, with isFinish set and
        // feedBackStatue -1.
        extras.putSerializable("SweepDeviceBean", new Gson().fromJson(json(SWEPT), com.valdario.firewall.bean.SweepDeviceBean.class));
        extras.putBoolean("isFinish", true);
        extras.putInt("feedBackStatue", -1);
        InstallDevActivity install = Host.open(InstallDevActivity.class, extras);
        Host.click(install, R.id.rl_select_site);
        AddressListBean.RecordsBean site = new Gson().fromJson(json("{'id':'s1','addressName':'厨房','addressStatus':'0','identify':'S001'}"),
                AddressListBean.RecordsBean.class);
        shadowOf(install).receiveResult(Host.started(install), Activity.RESULT_OK, new Intent().putExtra("data", site));
        // A location fix is given directly through the screen's listener.
        install.onLocationChanged(Host.location(30.2, 120.1));
        install.onAddClick(0);
        // The media picker opened by onAddClick(0) is answered with the path of a real temporary
        // file.
        java.io.File photo = java.io.File.createTempFile("install", ".jpg");
        shadowOf(install).receiveResult(Host.started(install), Activity.RESULT_OK, new Intent().putExtra("mediaPath", photo.getPath()));

        // An upload answered with a null body shows the error toast on the first submit.
        backend.putRaw("api/v0/oss/uploadFiles", "null");
        Host.click(install, R.id.right_btn_first);
        assertTrue(Host.toast(), Host.toast().contains("开小差"));
        backend.put("api/v0/oss/uploadFiles", "[\"http://files/i.jpg\"]");
        // On the second submit the upload works but the install fails with 500. The third submit
        // must send the uploaded URL only once in images.
        backend.putError("app/api/v4/deviceInstall", 500, "安装失败");
        Host.click(install, R.id.right_btn_first);
        backend.put("app/api/v4/deviceInstall", "\"d9\"");
        backend.put("app/api/v4/addFeedbackResult", "null");
        Host.click(install, R.id.right_btn_first);
        assertEquals("[\"http://files/i.jpg\"]", backend.last("deviceInstall").json().get("images").toString());
    }

    /** An install form whose area list did not load shows an error, and tapping the area does not crash. */
    @Test
    public void tapTheAreaOfAFormWhoseAreasFailed() {
        // A null area list makes the form show the error toast when it opens.
        backend.putRaw("api/v3/getInstallAreas", "null");
        Bundle extras = new Bundle();
        extras.putString("bean", json("{'deviceInfo':{'deviceId':'d9','deviceName':'烟感9','deviceType':'烟感','imei':'abc123'}}"));
        Activity form = Host.open(DevInstallActivity.class, extras);
        assertTrue(Host.toast(), Host.toast().contains("开小差"));
        Host.click(form, R.id.tv_install_area);
        // The area stays empty after the tap.
        assertEquals("", Host.text(form, R.id.tv_install_area));
    }

    /** A scanned device that is already installed is refused as the replacement, and scanning goes on. */
    @Test
    public void anInstalledDeviceIsRefusedAsAReplacement() {
        Bundle extras = new Bundle();
        // Opening the scanner with a deviceId is the replacement case this test checks.
        extras.putString("deviceId", "d1");
        Activity scanner = Host.open(ScanQrActivity.class, extras);
        answer("api/v3/sweepDevice", 9013, json(SWEPT));
        scan(scanner, "ABC123");
        assertToast("设备已安装，不能作为替换的设备");
        // No screen is started and the scanner stays open, and a second scan of the same code is
        // accepted.
        assertNull(Host.started(scanner));
        assertTrue(!scanner.isFinishing());
        assertTrue("scanning resumes", scan(scanner, "ABC123"));
    }

    /** A typed code whose lookup fails shows an error, and the scanner goes on working. */
    @Test
    public void typedImeiWhoseLookupFails() {
        Activity scanner = Host.open(ScanQrActivity.class, null);
        // A body that is not JSON makes the lookup fail.
        backend.putRaw("api/v3/sweepDevice", "oops");
        Host.click(scanner, R.id.input_imei_btn);
        Dialog input = Host.dialog();
        ((EditText) input.findViewById(R.id.imei_et)).setText("861234");
        input.findViewById(R.id.next_step).performClick();
        Host.run(300);
        assertTrue(Host.toast(), Host.toast().contains("开小差"));
        assertTrue("scanning resumes", scan(scanner, "ABC123"));
    }
}
