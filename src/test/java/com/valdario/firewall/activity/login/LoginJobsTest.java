/*
 * Exercises the login-side account screens under Robolectric against a scripted Backend. Each test
 * puts canned answers per path and drives the screens through Host: typing, clicking, and reading
 * toasts, dialogs and started intents. It then inspects the recorded request bodies and the values
 * left in ShareUtils. The @Before method gives each test a captcha puzzle, an empty SMS answer and
 * the first-use flag turned off. The helpers slide, agree and pause follow the order the flows
 * need: a tap, then the agreement dialog or the captcha slide, with a one-second wait before a tap
 * the app would otherwise drop.
 */
package com.valdario.firewall.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonObject;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.dialog.UpdateVersionDialog;
import com.valdario.firewall.utils.ShareUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Account jobs 1-6 and 12: log in, first use, profile completion, register, reset password, update. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Uuid answered by the captcha and checked in later bodies. The password login also uses it as
     * the AES IV, so it must stay exactly 16 ASCII characters.
     */
    static final String UUID = "Ab3dEf5hIj7lMn9p";
    /**
     * Login answer template. The %s slot takes a realname entry with its trailing comma for a user
     * who has a name, or nothing for a user who still has to complete the profile.
     */
    static final String LOGIN = "{\"token\":\"t1\",\"roleCode\":\"admin\",\"projectId\":\"p1\",\"projectName\":\"一号项目\","
            + "\"userInfo\":{\"id\":\"u1\",\"username\":\"13800138000\",%s\"phone\":\"13800138000\",\"status\":1}}";

    private Backend backend;

    @Before
    public void setUp() {
        backend = Host.backend();
        putCaptcha(backend);
        backend.put("app/captch/sendMsg", "null");
        // Turns the first-use agreement screen off, so LoginActivity opens on its form.
        // firstUseShowsTheAgreementWithItsDocuments turns it back on.
        ShareUtils.putBoolean("isFirstUse", false);
    }

    @Test
    public void passwordLoginOpensWelcome() throws Exception {
        backend.put("app/captch/login", String.format(LOGIN, "\"realname\":\"张三\","));
        LoginActivity login = Host.open(LoginActivity.class, null);
        Host.type(login, R.id.phone, "13800138000");
        // The field groups digits 3-4-4 with spaces as they are typed. The request body below
        // still carries the bare 11 digits.
        assertEquals("138 0013 8000", Host.text(login, R.id.phone));
        Host.click(login, R.id.login);
        // The agreement box is unchecked, so the tap first raises the agreement dialog. Accepting
        // it lets the tap go on until it stops at the empty password.
        agree();
        assertEquals("请输入密码", Host.toast());

        Host.type(login, R.id.password, "abc12345");
        Host.click(login, R.id.login);
        slide(backend);
        JsonObject body = backend.last("app/captch/login").json();
        assertEquals("13800138000", body.get("username").getAsString());
        assertEquals(UUID, body.get("uuid").getAsString());
        // The password travels AES/CBC encrypted, with the captcha uuid as IV and this screen's
        // key. Decrypting it proves the plain text sent.
        assertEquals("abc12345", decrypt(body.get("password").getAsString(), UUID, "YOUR_AES_KEY_16B"));
        // This user has a realname, so login skips profile completion, goes to WelcomeActivity and
        // stores the session, user id and password.
        assertEquals(WelcomeActivity.class.getName(), Host.started(login).getComponent().getClassName());
        assertTrue(ShareUtils.getIBoolean("isLogin"));
        assertEquals("u1", ShareUtils.getString("userId"));
        assertEquals("abc12345", ShareUtils.getString("userPassword"));
    }

    @Test
    public void failedSlideLoadsANewPuzzleAndAWrongPasswordIsMarked() throws Exception {
        // A 500 from the image check must stop the flow before login. The 6104 error is only
        // reached later, once the check is made to pass.
        backend.putError("app/captch/checkImageCode", 500, "验证失败");
        backend.putError("app/captch/login", 6104, "密码错误");
        LoginActivity login = Host.open(LoginActivity.class, null);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        Host.type(login, R.id.phone, "13800138000");
        Host.type(login, R.id.password, "abc12345");
        Host.click(login, R.id.login);
        // Request count before the slide. Afterwards a check and a fresh get-captcha must both
        // have followed, so the count must grow by more than one.
        int asked = backend.requests().size();
        slide(backend);
        assertTrue(Host.dialog().isShowing());
        assertEquals("app/captch/get-captcha", path(backend.requests().get(backend.requests().size() - 1)));
        assertTrue(backend.requests().size() > asked + 1);

        // Restores a passing check, so the second slide reaches login. Its 6104 answer marks the
        // password hint and starts no screen.
        putCaptcha(backend);
        slide(backend);
        assertEquals("密码错误", Host.toast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_hint_pwd).getVisibility());
        assertEquals("密码错误，请输入正确密码", Host.text(login, R.id.tv_hint_pwd));
        assertNull(Host.started(login));
    }

    @Test
    public void smsLoginOfANewUserOpensProfileCompletion() throws Exception {
        backend.put("app/captch/login", String.format(LOGIN, ""));
        LoginActivity login = Host.open(LoginActivity.class, null);
        ((XTabLayout) login.findViewById(R.id.tb)).getTabAt(1).select();
        assertEquals(View.VISIBLE, login.findViewById(R.id.get_code_rl).getVisibility());
        Host.click(login, R.id.get_code);
        assertEquals("请输入手机号码", Host.toast());

        Host.type(login, R.id.phone, "13800138000");
        assertTrue(login.findViewById(R.id.get_code).isEnabled());
        // Waits past the 800 ms window in which the app drops a second tap.
        pause();
        Host.click(login, R.id.get_code);
        slide(backend);
        JsonObject send = backend.last("app/captch/sendMsg").json();
        assertEquals("13800138000", send.get("phone").getAsString());
        // The SMS type this screen sends; register sends 1 and password reset sends 2.
        assertEquals("4", send.get("type").getAsString());
        assertEquals(UUID, send.get("uuid").getAsString());
        // A successful send turns the button into a countdown label.
        assertTrue(Host.text(login, R.id.get_code).endsWith("秒)重新获取"));

        Host.type(login, R.id.password, "123456");
        Host.click(login, R.id.login);
        agree();
        JsonObject body = backend.last("app/captch/login").json();
        assertEquals("123456", body.get("captcha").getAsString());
        assertEquals(UUID, body.get("uuid").getAsString());
        // In SMS mode the code goes out as captcha, and the body has no password key at all.
        assertFalse(body.has("password"));
        // This user has no realname, so login opens CompleteInfoActivity and leaves isLogin false
        // until the profile is completed.
        assertEquals(CompleteInfoActivity.class.getName(), Host.started(login).getComponent().getClassName());
        assertFalse(ShareUtils.getIBoolean("isLogin"));
    }

    @Test
    public void firstUseShowsTheAgreementWithItsDocuments() throws Exception {
        ShareUtils.putBoolean("isFirstUse", true);
        LoginActivity login = Host.open(LoginActivity.class, null);
        pause();
        FirstUseRemindActivity remind = (FirstUseRemindActivity) Host.next(login);
        Spanned text = (Spanned) ((TextView) remind.findViewById(R.id.tv_title)).getText();
        assertTrue(text.toString().contains("《用户协议》和《隐私政策》"));
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first clickable span is the user agreement link. Clicking it opens a web page loaded
        // from the bundled asset.
        links[0].onClick(remind.findViewById(R.id.tv_title));
        UserProActivity page = (UserProActivity) Host.next(remind);
        assertEquals("file:///android_asset/userprotocol.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(new String(page.getAssets().open("userprotocol.html").readAllBytes(), StandardCharsets.UTF_8).contains("占位页"));

        // Agreeing finishes the reminder with RESULT_OK.
        Host.click(remind, R.id.agree);
        assertTrue(remind.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(remind).getResultCode());
    }

    @Test
    public void profileCompletionSendsTheRealName() throws Exception {
        backend.put("api/v3/replenishUserInfo", "null");
        // Stores a session from a login answer without a realname, as a new SMS user would have.
        Host.login(String.format(LOGIN, ""));
        CompleteInfoActivity info = Host.open(CompleteInfoActivity.class, null);
        Host.click(info, R.id.next_step);
        assertEquals("请先输入真实姓名", Host.toast());
        // The name field drops digits, so the typed text 张3三 ends up as 张三.
        Host.type(info, R.id.real_name, "张3三");
        assertEquals("张三", Host.text(info, R.id.real_name));
        Host.click(info, R.id.next_step);
        assertEquals("张三", backend.last("api/v3/replenishUserInfo").json().get("userRealName").getAsString());
        assertEquals(WelcomeActivity.class.getName(), Host.started(info).getComponent().getClassName());
        assertTrue(ShareUtils.getIBoolean("isLogin"));
        assertEquals("张三", ShareUtils.getString("realName"));
    }

    @Test
    public void registerSetsAPasswordAndReturnsToLogin() throws Exception {
        // The code check answers a verify token, which the register request must echo back.
        backend.put("api/v3/checkMsgByPcNew", "{\"verify\":\"v-123\"}");
        backend.put("api/v3/appRegister", String.format(LOGIN, ""));
        LoginActivity login = Host.open(LoginActivity.class, null);
        Host.click(login, R.id.register);
        RegisterActivity register = (RegisterActivity) Host.next(login);
        Host.type(register, R.id.phone, "13800138000");
        pause();
        Host.click(register, R.id.get_code);
        slide(backend);
        assertEquals("1", backend.last("app/captch/sendMsg").json().get("type").getAsString());
        Host.type(register, R.id.code, "654321");
        assertTrue(register.findViewById(R.id.next_step).isEnabled());
        Host.click(register, R.id.next_step);
        // Next step asks for the agreement first. After agree, the code is checked and the
        // register screen finishes, handing on to the password screen.
        agree();
        JsonObject check = backend.last("api/v3/checkMsgByPcNew").json();
        assertEquals("13800138000", check.get("username").getAsString());
        assertEquals("654321", check.get("captcha").getAsString());
        assertTrue(register.isFinishing());

        RegisterSetPwActivity setPw = (RegisterSetPwActivity) Host.next(register);
        Host.type(setPw, R.id.password, "abcdefgh");
        Host.click(setPw, R.id.login);
        // A letters-only password is refused before any request is sent.
        assertEquals("密码格式不对，需同时包含字母和数字", Host.toast());
        Host.type(setPw, R.id.password, "abc12345");
        Host.click(setPw, R.id.login);
        JsonObject body = backend.last("api/v3/appRegister").json();
        assertEquals("13800138000", body.get("phone").getAsString());
        assertEquals("v-123", body.get("verify").getAsString());
        // Registration encrypts with its own key and a uuid carried in the body as IV, not the
        // captcha uuid.
        assertEquals("abc12345", decrypt(body.get("password").getAsString(), body.get("uuid").getAsString(), "AES_KEY_16_BYTES"));
        assertEquals("注册成功！", Host.toast());
        assertTrue(setPw.isFinishing());
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        backend.put("api/v3/checkMsgByPcNew", "{\"verify\":\"v-9\"}");
        backend.put("api/v3/resetPassword", "null");
        LoginActivity login = Host.open(LoginActivity.class, null);
        Host.click(login, R.id.forget_password);
        ForgetPasswordActivity forget = (ForgetPasswordActivity) Host.next(login);
        Host.type(forget, R.id.phone, "13800138000");
        pause();
        Host.click(forget, R.id.get_code);
        slide(backend);
        assertEquals("2", backend.last("app/captch/sendMsg").json().get("type").getAsString());
        Host.click(forget, R.id.next_step);
        // Next step with no code typed is refused with a toast.
        assertEquals("请输入验证码", Host.toast());
        Host.type(forget, R.id.code, "111222");
        Host.click(forget, R.id.next_step);
        // The reset flow checks the code with type 1 in its body.
        assertEquals("1", backend.last("api/v3/checkMsgByPcNew").json().get("type").getAsString());

        ForgetResetPwActivity reset = (ForgetResetPwActivity) Host.next(forget);
        Host.type(reset, R.id.password, "new12345");
        Host.click(reset, R.id.login);
        JsonObject body = backend.last("api/v3/resetPassword").json();
        assertEquals("13800138000", body.get("phone").getAsString());
        assertEquals("v-9", body.get("verify").getAsString());
        assertEquals("new12345", decrypt(body.get("password").getAsString(), body.get("uuid").getAsString(), "REPLACE_WITH_KEY"));
        assertEquals("重置密码成功,请重新登录", Host.toast());
        // The new password replaces the stored one, so a remembered login uses it.
        assertEquals("new12345", ShareUtils.getString("userPassword"));
    }

    @Test
    public void newVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // The version answer has number 400 and update mode 3, and LoginActivity raises the update
        // dialog as it opens.
        putVersion();
        backend.putRaw("files/bihu.apk", "APK-BYTES");
        // Granting storage access up front lets the download proceed without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginActivity login = Host.open(LoginActivity.class, null);
        Dialog dialog = Host.dialog();
        assertTrue(dialog instanceof UpdateVersionDialog);
        assertEquals("发现庇护2.9.6新版本", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        // 800 ms lets the download finish and the file be written before it is read.
        Host.run(800);
        File apk = new File(login.getExternalFilesDir(null), "bihu/bihu.apk");
        assertEquals("APK-BYTES", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        Intent install = Host.started(login);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void closedUpdateOfModeThreeIsNotOfferedAgain() throws Exception {
        putVersion();
        Host.open(LoginActivity.class, null);
        Dialog dialog = Host.dialog();
        dialog.findViewById(R.id.iv_close).performClick();
        // Closing a mode-3 offer records its number 400 under update_code. The second open finds
        // it stored and raises no new dialog, so the last dialog is still the first.
        assertEquals(400, ShareUtils.getInt("update_code"));
        Host.open(LoginActivity.class, null);
        assertTrue(Host.dialog() == dialog);
    }

    private void putVersion() {
        // apkUrl points back at the backend, so the download is served by the putRaw answer for
        // files/bihu.apk.
        backend.put("app/api/v4/getEdition", "{\"number\":400,\"versionName\":\"2.9.6\",\"updateMode\":3,\"apkUrl\":\""
                + backend.baseUrl() + "files/bihu.apk\",\"content\":\"修复已知问题\","
                + "\"contentList\":[{\"title\":\"新功能\",\"upDescribe\":\"说明\",\"imge\":\"\"}]}");
    }

    /** The app drops a second start or tap within 800 ms (DoubleUtils): the user waits a second. */
    public static void pause() {
        // Idles the main looper a full second, past the 800 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String path(Backend.Request r) {
        // Strips the backend's base path, so a request path compares with the short names used in
        // put.
        return r.path.substring(Backend.BASE_PATH.length());
    }

    /** Accepts the agreement dialog that shows now. */
    static void agree() {
        Host.dialog().findViewById(R.id.tv_sure).performClick();
        // 300 ms lets the action the agreement was holding go through.
        Host.run(300);
    }

    static void putCaptcha(Backend backend) {
        // A 316x158 background and a 60x60 piece, both plain PNGs, with the piece at blockY 40.
        // slide scales its drag to the 316 px width.
        backend.put("app/captch/get-captcha", "{\"uuid\":\"" + UUID + "\",\"blockY\":40,\"canvasSrc\":\""
                + png(316, 158, 0xFF88AACC) + "\",\"blockSrc\":\"" + png(60, 60, 0xFFFF8800) + "\"}");
        // Echoing the uuid back is the answer for a passed check.
        backend.put("app/captch/checkImageCode", "{\"uuid\":\"" + UUID + "\"}");
    }

    static String png(int w, int h, int color) {
        // Fills a w by h bitmap with one ARGB colour and returns it as unwrapped Base64 PNG, the
        // inline form the captcha JSON carries.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Drags the slider of the captcha dialog showing now by 100 px, and waits out its 2 s close (or reload). */
    static void slide(Backend backend) {
        View drag = Host.dialog().findViewById(R.id.dragView);
        // Touches 10 px above the bottom edge of the drag view.
        float y = drag.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        // Down at x 5, then move and up at x 105, make a 100 px drag.
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 105, y, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 105, y, 0));
        Host.run(300);
        JsonObject check = backend.last("app/captch/checkImageCode").json();
        assertEquals(UUID, check.get("uuid").getAsString());
        // The app scales the drag from view pixels to the 316 px puzzle. For a view 632 px wide,
        // captchaPas must be round(100 * 316 / 632) = 50.
        assertEquals(Math.round(100 * 316f / drag.getWidth()), Integer.parseInt(check.get("captchaPas").getAsString()));
        // 2100 ms outlasts the dialog's 2 s close or reload, so the next step sees its outcome.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Host.run(300);
    }

    static String decrypt(String base64, String iv, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Key and IV are the UTF-8 bytes of the given strings, so both must be 16 bytes for
        // AES-128. A wrong key or IV makes doFinal throw or yield other text, failing the test.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.decode(base64, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    /** A pasted name of more than eight characters, a digit among them, is cut to its first eight. */
    @Test
    public void profileCompletionCutsALongPastedName() throws Exception {
        Host.login(String.format(LOGIN, ""));
        CompleteInfoActivity info = Host.open(CompleteInfoActivity.class, null);
        Host.type(info, R.id.real_name, "一二3三四五六七八九十");
        // The digit 3 is dropped, which leaves ten characters, and only the first eight are kept.
        assertEquals("一二三四五六七八", Host.text(info, R.id.real_name));
    }

    /** A space typed after one digit, or two pasted after a group, is dropped and the cursor stays at the end. */
    @Test
    public void spacesTypedInThePhoneFieldAreDropped() throws Exception {
        LoginActivity login = Host.open(LoginActivity.class, null);
        EditText phone = login.findViewById(R.id.phone);
        Host.type(login, R.id.phone, "1");
        // Appending to the Editable fires the field's text watcher as a keypress would.
        phone.getText().append(" ");
        assertEquals("1", Host.text(login, R.id.phone));
        assertEquals(1, phone.getSelectionStart());
        Host.type(login, R.id.phone, "123");
        phone.getText().append("  ");
        assertEquals("123", Host.text(login, R.id.phone));
        assertEquals(3, phone.getSelectionStart());
    }

    /** A slide whose check fails on the network loads a new puzzle and logs no one in. */
    @Test
    public void slideCheckFailingOnTheNetworkLoadsANewPuzzle() throws Exception {
        // A body that is not JSON makes the check fail at parsing, not with an error code.
        backend.putRaw("app/captch/checkImageCode", "not json");
        LoginActivity login = Host.open(LoginActivity.class, null);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        Host.type(login, R.id.phone, "13800138000");
        Host.type(login, R.id.password, "abc12345");
        Host.click(login, R.id.login);
        slide(backend);
        assertTrue(Host.dialog().isShowing());
        assertEquals("app/captch/get-captcha", path(backend.requests().get(backend.requests().size() - 1)));
        // last returns null for a path never requested, proving login was not attempted.
        assertNull(backend.last("app/captch/login"));
    }
}
