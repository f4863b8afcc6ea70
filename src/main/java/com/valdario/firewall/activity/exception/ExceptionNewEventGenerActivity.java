/*
 * Shows and saves the rule that decides whether a repeated detection creates a new event, and
 * after what interval. On start, initData fetches the current rule label, shows it, and passes it
 * to setSelectedUI. setSelectedUI rewrites the hint texts and maps the label to the numeric
 * timeRule code held in mTimeRuleParams. The settings link opens ExceptionRuleSettingActivity,
 * whose returned label goes through the same setSelectedUI path. The bottom button posts
 * mTimeRuleParams and closes the screen on success.
 */
package com.valdario.firewall.activity.exception;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(
        title = "新事件生成规则",
        contentViewId = R.layout.activity_exception_new_event_gener
)
public class ExceptionNewEventGenerActivity extends ToolbarAppBaseActivity {

    private static final int REQUEST_RULE_SETTING = 100;
    @BindView(R.id.tv_setting_time)
    TextView mTvSettingTime;
    @BindView(R.id.tv_to_setting)
    TextView mTvToSetting;
    @BindView(R.id.tv_setting_hint_one)
    TextView mTvSettingHintOne;
    @BindView(R.id.tv_setting_hint_two)
    TextView mTvSettingHintTwo;
    @BindView(R.id.tv_setting_hint_three)
    TextView mTvSettingHintThree;
    @BindView(R.id.rl_bottom_btn)
    CardView mRlBottomBtn;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    /**
     * Stays 0 until setSelectedUI matches a known label; handleSet treats 0 as no rule chosen.
     */
    private int mTimeRuleParams;

    @Override
    protected void initView() {


        // The right toolbar text is also the way into the operation record screen, opened in
        // onToolBarRightFirstClick.
        setToolBarRightText("操作记录");
        setToolBarRightTextColor("#666666");


    }

    @Override
    protected void initData() {
        getRuleByProject();
    }

    private void getRuleByProject() {

        HashMap<String, String> objectHashMap = new HashMap<>();
        ReqUtils.getService().getRuleByProjectId(objectHashMap).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {

                try {

                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {

                        // The result is cast to String; any other type throws ClassCastException,
                        // which is reported through the catch. Non-success codes leave the screen
                        // unchanged and show no message.
                        String result = (String) body.getResult();
                        setSelectedUI(result);

                        // Only this server value updates the current-setting line; a label picked
                        // in the settings screen changes the hints and the code, but not this
                        // text.
                        mTvSettingTime.setText("当前设置为：" + result);

                    }

                } catch (Exception e) {

                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

                showException();
            }
        });

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onToolBarRightFirstClick() {

        skipActivity(ExceptionOperateRecordActivity.class);

    }

    @OnClick({R.id.tv_to_setting, R.id.rl_bottom_btn})
    public void onViewClicked(View view) {


        switch (view.getId()) {

            case R.id.rl_bottom_btn:

               // Saves whatever mTimeRuleParams holds. Pressed before any label has been applied,
               // it sends nothing and shows an error.
               handleSet();

                break;
            case R.id.tv_to_setting:
                skipActivityForResult(ExceptionRuleSettingActivity.class, REQUEST_RULE_SETTING);
                break;
        }
    }

    private void handleSet() {

        if (mTimeRuleParams == 0) {
            showError("请先选择规则");
            return;
        }

        Map<String, String> objectHashMap = new HashMap<>();
        objectHashMap.put("timeRule", mTimeRuleParams + "");
        ReqUtils.getService().setNewEventRule(objectHashMap).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {

                try {
                    EntityObject<Object> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {

                        showSuccess("设置成功");
                        // The screen closes only after a successful save; on an error it stays
                        // open so the user can try again.
                        closeActivity();

                    } else {

                        showError(body.getMessage());
                    }

                } catch (Exception e) {

                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {

                showException();

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;

        }

        switch (requestCode) {

            case REQUEST_RULE_SETTING:

                // The label chosen in ExceptionRuleSettingActivity; it must equal one of the
                // labels in setSelectedUI for the code to change.
                String selectedOption = data.getStringExtra("selectedOption");
                setSelectedUI(selectedOption);

                break;
        }
    }

    public void setSelectedUI(String selectedOption) {

        mTvSettingHintTwo.setText(selectedOption);

        // Only the no-new-event label gets the count-only wording; any other label, even an
        // unknown one, gets the interval wording.
        if ("不生成新事件".equals(selectedOption)) {

            mTvSettingHintOne.setText("再次探测到“有人”时");
            mTvSettingHintThree.setText("仅在原事件上增加次数，直至该事件被反馈");

        } else {

            mTvSettingHintOne.setText("再次探测到“有人”时，相邻间隔超过");
            mTvSettingHintThree.setText("平台则会生成一起新的有人事件");
        }

        // Labels map to timeRule codes: 不生成新事件 to 1, 30分钟 to 3, and 1小时 through 6小时 to 4 through
        // 9. No label maps to 2, and a label that matches none leaves the previous code in place.
        // Example: 2小时 sets 5, which handleSet sends as "5".
        switch (selectedOption) {

            case "不生成新事件":
                mTimeRuleParams = 1;

                break;
            case "30分钟":
                mTimeRuleParams = 3;
                break;
            case "1小时":
                mTimeRuleParams = 4;
                break;
            case "2小时":
                mTimeRuleParams = 5;
                break;
            case "3小时":
                mTimeRuleParams = 6;
                break;
            case "4小时":
                mTimeRuleParams = 7;
                break;
            case "5小时":
                mTimeRuleParams = 8;
                break;
            case "6小时":
                mTimeRuleParams = 9;
                break;
        }


    }
}
