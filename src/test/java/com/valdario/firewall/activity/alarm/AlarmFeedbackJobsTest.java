/*
 * Robolectric tests that drive an alarm's details screen into its feedback, correction and
 * second-confirmation forms against a stubbed Backend. Each test starts a backend with
 * AlarmData.start, opens the details screen and follows the bottom button or an entry's edit link
 * to the form. The answers for each request path are set with put, putError or putRaw before the
 * click that sends that request, so the order of stubs and clicks matters. The tests check toasts
 * and screen texts, and they check the JSON body of the last recorded request for a path through
 * backend.last.
 */
package com.valdario.firewall.activity.alarm;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.valdario.firewall.Host;
import com.valdario.firewall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.net.URLDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 22, 23 and 24: feedback, its correction and the second confirmation, from the alarm's details. */
@RunWith(RobolectricTestRunner.class)
public class AlarmFeedbackJobsTest {
    /**
     * The alarm types served to the form's type tags. Index 0 is the one the tests tap, and its
     * name is the alarmType the tests expect to be sent.
     */
    private static final String TYPES = "[{\"id\":\"t0\",\"alarmTypeName\":\"误报\"},{\"id\":\"t1\",\"alarmTypeName\":\"火警\"}]";
    /**
     * The reasons served once a type is picked. Tapping index 0 picks "灰尘过多", the alarmReason
     * asserted in the sent feedback.
     */
    private static final String REASONS = "[{\"alarmDetails\":\"灰尘过多\"},{\"alarmDetails\":\"其他\"}]";

    /**
     * The type and reason lists are stubbed before following, because the new screen asks for them
     * as it opens. The run of 500 lets those answers arrive before the caller reads the tags.
     */
    private static Activity feedbackScreen(Activity details, Backend backend) throws Exception {
        backend.put("app/api/v4/queryEventSet", TYPES).put("app/api/v4/queryEventSetDetails", REASONS);
        Activity feedback = AlarmData.follow(details);
        Host.run(500);
        return feedback;
    }

    /**
     * Clicks the tag at index in the given TagFlowLayout. The run of 300 lets the hint text and
     * any reason request land before the next assert.
     */
    private static void tap(Activity activity, int tagLayout, int index) {
        ((TagFlowLayout) activity.findViewById(tagLayout)).getChildAt(index).performClick();
        Host.run(300);
    }

