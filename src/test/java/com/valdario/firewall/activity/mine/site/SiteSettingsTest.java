/*
 * Tests the region, site type and site label screens opened from the project settings screen.
 * backend signs in with the two site permission names and returns the scripted server.
 * fromSettings opens the settings screen for p1, checks its row labels and follows one row to the
 * screen under test. Each test then adds, edits or deletes an entry and checks the request path,
 * body or method and the toast or dialog text. Deleting a type or label first shows a dialog with
 * the number of sites that use it.
 */
package com.valdario.firewall.activity.mine.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.mine.AddPlaceLabelActivity;
import com.valdario.firewall.activity.mine.PlaceLabelManagementActivity;
import com.valdario.firewall.activity.mine.ProjectSetting;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Regions, site types and site labels, reached from 组织设置 (ProjectSetting). */
@RunWith(RobolectricTestRunner.class)
public class SiteSettingsTest {

    static Backend backend() {
        // Signs in with the site type and site label permission names and returns the scripted
        // server that the tests fill.
        return Host.signedIn("hasSiteTypeManagerPermission", "hasSiteLabelManagerPermission");
    }

    /** 组织设置 with projectId, its rows named by the screens they open, then the row with the given id. */
    static android.app.Activity fromSettings(int row) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("projectId", "p1");
        ProjectSetting s = Host.open(ProjectSetting.class, extras);
        // All six row labels must be present before the given row is clicked.
        assertTrue(Host.texts(s).toString(), Host.texts(s).containsAll(
                Arrays.asList("场所类型", "区域", "更换超级管理员", "设置水印", "事件配置", "场所标签管理")));
        Host.click(s, row);
        android.app.Activity next = Host.next(s);
        Host.run(300);
        return next;
    }

    @Test
    public void regionsAreAddedAndADeleteWithOpenEventsIsRefused() throws Exception {
        Backend backend = backend();
        backend.put("pc/api/v4/getCompanyList", "[{\"id\":\"c1\",\"name\":\"东区\"}]");
        SiteAreaActivity a = (SiteAreaActivity) fromSettings(R.id.rl_area);
        // The region list is fetched with projectId p1 in the query.
        assertTrue(backend.last("getCompanyList").path.endsWith("projectId=p1"));
        RecyclerView rows = Host.list(a.findViewById(R.id.rl));
        assertTrue(Host.texts(a).toString(), Host.texts(a).contains("东区"));

        // Row 0 is the region 东区, so row 1 is the entry after it; it opens an edit screen whose
        // name field starts empty.
        rows.getChildAt(1).performClick();
        SiteAreaEditActivity e = (SiteAreaEditActivity) Host.next(a);
        Host.click(e, R.id.tv_sure);
        assertEquals("请填写区域名称！", Host.toast());
        Host.type(e, R.id.edt_name, "西区");
        backend.put("pc/api/v4/editPlaceAreas", "null");
        Host.click(e, R.id.tv_sure);
        // The saved region is sent as a one-element JSON array of name and projectId. It is
        // matched as exact text, so field order counts.
        assertEquals("[{\"name\":\"西区\",\"projectId\":\"p1\"}]", backend.last("editPlaceAreas").body);
        assertTrue(ShadowToast.showedToast("添加成功！"));

        // A 501 on the delete is answered with the open-events failure toast, not with the server
        // message.
        backend.putError("pc/api/v4/delPlaceArea", 501, "存在事件");
        // A long press opens a popup whose content view is clicked, and then the confirm dialog is
        // accepted; the delete names c1 in its query.
        rows.getChildAt(0).performLongClick();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        assertTrue(backend.last("delPlaceArea").path.endsWith("placeAreasId=c1"));
        assertEquals("删除失败，存在事件未处理", Host.toast());
    }

    @Test
    public void siteTypesGetSubTypesAndADeleteInUseAsksFirst() throws Exception {
        Backend backend = backend();
        backend.put("pc/api/v4/getAreaTypeList", "[{\"id\":\"t1\",\"parentId\":\"0\",\"name\":\"商场\",\"level\":1,\"subsetCount\":0}]");
        SiteClassificationActivity a = (SiteClassificationActivity) fromSettings(R.id.rl_site_type);
        RecyclerView rows = Host.list(a.findViewById(R.id.rl));
        assertTrue(Host.texts(a).toString(), Host.texts(a).contains("商场"));

        // The row's tv_add is used after right_btn_first has been clicked.
        Host.click(a, R.id.right_btn_first);
        Host.list(rows).getChildAt(0).findViewById(R.id.tv_add).performClick();
        // Host.started reads the intent so its id extra, the parent t1, can be checked before
        // Host.start opens it.
        Intent add = Host.started(a);
        assertEquals("t1", add.getStringExtra("id"));
        SiteClassificationEditActivity e = (SiteClassificationEditActivity) Host.start(add);
        Host.click(e, R.id.right_btn_first);
        assertEquals("请输入场所类别！", Host.toast());
        Host.type(e, R.id.edit_name, "超市");
        backend.put("pc/api/v4/addAreaType", "null");
        Host.click(e, R.id.right_btn_first);
        com.google.gson.JsonObject body = backend.last("addAreaType").json();
        // The new type is sent under t1 with level 1, the same level as the parent row.
        assertEquals("t1", body.get("parentId").getAsString());
        assertEquals("超市", body.get("name").getAsString());
        assertEquals(1, body.get("level").getAsInt());
        assertTrue(ShadowToast.showedToast("添加成功！"));

        // delAreaTypeVerify reports 3 sites, and that count appears in the dialog before the
        // delete is confirmed.
        backend.put("pc/api/v4/delAreaTypeVerify", "{\"count\":3}");
        backend.put("pc/api/v4/delAreaType", "null");
        Host.list(rows).getChildAt(0).findViewById(R.id.tv_del).performClick();
        Host.run(300);
        Dialog ask = Host.dialog();
        assertEquals("当前该场所类型下共有3个场所，删除后，场所类型将为【未分类】，请确认",
                ((android.widget.TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        ask.findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        // The trailing ? sets the delete call apart from delAreaTypeVerify, whose path also begins
        // with delAreaType.
        assertTrue(backend.last("delAreaType?").path.endsWith("areaId=t1"));
        assertEquals("删除成功！", Host.toast());
    }

    @Test
    public void siteLabelsAreAddedEditedAndDeleted() throws Exception {
        Backend backend = backend();
        backend.put("area/label/list", "{\"records\":[{\"id\":\"l1\",\"labelName\":\"重点\",\"labelContent\":\"重点单位\"}]}");
        PlaceLabelManagementActivity a = (PlaceLabelManagementActivity) fromSettings(R.id.rl_site_tag);
        // The label list is requested with projectId p1 in the JSON body.
        assertEquals("p1", backend.last("label/list").json().get("projectId").getAsString());
        RecyclerView rows = Host.list(a.findViewById(R.id.rv));
        assertTrue(Host.texts(a).toString(), Host.texts(a).contains("重点"));

        Host.click(a, R.id.tv_add);
        AddPlaceLabelActivity add = (AddPlaceLabelActivity) Host.next(a);
        // An empty name gives a toast; after a name is typed, the body carries it as labelName.
        Host.click(add, R.id.right_btn_first);
        assertEquals("请输入场所标签名称", Host.toast());
        Host.type(add, R.id.edt_name, "高层");
        backend.put("area/label/add", "null");
        Host.click(add, R.id.right_btn_first);
        assertEquals("高层", backend.last("label/add").json().get("labelName").getAsString());
        assertEquals("标签添加成功", Host.toast());

        Host.run(1000);
        Host.click(a, R.id.right_btn_first);
        // The row's tv_edit, reached after right_btn_first, opens the editor prefilled with the
        // label's name.
        Host.list(rows).getChildAt(0).findViewById(R.id.tv_edit).performClick();
        AddPlaceLabelActivity edit = (AddPlaceLabelActivity) Host.next(a);
        assertEquals("重点", Host.text(edit, R.id.edt_name));
        Host.type(edit, R.id.edt_name, "重点单位");
        backend.put("area/label/updata", "null");
        Host.click(edit, R.id.right_btn_first);
        // The update sends the label id l1 together with the new name.
        com.google.gson.JsonObject body = backend.last("label/updata").json();
        assertEquals("l1", body.get("id").getAsString());
        assertEquals("重点单位", body.get("labelName").getAsString());

        // Both delete endpoints carry the label id in the path; the verify count, 2, is quoted in
        // the dialog.
        backend.put("area/label/deleteVerify/l1", "{\"count\":2}");
        backend.put("area/label/delete/l1", "null");
        Host.list(rows).getChildAt(0).findViewById(R.id.tv_del).performClick();
        Host.run(300);
        assertEquals("当前标签下共有2个场所，确定删除该场所标签？",
                ((android.widget.TextView) Host.dialog().findViewById(R.id.tv_content)).getText().toString());
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        // The delete goes out with the HTTP DELETE method.
        assertEquals("DELETE", backend.last("label/delete/l1").method);
        assertTrue(ShadowToast.showedToast("标签删除成功"));
    }
}
