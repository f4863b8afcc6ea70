/*
 * Exercises the device screens end to end against a stubbed backend: browsing areas and lists, the
 * details tabs, editing, moving, self-checks, thresholds, breaker nodes and live video. Stubs and
 * expected bodies are written as single-quoted JSON and turned into real JSON by json().
 * openDevice stubs the four endpoints behind the device details screen, and most tests start from
 * it. Permission flags are stored through ShareUtils before a screen is opened, because the
 * screens read them to decide which entries and actions to offer. row() lays a RecyclerView out at
 * a fixed size so its rows exist and can be clicked or read. assertSent compares a whole request
 * body rather than single fields.
 */
package com.valdario.firewall.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.dahua.dhplaycomponent.PlayManagerProxy;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.AlarmDetailsNewActivity;
import com.valdario.firewall.activity.device.aveda.AvedaSettingActivity;
import com.valdario.firewall.activity.device.hyman.HymanSettingActivity;
import com.valdario.firewall.activity.login.LoginJobsTest;
import com.valdario.firewall.activity.site.SiteManageActivity;
import com.valdario.firewall.bean.HardWareBaseInfoBean;
import com.valdario.firewall.bean.SweepDeviceBean;
import com.valdario.firewall.bean.AddressListBean;
import com.valdario.firewall.fragment.HardwareAreaFragment;
import com.valdario.firewall.fragment.MonitoringScreenFragment;
import com.valdario.firewall.utils.ShareUtils;
import com.contrarywind.view.WheelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.github.mikephil.charting.charts.LineChart;

