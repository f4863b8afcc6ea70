/*
 * Robolectric tests that drive the site screens against a fake backend, from the list and detail
 * through create, edit, status change, delete, sub-nodes, device linking and pick mode. Each test
 * signs in with a set of flags, puts canned replies on backend paths, opens a screen and taps its
 * views through Host. It then checks what the screens show and the JSON bodies or query strings
 * they sent, read back with backend.last. Screens hand data on through Intent extras, mostly a
 * serialized record under "data". The tests start each next screen themselves from the recorded
 * intent, and hand child results back with receiveResult. Replies are put before the screen or tap
 * that requests them.
 */
package com.valdario.firewall.activity.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.site.node.AddSiteNodeActivity;
import com.valdario.firewall.activity.site.node.AddSiteNodeSuccessActivity;
import com.valdario.firewall.activity.site.node.AddSiteNodeTypeActivity;
import com.valdario.firewall.activity.site.node.SiteNodeDetailActivity;
import com.valdario.firewall.activity.site.node.SiteNodeManageActivity;
import com.valdario.firewall.activity.site.node.SiteNodeSearchActivity;
import com.valdario.firewall.bean.AddressListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SiteJobsTest {
    /**
     * Site record as it arrives in a list reply; it is also parsed into the "data" extra that
     * opens the detail, so its id "a1" is the addressId every detail request carries. Its distance
     * 1520 is what the list shows as "1.5km".
     */
    static final String SITE = "{\"id\":\"a1\",\"type\":\"1\",\"addressName\":\"滨江广场\",\"addressDetailed\":\"江南大道 1 号\","
            + "\"addressStatus\":\"0\",\"identify\":\"S0001\",\"nodeCount\":2,\"distance\":1520,\"lat\":30.1,\"lon\":120.2}";
    /**
     * Detail reply for site a1. Its two contacts have type 1 (王五) and type 2 (赵六), and the edit
     * test expects them back as principal and addressPrincipal in that order. Its "images" value
     * is the exact text the edit test replaces to give the site a picture.
     */
    static final String DETAIL = "{\"id\":\"a1\",\"identify\":\"S0001\",\"type\":\"1\",\"addressName\":\"滨江广场\",\"addressDetailed\":\"江南大道 1 号\","
            + "\"addressStatus\":\"0\",\"areaTypeId\":\"t1\",\"areaTypeName\":\"商场\",\"lat\":30.1,\"lon\":120.2,\"businessNumber\":\"B9\","
            + "\"addressNumber\":\"N7\",\"images\":\"\",\"addressAnnex\":\"\",\"unitCount\":\"0\",\"overgroundCount\":\"5\",\"undergroundCount\":\"1\","
            + "\"areaLabels\":[{\"id\":\"l1\",\"labelName\":\"重点\"}],\"areaId\":\"330100\",\"areaName\":\"杭州市\",\"companyAreaId\":\"c1\","
            + "\"companyAreaName\":\"东区\",\"buzzCode\":\"\",\"griddingNumber\":\"\",\"addressLinkmenVoList\":[{\"linkmenName\":\"王五\","
            + "\"phone\":\"13900000002\",\"type\":1},{\"linkmenName\":\"赵六\",\"phone\":\"13900000003\",\"type\":2}]}";

    /**
     * Window rectangle of a view, from its location in the window plus its measured size. It only
     * means anything after a layout pass; before one, width and height are zero and the rectangle
     * is empty.
     */
    static Rect bounds(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /**
     * Only usable on an intent aimed at a class; the dial intent has no component and is checked
     * by action instead.
     */
    static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The site list shows the sites, the status filter reaches the request, a row opens the detail, search finds. */
    @Test
    public void browseAndFilterSites() throws Exception {
        // The flag names are handed to the signed-in user; the returned backend serves every reply
        // the screens ask for in this test.
        Backend backend = Host.signedIn("hasSiteAddressListDetailPermission");
        // Replies for the pickers the list screen loads, put before it opens so its first requests
        // find them.
        backend.put("pc/api/v4/getProjectAddress", "{\"key\":\"330000\",\"title\":\"浙江省\",\"parentId\":\"0\",\"level\":1,\"children\":[]}");
        backend.put("pc/api/v4/getAreaTypeList", "[{\"id\":\"t1\",\"parentId\":\"0\",\"name\":\"商场\",\"subsetCount\":0}]");
        backend.put("api/v3/getAreaList", "[{\"id\":\"c1\",\"name\":\"东区\"}]");
        // A single record, so the first row of the list is site a1.
        backend.put("address/queryAddressList", "{\"records\":[" + SITE + "]}");
        SiteManageActivity a = Host.open(SiteManageActivity.class, null);
        // Lays out the RecyclerView so its rows exist as views before their texts are read.
        Host.list(a.findViewById(R.id.rv));
        assertTrue(Host.texts(a).toString(), Host.texts(a).contains("滨江广场"));
        assertTrue(Host.texts(a).contains("场所ID：S0001"));
        // 1520 metres divided by 1000 gives 1.52, which the row shows as "1.5km".
        assertTrue(Host.texts(a).contains("1.5km"));
        // addressStatus "0" shows as 使用中.
        assertTrue(Host.texts(a).contains("使用中"));
        // The first load asks for page 1.
        assertEquals(1, backend.last("queryAddressList").json().get("pageNo").getAsInt());

        Host.click(a, R.id.tv_statue);
        Dialog sheet = Host.dialog();
        ((ViewGroup) sheet.findViewById(R.id.statue_tfl)).getChildAt(1).performClick();
        sheet.findViewById(R.id.tv_right).performClick();
        // Gives the filtered request time to go out before the last request is read.
        Host.run(300);
        assertEquals("[\"1\"]", backend.last("queryAddressList").json().get("addressStatus").toString());

        // The row carries its whole record into the detail as the serializable "data" extra,
        // checked by id below.
        Host.list(a.findViewById(R.id.rv)).getChildAt(0).performClick();
        Intent detail = Host.started(a);
        assertEquals(SiteDetailActivity.class.getName(), className(detail));
        assertEquals("a1", ((AddressListBean.RecordsBean) detail.getSerializableExtra("data")).getId());

        // Time passes before the next tap on the same screen, as the tests do before each second
        // navigation.
        Host.run(1000);
        Host.click(a, R.id.ll_search);
        SiteSearchActivity s = (SiteSearchActivity) Host.next(a);
        Host.type(s, R.id.edt_search, "滨江");
        // Search runs on the enter key, not on each typed letter, so the test sends the key
        // itself.
        s.findViewById(R.id.edt_search).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        Host.run(300);
        // The typed words travel in the "content" field of the same list request the list screen
        // uses.
        assertEquals("滨江", backend.last("queryAddressList").json().get("content").getAsString());
        assertTrue(Host.texts(s).contains("滨江广场"));
    }

    /**
     * Opens a detail the way a list row does: the SITE record as "data", with the given reply put
     * first so the detail request made at start finds it.
     */
    static SiteDetailActivity openDetail(Backend backend, String detail) {
        backend.put("address/queryAddressDetails", detail);
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("data", new com.google.gson.Gson().fromJson(SITE, AddressListBean.RecordsBean.class));
        return Host.open(SiteDetailActivity.class, extras);
    }

    /** The detail shows what the server holds, the responsible person is dialled, the site's devices are counted and listed. */
    @Test
    public void viewSite() throws Exception {
        Backend backend = Host.signedIn("hasSiteAddressListDetailPermission");
        SiteDetailActivity a = openDetail(backend, DETAIL);
        // The detail asks by query string, with the id taken from the "data" extra.
        assertTrue(backend.last("queryAddressDetails").path.endsWith("addressId=a1"));
        java.util.List<String> texts = Host.texts(a);
        assertTrue(texts.toString(), texts.contains("滨江广场"));
        // type "1" shows as 单位, and areaTypeName gives the type line.
        assertTrue(texts.contains("场所性质：单位"));
        assertTrue(texts.contains("场所类型：商场"));
        // The type 1 contact is shown as name, bar, phone.
        assertTrue(texts.contains("王五 | 13900000002"));
        assertTrue(texts.contains("东区"));

        // Tapping the responsible person dials the type 1 contact's phone.
        Host.click(a, R.id.tv_duty);
        Intent dial = Host.started(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());

        // count 3 is what the device screen shows in tv_hardware_counts; the split counts feed the
        // ring.
        backend.put("address/addressDeviceCount", "{\"count\":3,\"normalCount\":2,\"alarmCount\":1,\"faultCount\":0,\"offlineCount\":0,"
                + "\"deviceTypeCount\":[{\"typeCode\":\"smoke\",\"count\":3}]}");
        backend.put("address/addressDeviceList", "{\"records\":[{\"id\":\"d1\",\"imei\":\"860001\",\"deviceType\":\"smoke\","
                + "\"addressName\":\"滨江广场\",\"status\":\"normal\"}]}");
        Host.run(1000);
        Host.click(a, R.id.tv_device);
        SiteDeviceActivity d = (SiteDeviceActivity) Host.next(a);
        Host.run(300);
        assertEquals("a1", backend.last("addressDeviceList").json().get("addressId").getAsString());
        // The total comes from the count field of addressDeviceCount, not from the number of list
        // rows.
        assertEquals("3", Host.text(d, R.id.tv_hardware_counts));
        // the count and its label stand beside the ring, clear of the percentage the ring draws itself
        View decor = d.getWindow().getDecorView();
        // Robolectric does not lay windows out on its own; without this pass every view is empty,
        // Rect.intersects finds no overlap and the check below would pass for any layout.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // The ring against the box holding the count and its label, so the whole label block must
        // stay clear.
        assertFalse(Rect.intersects(bounds(d.findViewById(R.id.hardware_online_cp)), bounds((View) d.findViewById(R.id.tv_hardware_counts).getParent())));
        Host.list(d.findViewById(R.id.rv));
        // The row shows the imei after 编码.
        assertTrue(Host.texts(d).toString(), Host.texts(d).contains("编码 860001"));
        Host.assertBackArrowCloses(d, "场所设备");
    }

    /** The status sheet refuses without a choice, then sends the chosen status; deleting asks twice and sends type 2. */
    @Test
    public void changeStatusAndDeleteSite() throws Exception {
        // Status change and delete each need their own flag beside the detail one.
        Backend backend = Host.signedIn("hasSiteAddressListDetailPermission", "hasSiteAddressChangeStatuePermission", "hasSiteAddressAddEdtDelPermission");
        SiteDetailActivity a = openDetail(backend, DETAIL);
        // The literal "null" reply stands for a success with no result.
        backend.put("address/updateAddressStatus", "null");
        Host.click(a, R.id.tv_change_statue);
        Dialog sheet = Host.dialog();
        // Confirm with no tag chosen must be refused with a toast and send nothing.
        sheet.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择变更状态!", Host.toast());
        android.widget.ImageButton close = sheet.findViewById(R.id.ib_close);
        // The close button has to be on screen with a picture set, not only present in the layout.
        assertTrue("close shows no picture", close.isShown() && close.getDrawable() != null);
        close.performClick();
        assertFalse(sheet.isShowing());
        Host.click(a, R.id.tv_change_statue);
        sheet = Host.dialog();
        ViewGroup tags = sheet.findViewById(R.id.tfl);
        // Tag 1 reads 已搬迁; choosing it sends newStatus=2.
        assertEquals("已搬迁", ((android.widget.TextView) tags.getChildAt(1)).getText().toString());
        tags.getChildAt(1).performClick();
        ((android.widget.EditText) sheet.findViewById(R.id.edt_content)).setText("整体搬走");
        sheet.findViewById(R.id.tv_sure).performClick();
        Host.run(500);
        String path = backend.last("updateAddressStatus").path;
        // The status goes by query string, as the site id and the new status.
        assertTrue(path, path.contains("addressId=a1") && path.contains("newStatus=2"));
        assertTrue(ShadowToast.showedToast("修改成功！"));

        // Two devices at the site; after the first confirm the screen asks a second time before it
        // deletes.
        backend.put("address/queryDeviceCountByAddress", "2");
        backend.put("address/queryDeviceStatusByAddress", "null");
        Host.click(a, R.id.tv_del);
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        // Lets the second dialog appear before it is looked up.
        Host.run(100);
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(500);
        // The second confirm sends type=2 to queryDeviceStatusByAddress, the call that finishes
        // the delete here.
        assertTrue(backend.last("queryDeviceStatusByAddress").path.contains("type=2"));
        assertTrue(ShadowToast.showedToast("场所已删除！"));
        // A deleted site closes its own detail.
        assertTrue(a.isFinishing());
    }

    /** Taps the row of a bottom sheet's list, and the sheet's confirm. */
    static void pickInSheet(int listId, int row, int rowPart, int confirmId) {
        // Takes the dialog shown last; the sheet must already be open from the tap that precedes
        // each call.
        Dialog sheet = Host.dialog();
        // Lays out the sheet's list so the row asked for exists.
        View item = Host.list(sheet.findViewById(listId)).getChildAt(row);
        (rowPart == 0 ? item : item.findViewById(rowPart)).performClick();
        // 0 means the sheet has no confirm button, as with the area sheet, where tapping the row
        // alone picks it.
        if (confirmId != 0) {
            sheet.findViewById(confirmId).performClick();
        }
        // Gives the sheet time to close and hand its pick to the form.
        Host.run(100);
    }

    /**
     * Replies for the form's pickers: area tree, site types, company areas and labels. The area
     * answers 330100 杭州市, which the create test expects back as areaId.
     */
    static void putSiteForm(Backend backend) {
        backend.put("pc/api/v4/getProjectAddress", "{\"key\":\"330100\",\"title\":\"杭州市\",\"parentId\":\"330000\",\"level\":2,\"children\":[]}");
        backend.put("pc/api/v4/getAreaTypeList", "[{\"id\":\"t1\",\"parentId\":\"0\",\"name\":\"商场\",\"subsetCount\":0}]");
        backend.put("app/api/v4/getAreas", "[{\"companyAreaId\":\"c1\",\"companyAreaName\":\"东区\"}]");
        backend.put("area/label/list", "{\"records\":[{\"id\":\"l1\",\"labelName\":\"重点\"}]}");
    }

    /** 新建 -> type -> form (checks, pickers, a location fix) -> preview -> addAddress -> success screen with the new id. */
    @Test
    public void createSite() throws Exception {
        // Only the add flag, so the 新建 button shows without any detail flag.
        Backend backend = Host.signedIn("hasSiteAddressAddEdtDelPermission");
        // An empty list, so the manage screen opens with no rows.
        backend.put("address/queryAddressList", "{\"records\":[]}");
        putSiteForm(backend);
        SiteManageActivity m = Host.open(SiteManageActivity.class, null);
        Host.click(m, R.id.right_btn_first);
        AddSiteTypeActivity t = (AddSiteTypeActivity) Host.next(m);
        // Row 1 of the type list, passed on as indexType 1 and sent to the server as type 2 (index
        // plus one).
        Host.list(t.findViewById(R.id.rv)).getChildAt(1).performClick();
        Host.click(t, R.id.tv_next);
        Intent form = Host.started(t);
        assertEquals(1, form.getIntExtra("indexType", -1));
        // The form is started from the recorded intent so it gets the same extras.
        AddSiteActivity a = (AddSiteActivity) Host.start(form);
        Host.run(300);

        // Checks run in form order: name first, then type, and the phone format is only reached
        // once the required fields are set.
        Host.click(a, R.id.tv_next);
        assertEquals("请输入场所名称", Host.toast());
        Host.type(a, R.id.edt_name, "滨江公寓 3 幢");
        Host.click(a, R.id.tv_next);
        assertEquals("请选择场所类型", Host.toast());
        Host.click(a, R.id.tv_type);
        // Site type and administrative area are picked by their row checkbox and then the sheet's
        // right-hand confirm.
        pickInSheet(R.id.rv, 0, R.id.iv_cb, R.id.tv_right);
        assertEquals("商场", Host.text(a, R.id.tv_type));
        Host.click(a, R.id.tv_administrative);
        pickInSheet(R.id.rv, 0, R.id.iv_cb, R.id.tv_right);
        Host.click(a, R.id.tv_area);
        // The area sheet has no confirm: tapping row 0 picks 东区 (companyAreaId c1).
        pickInSheet(R.id.rv_site, 0, 0, 0);
        assertEquals("东区", Host.text(a, R.id.tv_area));
        Host.type(a, R.id.edt_address, "江南大道 3 号");
        // Two taps raise the above-ground floors from 0 to 2, checked as "地上层数：2" and
        // overgroundCount 2.
        Host.click(a, R.id.ib_add_top);
        Host.click(a, R.id.ib_add_top);
        // First contact row inside ll_duty; its name and phone are sent joined as "name-phone".
        ViewGroup duty = (ViewGroup) ((ViewGroup) a.findViewById(R.id.ll_duty)).getChildAt(0);
        ((android.widget.EditText) duty.findViewById(R.id.edt_name)).setText("王五");
        ((android.widget.EditText) duty.findViewById(R.id.edt_phone)).setText("12345");
        Host.click(a, R.id.tv_next);
        // "12345" fails the phone format check; an 11-digit number passes.
        assertEquals("请检查联系电话格式", Host.toast());
        ((android.widget.EditText) duty.findViewById(R.id.edt_phone)).setText("13900000002");
        // Hands the form a location fix directly; latitude 30.1 and longitude 120.2 go out as
        // latlon "120.2,30.1", longitude first.
        a.onLocationChanged(Host.location(30.1, 120.2));
        Host.run(1000);
        Host.click(a, R.id.tv_next);
        AddSitePreviewActivity p = (AddSitePreviewActivity) Host.next(a);
        Host.run(300);
        assertTrue(Host.texts(p).toString(), Host.texts(p).contains("滨江公寓 3 幢"));
        assertTrue(Host.texts(p).contains("地上层数：2"));

        // A full reply envelope: the new site id "a9" arrives in message, result is null, and the
        // id is passed on to the success screen.
        backend.putRaw("address/addAddress", "{\"code\":200,\"message\":\"a9\",\"result\":null}");
        Host.click(p, R.id.tv_submit);
        // The preview sends the whole form in a single addAddress body.
        com.google.gson.JsonObject body = backend.last("addAddress").json();
        assertEquals("滨江公寓 3 幢", body.get("addressName").getAsString());
        // Type row 1 from the type screen sent as 2.
        assertEquals(2, body.get("type").getAsInt());
        assertEquals("t1", body.get("areaTypeId").getAsString());
        assertEquals("330100", body.get("areaId").getAsString());
        assertEquals("c1", body.get("companyAreaId").getAsString());
        assertEquals("120.2,30.1", body.get("latlon").getAsString());
        // The contact entered as 王五 with 13900000002.
        assertEquals("王五-13900000002", body.get("principal").getAsString());
        assertEquals(2, body.get("overgroundCount").getAsInt());
        Intent success = Host.started(p);
        assertEquals(AddSiteSuccessActivity.class.getName(), className(success));
        // The id is taken from the reply's message.
        assertEquals("a9", success.getStringExtra("siteId"));
    }

    /** 编辑 opens the form filled from the site, the preview sends updateAddress; 地图调整's answer moves the pin. */
    @Test
    public void editSiteAndMovePin() throws Exception {
        Backend backend = Host.signedIn("hasSiteAddressListDetailPermission", "hasSiteAddressAddEdtDelPermission");
        putSiteForm(backend);
        // The site is given one stored picture, so updateAddress must carry it back unchanged.
        SiteDetailActivity d = openDetail(backend, DETAIL.replace("\"images\":\"\"", "\"images\":\"http://img/a.jpg\""));
        Host.click(d, R.id.tv_edit);
        Intent edit = Host.started(d);
        // Editing opens the same form with indexType 0 and fields filled from the detail.
        assertEquals(0, edit.getIntExtra("indexType", -1));
        AddSiteActivity a = (AddSiteActivity) Host.start(edit);
        Host.run(300);
        assertEquals("滨江广场", Host.text(a, R.id.edt_name));
        assertEquals("东区", Host.text(a, R.id.tv_area));
        Host.type(a, R.id.edt_name, "滨江广场北区");
        Host.click(a, R.id.tv_next);
        AddSitePreviewActivity p = (AddSitePreviewActivity) Host.next(a);
        Host.run(300);
        // updateAddress answers with no result, which the preview takes as success.
        backend.put("address/updateAddress", "null");
        Host.click(p, R.id.tv_submit);
        com.google.gson.JsonObject body = backend.last("updateAddress").json();
        // The edit keeps the site's id, so the server updates a1 rather than adding a site.
        assertEquals("a1", body.get("id").getAsString());
        assertEquals("滨江广场北区", body.get("addressName").getAsString());
        assertEquals("http://img/a.jpg", body.get("images").getAsString());
        assertEquals("王五-13900000002", body.get("principal").getAsString());
        // Contact type 1 goes out as principal and type 2 as addressPrincipal, each as
        // "name-phone".
        assertEquals("赵六-13900000003", body.get("addressPrincipal").getAsString());
        // The stored lat 30.1 and lon 120.2 come back as "120.2,30.1".
        assertEquals("120.2,30.1", body.get("latlon").getAsString());
        assertTrue(ShadowToast.showedToast("修改成功！"));

        // Time passes before the detail is tapped again.
        Host.run(1000);
        Host.click(d, R.id.tv_enter_map_adjust);
        Intent adjust = Host.started(d);
        assertEquals(com.valdario.firewall.activity.scan.EditDevAddressActivity.class.getName(), className(adjust));
        // The map screen opens at the site's stored latitude.
        assertEquals(30.1, adjust.getDoubleExtra("lat", 0), 1e-9);
        // The map screen's answer is handed back by hand; lat 30.2 and lon 120.3 make the detail
        // send another updateAddress.
        org.robolectric.Shadows.shadowOf(d).receiveResult(adjust, Activity.RESULT_OK, new Intent().putExtra("lat", 30.2).putExtra("lon", 120.3));
        Host.run(300);
        body = backend.last("updateAddress").json();
        // The new pin goes out longitude first: "120.3,30.2".
        assertEquals("120.3,30.2", body.get("latlon").getAsString());
        assertEquals("位置调整成功！", Host.toast());
    }

    /**
     * Gives any screen that takes AMap fixes the position 30.1, 120.2, then lets it react before
     * the test goes on.
     */
    static void fix(com.amap.api.location.AMapLocationListener screen) {
        screen.onLocationChanged(Host.location(30.1, 120.2));
        Host.run(500);
    }

    /** 关联设备 -> scanner (IMEI typed) -> the not-yet-installed device is placed and installed at this site -> success -> device. */
    @Test
    public void linkDeviceToSite() throws Exception {
        Backend backend = Host.signedIn("hasSiteAddressListDetailPermission", "hasSiteAddressAssociatedApparatusPermission");
        // Grants camera access before the scanner screen is started from the recorded intent.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        SiteDetailActivity d = openDetail(backend, DETAIL);
        Host.click(d, R.id.tv_associated);
        Intent scan = Host.started(d);
        // The scanner is told it is linking to a site and which one, so its result goes to the
        // placement screen.
        assertTrue(scan.getBooleanExtra("isAssociatedApparatus", false));
        assertEquals("a1", scan.getStringExtra("siteId"));
        Activity q = Host.start(scan);
        Host.run(300);
        // The reply code 9012 with the device as result is what, in this test, sends the scanner
        // on to SiteAssociatedApparatusActivity.
        backend.putRaw("api/v3/sweepDevice", "{\"code\":9012,\"message\":\"未安装\",\"result\":{\"id\":\"d7\",\"imei\":\"860007\","
                + "\"name\":\"烟感 7\",\"deviceType\":\"smoke\",\"status\":\"normal\"}}");
        Host.click(q, R.id.input_imei_btn);
        ((android.widget.EditText) Host.dialog().findViewById(R.id.imei_et)).setText("860007");
        Host.dialog().findViewById(R.id.next_step).performClick();
        Host.run(300);
        assertEquals("860007", backend.last("sweepDevice").json().get("imei").getAsString());
        SiteAssociatedApparatusActivity a = (SiteAssociatedApparatusActivity) Host.next(q);
        Host.run(300);
        // The placement screen shows the IMEI from the sweepDevice result.
        assertEquals("IMEI 860007", Host.text(a, R.id.tv_dev_num));

        Host.click(a, R.id.tv_sure);
        // Confirm without a location fix is refused first.
        assertEquals("请调整安装位置", Host.toast());
        fix(a);
        Host.type(a, R.id.edt_address, "一楼大厅");
        // First contact row in ll_person; sent joined as "name-phone" in the concat field.
        ViewGroup person = (ViewGroup) ((ViewGroup) a.findViewById(R.id.ll_person)).getChildAt(0);
        ((android.widget.EditText) person.findViewById(R.id.edt_name)).setText("王五");
        ((android.widget.EditText) person.findViewById(R.id.edt_phone)).setText("13900000002");
        backend.put("app/api/v4/deviceInstall", "\"ok\"");
        Host.click(a, R.id.tv_sure);
        com.google.gson.JsonObject body = backend.last("deviceInstall").json();
        assertEquals("860007", body.get("imei").getAsString());
        assertEquals("a1", body.get("addressId").getAsString());
        assertEquals("一楼大厅", body.get("deviceInstallDetailAddress").getAsString());
        // The fix from fix() goes out as lonlat, longitude first, the same order as latlon
        // elsewhere.
        assertEquals("120.2,30.1", body.get("lonlat").getAsString());
        assertEquals("王五-13900000002", body.get("concat").getAsString());
        // A successful install moves on to the success screen.
        SiteAssociatedApparatusSuccessActivity ok = (SiteAssociatedApparatusSuccessActivity) Host.next(a);
        backend.put("app/api/v4/getHardwareBaseInfo", "{\"id\":\"d7\",\"imei\":\"860007\",\"deviceType\":\"smoke\"}");
        Host.run(1000);
        Host.click(ok, R.id.tv_back);
        // The device info request carries the IMEI as deviceId, while the device screen below is
        // opened with the reply's id d7.
        assertEquals("860007", backend.last("getHardwareBaseInfo").json().get("deviceId").getAsString());
        Intent device = Host.started(ok);
        assertEquals(com.valdario.firewall.activity.device.HardwareInfoActivity.class.getName(), className(device));
        assertEquals("d7", device.getStringExtra("deviceId"));
    }

    /**
     * A sub-node record under a1 with type "7", which the node screens show as 空间.
     */
    static final String NODE = "{\"id\":\"n1\",\"type\":\"7\",\"addressName\":\"配电房\",\"addressDetailed\":\"江南大道 1 号 B1\","
            + "\"addressStatus\":\"0\",\"identify\":\"S0001-1\",\"nodeCount\":0,\"lat\":30.1,\"lon\":120.2}";

    /** 场所子节点 lists the nodes; 添加子节点 -> type -> form (name checked) -> addAddressNode -> success; a voided site refuses. */
    @Test
    public void addSubNode() throws Exception {
        Backend backend = Host.signedIn("hasSiteAddressListDetailPermission", "hasSiteAddressAddEdtDelPermission");
        // The node list reply; listAddressNode and label replies are also put because the node
        // screens request them.
        backend.put("address/queryAddressNodeList", "{\"records\":[" + NODE + "]}");
        backend.put("address/listAddressNode", "[]");
        backend.put("area/label/list", "{\"records\":[]}");
        SiteDetailActivity d = openDetail(backend, DETAIL);
        Host.click(d, R.id.tv_child);
        SiteNodeManageActivity m = (SiteNodeManageActivity) Host.next(d);
        Host.run(300);
        // Nodes are listed by parentId, here the site a1 from the detail's extra.
        assertEquals("a1", backend.last("queryAddressNodeList").json().get("parentId").getAsString());
        Host.list(m.findViewById(R.id.rv));
        assertTrue(Host.texts(m).toString(), Host.texts(m).contains("配电房"));
        assertTrue(Host.texts(m).contains("空间"));

        Host.run(1000);
        Host.click(m, R.id.right_btn_first);
        AddSiteNodeTypeActivity t = (AddSiteNodeTypeActivity) Host.next(m);
        // Row 1 of the node type list becomes indexType 7, sent unchanged as type 7.
        Host.list(t.findViewById(R.id.rv)).getChildAt(1).performClick();
        Host.run(1000);
        Host.click(t, R.id.tv_next);
        Intent form = Host.started(t);
        assertEquals(7, form.getIntExtra("indexType", -1));
        AddSiteNodeActivity a = (AddSiteNodeActivity) Host.start(form);
        Host.run(300);
        // The node form starts with the parent site's addressDetailed.
        assertEquals("江南大道 1 号", Host.text(a, R.id.edt_address));
        Host.click(a, R.id.tv_next);
        // Empty name is refused before anything is sent.
        assertEquals("请输入名称！", Host.toast());
        Host.type(a, R.id.edt_name, "消控室");
        // As with addAddress, the new node id "n9" comes in message.
        backend.putRaw("address/addAddressNode", "{\"code\":200,\"message\":\"n9\",\"result\":null}");
        // Waits 2.1 seconds before submitting, as this form needs before its next tap here.
        Host.run(2100);
        Host.click(a, R.id.tv_next);
        com.google.gson.JsonObject body = backend.last("addAddressNode").json();
        assertEquals("a1", body.get("parentId").getAsString());
        assertEquals("消控室", body.get("addressName").getAsString());
        assertEquals(7, body.get("type").getAsInt());
        // A node directly under a site goes out with level 1.
        assertEquals(1, body.get("level").getAsInt());
        // The node takes the site's 30.1, 120.2 as "120.2,30.1".
        assertEquals("120.2,30.1", body.get("latlon").getAsString());
        Intent success = Host.started(a);
        assertEquals(AddSiteNodeSuccessActivity.class.getName(), className(success));
        assertEquals("n9", success.getStringExtra("siteId"));

        // A copy of DETAIL with addressStatus "3"; opening the node screen with it makes 添加
        // refuse.
        com.valdario.firewall.bean.SiteAddressBean voided = new com.google.gson.Gson().fromJson(DETAIL.replace("\"addressStatus\":\"0\"", "\"addressStatus\":\"3\""), com.valdario.firewall.bean.SiteAddressBean.class);
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("data", voided);
        SiteNodeManageActivity v = Host.open(SiteNodeManageActivity.class, extras);
        Host.click(v, R.id.right_btn_first);
        assertEquals("主体场所已作废无法添加！", Host.toast());
    }

    /** The node detail shows the node; 编辑 sends updateAddressNode; 删除 with devices needs a handling choice, then deletes. */
    @Test
    public void viewEditDeleteSubNode() throws Exception {
        Backend backend = Host.signedIn("hasSiteAddressListDetailPermission", "hasSiteAddressAddEdtDelPermission");
        backend.put("address/queryAddressNodeDetails", "{\"id\":\"n1\",\"identify\":\"S0001-1\",\"type\":\"7\",\"addressName\":\"配电房\","
                + "\"addressDetailed\":\"江南大道 1 号 B1\",\"addressStatus\":\"0\",\"mainAddressName\":\"滨江广场\",\"parentAddressName\":\"滨江广场\","
                + "\"parentId\":\"a1\",\"level\":1,\"floor\":0,\"remark\":\"\",\"images\":\"\",\"addressAnnex\":\"\",\"buzzCode\":\"\",\"lat\":30.1,\"lon\":120.2,"
                + "\"unitCount\":\"0\",\"overgroundCount\":\"0\",\"undergroundCount\":\"0\",\"areaLabels\":[],\"addressLinkmenVoList\":[]}");
        backend.put("area/label/list", "{\"records\":[]}");
        android.os.Bundle extras = new android.os.Bundle();
        // The node record under "data" gives the detail its addressId n1.
        extras.putSerializable("data", new com.google.gson.Gson().fromJson(NODE, AddressListBean.RecordsBean.class));
        SiteNodeDetailActivity d = Host.open(SiteNodeDetailActivity.class, extras);
        assertTrue(backend.last("queryAddressNodeDetails").path.endsWith("addressId=n1"));
        assertTrue(Host.texts(d).toString(), Host.texts(d).contains("空间名称：配电房"));
        // The parent site's name shown from mainAddressName.
        assertTrue(Host.texts(d).contains("主体场所：滨江广场"));

        Host.click(d, R.id.tv_edit);
        AddSiteNodeActivity a = (AddSiteNodeActivity) Host.next(d);
        Host.run(300);
        assertEquals("配电房", Host.text(a, R.id.edt_name));
        Host.type(a, R.id.edt_name, "一号配电房");
        backend.put("address/updateAddressNode", "null");
        Host.click(a, R.id.tv_next);
        com.google.gson.JsonObject body = backend.last("updateAddressNode").json();
        assertEquals("n1", body.get("id").getAsString());
        // The edit keeps both the node id and its parentId a1.
        assertEquals("a1", body.get("parentId").getAsString());
        assertEquals("一号配电房", body.get("addressName").getAsString());

        // deviceCount 2 means the node has devices, so deleting asks how to handle them first.
        backend.put("address/delAddressNodeVerify", "{\"deviceCount\":2,\"nodeCount\":0}");
        backend.put("address/delAddressNode", "1");
        Host.run(1000);
        Host.click(d, R.id.tv_del);
        Dialog choose = Host.dialog();
        // Confirm without a choice is refused.
        choose.findViewById(R.id.tv_sure).performClick();
        assertEquals("请先选择处理方式", Host.toast());
        ((android.widget.RadioButton) choose.findViewById(R.id.rb_two)).setChecked(true);
        choose.findViewById(R.id.tv_sure).performClick();
        Host.run(100);
        // The second dialog asks once more before deleting.
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(500);
        // The trailing "?" matches only delAddressNode with a query string, not the earlier
        // delAddressNodeVerify call whose path also contains delAddressNode.
        String path = backend.last("delAddressNode?").path;
        assertTrue(path, path.contains("addressId=n1") && path.contains("type=2"));
        assertTrue(ShadowToast.showedToast("节点删除成功！"));
        // A deleted node closes its detail.
        assertTrue(d.isFinishing());
    }

    /** Pick mode (a device chooses its site): distance sort, a voided site is refused, a sub-node found by search goes back up both screens. */
    @Test
    public void pickSiteOrSubNodeForADevice() throws Exception {
        Backend backend = Host.signedIn("hasSiteAddressListDetailPermission");
        // Turns GPS on so the pick screen can sort by distance.
        com.valdario.firewall.activity.fault.EventHost.gps(true);
        // Two sites: a1 in use and a copy renamed a2, 旧仓库, with addressStatus "3".
        backend.put("address/queryAddressList", "{\"records\":[" + SITE + "," + SITE.replace("a1", "a2").replace("滨江广场", "旧仓库")
                .replace("\"addressStatus\":\"0\"", "\"addressStatus\":\"3\"") + "]}");
        backend.put("address/queryAddressNodeList", "{\"records\":[" + NODE + "]}");
        backend.put("address/listAddressNode", "[]");
        android.os.Bundle extras = new android.os.Bundle();
        // isRelevancy puts the list in pick mode, which asks for order "1".
        extras.putBoolean("isRelevancy", true);
        SiteManageActivity m = Host.open(SiteManageActivity.class, extras);
        assertEquals("1", backend.last("queryAddressList").json().get("order").getAsString());
        RecyclerView rows = Host.list(m.findViewById(R.id.rv));
        // Row 1 is the status "3" site a2, which confirm must refuse.
        rows.getChildAt(1).performClick();
        Host.click(m, R.id.tv_sure);
        assertEquals("场所已作废，暂无法关联！", Host.toast());

        // tv_look on row 0 opens the node list of a1 for picking instead of the detail.
        Host.list(rows).getChildAt(0).findViewById(R.id.tv_look).performClick();
        Intent nodes = Host.started(m);
        SiteNodeManageActivity n = (SiteNodeManageActivity) Host.start(nodes);
        Host.run(1000);
        Host.click(n, R.id.ll_search);
        Intent search = Host.started(n);
        SiteNodeSearchActivity s = (SiteNodeSearchActivity) Host.start(search);
        Host.type(s, R.id.edt_search, "配电");
        // As with sites, node search runs on the enter key and sends the words as content.
        s.findViewById(R.id.edt_search).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        Host.run(300);
        assertEquals("配电", backend.last("queryAddressNodeList").json().get("content").getAsString());
        Host.list(s.findViewById(R.id.rv)).getChildAt(0).performClick();
        Host.click(s, R.id.tv_sure);
        // The search screen's result is handed to the node list, which passes it on and closes.
        org.robolectric.Shadows.shadowOf(n).receiveResult(search, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(s).getResultIntent());
        assertTrue(n.isFinishing());
        // The node list's result is handed to the site list, which closes with it, so the picked
        // node goes up both screens.
        org.robolectric.Shadows.shadowOf(m).receiveResult(nodes, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(n).getResultIntent());
        assertTrue(m.isFinishing());
        Intent picked = org.robolectric.Shadows.shadowOf(m).getResultIntent();
        // The device gets the sub-node n1, not the site a1.
        assertEquals("n1", ((AddressListBean.RecordsBean) picked.getSerializableExtra("data")).getId());
    }

    /** A status sheet opened again after a change asks for a choice again instead of resending the earlier one. */
    @Test
    public void aReopenedStatusSheetAsksForAChoiceAgain() throws Exception {
        Backend backend = Host.signedIn("hasSiteAddressListDetailPermission", "hasSiteAddressChangeStatuePermission");
        SiteDetailActivity a = openDetail(backend, DETAIL);
        backend.put("address/updateAddressStatus", "null");
        Host.click(a, R.id.tv_change_statue);
        Dialog sheet = Host.dialog();
        ((ViewGroup) sheet.findViewById(R.id.tfl)).getChildAt(1).performClick();
        sheet.findViewById(R.id.tv_sure).performClick();
        Host.run(500);
        Host.click(a, R.id.tv_change_statue);
        // The reopened sheet is confirmed with no new tap; it must not keep the earlier choice.
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(500);
        assertEquals("请选择变更状态!", Host.toast());
        // Counted over every request made, so exactly one status change went out.
        assertEquals(1, backend.requests().stream().filter(r -> r.path.contains("updateAddressStatus")).count());
    }

    /** Editing a sub-node with stored pictures sends them back in their stored order. */
    @Test
    public void editingASubNodeKeepsTheOrderOfItsPictures() throws Exception {
        Backend backend = Host.signedIn("hasSiteAddressListDetailPermission", "hasSiteAddressAddEdtDelPermission");
        // A node with two stored pictures, a before b, in one comma-joined string.
        backend.put("address/queryAddressNodeDetails", "{\"id\":\"n1\",\"identify\":\"S0001-1\",\"type\":\"7\",\"addressName\":\"配电房\","
                + "\"addressDetailed\":\"江南大道 1 号 B1\",\"addressStatus\":\"0\",\"mainAddressName\":\"滨江广场\",\"parentAddressName\":\"滨江广场\","
                + "\"parentId\":\"a1\",\"level\":1,\"floor\":0,\"remark\":\"\",\"images\":\"http://img/a.jpg,http://img/b.jpg\",\"addressAnnex\":\"\","
                + "\"buzzCode\":\"\",\"lat\":30.1,\"lon\":120.2,\"unitCount\":\"0\",\"overgroundCount\":\"0\",\"undergroundCount\":\"0\",\"areaLabels\":[],"
                + "\"addressLinkmenVoList\":[]}");
        backend.put("area/label/list", "{\"records\":[]}");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("data", new com.google.gson.Gson().fromJson(NODE, AddressListBean.RecordsBean.class));
        SiteNodeDetailActivity d = Host.open(SiteNodeDetailActivity.class, extras);
        Host.click(d, R.id.tv_edit);
        AddSiteNodeActivity a = (AddSiteNodeActivity) Host.next(d);
        Host.run(300);
        // Nothing in the form is changed; the pictures must come back as they came.
        backend.put("address/updateAddressNode", "null");
        Host.click(a, R.id.tv_next);
        // Same order and same comma join as the stored value.
        assertEquals("http://img/a.jpg,http://img/b.jpg", backend.last("updateAddressNode").json().get("images").getAsString());
    }
}