    /**
     * The form checks its fields in a fixed order: type, reason, description, then media. Each
     * submit stops at the first field that is missing, so every step below fills exactly one field
     * before submitting again.
     */
    @Test
    public void giveOnSiteFeedback() throws Exception {
        Backend backend = AlarmData.start();
        Activity details = AlarmData.openDetails(backend, AlarmData.details("处理中", 0, 0));
        // With a second argument of 0 to AlarmData.details, the bottom button opens feedback. With
        // 1, as in reconfirmAnAlarm, it reads "再次确认".
        Host.click(details, R.id.tv_bottom);
        Activity feedback = feedbackScreen(details, backend);
        // The form loads the alarm through eventDetails, keyed by the alarm id a1.
        assertEquals("a1", backend.last("eventDetails").json().get("alarmId").getAsString());
        assertTrue(Host.texts(feedback).containsAll(asList("东区仓库", "烟感 | 烟雾报警", "次数 | 3次", "误报", "火警")));

        // the form's own checks, in order
        Host.click(feedback, R.id.submit);
        assertEquals("请选择预警类型", Host.toast());
        tap(feedback, R.id.alarm_type_tfl, 0);
        assertEquals("*设备本身部件异常引起的误预警", Host.text(feedback, R.id.alarm_type_hint));
        // the reasons of a false alarm are the ones of this device type
        assertTrue(URLDecoder.decode(backend.last("queryEventSetDetails").path, "UTF-8").contains("deviceType=烟感"));
        Host.click(feedback, R.id.submit);
        assertEquals("请选择预警原因", Host.toast());
        tap(feedback, R.id.alarm_reason_tfl, 0);
        Host.click(feedback, R.id.submit);
        assertEquals("请输入现场描述情况", Host.toast());
        Host.type(feedback, R.id.feadback_content, "现场无火情，探头积灰");
        Host.click(feedback, R.id.submit);
        assertEquals("请上传现场照片或视频", Host.toast());

        // Cell 0 of the media list is the add cell while no photo is taken.
        RecyclerView media = feedback.findViewById(R.id.rv);
        // the add cell has no delete: removing it would let the feedback go without a photo
        assertFalse(media.getChildAt(0).findViewById(R.id.del).isShown());
        media.getChildAt(0).performClick();
        Intent camera = Host.nextScreen(feedback);
        // The camera screen is asked for with takeType 3.
        assertEquals(3, camera.getIntExtra("takeType", 0));
        AlarmData.takePhoto(feedback, camera);
        // Once a photo is taken it sits at cell 0 and shows its delete button.
        assertTrue(media.getChildAt(0).findViewById(R.id.del).isShown());
        Host.click(feedback, R.id.submit);
        Activity preview = AlarmData.follow(feedback);
        Host.run(300);
        assertTrue(Host.texts(preview).containsAll(asList("误报", "灰尘过多", "现场无火情，探头积灰", "未同步")));

        // the server refuses feedback before the handler has arrived
        backend.put("api/v0/oss/uploadFiles", "[\"http://oss/site.jpg\"]").putError("api/v3/alarmFeedback", 9999, "未到达");
        Host.click(preview, R.id.tv_submit);
        Host.run(500);
        assertEquals("尚未到达现场，无法进行反馈", Host.toast());
        // The photo goes up as a multipart form.
        assertTrue(backend.last("uploadFiles").headers.get("Content-Type").startsWith("multipart/form-data"));

        // back to the form by the toolbar's arrow
        Toolbar bar = preview.findViewById(R.id.tool_bar);
        // The toolbar's back arrow is its only ImageButton child, so the loop clicks that arrow.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(preview.isFinishing());
        // The stub is switched to success before resubmitting, so the next send from a new preview
        // is accepted.
        backend.put("api/v3/alarmFeedback", "null");
        Host.run(1000);
        Host.click(feedback, R.id.submit);
        preview = AlarmData.follow(feedback);
        Host.click(preview, R.id.tv_submit);
        Host.run(500);
        JsonObject sent = backend.last("alarmFeedback").json();
        assertEquals("a1", sent.get("alarmId").getAsString());
        assertEquals("误报", sent.get("alarmType").getAsString());
        assertEquals("灰尘过多", sent.get("alarmReason").getAsString());
        assertEquals("现场无火情，探头积灰", sent.get("content").getAsString());
        assertEquals("[\"http://oss/site.jpg\"]", sent.get("images").toString());
        assertEquals("提交成功", Host.toast());
        // A successful send closes both the preview and the form under it.
        assertTrue(preview.isFinishing() && feedback.isFinishing());
    }

