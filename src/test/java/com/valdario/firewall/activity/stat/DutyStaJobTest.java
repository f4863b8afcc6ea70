/*
 * Signs in as an admin, answers the month's attendance count call with two head counts and one
 * person's row, then opens the monthly attendance screen and checks its request, the two header
 * counts and the figures of the expanded row.
 */
package com.valdario.firewall.activity.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.Backend;

import com.valdario.firewall.Host;
import com.valdario.firewall.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Attendance statistics of the month. */
@RunWith(RobolectricTestRunner.class)
public class DutyStaJobTest {

    @Test
    public void adminSeesTheHeadCountsAndEachPersonsAttendance() {
        Backend backend = Host.backend();
        Host.login("{\"token\":\"tk\",\"roleCode\":\"admin\",\"projectId\":\"p1\","
                + "\"userInfo\":{\"id\":\"u1\",\"realname\":\"王伟\",\"phone\":\"13800000001\",\"avatar\":\"\",\"status\":1}}");
        backend.put("api/v1/attendance/countByDate", "{\"data\":{\"countAdmin\":1,\"countOperator\":2,\"userWorkInfos\":["
                + "{\"userName\":\"张三丰\",\"day\":\"21\",\"avgHour\":\"8\",\"address\":\"一号楼值班室\"}]}}");
        Activity a = Host.open(DutyStaNewActivity.class, null);
        String path = backend.last("countByDate").path;
        // The query date is today's year and month with day 01, so the check passes in any month;
        // it also pins the first page.
        assertTrue(path, path.contains("date=" + new SimpleDateFormat("yyyy-MM").format(new Date()) + "-01&pageNo=1"));
        assertEquals("管理员：1人", Host.text(a, R.id.manager_counts));
        assertEquals("值班员：2人", Host.text(a, R.id.dutyer_counts));
        // The row shows the person; a tap on its head opens the figures, each label before its value.
        Host.list(a.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.root_rl).performClick();
        List<String> shown = Host.texts(a);
        // The +1 checks need each value to sit directly after its label among the shown texts, and
        // the text "root rl" must not be shown.
        assertTrue(shown.toString(), shown.contains("张三丰") && !shown.contains("root rl")
                && shown.indexOf("出勤天数") + 1 == shown.indexOf("21天") && shown.indexOf("平均时长") + 1 == shown.indexOf("8小时"));
    }
}