import backend.Backend;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 49-63: browse, view, watch and tune a device through its own screens. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    /**
     * Base info of a smoke detector; tests derive camera or breaker variants by replacing the word
     * smoke in it.
     */
    static final String BASE = "{'id':'d1','imei':'861','name':'烟感1','deviceType':'smoke','signal':'3','status':'normal'}";
    /**
     * Device details with no images and no nodes. Tests blank out lonlat, raise nodeCount to 2 or
     * insert a channelName in front of nodeCount to reach other branches.
     */
    static final String DETAILS = "{'imei':'861','firm':'海曼','addressId':'s1','addressNodeCount':0,'deviceInstallDetailAddress':'墙上',"
            + "'place':'杭州','lonlat':'120.1,30.2','images':[],'time':'2024-01-02 03:04:05.000','nodeCount':0,'deployStatus':1}";
    private Backend backend;

    @Before
    public void setUp() {
        backend = Host.backend();
    }

    public static String json(String singleQuoted) {
        // Every single quote becomes a double quote, so a value in test data cannot contain an
        // apostrophe.
        return singleQuoted.replace('\'', '"');
    }

    private void put(String path, String singleQuoted) {
        backend.put(path, json(singleQuoted));
    }

    /** This message was shown in this test (stray screens of earlier tests may toast after it). */
    public static void assertToast(String message) {
        assertTrue(message, ShadowToast.showedToast(message));
    }

    /** The last request to path carried exactly these fields. */
    private void assertSent(String path, String singleQuoted) {
        assertSent(backend, path, singleQuoted);
    }

    public static void assertSent(Backend backend, String path, String singleQuoted) {
        // The bodies are compared as parsed JSON trees, so field order does not matter but the set
        // of fields and their types must match exactly; '1' and 1 differ. If no request reached
        // the path, last returns null and the call fails with a NullPointerException.
        assertEquals(JsonParser.parseString(json(singleQuoted)), backend.last(path).json());
    }

    /** The row at pos of a list, laid out as it shows. */
    public static View row(View root, int listId, int pos) {
        RecyclerView rv = root.findViewById(listId);
        // Measuring and laying out at an exact 1080 by 1920 is what creates the view holders.
        // Without it findViewHolderForAdapterPosition returns null, and pos must still fall within
        // the first screen of rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static String text(View root, int id) {
        // The cast fails when id names a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private HardwareInfoActivity openDevice() {
        return openDevice(BASE, DETAILS, false);
    }

    private HardwareInfoActivity openDevice(String base, String details, boolean video) {
        // Stubs base info, details, site details and the contact list, which the details screen
        // and its tabs request while opening.
        put("app/api/v4/getHardwareBaseInfo", base);
        put("app/api/v4/getDeviceDetails", details);
        put("address/queryAddressDetails", "{'addressName':'厨房','addressStatus':'0','identify':'S001','companyAreaName':'一楼'}");
        put("api/v3/getTenantList", "[{'id':'t1','name':'张三','phone':'13800000000'}]");
        Bundle extras = new Bundle();
        extras.putString("deviceId", "d1");
        extras.putBoolean("isVideo", video);
        return Host.open(HardwareInfoActivity.class, extras);
    }

    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        return Host.fragment(activity.getSupportFragmentManager(), type).getView();
    }

    @Test
    public void browseDevicesFromTheAreaListToADevice() throws Exception {
        // Without the look permission flag set, the tap on an area row is not expected to open the
        // device list.
        ShareUtils.putBoolean("hasHardwareLookPermission", true);
        put("app/api/v4/getDeviceCount", "{'projectName':'P1','projectDeviceCount':'5','count':5,'normalCount':3,'alarmCount':1,"
                + "'faultCount':0,'offlineCount':1,'deviceTypeCount':[{'typeCode':'smoke','count':5}]}");
        put("app/api/v4/getAreas", "[{'companyAreaId':'a1','companyAreaName':'一楼','count':5}]");
        put("app/api/v4/getDevicesForApp", "{'records':[{'id':'d1','imei':'861','deviceType':'smoke','addressName':'厨房',"
                + "'deviceInstallDetailAddress':'墙上','signal':'3','status':'normal'}]}");
        Activity manage = Host.open(HardwareManageActivity.class, null);
        // Counts come from the getDeviceCount stub: count 5 and offlineCount 1.
        assertEquals("5", Host.text(manage, R.id.tv_hardware_counts));
        assertEquals("1", Host.text(manage, R.id.tv_offline_counts));

        // A tap on the first area row opens the device list for that area, which is expected to
        // send its companyAreaId as areaId.
        row(manage.getWindow().getDecorView(), R.id.rv, 0).performClick();
        Activity list = Host.next(manage);
        Host.run(300);
        JsonObject sent = backend.last("getDevicesForApp").json();
        assertEquals("a1", sent.get("areaId").getAsString());
        View device = row(list.getWindow().getDecorView(), R.id.rv, 0);
        // The device row prefixes its imei with the code label and a space.
        assertEquals("编码 861", text(device, R.id.tv_dev_num));
        device.performClick();
        // The device row starts the details screen and passes the record's id as deviceId.
        Intent next = Host.started(list);
        assertEquals(HardwareInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("d1", next.getStringExtra("deviceId"));
        Host.assertBackArrowCloses(list, "设备列表");
        Host.assertBackArrowCloses(manage, "设备管理");
    }

    @Test
    public void videoAreaTreeOpensTheVideoDevicesOfAnArea() {
        put("app/api/v4/getDeviceCount", "{'projectName':'P1','projectDeviceCount':'2','count':2}");
        put("app/api/v4/getAppProjectAreaList", "{'id':'r1','parentId':'0','title':'浙江','children':[],'level':1,'areaDeviceCount':2}");
        FragmentActivity manage = Host.open(HardwareManageActivity.class, null);
        // the terminal tab's tree asks for equipmentType=0 side by side, in no set order
        assertTrue(backend.last("getAppProjectAreaList?equipmentType=1") != null);
        View tree = page(manage, HardwareAreaFragment.class);
        // The tap goes to the row's ll_info child, not the row itself, which opens the list with
        // the video tab preselected.
        row(tree, R.id.rv, 0).findViewById(R.id.ll_info).performClick();
        Intent next = Host.started(manage);
        assertEquals(HardwareListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isVideo", false));
        // selectPosition 1 together with isVideo true is what the list screen receives for the
        // video tree.
        assertEquals(1, next.getIntExtra("selectPosition", 0));
        assertEquals("r1", next.getStringExtra("areaId"));
    }

    @Test
    public void viewADeviceShowsItsDetailsAndSite() {
        HardwareInfoActivity info = openDevice();
        assertEquals("编码 861", Host.text(info, R.id.tv_dev_num));
        assertEquals("烟感1", Host.text(info, R.id.tv_dev_name));
        View base = page(info, com.valdario.firewall.fragment.HardwareBaseInfoFragment.class);
        assertEquals("墙上", text(base, R.id.tv_address_name));
        // The trailing milliseconds of the stubbed install time are expected to be dropped.
        assertEquals("2024-01-02 03:04:05", text(base, R.id.tv_install_time));
        // The site's identify field is expected behind the site ID label.
        assertEquals("场所ID：S001", text(base, R.id.tv_id));
        // addressStatus '0' is expected to read as in use.
        assertEquals("使用中", text(base, R.id.tv_statue));
        Host.assertBackArrowCloses(info, "设备详情");
    }

    @Test
    public void readMonitoringDataAndItsChart() throws Exception {
        // The telemetry answer is a JSON string whose content is itself JSON, because Gson encodes
        // the Java string as a quoted and escaped JSON string.
        backend.put("app/api/v4/deviceTelemetryValues", new Gson().toJson(json("{'datetime':'2024-01-02 03:04:05','sensitivity':'0.12','temperature':'25'}")));
        HardwareInfoActivity info = openDevice();
        ((ViewPager) info.findViewById(R.id.vp)).setCurrentItem(2);
        Host.run(300);
        View data = page(info, com.valdario.firewall.fragment.HardwareMonitorDataFragment.class);
        View smoke = row(data, R.id.rv, 0);
        // The visible texts go into the failure message so a missing row is easier to diagnose.
        assertTrue(Host.texts(info).toString(), text(smoke, R.id.tv_type).contains("烟雾浓度"));
        smoke.performClick();
        Intent next = Host.started(info);
        // The tapped reading's type name is passed as the chart screen's title.
        assertEquals("烟雾浓度", next.getStringExtra("title"));

        put("api/v3/getDeviceAttributeList", "{'sensitivity':[{'datetime':'2024-01-01 10:00:00','value':0.1},{'datetime':'2024-01-02 10:00:00','value':0.3}]}");
        Activity chart = Host.start(next);
        // Time for the chart screen to request its data and draw it.
        Host.run(1500);
        // The chart screen asks for the attribute history by the device's imei.
        assertEquals("861", backend.last("getDeviceAttributeList").json().get("imei").getAsString());
        LineChart week = chart.findViewById(R.id.line_chart_day);
        // The two sensitivity points of the stub become two chart entries.
        assertEquals(2, week.getData().getEntryCount());
    }

    @Test
    public void addAndDeleteAnEmergencyContact() throws Exception {
        HardwareInfoActivity info = openDevice();
        View contacts = page(info, com.valdario.firewall.fragment.HardwareEmerContactFragment.class);
        // The first contact row shows the name from the getTenantList stub.
        assertEquals("张三", text(row(contacts, R.id.rv, 0), R.id.tv_name));

        contacts.findViewById(R.id.rl_add_emer_contact).performClick();
        Activity add = Host.next(info);
        Host.click(add, R.id.right_btn_first);
        // An empty name is refused before the phone number is checked.
        assertToast("名称不能为空");
        Host.type(add, R.id.et_name, "李四");
        // A three-digit phone number fails the phone format check and sends nothing.
        Host.type(add, R.id.et_phone_num, "123");
        Host.click(add, R.id.right_btn_first);
        assertToast("请检查手机格式");
        put("app/api/v4/addTenant", "null");
        Host.type(add, R.id.et_phone_num, "13900000000");
        Host.click(add, R.id.right_btn_first);
        // The body carries the typed phone and name plus the deviceId of the open device, and
        // nothing else.
        assertSent("addTenant", "{'phone':'13900000000','name':'李四','deviceId':'d1'}");
        assertTrue(add.isFinishing());

        put("app/api/v4/delTenant", "null");
        // Edit mode has to be entered first, because the delete icon belongs to it.
        contacts.findViewById(R.id.tv_edit_emer_contacts).performClick();
        row(contacts, R.id.rv, 0).findViewById(R.id.iv_delete).performClick();
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        // Deletion sends the contact's id, and the list is then expected to be empty.
        assertSent("delTenant", "{'id':'t1'}");
        assertEquals(0, ((RecyclerView) contacts.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void editBasicInfoAndPosition() throws Exception {
        ShareUtils.putBoolean("hasHardwarePermission", true);
        ShareUtils.putBoolean("hasHardwareEditPermission", true);
        HardwareInfoActivity info = openDevice();
        // The right title button opens the action sheet whose entries depend on device type and
        // permission flags.
        Host.click(info, R.id.btn_right);
        // A smoke detector's sheet: no camera, threshold, 监测记录 or 注销设备 entry.
        assertEquals(Arrays.asList("编辑基础信息", "更换硬件", "历史记录", "变更关联场所", "解除场所关联", "取消"),
                Host.texts(Host.dialog()));
        Host.dialog().findViewById(R.id.tv_edit_base_info).performClick();
        Activity edit = Host.next(info);
        Host.run(300);
        // The edit screen is prefilled with the install address from the details stub.
        assertEquals("墙上", Host.text(edit, R.id.et_address));

        put("app/api/v4/deviceEdit", "null");
        Host.type(edit, R.id.et_address, "东墙");
        Host.type(edit, R.id.edt_pwd, "1234");
        Host.click(edit, R.id.right_btn_first);
        // Every field of the edit body is checked: the untouched place, lonlat and empty images
        // are expected to be sent along with the two changed values.
        assertSent("deviceEdit", "{'images':[],'manualPwd':'1234','place':'杭州','deviceId':'d1','deviceInstallDetailAddress':'东墙',"
                + "'lonlat':'120.1,30.2'}");
        assertToast("编辑成功");
        assertTrue(edit.isFinishing());
    }

    @Test
    public void editWithoutAPositionAsksToAdjustIt() {
        // With an empty lonlat the device has no position, so saving is expected to be refused.
        put("app/api/v4/getDeviceDetails", DETAILS.replace("120.1,30.2", ""));
        Bundle extras = new Bundle();
        extras.putSerializable("hardWareBaseInfoBean", new Gson().fromJson(json(BASE), HardWareBaseInfoBean.class));
        Activity edit = Host.open(HardwareInfoEditActivity.class, extras);
        Host.click(edit, R.id.right_btn_first);
        assertToast("请调整安装位置");
        // A null last request proves the refusal happened before any request was sent.
        assertEquals(null, backend.last("deviceEdit"));
    }

    @Test
    public void moveReleaseAndUnregisterADevice() throws Exception {
        ShareUtils.putBoolean("hasSiteAddressListDetailPermission", true);
        ShareUtils.putBoolean("hasHardwareChangeSiteAddressPermission", true);
        ShareUtils.putBoolean("hasHardwareRelieveSiteAddressPermission", true);
        ShareUtils.putBoolean("hasHardwareLogoutPermission", true);
        ShareUtils.putString("projectId", "p1");
        // The project id is both the current one and listed in oneThsProjects; these stored values
        // are set before the screen opens.
        ShareUtils.putDataList("oneThsProjects", java.util.Collections.singletonList("p1"));
        HardwareInfoActivity info = openDevice();

        Host.click(info, R.id.btn_right);
        Host.dialog().findViewById(R.id.tv_change_site).performClick();
        Intent pick = Host.started(info);
        assertEquals(SiteManageActivity.class.getName(), pick.getComponent().getClassName());
        AddressListBean.RecordsBean site = new AddressListBean.RecordsBean();
        site.setId("s2");
        // The site picker's result is fed back directly with the chosen site as data, standing in
        // for the picker screen.
        org.robolectric.Shadows.shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", site));
        put("app/api/v4/changeAddress", "null");
        // The change needs a confirmation in a dialog before the request is sent.
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        // The body pairs the new site's id with the device id.
        assertSent("changeAddress", "{'addressId':'s2','deviceId':'d1'}");
        assertToast("场所变更成功！");

        put("app/api/v4/unregisterDevice", "null");
        Host.click(info, R.id.btn_right);
        Host.dialog().findViewById(R.id.tv_logout_device).performClick();
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        // Unregistering passes the imei in the query string, not in a body.
        assertTrue(backend.last("unregisterDevice").path.endsWith("unregisterDevice?imei=861"));
        assertToast("注销成功");
        // The details screen is expected to close after unregistering.
        assertTrue(info.isFinishing());
    }

    @Test
    public void selfCheckPassesAndIsRecorded() {
        // The stored real name is what the feedback record reports as resultName.
        ShareUtils.putString("realName", "王五");
        put("app/api/v4/deviceCheck", "true");
        HardwareInfoActivity info = openDevice();
        View base = page(info, com.valdario.firewall.fragment.HardwareBaseInfoFragment.class);
        base.findViewById(R.id.self_inspection).performClick();
        Host.run(500);
        Dialog check = Host.dialog();
        // A true check answer shows the success pane and hides the failure pane.
        assertEquals(View.VISIBLE, check.findViewById(R.id.rl_self_inspection_success).getVisibility());
        assertEquals(View.GONE, check.findViewById(R.id.rl_self_inspection_failure).getVisibility());
        put("app/api/v4/addFeedbackResult", "null");
        check.findViewById(R.id.rl_submit).performClick();
        Host.run(300);
        JsonObject sent = backend.last("addFeedbackResult").json();
        // successFlag 1 marks a passed check.
        assertEquals(1, sent.get("successFlag").getAsInt());
        assertEquals("王五", sent.get("resultName").getAsString());
        assertToast("反馈成功！");
    }

    @Test
    public void aFailedSelfCheckSendsTheChosenReason() {
        put("app/api/v4/deviceCheck", "false");
        Bundle extras = new Bundle();
        extras.putSerializable("SweepDeviceBean", new Gson().fromJson(json(BASE), SweepDeviceBean.class));
        DeviceSelfActivity self = Host.open(DeviceSelfActivity.class, extras);
        // Waits until the false check answer has switched the screen to the failure pane, because
        // the feedback action needs it.
        Host.runUntil(() -> self.findViewById(R.id.rl_self_inspection_failure).getVisibility() == View.VISIBLE);
        Host.click(self, R.id.tv_feedback);
        Dialog feedback = Host.dialog();
        // The list id is passed as both root and list, which works because findViewById returns
        // the view itself when its own id matches; row 1 is the second reason.
        row(feedback.findViewById(R.id.rv_feedback), R.id.rv_feedback, 1).performClick();
        ((EditText) feedback.findViewById(R.id.edt_cause)).setText("地下室");
        put("app/api/v4/addFeedbackResult", "null");
        feedback.findViewById(R.id.rl_submit).performClick();
        Host.run(300);
        JsonObject sent = backend.last("addFeedbackResult").json();
        assertEquals("861", sent.get("deviceId").getAsString());
        assertEquals(0, sent.get("successFlag").getAsInt());
        // Choosing row 1 is expected to send feedback 1 together with the typed text.
        assertEquals(1, sent.get("feedback").getAsInt());
        assertEquals("地下室", sent.get("resultText").getAsString());
    }

    @Test
    public void historyListsEventsThatOpenTheirDetails() throws Exception {
        ShareUtils.putBoolean("hasHardwareHistoryPermission", true);
        ShareUtils.putBoolean("hasAlarmLookPermission", true);
        put("app/api/v4/deviceIncidentHistory", "{'records':[{'id':'al1','type':'alarm','content':'烟雾报警','createTime':'2024-01-02 03:04:05'}]}");
        HardwareInfoActivity info = openDevice();
        Host.click(info, R.id.btn_right);
        Host.dialog().findViewById(R.id.tv_history).performClick();
        FragmentActivity history = (FragmentActivity) Host.next(info);
        Host.run(300);
        // The history request is made for the open device's id.
        assertEquals("d1", backend.last("deviceIncidentHistory").json().get("deviceId").getAsString());
        View events = page(history, com.valdario.firewall.activity.device.micro.MicroHistoryEventFragment.class);
        LoginJobsTest.pause();
        row(events, R.id.rv, 0).performClick();
        Intent next = Host.started(history);
        assertEquals(AlarmDetailsNewActivity.class.getName(), next.getComponent().getClassName());
        // A tap on an alarm event opens its alarm details with the event id.
        assertEquals("al1", next.getStringExtra("alarmId"));
    }

    @Test
    public void tuneAnElectricalThreshold() {
        ShareUtils.putBoolean("hasHardwareRemoteControlPermission", true);
        put("pc/api/v4/queryThresholdSet", "{'leakageCurrentType':'1','leakageCurrent':'300','temperatureType':'1','temperature':'80',"
                + "'overcurrentType':'1','overcurrent':'6','highPressureType':'1','highPressure':'260','lowPressureType':'1',"
                + "'lowPressure':'187','lackOfPhaseType':'1','lackOfPhase':'50'}");
        Bundle extras = new Bundle();
        extras.putString("imei", "862");
        extras.putString("deviceId", "d2");
        Activity setting = Host.open(AvedaSettingActivity.class, extras);
        // The threshold temperature is shown with a degree sign appended.
        assertEquals("80℃", Host.text(setting, R.id.tv_temperature));
        Host.click(setting, R.id.rl_temperature);
        Dialog editor = Host.dialog();
        EditText value = editor.findViewById(R.id.et_one);
        // The editor is prefilled with the current threshold value.
        assertEquals("80", value.getText().toString());
        value.setText("200");
        editor.findViewById(R.id.btn_sure).performClick();
        // 200 is refused as out of range and sends nothing, while 90 below is accepted.
        assertToast("数值填写有误");
        put("pc/api/v4/setTemperature", "null");
        value.setText("90");
        editor.findViewById(R.id.btn_sure).performClick();
        Host.run(300);
        // The accepted value is sent as the string ceil together with deviceId.
        assertSent("setTemperature", "{'ceil':'90','deviceId':'d2'}");
    }

    @Test
    public void setDetectionSensitivity() {
        ShareUtils.putBoolean("hasHardwareRemoteControlPermission", true);
        put("pc/api/v4/getDeviceSettingInfo", "{'startTime':'22:00','endTime':'06:00','interval':'03','sensitivity':'03'}");
        Bundle extras = new Bundle();
        extras.putString("imei", "863");
        Activity setting = Host.open(HymanSettingActivity.class, extras);
        // The end 06:00 is earlier than the start 22:00, and the expected text marks the end as
        // falling on the next day.
        assertEquals("22:00~次日06:00", Host.text(setting, R.id.tv_one));
        // sensitivity '03' is expected to read as low.
        assertEquals("低", Host.text(setting, R.id.tv_three));
        Host.click(setting, R.id.rl_three);
        // Two rows down on the sensitivity wheel from '03' is expected to give '01', which reads
        // as high.
        scrollTwoRowsDown(Host.dialog().findViewById(R.id.wv_minute));
        put("app/api/v4/infraredDeviceSetting", "null");
        Host.dialog().findViewById(R.id.sure).performClick();
        Host.run(300);
        assertEquals("高", Host.text(setting, R.id.tv_three));
        // The body repeats the unchanged time window and interval and sends only the sensitivity
        // as new.
        assertSent("infraredDeviceSetting", "{'sensitivity':'01','interval':'03','imei':'863','startTime':'22:00','endTime':'06:00'}");
        assertToast("操作成功");
    }

    @Test
    public void renameACamera() {
        HardwareInfoActivity info = openDevice(BASE.replace("smoke", "camera"),
                DETAILS.replace("'nodeCount'", "'channelName':'门口','nodeCount'"), true);
        Host.click(info, R.id.btn_right);
        Host.dialog().findViewById(R.id.tv_edit_camera_name).performClick();
        Dialog rename = Host.dialog();
        EditText name = rename.findViewById(R.id.et_content);
        assertEquals("门口", name.getText().toString());
        // A name made of a space is refused as empty, so the input is checked after trimming.
        name.setText(" ");
        rename.findViewById(R.id.tv_sure).performClick();
        assertToast("输入不能为空");
        put("pc/oneThsSystem/modifyDeviceInfo", "null");
        name.setText("后门");
        rename.findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        // The camera is renamed by its imei, sent as uniqueId.
        assertSent("modifyDeviceInfo", "{'name':'后门','uniqueId':'861'}");
        assertToast("修改成功！");
    }

    @Test
    public void liveVideoHasNoStreamSoTalkIsNotOffered() {
        HardwareInfoActivity info = openDevice(BASE.replace("smoke", "camera"), DETAILS, true);
        ((ViewPager) info.findViewById(R.id.vp)).setCurrentItem(2);
        Host.run(300);
        View screen = page(info, com.valdario.firewall.fragment.MonitoringScreenFragment.class);
        ImageButton talk = screen.findViewById(R.id.ic_video_audio);
        talk.performClick();
        // With no stream, the talk button is expected to fall back to its closed icon after the
        // tap.
        assertEquals(R.drawable.ic_video_audio_close, shadowOf(talk.getDrawable()).getCreatedFromResId());
        screen.findViewById(R.id.full).performClick();
        // Full screen hides the activity's title bar.
        assertEquals(View.GONE, info.findViewById(R.id.title_bar).getVisibility());
    }

    @Test
    public void switchingLiveVideoQualityReplaysANewCamera() throws Exception {
        HardwareInfoActivity info = openDevice(BASE.replace("smoke", "camera"), DETAILS, true);
        ((ViewPager) info.findViewById(R.id.vp)).setCurrentItem(2);
        Host.run(300);
        MonitoringScreenFragment live = Host.fragment(info.getSupportFragmentManager(), MonitoringScreenFragment.class);
        // Reads the fragment's private player field so the channel bound to window 0 can be
        // compared before and after the switch.
        PlayManagerProxy player = Host.read(MonitoringScreenFragment.class, "mPlayManager", live);
        Object camera = player.getWindowChannelInfo(0);
        live.getView().findViewById(R.id.tv_change).performClick();
        // the window gets a camera built for the chosen stream, not the old one replayed
        assertNotSame(camera, player.getWindowChannelInfo(0));
    }

    @Test
    public void switchABreakerNodeAndWaitForTheDevice() throws Exception {
        ShareUtils.putBoolean("hasHardwarePermission", true);
        // Node 2 is in addList and has switchStatus 3; node 1 is a plain closed-state node that
        // can be switched.
        String nodes = "{'addList':['861-2'],'deviceBreakerNodes':[{'id':'n1','nodeCode':'861-1','nodeName':'一号','nodeStatus':'normal',"
                + "'switchStatus':0,'statusHost':0},{'id':'n2','nodeCode':'861-2','nodeName':'二号','nodeStatus':'normal','switchStatus':3,'statusHost':0}]}";
        put("app/api/v4/getNodeMsgByDeviceId", nodes);
        HardwareInfoActivity info = openDevice(BASE.replace("smoke", "disconnector"), DETAILS.replace("'nodeCount':0", "'nodeCount':2"), false);
        page(info, com.valdario.firewall.fragment.HardwareBaseInfoFragment.class).findViewById(R.id.rl_node).performClick();
        // The intent the details screen started is built by hand so the node list activity can be
        // driven and destroyed here.
        ActivityController<?> list = Robolectric.buildActivity(BreakerNodeListActivity.class, Host.started(info)).setup();
        Host.run(300);
        View root = list.get().getWindow().getDecorView();
        row(root, R.id.rv, 1).findViewById(R.id.ll_node_switch).performClick();
        // Node 2 is refused locally as a manually operated switch and sends nothing.
        assertToast("手动拉闸，不允许远程操作");

        put("app/api/v4/divideShutBrake", "null");
        row(root, R.id.rv, 0).findViewById(R.id.ll_node_switch).performClick();
        // The node list is re-stubbed after the tap with node 1 at status 1, so the screen's
        // follow-up request sees the new state.
        put("app/api/v4/getNodeMsgByDeviceId", nodes.replace("'switchStatus':0", "'switchStatus':1"));
        Host.run(300);
        // A node at status 0 is switched with switchStatus true.
        assertSent("divideShutBrake", "{'id':'n1','switchStatus':true}");
        assertToast("操作成功");
        // Destroys the hand-built activity so its later work does not run into other tests.
        list.destroy();
    }

    /** Taps the wheel two rows below its middle, which scrolls it two rows down. */
    private static void scrollTwoRowsDown(WheelView wheel) {
        // AT_MOST lets the wheel choose its own height up to 2000, and that height then sizes the
        // layout.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        wheel.layout(0, 0, 1080, wheel.getMeasuredHeight());
        // 90 % of the height lies two rows below the middle row of the wheel.
        float twoRowsDown = wheel.getHeight() * 0.9f;
        // DOWN and UP at one point 10 ms apart make a tap, not a fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540, twoRowsDown, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 540, twoRowsDown, 0));
        Host.run(800);
    }

    private Activity openNode() {
        ShareUtils.putBoolean("hasHardwarePermission", true);
        // nodeCode '861-1' is the source of the node number the test expects.
        put("app/api/v4/getHardwareBaseInfo", "{'id':'n1','imei':'861','deviceType':'disconnector','nodeCode':'861-1','nodeName':'一号',"
                + "'switchStatus':0,'status':'normal','property':'1P'}");
        Bundle extras = new Bundle();
        extras.putString("deviceId", "d1");
        extras.putString("nodeId", "n1");
        extras.putString("deviceType", "微羽");
        return Host.open(BreakerNodeDetailsActivity.class, extras);
    }

    @Test
    public void renameABreakerNode() {
        Activity node = openNode();
        // Only the part after the dash of nodeCode is expected as the node number.
        assertEquals("1", Host.text(node, R.id.tv_node_num));
        Host.click(node, R.id.ll_node_name);
        Dialog rename = Host.dialog();
        EditText name = rename.findViewById(R.id.et_content);
        // 17 characters, one more than the 16 allowed, so the name is refused.
        name.setText("一二三四五六七八九十一二三四五六七");
        rename.findViewById(R.id.tv_sure).performClick();
        assertToast("名称长度不能超过16个字");
        put("app/api/v4/updateNodeName", "null");
        name.setText("厨房回路");
        rename.findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        assertSent("updateNodeName", "{'nodeId':'n1','nodeName':'厨房回路'}");
        // After the update the new name is expected on the details screen without reloading it.
        assertEquals("厨房回路", Host.text(node, R.id.tv_node_name));
        Host.assertBackArrowCloses(node, "硬件详情");
    }

    @Test
    public void setABreakerTripThreshold() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("nodeId", "n1");
        extras.putString("nodeName", "一号");
        Activity micro = Host.open(com.valdario.firewall.activity.device.micro.MicroNodeActivity.class, extras);
        Host.click(micro, R.id.rl_auto_setting);
        // The permission flag and the stub are set after the tap but before the new screen is
        // read, which is when that screen uses them.
        ShareUtils.putBoolean("hasHardwarePermission", true);
        put("app/api/v4/selectONETHS", "{'power':125,'overvoltage':270,'undervoltage':170,'leakcurrent':30,'overtemperature':80}");
        Activity trip = Host.next(micro);
        Host.run(300);
        // power 125 is shown as a percentage.
        assertEquals("125%", Host.text(trip, R.id.tv_power));
        Host.click(trip, R.id.rl_power);
        Dialog editor = Host.dialog();
        EditText value = editor.findViewById(R.id.et_one);
        value.setText("150");
        editor.findViewById(R.id.btn_sure).performClick();
        // 150 is refused as out of range, 130 below is accepted.
        assertToast("请输入范围内功率值！");
        put("app/api/v4/divideONETHSSetAll", "null");
        value.setText("130");
        editor.findViewById(R.id.btn_sure).performClick();
        Host.run(300);
        // The body carries the node id, an empty idS list and the value as a string, tagged as a
        // power fault setting.
        assertSent("divideONETHSSetAll", "{'id':'n1','idS':[],'value':'130','setType':'power','valueType':'fault'}");
        assertToast("命令下发成功");
    }

    @Test
    public void tuneATuoDeviceThatReportsNoSensitivity() {
        ShareUtils.putBoolean("hasHardwareRemoteControlPermission", true);
        // The support answer lists only a temperature threshold, so the phase dialog has no
        // sensitivity to preselect.
        put("app/api/v4/getCommandSupport", "{'temperature1Threshold':'80'}");
        Bundle extras = new Bundle();
        extras.putString("deviceId", "d3");
        Activity setting = Host.open(TuoSettingActivity.class, extras);
        Host.click(setting, R.id.rl_phase);
        put("app/api/v4/deviceElectromobileSet", "null");
        // Confirming the phase dialog without a choice is expected to send high.
        Host.dialog().findViewById(R.id.sure).performClick();
        Host.run(300);
        assertSent("deviceElectromobileSet", "{'deviceSetNub':'high','deviceId':'d3'}");

        Host.click(setting, R.id.rl_temperature);
        Dialog editor = Host.dialog();
        EditText value = editor.findViewById(R.id.et_one);
        // A lone decimal point is refused as not a number.
        value.setText(".");
        editor.findViewById(R.id.btn_sure).performClick();
        assertToast("数值填写有误");
        put("app/api/v4/deviceTemperature1Set", "null");
        // Spaces around 90 are expected to be trimmed before sending.
        value.setText(" 90 ");
        editor.findViewById(R.id.btn_sure).performClick();
        Host.run(300);
        assertSent("deviceTemperature1Set", "{'deviceSetNub':'90','deviceId':'d3'}");
    }

    @Test
    public void aLoneDecimalPointIsRefusedAsAThreshold() throws Exception {
        ShareUtils.putBoolean("hasHardwareRemoteControlPermission", true);
        ShareUtils.putBoolean("hasHardwarePermission", true);
        put("pc/api/v4/queryThresholdSet", "{'temperatureType':'1','temperature':'80'}");
        Bundle extras = new Bundle();
        extras.putString("deviceId", "d2");
        Activity aveda = Host.open(AvedaSettingActivity.class, extras);
        Host.click(aveda, R.id.rl_temperature);
        ((EditText) Host.dialog().findViewById(R.id.et_one)).setText(".");
        Host.dialog().findViewById(R.id.btn_sure).performClick();
        assertToast("数值填写有误");

        put("app/api/v4/selectONETHS", "{'power':125}");
        // The same extras bundle is reused with a nodeId added for both breaker setting screens.
        extras.putString("nodeId", "n1");
        for (Class<? extends Activity> type : Arrays.asList(com.valdario.firewall.activity.device.micro.MicroTripSettingActivity.class,
                com.valdario.firewall.activity.device.micro.MicroAlarmSettingActivity.class)) {
            Activity micro = Host.open(type, extras);
            Host.click(micro, R.id.rl_power);
            ((EditText) Host.dialog().findViewById(R.id.et_one)).setText(".");
            Host.dialog().findViewById(R.id.btn_sure).performClick();
            assertToast("请输入范围内功率值！");
        }
        // Neither breaker screen may have sent the setting for the lone dot.
        assertEquals(null, backend.last("divideONETHSSetAll"));
    }

    @Test
    public void quarterChartsAskForWholeDays() throws Exception {
        backend.put("app/api/v4/getTelemetries", "[]");
        Bundle extras = new Bundle();
        extras.putString("imei", "861");
        extras.putString("identifier", "temp");
        extras.putString("title", "温度");
        extras.putString("unit", "℃");
        Host.open(HardwareMonitorOneThsDetailActivity.class, extras);
        Host.run(1500);
        int asked = 0;
        for (Backend.Request r : backend.requests()) {
            if (r.path.contains("getTelemetries")) {
                asked++;
                // The path is URL-decoded first so the space in the time bounds can be matched.
                String query = java.net.URLDecoder.decode(r.path, "UTF-8");
                // Each query must start at 00:00:00 and end at 23:59:59, so whole days are asked
                // for.
                assertTrue(query, query.matches(".*startTime=\\d{4}-\\d\\d-\\d\\d 00:00:00&endTime=\\d{4}-\\d\\d-\\d\\d 23:59:59"));
            }
        }
        // The screen is expected to send exactly three telemetry requests.
        assertEquals(3, asked);

        extras.putString("deviceType", "smoke");
        extras.putString("title", "烟雾浓度");
        put("api/v3/getDeviceAttributeList", "{'sensitivity':[]}");
        Host.open(HardwareMonitorDetailActivity.class, extras);
        Host.run(1500);
        asked = 0;
        for (Backend.Request r : backend.requests()) {
            if (r.path.contains("getDeviceAttributeList")) {
                asked++;
                for (String end : new String[]{"startDate", "endDate"}) {
                    String date = r.json().get(end).getAsString();
                    // Dates with leading or trailing blanks would fail this comparison against
                    // their trimmed form.
                    assertEquals(date.trim(), date);
                }
            }
        }
        // Three requests from the smoke detector chart screen.
        assertEquals(3, asked);
    }

    @Test
    public void changeOnlyTheEndMinuteOfTheDetectionTime() {
        ShareUtils.putBoolean("hasHardwareRemoteControlPermission", true);
        put("pc/api/v4/getDeviceSettingInfo", "{'startTime':'22:00','endTime':'06:00','interval':'03','sensitivity':'03'}");
        Bundle extras = new Bundle();
        extras.putString("imei", "863");
        Activity setting = Host.open(HymanSettingActivity.class, extras);
        Host.click(setting, R.id.rl_one);
        Dialog picker = Host.dialog();
        // The end tab is chosen first so the wheels show the end time.
        picker.findViewById(R.id.ll_end_date).performClick();
        // Two rows down on the end minute wheel turns 06:00 into 06:02.
        scrollTwoRowsDown(picker.findViewById(R.id.wv_second));
        put("app/api/v4/infraredDeviceSetting", "null");
        picker.findViewById(R.id.sure).performClick();
        Host.run(300);
        // The start, interval and sensitivity are resent unchanged.
        assertSent("infraredDeviceSetting", "{'sensitivity':'03','interval':'03','imei':'863','startTime':'22:00','endTime':'06:02'}");
    }

    @Test
    public void aBlankCameraDeployRowIsNotSent() {
        ShareUtils.putBoolean("hasHardwareRemoteControlPermission", true);
        put("app/api/v4/getDeviceDetails", "{'deployStatus':1,'deployTime':'08:00:00-12:00:00'}");
        Bundle extras = new Bundle();
        extras.putString("imei", "864");
        extras.putString("deviceId", "d4");
        Activity setting = Host.open(com.valdario.firewall.activity.device.camera.CameraSettingActivity.class, extras);
        Host.click(setting, R.id.right_btn_first);
        // A blank deploy row is added before saving again.
        Host.click(setting, R.id.tv_add);
        put("pc/oneThsSystem/setDeployTime", "null");
        Host.click(setting, R.id.right_btn_first);
        // The saved body holds only the existing time range, so the blank row is expected to be
        // left out.
        assertSent("setDeployTime", "{'deployTime':'08:00:00-12:00:00','deployStatus':1,'uniqueId':'864'}");
    }

    @Test
    public void aLoneDotAsABreakerThresholdIsRefused() {
        ShareUtils.putBoolean("hasHardwarePermission", true);
        Bundle extras = new Bundle();
        extras.putString("nodeId", "n1");
        extras.putString("nodeName", "一号");
        extras.putString("nodeCode", "861-1");
        Activity setting = Host.open(BreakerNodeSettingActivity.class, extras);
        Host.click(setting, R.id.rl_elec_up_set);
        Dialog editor = Host.dialog();
        ((EditText) editor.findViewById(R.id.et_one)).setText(".");
        editor.findViewById(R.id.rl_sure).performClick();
        // A lone dot counts as no current threshold, and no request is sent.
        assertToast("请输入电流阈值");
        assertEquals(null, backend.last("divideSetElectricCurrent"));
    }

    @Test
    public void aSwitchedBreakerNodeShowsItsNewState() {
        ShareUtils.putBoolean("hasHardwarePermission", true);
        String nodes = "{'addList':[],'deviceBreakerNodes':[{'id':'n1','nodeCode':'861-1','nodeName':'一号','nodeStatus':'normal',"
                + "'switchStatus':0,'statusHost':0}]}";
        put("app/api/v4/getNodeMsgByDeviceId", nodes);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BreakerNodeListActivity.class)
                .putExtra("deviceId", "d1").putExtra("deviceType", "disconnector");
        ActivityController<?> list = Robolectric.buildActivity(BreakerNodeListActivity.class, intent).setup();
        Host.run(300);
        View root = list.get().getWindow().getDecorView();
        // A node with switchStatus 0 shows the opening action on its button.
        assertEquals("开闸", text(row(root, R.id.rv, 0), R.id.tv_node_switch));
        put("app/api/v4/divideShutBrake", "null");
        row(root, R.id.rv, 0).findViewById(R.id.ll_node_switch).performClick();
        // The list stub is switched to status 1 after the tap so the refresh shows the new state.
        put("app/api/v4/getNodeMsgByDeviceId", nodes.replace("'switchStatus':0", "'switchStatus':1"));
        Host.run(300);
        assertToast("操作成功");
        // The button is expected to switch to the closing action after the refresh.
        assertEquals("关闸", text(row(root, R.id.rv, 0), R.id.tv_node_switch));
        list.destroy();
    }

    @Test
    public void copyADeviceNumber() {
        HardwareInfoActivity info = openDevice();
        Host.click(info, R.id.tv_dev_num);
        android.content.ClipboardManager clipboard = info.getSystemService(android.content.ClipboardManager.class);
        // A tap on the device number copies the bare imei, without the label shown.
        assertEquals("861", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void adjustThePositionOfADeviceThatHasNone() {
        put("app/api/v4/getDeviceDetails", DETAILS.replace("120.1,30.2", ""));
        Bundle extras = new Bundle();
        extras.putSerializable("hardWareBaseInfoBean", new Gson().fromJson(json(BASE), HardWareBaseInfoBean.class));
        Activity edit = Host.open(HardwareInfoEditActivity.class, extras);
        Host.click(edit, R.id.tv_enter_map_adjust);
        // A device without a position can still open the map to adjust it.
        assertEquals(com.valdario.firewall.activity.scan.EditDevAddressActivity.class.getName(),
                Host.started(edit).getComponent().getClassName());
    }

    @Test
    public void filterTheTabThatIsShown() {
        Bundle extras = new Bundle();
        extras.putString("areaId", "a1");
        HardwareListActivity list = Host.open(HardwareListActivity.class, extras);
        ((ViewPager) list.findViewById(R.id.vp)).setCurrentItem(1);
        Host.click(list, R.id.tv_hardware_filter);
        // On that tab the filter dialog is expected to hide its type section.
        assertEquals(View.GONE, Host.dialog().findViewById(R.id.ll_type).getVisibility());
    }

    @Test
    public void confirmingTheShownInfraredSensitivitySendsIt() {
        put("api/v3/getDeviceDetailInfo", "{'deviceInfo':{'deviceId':'d5','deviceTypeCode':'infraredSmoke','imei':'865'},"
                + "'installInfo':{'installArea':'一楼','detailAddress':'墙上','installAt':'2024-01-02 03:04:05','images':[]}}");
        put("app/api/v4/getDeviceSettingInfo", "{'startTime':'22:00','endTime':'06:00','interval':'03','sensitivity':'02'}");
        Bundle extras = new Bundle();
        extras.putString("deviceId", "d5");
        FragmentActivity device = Host.open(DeviceDetailsActivity.class, extras);
        Host.run(300);
        // The sensitivity row opens a picker preset to the stored value '02'.
        page(device, com.valdario.firewall.fragment.DevDetailsBaseInfoFragment.class).findViewById(R.id.rl_infrared_sensitivity).performClick();
        put("app/api/v4/infraredDeviceSetting", "null");
        Host.dialog().findViewById(R.id.sure).performClick();
        Host.run(300);
        // Confirming without a change sends only the imei and the shown sensitivity.
        assertSent("infraredDeviceSetting", "{'imei':'865','sensitivity':'02'}");
    }

    @Test
    public void aSelfCheckRecordAnsweredWithNoBodyIsReported() {
        put("app/api/v4/deviceCheck", "true");
        HardwareInfoActivity info = openDevice();
        page(info, com.valdario.firewall.fragment.HardwareBaseInfoFragment.class).findViewById(R.id.self_inspection).performClick();
        Host.run(500);
        // The raw answer is stored unchanged, unlike put, which passes its text through json()
        // first.
        backend.putRaw("app/api/v4/addFeedbackResult", "null");
        Host.dialog().findViewById(R.id.rl_submit).performClick();
        Host.run(300);
        // Failing to record the check is expected to end in an error toast that contains the given
        // words.
        assertTrue(Host.toast(), Host.toast().contains("开小差"));
    }

    @Test
    public void aFailedLoadMoreOfDevicesEndsTheLoadingAndIsAskedAgain() throws Exception {
        String devices = "{'records':[{'id':'d1','imei':'861','deviceType':'smoke','signal':'3','status':'normal'}]}";
        put("app/api/v4/getDevicesForApp", devices);
        Bundle extras = new Bundle();
        extras.putString("areaId", "a1");
        HardwareListActivity list = Host.open(HardwareListActivity.class, extras);
        SmartRefreshLayout layout = page(list, com.valdario.firewall.fragment.HardwareListFragment.class).findViewById(R.id.refresh_layout);
        // Reads the layout's private load-more listener so a page load can be triggered directly.
        OnLoadMoreListener loadMore = Host.read(SmartRefreshLayout.class, "loadMoreListener", layout);
        // An answer that is not JSON makes the load fail.
        backend.putRaw("app/api/v4/getDevicesForApp", "not json");
        loadMore.onLoadMore(layout);
        Host.run(300);
        // After the failure the loading footer must not keep showing its loading text.
        assertFalse(Host.texts(list).contains("加载中..."));
        put("app/api/v4/getDevicesForApp", devices);
        loadMore.onLoadMore(layout);
        Host.run(300);
        // The retry asks for page 2 again, so the failed load did not advance the page.
        assertEquals("2", backend.last("getDevicesForApp").json().get("pageNo").getAsString());
    }

    @Test
    public void anEmptyLoadMoreOfAnAddressesDevicesIsAskedAgain() throws Exception {
        String devices = "{'records':[{'id':'d1','imei':'861','deviceType':'smoke','signal':'3','status':'normal'}]}";
        put("app/api/v4/getDeviceListByAddressDeviceId", devices);
        Bundle extras = new Bundle();
        extras.putSerializable("recordsBean", new Gson().fromJson(json("{'addressDeviceId':'ad1','addressName':'滨江广场','addressDeviceStatus':'normal'}"),
                com.valdario.firewall.bean.HardwareNameListBean.RecordsBean.class));
        HardwareAddrDevListActivity list = Host.open(HardwareAddrDevListActivity.class, extras);
        SmartRefreshLayout layout = list.findViewById(R.id.refresh_layout);
        OnLoadMoreListener loadMore = Host.read(SmartRefreshLayout.class, "loadMoreListener", layout);
        // Error 9004 comes back as an empty result for the page.
        backend.putError("app/api/v4/getDeviceListByAddressDeviceId", 9004, "暂无数据");
        loadMore.onLoadMore(layout);
        Host.run(300);
        put("app/api/v4/getDeviceListByAddressDeviceId", devices);
        loadMore.onLoadMore(layout);
        Host.run(300);
        // The retry after the empty answer asks for page 2 again.
        assertEquals("2", backend.last("getDeviceListByAddressDeviceId").json().get("pageNo").getAsString());
    }
}
