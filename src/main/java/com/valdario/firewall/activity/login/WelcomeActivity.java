/*
 * Greeting screen: hides the toolbar and shows today's date, a greeting chosen by the current
 * hour, and the stored real name, or the user name when the real name is empty. After one second
 * it opens HomeActivity and closes itself, and the back key is swallowed in the meantime.
 * getInviteInfo finishes any open LoginActivity, fetches invite data and opens
 * NewUserFirstActivity with or without it; on a network failure it opens HomeActivity instead. If
 * the response cannot be read, it logs the user out and restarts at LoginActivity.
 */
package com.valdario.firewall.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.home.HomeActivity;
import com.valdario.firewall.activity.home.NewUserFirstActivity;
import com.valdario.firewall.base.AppApplication;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.InviteInfoBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @描述 欢迎页 login
 */
@YJViewInject(contentViewId = R.layout.activity_welcome)
public class WelcomeActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.today_date)
    TextView mTodayDate;
    @BindView(R.id.greeting)
    TextView mGreetingTv;
    @BindView(R.id.user_name)
    TextView mUserName;
    /**
     * Greeting text, reset and rebuilt on each handleGreeting call.
     */
    private String mGreeting;
    private SimpleDateFormat mSimpleDateFormat;
    private SimpleDateFormat mFormat;

    @Override
    protected void initView() {
        setToolBarHide();
        handleGreeting();
        String realName = ShareUtils.getString("realName");
        mUserName.setText(realName);
        // The label is first set to the real name and replaced by the user name only when the real
        // name is empty.
        if (realName.isEmpty()) {
            String userName = ShareUtils.getString("userName");
            mUserName.setText(userName);
        }
    }

    @Override
    protected void initData() {

    }

    private void handleGreeting() {
        mGreeting = "";
        // Both formats use the device's default locale and time zone.
        mSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        mFormat = new SimpleDateFormat("HH");
        String format = mFormat.format(new Date());
        // "HH" gives 00 to 23, so currentHour ranges from 0 to 23.
        int currentHour = Integer.parseInt(format);
        // Hours 1–5 give 晚安, 6–10 早上好, 11–13 中午好, 14–17 下午好 and 18–23 晚上好. Hour 0 fails
        // currentHour > 0 and falls through to 你好. Example: at 13:59 the format gives "13", so the
        // greeting is 中午好.
        if ((currentHour > 0) && (currentHour < 6))
            mGreeting = "晚安";
        else if ((currentHour >= 6) && (currentHour < 11))
            mGreeting = "早上好";
        else if ((currentHour >= 11) && (currentHour < 14))
            mGreeting = "中午好";
        else if ((currentHour >= 14) && (currentHour < 18))
            mGreeting = "下午好";
        else if ((currentHour >= 18) && (currentHour < 24))
            mGreeting = "晚上好";
        else {
            mGreeting = "你好";
        }
        mTodayDate.setText(mSimpleDateFormat.format(new Date()));
        mGreetingTv.setText(mGreeting);
        // The Handler is bound to the main looper here, so the navigation runs on the UI thread
        // after 1000 ms. It opens the home screen first and then finishes this activity.
        new Handler().postDelayed(() -> {
            skipActivity(HomeActivity.class);
            closeActivity();
        }, 1000);

    }

    private void getInviteInfo() {
        List<Activity> activityList = AppApplication.getInstance().getActivityList();
        // The loop breaks right after remove(i), so it never visits the indices that the removal
        // shifts.
        for (int i = 0; i < activityList.size(); i++) {
            Activity activity =  activityList.get(i);
            String name = activity.getClass().getSimpleName();
            if ("LoginActivity".equals(name)) {
                activity.finish();
                activityList.remove(i);
                break;
            }
        }
        HashMap<String, String> params = new HashMap<>();
        // The request is sent with an empty parameter map.
        ReqUtils.getService().getInviteInfo(params).enqueue(new Callback<EntityObject<List<InviteInfoBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<InviteInfoBean>>> call, Response<EntityObject<List<InviteInfoBean>>> response) {
                try {
                    EntityObject<List<InviteInfoBean>> entityObject = response.body();
                    // Both branches wait 801 ms before switching screens. Only the success branch
                    // passes the result list, cast to Serializable, under "inviteInfoList".
                    if (CodeUtils.isSuccess(entityObject.getCode())) {
                        new Handler().postDelayed(() -> {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("inviteInfoList", (Serializable) entityObject.getResult());
                            skipActivity(NewUserFirstActivity.class,bundle);
                            closeActivity();
                        }, 801);
                    } else {
                        new Handler().postDelayed(() -> {
                            skipActivity(NewUserFirstActivity.class);
                            closeActivity();
                        }, 801);
                    }
                } catch (Exception e) {
                    // Any exception while reading the response, such as a null body, stops the
                    // location service and logs the user out. Then, unless LoginActivity is
                    // already the current screen, it clears the activity list and starts
                    // LoginActivity in a new task.
                    YJUtils.stopLocationService();
                    YJUtils.loginOut();
                    AppApplication application = AppApplication.getInstance();
                    // A null current activity also counts as not being on the login screen.
                    if (application.getCurrentActivity() == null || !"LoginActivity".equals(application.getCurrentActivity().getClass().getSimpleName())) {
                        application.clearActivityList();
                        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }
            @Override
            public void onFailure(Call<EntityObject<List<InviteInfoBean>>> call, Throwable t) {
                // A network failure leads to HomeActivity instead of NewUserFirstActivity.
                new Handler().postDelayed(() -> {
                    skipActivity(HomeActivity.class);
                    closeActivity();
                }, 801);
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Returning true marks every key press as handled, including back, so the timed navigation
     * cannot be cut short by it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键
        return true;
    }
}
