/*
 * Drives the signed-in account screens against a scripted Backend. setUp stores a session for user
 * u1 with phone 13800138000 and answers the unbind call, so each sign-out path can be checked by
 * its unbindOfLoginOut request and the cleared isLogin flag. Tests move from SettingActivity or
 * AccountAndSafetyActivity to the screen under test with Host.next, type and tap there, then check
 * request bodies, stored ShareUtils values and the next started activity. pause, borrowed from
 * LoginJobsTest, comes before any tap that follows another within the app's 800 ms window.
 */
package com.valdario.firewall.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import backend.Backend;

import com.google.gson.JsonObject;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.login.ChangePwSendCodeActivity;
import com.valdario.firewall.activity.login.LoginActivity;
import com.valdario.firewall.activity.login.LoginJobsTest;
import com.valdario.firewall.utils.ShareUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Account jobs 7-11: change password, edit profile, login records and permissions, cancel account, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Host.backend();
        // Answered up front so every logout and password change can reach its unbind request.
        backend.put("app/api/v4/unbindOfLoginOut", "null");
        Host.login("{\"token\":\"t1\",\"roleCode\":\"admin\",\"projectId\":\"p1\",\"projectName\":\"一号项目\",\"userInfo\":"
                + "{\"id\":\"u1\",\"username\":\"13800138000\",\"realname\":\"张三\",\"phone\":\"13800138000\",\"status\":1}}");
    }

    @Test
    public void changedPasswordSignsOut() throws Exception {
        backend.put("api/v3/changePasswordByPc", "null");
        SettingActivity setting = Host.open(SettingActivity.class, null);
        Host.click(setting, R.id.rl_account_and_safety);
        AccountAndSafetyActivity safety = (AccountAndSafetyActivity) Host.next(setting);
        pause();
        Host.click(safety, R.id.rl_change_password);
        ChangePwSendCodeActivity change = (ChangePwSendCodeActivity) Host.next(safety);
        Host.type(change, R.id.edt_pwd, "old123");
        Host.type(change, R.id.edt_new_pwd, "new12345");
        Host.type(change, R.id.edt_confirm_pwd, "new12346");
        // A confirmation that differs from the new password shows the hint and keeps next step
        // disabled.
        assertEquals(View.VISIBLE, change.findViewById(R.id.tv_hint_confirm_pwd).getVisibility());
        assertFalse(change.findViewById(R.id.next_step).isEnabled());
        Host.type(change, R.id.edt_confirm_pwd, "new-12345");
        // The dash is dropped, so the confirmation now equals the new password and next step is
        // enabled.
        assertEquals("new12345", Host.text(change, R.id.edt_confirm_pwd));
        assertTrue(change.findViewById(R.id.next_step).isEnabled());

        pause();
        Host.click(change, R.id.next_step);
        JsonObject body = backend.last("api/v3/changePasswordByPc").json();
        assertEquals("13800138000", body.get("phone").getAsString());
        assertEquals("old123", body.get("oldPassword").getAsString());
        assertEquals("new12345", body.get("newPassword").getAsString());
        assertNotNull(backend.last("unbindOfLoginOut"));
        // A changed password signs out: unbind is sent, LoginActivity starts and isLogin is
        // cleared.
        assertEquals(LoginActivity.class.getName(), Host.started(change).getComponent().getClassName());
        assertFalse(ShareUtils.getIBoolean("isLogin"));
    }

    @Test
    public void profileNameAndAvatarAreChanged() throws Exception {
        backend.put("app/api/v4/personalInfo", "{\"realname\":\"张三\",\"phone\":\"13800138000\",\"avatar\":\"\"}");
        backend.put("app/api/v4/updateUserInfo", "{\"realName\":\"李四\",\"avatar\":\"\"}");
        AccountAndSafetyActivity safety = Host.open(AccountAndSafetyActivity.class, null);
        Host.click(safety, R.id.rl_personal_info);
        MyInfoActivity info = (MyInfoActivity) Host.next(safety);
        Host.run(300);
        assertEquals("张三", Host.text(info, R.id.tv_name));
        assertEquals("13800138000", Host.text(info, R.id.tv_phone_num));
        // With an empty avatar the head view shows the name text instead of an image.
        assertEquals("张三", Host.text(info, R.id.user_head_tv));

        Host.click(info, R.id.rl_name);
        Dialog edit = Host.dialog();
        ((EditText) edit.findViewById(R.id.et_content)).setText(" ");
        edit.findViewById(R.id.tv_sure).performClick();
        // A name of only a space counts as empty and is refused.
        assertEquals("输入不能为空", Host.toast());
        ((EditText) edit.findViewById(R.id.et_content)).setText("李四");
        edit.findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        assertEquals("李四", backend.last("updateUserInfo").json().get("realName").getAsString());
        assertEquals("李四", Host.text(info, R.id.tv_name));
        assertEquals("李四", ShareUtils.getString("realName"));

        String url = backend.baseUrl() + "img/head.png";
        backend.put("api/v0/oss/uploadFiles", "[\"" + url + "\"]");
        // New answers replace the earlier ones, so the avatar round trip returns the uploaded URL.
        backend.put("app/api/v4/updateUserInfo", "{\"realName\":\"李四\",\"avatar\":\"" + url + "\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Host.click(info, R.id.rl_head_portrait);
        Host.dialog().findViewById(R.id.album).performClick();
        Intent picker = Host.started(info);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File photo = new File(info.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Feeds the picked file back to the screen as the picker's result.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Host.run(500);
        // The upload is multipart with the image under a field named files.
        assertTrue(backend.last("uploadFiles").body.contains("name=\"files\""));
        assertEquals(url, backend.last("updateUserInfo").json().get("avatar").getAsString());
        assertEquals(url, ShareUtils.getString("userHead"));
        // Once an avatar URL is stored, the name text over the head is hidden.
        assertEquals(View.GONE, info.findViewById(R.id.user_head_tv).getVisibility());
    }

    @Test
    public void loginRecordsAndPermissionRulesAreShown() throws Exception {
        backend.put("app/api/v4/getUserLoginLogs", "[{\"content\":\"在 Pixel 7 上登录\",\"createTime\":\"2024-05-01 08:00:00\"},"
                + "{\"content\":\"在 Mate 60 上登录\",\"createTime\":\"2024-04-30 20:10:00\"}]");
        AccountAndSafetyActivity safety = Host.open(AccountAndSafetyActivity.class, null);
        Host.click(safety, R.id.rl_login_record_recently);
        LoginRecordActivity records = (LoginRecordActivity) Host.next(safety);
        Host.run(300);
        // Host.texts collects the screen's texts, so each record's content and time can be found.
        assertTrue(Host.texts(records).containsAll(Arrays.asList("在 Pixel 7 上登录", "2024-05-01 08:00:00", "在 Mate 60 上登录")));

        // Only the camera is granted, so its row reads 已开启 while the voice row reads 去设置.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        pause();
        Host.click(safety, R.id.rl_privilege);
        PrivilegeActivity privilege = (PrivilegeActivity) Host.next(safety);
        assertEquals("已开启", Host.text(privilege, R.id.tv_camera_state));
        assertEquals("去设置", Host.text(privilege, R.id.tv_voice_state));
        pause();
        Host.click(privilege, R.id.tv_camera);
        PrivilegeRuleActivity rule = (PrivilegeRuleActivity) Host.next(privilege);
        assertEquals("相机权限使用规则", Host.text(rule, R.id.tv_title));
    }

    @Test
    public void accountIsCancelledWithTheSmsCode() throws Exception {
        // An empty list from the cancellation check lets the flow continue to the code screen.
        backend.put("app/api/v4/detectionWriteOff", "[]");
        backend.put("app/api/v4/writeOffVerificationCode", "null");
        backend.put("app/api/v4/writeOffAccount", "null");
        AccountAndSafetyActivity safety = Host.open(AccountAndSafetyActivity.class, null);
        Host.click(safety, R.id.ll_logout);
        AccountLogoutActivity logout = (AccountLogoutActivity) Host.next(safety);
        pause();
        Host.click(logout, R.id.tv_apply_for_cancel);
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        assertTrue(logout.isFinishing());
        LogoutCheckActivity check = (LogoutCheckActivity) Host.next(logout);
        Host.run(300);
        // The phone is shown with +86 and the same 3-4-4 grouping as the login field.
        assertEquals("+86 138 0013 8000", Host.text(check, R.id.tv_phone));
        assertNotNull(backend.last("writeOffVerificationCode"));
        Host.click(check, R.id.sure);
        // Confirming with no code is refused before any cancel request is sent.
        assertEquals("验证码不能为空", Host.toast());

        Host.type(check, R.id.split_et_code, "123456");
        Host.click(check, R.id.sure);
        JsonObject body = backend.last("writeOffAccount").json();
        assertEquals("123456", body.get("code").getAsString());
        assertEquals("13800138000", body.get("phone").getAsString());
        pause();
        // Confirming the success dialog returns to LoginActivity with the session cleared.
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(LoginActivity.class.getName(), Host.started(check).getComponent().getClassName());
        assertFalse(ShareUtils.getIBoolean("isLogin"));
    }

    @Test
    public void refusedCancellationShowsItsReasons() throws Exception {
        // Code 201 refuses cancellation; result [1,3] shows reason rows one and three and hides
        // row two.
        backend.putRaw("app/api/v4/detectionWriteOff", "{\"code\":201,\"message\":\"暂不能注销\",\"result\":[1,3]}");
        AccountLogoutActivity logout = Host.open(AccountLogoutActivity.class, null);
        Host.click(logout, R.id.tv_apply_for_cancel);
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        Host.run(300);
        LogoutFailureActivity failure = (LogoutFailureActivity) Host.next(logout);
        assertEquals(View.VISIBLE, failure.findViewById(R.id.ll_one).getVisibility());
        assertEquals(View.GONE, failure.findViewById(R.id.ll_two).getVisibility());
        assertEquals(View.VISIBLE, failure.findViewById(R.id.ll_three).getVisibility());
    }

    private static void pause() {
        LoginJobsTest.pause();
    }

    @Test
    public void logoutClearsTheSessionAndClosesTheOtherScreens() throws Exception {
        SettingActivity setting = Host.open(SettingActivity.class, null);
        Host.click(setting, R.id.login_out);
        assertNotNull(backend.last("unbindOfLoginOut"));
        assertFalse(ShareUtils.getIBoolean("isLogin"));
        // Logout clears the stored token to an empty string along with isLogin.
        assertEquals("", ShareUtils.getString("token"));
        Host.next(setting);
        Host.run(300);
        // Logout also finishes the settings screen once the next screen has started.
        assertTrue(setting.isFinishing());
    }

    @Test
    public void failedAvatarUploadEndsTheLoading() throws Exception {
        backend.putRaw("api/v0/oss/uploadFiles", "not json");
        MyInfoActivity info = Host.open(MyInfoActivity.class, null);
        // Hands the screen a photo result directly, so the upload runs at once against the
        // unparseable answer.
        info.onActivityResult(909, Activity.RESULT_OK, Host.photo());
        Host.run(300);
        // The loading text must be gone even though the upload failed.
        assertFalse(Host.texts(info).contains("加载中..."));
    }
}
