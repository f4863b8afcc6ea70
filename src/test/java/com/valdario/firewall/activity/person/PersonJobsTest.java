/*
 * Robolectric tests that drive the personnel screens: the member list and search, inviting a
 * member, the profile, editing the role and data scope, disabling, handing over, deleting,
 * resetting a password, changing a phone number, and the on-duty list. Each test signs in through
 * Host with a set of permission flag names. It registers a reply per endpoint path on the returned
 * Backend, opens an activity, then clicks and types. It checks the request bodies recorded by
 * backend.last(...).json() and the visible texts, toasts or started intents. row and has find list
 * rows by their displayed text, openInfo and menu reach the profile and its pop-up menu, and pull
 * and idle feed touch events while moving the main looper's clock.
 */
package com.valdario.firewall.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.utils.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonJobsTest {
    /**
     * Two member records, 李四 with state "1" and 赵六 with state "3"; the list test expects the
     * state-"3" member to be refused with the not-yet-accepted toast.
     */
    static final String MEMBERS = "{\"records\":[{\"id\":\"u2\",\"name\":\"李四\",\"phone\":\"13900000004\",\"role\":\"安全员\",\"state\":\"1\"},"
            + "{\"id\":\"u3\",\"name\":\"赵六\",\"phone\":\"13900000006\",\"role\":\"巡检员\",\"state\":\"3\"}]}";

    /** The row of a list that shows this text, after a layout pass. */
    static View row(View list, String text) {
        // Only rows the RecyclerView currently has attached are searched, so the list must have
        // been laid out and the wanted row must be on screen; otherwise the AssertionError below
        // fails the test and names the text.
        RecyclerView rv = Host.list(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (has(rv.getChildAt(i), text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Depth-first search of the view tree that matches only on exact text equality, so a row
     * showing "李四 " or "李四(管理员)" would not match "李四"; any TextView subclass such as Button or
     * EditText also counts, and a leaf that is not a TextView yields false.
     */
    static boolean has(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 成员管理 lists members, a role filter reaches the request, an unaccepted member can't be opened, search finds. */
    @Test
    public void browseAndSearchMembers() throws Exception {
        // The flag names passed here are the same keys that seeWhoIsOnDuty writes directly with
        // ShareUtils.putBoolean.
        Backend backend = Host.signedIn("hasPersonnelListPermission", "hasPersonnelDetailPermission");
        backend.put("app/api/v4/getAppPersonnelList", "[{\"id\":\"330100\",\"title\":\"杭州市\",\"parentId\":\"0\",\"level\":1,\"areaPersonnelCount\":2,\"children\":[]}]");
        backend.put("api/v3/app/getSuperOwnerList", "[]");
        backend.put("api/v3/getPersonnels", MEMBERS);
        // putRaw supplies the whole response body, so the code/message/result envelope is written
        // out here, while put is given only the payload.
        backend.putRaw("sys/role/listNew", "{\"code\":0,\"message\":\"\",\"result\":{\"records\":[{\"id\":\"r1\",\"roleName\":\"安全员\"}]}}");
        PersonListActivity a = Host.open(PersonListActivity.class, null);
        assertEquals("全部成员(2)", Host.text(a, R.id.tv_person_counts));
        // The member list is requested with a page size of 500.
        assertEquals(500, backend.last("getPersonnels").json().get("pageSize").getAsInt());

        // 赵六 is the record with state "3", so tapping it only shows a toast and starts nothing.
        row(a.findViewById(R.id.rv), "赵六").performClick();
        assertEquals("该人员暂未接受邀请", Host.toast());
        row(a.findViewById(R.id.rv), "李四").performClick();
        Intent info = Host.started(a);
        assertEquals(PersonInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("u2", info.getStringExtra("userId"));

        Host.click(a, R.id.tv_filter);
        Dialog roles = Host.dialog();
        ((ViewGroup) roles.findViewById(R.id.tfl_role)).getChildAt(1).performClick();
        roles.findViewById(R.id.tv_sure).performClick();
        // Host.run(300) lets the filtered request go out before its body is read.
        Host.run(300);
        assertEquals("r1", backend.last("getPersonnels").json().get("roleCode").getAsString());

        Host.run(1000);
        Host.click(a, R.id.tv_search);
        PersonSearchActivity s = (PersonSearchActivity) Host.next(a);
        // With an empty search field the click only shows a toast.
        Host.click(s, R.id.tv_search);
        assertEquals("搜索内容为空", Host.toast());
        Host.type(s, R.id.et_search, "李");
        Host.click(s, R.id.tv_search);
        // The typed text travels as vagueSearch; the registered list reply still holds both
        // members, so the 李四 row is found on the search screen.
        assertEquals("李", backend.last("getPersonnels").json().get("vagueSearch").getAsString());
        assertNotNull(row(s.findViewById(R.id.rv), "李四"));
    }

    /** The phone's contacts (the system's part): one contact. */
    public static class Contacts extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // MatrixCursor is built from whatever projection the caller asks for, and addRow
            // throws IllegalArgumentException when the value count differs, so the caller's
            // projection must have exactly seven columns.
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            // The number is stored with spaces ("139 0000 0005"); the invite test expects the
            // account field to read 13900000005, so the spaces are removed on the way back.
            c.addRow(new Object[]{1, "王五", "139 0000 0005", "wangwu", 1, 0, "k1"});
            return c;
        }
    }

    /** 添加成员 checks account, self and role, takes a number from the contacts, then invites, grants the role and the data scope. */
    @Test
    public void inviteMember() throws Exception {
        Backend backend = Host.signedIn("hasPersonnelListPermission", "hasPersonnelAddPermission");
        backend.put("pc/api/v4/getProjectAddress", "{\"key\":\"330100\",\"title\":\"杭州市\",\"parentId\":\"0\",\"level\":2,\"children\":[]}");
        backend.put("api/v3/getAreaList", "[{\"id\":\"c1\",\"name\":\"东区\"}]");
        backend.put("api/v3/getDeviceTypesByProjectId", "[{\"deviceId\":\"smoke\",\"name\":\"烟感\"}]");
        backend.put("sys/role/roleList", "[{\"id\":\"r0\",\"roleName\":\"超级管理员\"},{\"id\":\"r1\",\"roleName\":\"安全员\"}]");
        PersonListActivity list = Host.open(PersonListActivity.class, null);
        Host.click(list, R.id.right_btn_first);
        PersonAddActivity a = (PersonAddActivity) Host.next(list);
        Host.run(300);

        Host.click(a, R.id.send_invitation);
        // The checks run in a fixed order: empty account first, then the signed-in user's own
        // number 13800000001, then the role.
        assertEquals("请填写被邀请人的的账号", Host.toast());
        Host.type(a, R.id.account_number, "13800000001");
        Host.click(a, R.id.send_invitation);
        assertEquals("不能邀请自己", Host.toast());

        // Registers the provider under ContactsContract.AUTHORITY and grants READ_CONTACTS, so the
        // address book reads the single contact without a permission prompt.
        org.robolectric.Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        Host.click(a, R.id.address_book_iv);
        Intent pick = Host.started(a);
        AddressBookActivity book = (AddressBookActivity) Host.start(pick);
        Host.run(500);
        row(book.findViewById(R.id.rv), "王五").performClick();
        // Robolectric does not route a result between separately started activities, so the
        // address book's result intent is handed back to the add screen as the answer to the pick
        // request.
        org.robolectric.Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(book).getResultIntent());
        assertEquals("13900000005", Host.text(a, R.id.account_number));

        Host.type(a, R.id.edt_name, "王五");
        Host.click(a, R.id.send_invitation);
        assertEquals("请选择用户角色", Host.toast());
        Host.click(a, R.id.ll_role);
        Dialog roles = Host.dialog();
        row(roles.findViewById(R.id.rv), "安全员").performClick();
        roles.findViewById(R.id.sure).performClick();
        assertEquals("安全员", Host.text(a, R.id.tv_role));
        Host.click(a, R.id.ll_data);
        Dialog scope = Host.dialog();
        scope.findViewById(R.id.tv_right).performClick();
        // Confirming the data scope with nothing ticked shows a toast and keeps the sheet open.
        assertEquals("请选择区域", Host.toast());
        // Ticks the checkbox inside the 杭州市 row, which carries the key 330100 from
        // getProjectAddress.
        row(scope.findViewById(R.id.rv_administrative), "杭州市").findViewById(R.id.iv_cb).performClick();
        scope.findViewById(R.id.tv_right).performClick();

        // These four replies are registered just before submitting. The id u9 returned by
        // getUserIdByName is the one addSysUserRoleByUserS must carry.
        backend.put("api/v3/invitePersonnel", "null");
        backend.put("app/api/v4/getUserIdByName", "[\"u9\"]");
        backend.put("sys/user/addSysUserRoleByUserS", "null");
        backend.put("app/api/v4/setUserDataAuthorizeScope", "null");
        Host.click(a, R.id.send_invitation);
        Host.run(500);
        // The body is compared as text, so the key order phone then name is part of the
        // expectation.
        assertEquals("[{\"phone\":\"13900000005\",\"name\":\"王五\"}]", backend.last("invitePersonnel").json().get("userDtos").toString());
        assertEquals("[\"13900000005\"]", backend.last("getUserIdByName").json().get("username").toString());
        com.google.gson.JsonObject role = backend.last("addSysUserRoleByUserS").json();
        assertEquals("[\"r1\"]", role.get("roleIdList").toString());
        assertEquals("[\"u9\"]", role.get("userIdList").toString());
        com.google.gson.JsonObject dataScope = backend.last("setUserDataAuthorizeScope").json();
        assertEquals("330100", dataScope.getAsJsonArray("areaDTOS").get(0).getAsJsonObject().get("areaId").getAsString());
        assertEquals(PersonAddSuccessActivity.class.getName(), Host.started(a).getComponent().getClassName());
    }

    /**
     * USER's status "启用" is expected to show as "启用状态" on the profile. SCOPE's area, device-group
     * and device-type names are joined with 、, giving "杭州市、东区、烟感" on the edit screen.
     */
    static final String USER = "{\"username\":\"李四\",\"phone\":\"13900000004\",\"status\":\"启用\",\"roleCode\":[\"安全员\"]}";
    static final String SCOPE = "{\"projectNames\":[\"演示项目\"],\"areaNames\":[\"杭州市\"],\"deviceGroupList\":[\"东区\"],\"deviceTypeList\":[\"烟感\"]}";

    /**
     * Needs the Backend from a prior Host.signedIn call. It registers the profile and data-scope
     * replies, then opens the profile for user u2 in project p1.
     */
    static PersonInfoActivity openInfo(Backend backend) {
        backend.put("api/v3/userInfo", USER);
        backend.put("app/api/v4/dataScope/getByUserId", SCOPE);
        Bundle extras = new Bundle();
        extras.putString("userId", "u2");
        extras.putString("projectId", "p1");
        return Host.open(PersonInfoActivity.class, extras);
    }

    /** Opens 更多 and taps the menu row with this id. */
    static void menu(Activity info, int row) {
        // The menu rows live in a PopupWindow, so the latest one is taken from the shadow
        // application after 更多 is clicked. Host.run(100) lets the action started by the row
        // proceed.
        Host.click(info, R.id.more_function);
        android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(row).performClick();
        Host.run(100);
    }

    /** The member's profile, role and data scope show; the dial button asks, then dials. */
    @Test
    public void viewMemberAndCall() throws Exception {
        Backend backend = Host.signedIn();
        PersonInfoActivity a = openInfo(backend);
        // userInfo sends the id in its JSON body, while getByUserId sends it in the query string.
        assertEquals("u2", backend.last("userInfo").json().get("userId").getAsString());
        assertTrue(backend.last("getByUserId").path.contains("userId=u2"));
        java.util.List<String> texts = Host.texts(a);
        assertTrue(texts.toString(), texts.contains("李四"));
        assertTrue(texts.contains("启用状态"));
        assertTrue(texts.contains("安全员"));
        assertTrue(texts.contains("杭州市"));
        assertTrue(texts.contains("烟感"));
        // The 更多 button is expected to be shown here even though signedIn got no permission flags.
        assertTrue(a.findViewById(R.id.more_function).isShown());
        Host.click(a, R.id.call_phone);
        // Dialling goes through a confirm dialog; only after tv_sure is an ACTION_DIAL intent with
        // a tel: URI built from USER's phone started.
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Intent dial = Host.started(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000004", dial.getDataString());
    }

    /** 当班人员 lists who is on duty; the phone icon asks, then dials; a row opens the member when allowed. */
    @Test
    public void seeWhoIsOnDuty() throws Exception {
        Backend backend = Host.signedIn();
        backend.put("api/v3/getOperatorsByArea", "[{\"id\":\"u2\",\"projectId\":\"p1\",\"operatorName\":\"李四\",\"operatorTel\":\"13900000004\"}]");
        DutyPersonListActivity a = Host.open(DutyPersonListActivity.class, null);
        // One operator record gives the count text "1名人员".
        assertEquals("1名人员", Host.text(a, R.id.duty_person_counts));
        View row = row(a.findViewById(R.id.rv), "李四");
        row.findViewById(R.id.iv_call).performClick();
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("tel:13900000004", Host.started(a).getDataString());
        // Without the detail permission the row only toasts. The same row view is clicked again
        // after the flag is written, so the flag is read at click time and not when the row is
        // bound.
        row.performClick();
        assertEquals("暂无权限", Host.toast());
        ShareUtils.putBoolean("hasPersonnelDetailPermission", true);
        row.performClick();
        Intent info = Host.started(a);
        assertEquals(PersonInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("u2", info.getStringExtra("userId"));
        // The projectId extra comes from the operator record, not from the signed-in user.
        assertEquals("p1", info.getStringExtra("projectId"));
    }

    /** 更多 -> 编辑: a role is required, then granted; the data scope is sent; 完成 sends editUserInfo and closes. */
    @Test
    public void editRoleAndDataScope() throws Exception {
        Backend backend = Host.signedIn("hasPersonnelEditPermission");
        backend.put("pc/api/v4/getProjectAddress", "{\"key\":\"330100\",\"title\":\"杭州市\",\"parentId\":\"0\",\"level\":2,\"children\":[]}");
        backend.put("api/v3/getAreaList", "[{\"id\":\"c1\",\"name\":\"东区\"}]");
        backend.put("api/v3/getDeviceTypesByProjectId", "[{\"deviceId\":\"smoke\",\"name\":\"烟感\"}]");
        backend.put("sys/role/roleList", "[{\"id\":\"r1\",\"roleName\":\"安全员\"},{\"id\":\"r2\",\"roleName\":\"巡检员\"}]");
        PersonInfoActivity info = openInfo(backend);
        menu(info, R.id.edit_ll);
        PersonEditActivity e = (PersonEditActivity) Host.next(info);
        Host.run(300);
        assertEquals("李四", Host.text(e, R.id.user_name));
        assertEquals("杭州市、东区、烟感", Host.text(e, R.id.tv_data));

        Host.click(e, R.id.tv_role);
        Dialog roles = Host.dialog();
        // Confirming the role dialog with nothing picked shows a toast and sends nothing.
        roles.findViewById(R.id.sure).performClick();
        assertEquals("请选择角色", Host.toast());
        row(roles.findViewById(R.id.rv), "巡检员").performClick();
        // The role is granted as soon as the dialog is confirmed, before 完成, so its reply must be
        // registered here.
        backend.put("sys/user/addSysUserRoleByUserS", "null");
        roles.findViewById(R.id.sure).performClick();
        Host.run(300);
        assertEquals("[\"r2\"]", backend.last("addSysUserRoleByUserS").json().get("roleIdList").toString());
        assertEquals("[\"u2\"]", backend.last("addSysUserRoleByUserS").json().get("userIdList").toString());
        assertEquals("更改成功", Host.toast());

        Host.click(e, R.id.tv_data);
        Dialog scope = Host.dialog();
        row(scope.findViewById(R.id.rv_administrative), "杭州市").findViewById(R.id.iv_cb).performClick();
        // Switches the sheet to its equipment tab, where the 东区 group from getAreaList is picked.
        scope.findViewById(R.id.tv_equipment).performClick();
        row(scope.findViewById(R.id.rv_equipment), "东区").performClick();
        backend.put("app/api/v4/setUserDataAuthorizeScope", "null");
        scope.findViewById(R.id.tv_right).performClick();
        Host.run(300);
        com.google.gson.JsonObject body = backend.last("setUserDataAuthorizeScope").json();
        assertEquals("330100", body.getAsJsonArray("areaDTOS").get(0).getAsJsonObject().get("areaId").getAsString());
        assertEquals("[\"c1\"]", body.get("companyAreaIds").toString());
        assertEquals("[\"u2\"]", body.get("userIds").toString());
        // No device type was picked this time, so 烟感 drops out and only area and group remain in
        // the summary.
        assertEquals("杭州市、东区", Host.text(e, R.id.tv_data));

        backend.put("api/v3/editUserInfo", "null");
        Host.click(e, R.id.sure_fl);
        assertEquals("u2", backend.last("editUserInfo").json().get("userId").getAsString());
        // the roles granted above are not overwritten by the save
        assertTrue(!backend.last("editUserInfo").json().has("roleCode"));
        // Saving with 完成 closes the edit screen.
        assertTrue(e.isFinishing());
    }

    /** 更多 -> 禁用 (confirmed), 更换人员 (account checked, then userChange), 删除 (confirmed, closes). */
    @Test
    public void disableHandOverAndDeleteMember() throws Exception {
        Backend backend = Host.signedIn("hasPersonnelOnOffPermission", "hasPersonnelDelPermission");
        PersonInfoActivity a = openInfo(backend);
        backend.put("api/v3/userForbidden", "null");
        menu(a, R.id.disable_ll);
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        // Disabling sends type "0" once the confirm dialog is accepted.
        assertEquals("0", backend.last("userForbidden").json().get("type").getAsString());
        assertTrue(ShadowToast.showedToast("已成功禁用"));

        Host.run(1000);
        menu(a, R.id.change_ll);
        Dialog change = Host.dialog();
        change.findViewById(R.id.tv_sure).performClick();
        // The handover account is checked in order: empty, then the signed-in user's own number.
        assertEquals("请输入账号", Host.toast());
        ((android.widget.EditText) change.findViewById(R.id.et_input)).setText("13800000001");
        change.findViewById(R.id.tv_sure).performClick();
        assertEquals("你不能更换为自己", Host.toast());
        ((android.widget.EditText) change.findViewById(R.id.et_input)).setText("139 0000 0007");
        backend.put("api/v3/userChange", "null");
        change.findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        com.google.gson.JsonObject body = backend.last("userChange").json();
        assertEquals("u2", body.get("oldUserId").getAsString());
        assertEquals("13900000004", body.get("oldPhone").getAsString());
        assertEquals("13900000007", body.get("newUserPhone").getAsString());
        assertEquals("更换成功", Host.toast());

        Host.run(1000);
        backend.put("api/v3/userDelete", "null");
        menu(a, R.id.delete_ll);
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        // Deletion sends the member id, then closes the profile screen.
        assertEquals("u2", backend.last("userDelete").json().get("userId").getAsString());
        assertTrue(ShadowToast.showedToast("删除人员成功"));
        assertTrue(a.isFinishing());
    }

    /** 重置密码 (code sent to me, checked, then resetPasswordNew); 修改手机号 (code type 7, new phone checked, changePhoneByNew). */
    @Test
    public void resetPasswordAndChangePhone() throws Exception {
        Backend backend = Host.signedIn("hasPersonnelRestPwdPermission", "hasPersonnelUpdatePhonePermission");
        PersonInfoActivity info = openInfo(backend);
        menu(info, R.id.ll_pwd);
        ResetPwdActivity r = (ResetPwdActivity) Host.next(info);
        backend.put("api/v3/sendMsgNew", "null");
        Host.click(r, R.id.get_code);
        // The code goes to the signed-in user's phone 13800000001 with type "6"; the phone-change
        // flow below uses type "7".
        assertEquals("13800000001", backend.last("sendMsgNew").json().get("phone").getAsString());
        assertEquals("6", backend.last("sendMsgNew").json().get("type").getAsString());
        Host.type(r, R.id.code, "123456");
        // putError answers with status 500 and a message, and the screen shows that message as its
        // toast.
        backend.putError("api/v3/checkMsgByPcNew", 500, "验证码错误");
        Host.click(r, R.id.next_step);
        // next_step first asks for confirmation; the code is checked only after tv_sure.
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        assertEquals("验证码错误", Host.toast());
        // The verify token v1 from a successful check is what resetPasswordNew carries as
        // resetPasswordVerify, next to the member's phone and the signed-in admin's account.
        backend.put("api/v3/checkMsgByPcNew", "{\"verify\":\"v1\"}");
        backend.put("api/v1/resetPasswordNew", "null");
        Host.run(1000);
        Host.click(r, R.id.next_step);
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(500);
        assertEquals("123456", backend.last("checkMsgByPcNew").json().get("captcha").getAsString());
        com.google.gson.JsonObject reset = backend.last("resetPasswordNew").json();
        assertEquals("13900000004", reset.get("username").getAsString());
        assertEquals("v1", reset.get("resetPasswordVerify").getAsString());
        assertEquals("13800000001", reset.get("usernameAdmin").getAsString());
        assertTrue(ShadowToast.showedToast("密码重置成功！"));

        Host.run(1000);
        menu(info, R.id.ll_phone);
        Intent phoneStep = Host.started(info);
        // The type extra 1 opens ResetPwdActivity in phone-change mode; there next_step goes
        // straight to UpdateUserPhoneActivity with no confirm dialog.
        assertEquals(1, phoneStep.getIntExtra("type", 0));
        ResetPwdActivity p = (ResetPwdActivity) Host.start(phoneStep);
        Host.click(p, R.id.get_code);
        assertEquals("7", backend.last("sendMsgNew").json().get("type").getAsString());
        Host.type(p, R.id.code, "654321");
        Host.click(p, R.id.next_step);
        UpdateUserPhoneActivity u = (UpdateUserPhoneActivity) Host.next(p);
        assertEquals("当前手机号码：13900000004", Host.text(u, R.id.tv_old_phone));
        // A 7-digit number is rejected with a format toast and no request.
        Host.type(u, R.id.edt_phone, "1390000");
        Host.click(u, R.id.sure);
        assertEquals("请检查手机格式", Host.toast());
        Host.type(u, R.id.edt_phone, "13900000008");
        backend.put("api/v3/changePhoneByNew", "null");
        Host.click(u, R.id.sure);
        com.google.gson.JsonObject change = backend.last("changePhoneByNew").json();
        // The code typed on the previous screen is carried through to changePhoneByNew.
        assertEquals("654321", change.get("code").getAsString());
        assertEquals("13900000004", change.get("oldPhone").getAsString());
        assertEquals("13900000008", change.get("newPhone").getAsString());
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertTrue(u.isFinishing());
    }

    /** The edit screen opens though the area list comes back with no body, and offers no super administrator role. */
    @Test
    public void editOffersNoSuperAdministratorRole() throws Exception {
        Backend backend = Host.signedIn("hasPersonnelEditPermission");
        // putRaw with "null" makes the whole area-list response body null.
        backend.putRaw("api/v3/getAreaList", "null");
        // Of the three roles, only 安全员 is asserted to be offered and only the exact name 项目超级管理员
        // is asserted absent.
        backend.put("sys/role/roleList", "[{\"id\":\"r0\",\"roleName\":\"超级管理员\"},{\"id\":\"r9\",\"roleName\":\"项目超级管理员\"},{\"id\":\"r1\",\"roleName\":\"安全员\"}]");
        PersonInfoActivity info = openInfo(backend);
        menu(info, R.id.edit_ll);
        PersonEditActivity e = (PersonEditActivity) Host.next(info);
        Host.run(300);
        Host.click(e, R.id.tv_role);
        java.util.List<String> roles = Host.texts(Host.dialog());
        assertTrue(roles.toString(), roles.contains("安全员") && !roles.contains("项目超级管理员"));
    }

    /** A code check answered without a verify token ends the loading and says so. */
    @Test
    public void resetPasswordWithoutAVerifyToken() throws Exception {
        Backend backend = Host.signedIn("hasPersonnelRestPwdPermission");
        PersonInfoActivity info = openInfo(backend);
        menu(info, R.id.ll_pwd);
        ResetPwdActivity r = (ResetPwdActivity) Host.next(info);
        Host.type(r, R.id.code, "123456");
        // An empty object answers the code check with no verify field.
        backend.put("api/v3/checkMsgByPcNew", "{}");
        Host.click(r, R.id.next_step);
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        // The loading text must be gone and an error toast shown, rather than leaving the screen
        // waiting.
        assertTrue(Host.texts(r).toString(), !Host.texts(r).contains("加载中..."));
        assertTrue(Host.toast(), Host.toast().contains("开小差"));
    }

    /** A pull on the member's profile while the header still springs back leaves the header at its own size. */
    @Test
    public void headerSpringsBackAfterAPullDuringTheSpringBack() throws Exception {
        PersonInfoActivity a = openInfo(Host.signedIn());
        // Frames come with the clock, as on a device, so the spring-back is still running at the second pull.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        View scroll = a.findViewById(R.id.scroll_view);
        View header = a.findViewById(R.id.ll_info);
        // The header's natural height is taken after layout and before any pull, so the final
        // check compares against it.
        int height = header.getHeight();
        // A long pull, then 50 ms later a short second pull while the spring-back from the first
        // is still running, then 500 ms for the spring-back to finish.
        pull(scroll, 200);
        idle(50);
        pull(scroll, 10);
        idle(500);
        assertEquals(height, header.getHeight());
    }

    /** A finger put down in the page's padding, held a moment once it moves, drawn down by dy and lifted. */
    static void pull(View scroll, int dy) {
        // Each pull is four events with one shared downTime: DOWN at y 5, MOVE at y 5, MOVE at y
        // 5+dy, UP at y 5+dy, all at x 5. For dy 200 the y values are 5, 5, 205, 205, and the
        // waits of 20, 200, 20 and 20 ms add up to 260 ms of clock per pull.
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        float[] ys = {5, 5, 5 + dy, 5 + dy};
        long[] waits = {20, 200, 20, 20};
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            // obtain takes downTime, eventTime, action, x, y and metaState; recycle returns the
            // event to its pool once dispatch is done.
            android.view.MotionEvent e = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), actions[i], 5, ys[i], 0);
            scroll.dispatchTouchEvent(e);
            e.recycle();
            idle(waits[i]);
        }
    }

    /**
     * Moves the main looper's clock forward by ms and runs whatever falls due, which with the
     * paused Choreographer includes the frames in that span.
     */
    static void idle(long ms) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }
}