    @Test
    public void correctEarlierFeedbackAndSeeItsHistory() throws Exception {
        Backend backend = AlarmData.start();
        Activity details = AlarmData.openDetails(backend, AlarmData.details("处理中", 0, 0));
        // Child 2 of the dynamics list is the user's own feedback entry. Its updateStatus is 0, so
        // the edit link shows.
        View mine = ((RecyclerView) details.findViewById(R.id.rv_dynamic)).getChildAt(2);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_update).getVisibility());

        mine.findViewById(R.id.tv_update).performClick();
        // The correction reuses the feedback form, pre-filled from that entry.
        Activity correction = feedbackScreen(details, backend);
        assertEquals("误报", Host.text(correction, R.id.tv_alarm_type));
        assertEquals(View.VISIBLE, correction.findViewById(R.id.ll_type_update).getVisibility());
        assertEquals("现场无火", Host.text(correction, R.id.feadback_content));
        // Picking a different type while correcting is refused with a toast, and the original type
        // stays.
        tap(correction, R.id.alarm_type_tfl, 1);
        assertEquals("修正不能修改预警类型！", Host.toast());

        Host.type(correction, R.id.feadback_content, "现场无火，已清理探头");
        Host.click(correction, R.id.submit);
        Activity preview = AlarmData.follow(correction);
        Host.run(300);
        // A correction posts to its own path, spelled as it stands, rather than to alarmFeedback.
        backend.put("api/v3/updateaAlarmFeedback", "null");
        Host.click(preview, R.id.tv_submit);
        Host.run(500);
        JsonObject sent = backend.last("updateaAlarmFeedback").json();
        assertEquals("误报", sent.get("alarmType").getAsString());
        assertEquals("灰尘过多", sent.get("alarmReason").getAsString());
        assertEquals("现场无火，已清理探头", sent.get("content").getAsString());
        // the earlier photo is already on the server: it is sent again, not uploaded
        assertEquals("[\"http://oss/old.jpg\"]", sent.get("images").toString());
        // No uploadFiles request was recorded at all.
        assertEquals(null, backend.last("uploadFiles"));
        assertEquals("提交成功", Host.toast());

        // the corrected record offers its history
        backend.put("app/api/v4/eventDynamics", AlarmData.DYNAMICS.replace("\"updateStatus\":0", "\"updateStatus\":1"))
                .put("dynamicRecord/list", "{\"records\":[{\"dynamicContent\":\"张三修正了现场反馈\",\"operator\":\"张三\",\"updateTime\":\"2024-05-01 11:00:00\",\"updateBy\":\"张三\",\"feedbackTime\":\"2024-05-01 10:40:00\","
                        + "\"content\":\"现场无火，已清理探头\",\"alarmReason\":\"灰尘过多\",\"fireContent\":\"\",\"fireDynamicReason\":\"\",\"images\":\"\"}]}");
        Host.run(1000);
        // This click makes the details screen load again, so the new dynamics are fetched.
        Host.click(details, R.id.iv_go_to_origin);
        Host.run(500);
        mine = ((RecyclerView) details.findViewById(R.id.rv_dynamic)).getChildAt(2);
        assertEquals(View.GONE, mine.findViewById(R.id.tv_update).getVisibility());
        mine.findViewById(R.id.tv_update_record).performClick();
        Host.run(500);
        // The history is asked for by the entry's dynamicId, dy3.
        assertTrue(backend.last("dynamicRecord/list").path.endsWith("dynamicId=dy3"));
        // The dialog splits dynamicContent into the operator's name and the rest, joined with a
        // colon, and labels the content.
        assertTrue(Host.texts(Host.dialog()).containsAll(asList("张三：修正了现场反馈", "现场情况描述：现场无火，已清理探头")));
    }

    @Test
    public void reconfirmAnAlarm() throws Exception {
        Backend backend = AlarmData.start();
        // An AlarmData.details second argument of 1 switches the bottom action to a second
        // confirmation.
        Activity details = AlarmData.openDetails(backend, AlarmData.details("处理中", 1, 0));
        assertEquals("再次确认", Host.text(details, R.id.tv_bottom));
        Host.click(details, R.id.tv_bottom);
        Activity confirm = AlarmData.follow(details);
        Host.run(500);
        // The confirm screen shows the report count under its own label, and "已解决" as the
        // situation before any choice.
        assertTrue(Host.texts(confirm).containsAll(asList("东区仓库", "上报次数 | 3次", "已解决")));

        Host.click(confirm, R.id.submit);
        // With nothing given, media is the first check that fails.
        assertEquals("请上传现场照片或视频", Host.toast());
        ((RecyclerView) confirm.findViewById(R.id.rv)).getChildAt(0).performClick();
        AlarmData.takePhoto(confirm, Host.nextScreen(confirm));
        Host.type(confirm, R.id.feadback_content, "复查无异常");
        backend.put("api/v0/oss/uploadFiles", "[\"http://oss/check.jpg\"]").put("app/api/v4/reconfirm", "null");
        Host.click(confirm, R.id.submit);
        Host.run(500);

        JsonObject sent = backend.last("reconfirm").json();
        // The confirmation sends the alarm as eventId, not alarmId.
        assertEquals("a1", sent.get("eventId").getAsString());
        assertEquals("已解决", sent.get("situation").getAsString());
        assertEquals("复查无异常", sent.get("content").getAsString());
        assertEquals("[\"http://oss/check.jpg\"]", sent.get("images").toString());
        assertEquals("确认成功", Host.toast());
        // The screen returns RESULT_OK to the details screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void submitFeedbackAgainAfterAFailedUpload() throws Exception {
        Backend backend = AlarmData.start();
        Activity details = AlarmData.openDetails(backend, AlarmData.details("处理中", 0, 0));
        Host.click(details, R.id.tv_bottom);
        Activity feedback = feedbackScreen(details, backend);
        tap(feedback, R.id.alarm_type_tfl, 0);
        tap(feedback, R.id.alarm_reason_tfl, 0);
        Host.type(feedback, R.id.feadback_content, "现场无火情");
        ((RecyclerView) feedback.findViewById(R.id.rv)).getChildAt(0).performClick();
        AlarmData.takePhoto(feedback, Host.nextScreen(feedback));
        Host.click(feedback, R.id.submit);
        Activity preview = AlarmData.follow(feedback);
        Host.run(300);

        // the upload comes back with no body: the user is told and may send again
        backend.putRaw("api/v0/oss/uploadFiles", "null");
        Host.click(preview, R.id.tv_submit);
        Host.run(500);
        assertEquals("服务在开小差，请稍后！", Host.toast());
        // refused once, then sent again: the photo goes once
        backend.put("api/v0/oss/uploadFiles", "[\"http://oss/site.jpg\"]").putError("api/v3/alarmFeedback", 9999, "未到达");
        // The run of 2000 is waited out before each retry below.
        Host.run(2000);
        Host.click(preview, R.id.tv_submit);
        Host.run(500);
        assertEquals("尚未到达现场，无法进行反馈", Host.toast());
        backend.put("api/v3/alarmFeedback", "null");
        Host.run(2000);
        Host.click(preview, R.id.tv_submit);
        Host.run(500);
        // After one refused send and one accepted send, images holds a single address.
        assertEquals("[\"http://oss/site.jpg\"]", backend.last("alarmFeedback").json().get("images").toString());
        assertEquals("提交成功", Host.toast());
    }

    @Test
    public void reconfirmAgainAfterAFailedUpload() throws Exception {
        Backend backend = AlarmData.start();
        Activity details = AlarmData.openDetails(backend, AlarmData.details("处理中", 1, 0));
        Host.click(details, R.id.tv_bottom);
        Activity confirm = AlarmData.follow(details);
        Host.run(500);
        ((RecyclerView) confirm.findViewById(R.id.rv)).getChildAt(0).performClick();
        AlarmData.takePhoto(confirm, Host.nextScreen(confirm));

        // On the confirm screen the same empty upload gives a different toast from the feedback
        // preview's.
        backend.putRaw("api/v0/oss/uploadFiles", "null");
        Host.click(confirm, R.id.submit);
        Host.run(500);
        assertEquals("上传失败", Host.toast());
        backend.put("api/v0/oss/uploadFiles", "[\"http://oss/check.jpg\"]").put("app/api/v4/reconfirm", "null");
        // The same photo is sent again without retaking it, and this time the confirmation
        // succeeds.
        Host.click(confirm, R.id.submit);
        Host.run(500);
        assertEquals("确认成功", Host.toast());
    }
}
