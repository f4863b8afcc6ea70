/*
 * Robolectric tests drive the help and feedback screens through Host against a stubbed Backend,
 * with a superOwner already signed in. They cover opening the manual and one common-issue answer,
 * and the help-and-feedback screen's two entries. They also cover the submit checks (type, then
 * text, then length), the body sent to addSuggestion, and a bare null answer. Each test reads what
 * the app sent with backend.last and what it showed with Host.toast, Host.dialog and Host.text.
 */
package com.valdario.firewall.activity.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.YJWebActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 93 (read help) and 94 (send product feedback). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {
    private Backend backend;

    @Before
    public void setUp() {
        // Taken before login so each test can stub endpoints and later read the requests the
        // screens sent.
        backend = Host.backend();
        // The login answer fixes the ids other tests compare against: project p1, user u1 and role
        // superOwner.
        Host.login("{\"token\":\"tk\",\"roleCode\":\"superOwner\",\"projectId\":\"p1\",\"projectName\":\"滨江商业广场\","
                + "\"userInfo\":{\"id\":\"u1\",\"realname\":\"王伟\",\"phone\":\"13800000001\",\"avatar\":\"\",\"status\":1}}");
    }

    @Test
    public void helpOpensAQuestionAndShowsItsAnswer() throws Exception {
        Activity help = Host.open(HelpAndFbActivity.class, null);
        Host.click(help, R.id.rl_operation);
        // The manual is only checked as the intent handed to YJWebActivity, with its title extra;
        // that screen is not started.
        Intent manual = Host.started(help);
        assertEquals(YJWebActivity.class.getName(), manual.getComponent().getClassName());
        assertEquals("用户操作手册", manual.getStringExtra("title"));
        Host.click(help, R.id.rl_common_issue);
        Activity issues = Host.next(help);
        // Lets 300 of delayed work run so the issues list is filled before its item count is read.
        Host.run(300);
        RecyclerView rv = issues.findViewById(R.id.rv);
        assertEquals(5, rv.getAdapter().getItemCount());
        // Child 3 is the fourth of the five rows; its details screen must show that question as
        // title and its answer text.
        rv.getChildAt(3).performClick();
        Activity details = Host.next(issues);
        Host.run(300);
        assertEquals("如何添加设备", Host.text(details, R.id.tv_title));
        assertTrue(Host.texts(details).stream().anyMatch(t -> t.contains("点击“设备安装”按钮")));
    }

    @Test
    public void helpAndFeedbackShowsItsTwoEntries() {
        Activity help = Host.open(HelpAndFeadBackActivity.class, null);
        assertTrue(Host.texts(help).toString(), Host.texts(help).containsAll(Arrays.asList("意见反馈", "我的反馈")));
        Host.click(help, R.id.my_feadback);
        assertEquals(MyFeadBackActivity.class.getName(), Host.started(help).getComponent().getClassName());
    }

    @Test
    public void feedbackIsCheckedThenSentWithItsTypeAndText() throws Exception {
        Activity help = Host.open(HelpAndFbActivity.class, null);
        Host.click(help, R.id.rl_idea_feedback);
        Activity fb = Host.next(help);
        Host.run(300);
        // The first submit has neither a type nor text, so it is refused on the type.
        Host.click(fb, R.id.rl_submit);
        assertEquals("请选择你要反馈的类型", Host.toast());

        RecyclerView types = fb.findViewById(R.id.rv_type_fb);
        // Child 1 is the second type row, which is why the body below carries type "2".
        types.getChildAt(1).performClick();
        Host.click(fb, R.id.rl_submit);
        assertEquals("请输入问题与建议", Host.toast());
        // Eight characters including the spaces, so the text check passes and the length check
        // still refuses it.
        Host.type(fb, R.id.et_fb_content, "  列表太慢  ");
        Host.click(fb, R.id.rl_submit);
        assertEquals("请输入10字以上", Host.toast());
        // None of the three refused submits reached the backend.
        assertNull(backend.last("addSuggestion"));

        backend.put("app/api/v4/addSuggestion", "null");
        Host.type(fb, R.id.et_fb_content, "地图页面的设备列表加载太慢");
        // Ticking ll_cb is what sets contactFlag to "1" in the body.
        Host.click(fb, R.id.ll_cb);
        Host.click(fb, R.id.rl_submit);
        JsonObject sent = backend.last("addSuggestion").json();
        assertEquals("2", sent.get("type").getAsString());
        assertEquals("地图页面的设备列表加载太慢", sent.get("content").getAsString());
        assertEquals("1", sent.get("contactFlag").getAsString());
        // No picture was added, so imageUrl goes out as an empty string rather than being left
        // out.
        assertEquals("", sent.get("imageUrl").getAsString());

        Dialog done = Host.dialog();
        assertTrue(done.isShowing());
        // Confirming the done dialog finishes the feedback form itself.
        done.findViewById(R.id.tv_sure).performClick();
        assertTrue(fb.isFinishing());
    }

    @Test
    public void feedbackAnsweredWithoutABodyFreesTheForm() throws Exception {
        // putRaw serves the text as the whole answer, unlike put, as the getSystemMsgs stub in
        // HomeJobsTest shows with its own code and data envelope. So the form gets a bare null
        // here and shows the service-busy toast.
        backend.putRaw("app/api/v4/addSuggestion", "null");
        Activity help = Host.open(HelpAndFbActivity.class, null);
        Host.click(help, R.id.rl_idea_feedback);
        Activity fb = Host.next(help);
        Host.run(300);
        ((RecyclerView) fb.findViewById(R.id.rv_type_fb)).getChildAt(1).performClick();
        Host.type(fb, R.id.et_fb_content, "地图页面的设备列表加载太慢");
        Host.click(fb, R.id.rl_submit);
        assertEquals("服务在开小差，请稍后！", Host.toast());
        // After that failure click_enable_view must be GONE, which the test name calls freeing the
        // form.
        assertEquals(View.GONE, fb.findViewById(R.id.click_enable_view).getVisibility());
    }
}
