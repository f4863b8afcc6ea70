/*
 * Shows and edits the notification rules of one event type within a project. The type comes from
 * five boolean intent extras. It sets the toolbar title, the eventType sent to the server, the
 * dialog texts and which editor screen opens. initData fetches the default-rule flag and the
 * custom rule list, restores the switch and rebuilds the list adapter. The switch listener in
 * initEvent posts the default flag, and delete or enable actions post their change and then reload
 * through initData. All these paths share the isFirstLoad flag, so switch changes made by the code
 * itself send no request.
 */
package com.valdario.firewall.activity.mine.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.CustomRuleAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.NoticeRuleBean;
import com.valdario.firewall.bean.RuleBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSure;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSureCancel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * initView replaces this title with one for the event type, and leaves it as is when no type flag
 * is set.
 */
@YJViewInject(contentViewId = R.layout.activity_alarm_events, title = "预警事件")
public class AlarmEventRuleActivity extends ToolbarAppBaseActivity {

    /**
     * Not bound by ButterKnife but assigned with findViewById in initView, so initEvent and the
     * response callbacks need initView to have run first. Checked means the project uses the
     * default rule for this event type, matching the YES or NO the listener posts.
     */
    Switch swRule;
    @BindView(R.id.rl)
    RecyclerView mRecyclerView;


    /**
     * Event-type flags read from the intent. Each if-chain below tests them in the order alarm,
     * exception, failure, hazard, fire and acts on the first one set; if none is set, no eventType
     * goes into the request bodies.
     */
    private boolean isAlarm = false;
    private boolean isException = false;
    private boolean isFailure = false;
    private boolean isHazard = false;
    private boolean isFire = false;
    /**
     * Gate for the switch listener: while true, a change of swRule posts the default-rule flag to
     * the server. The code clears it around its own setChecked calls so restoring state sends no
     * request, and sets it back right after.
     */
    private boolean isFirstLoad = true;
    private String mProjectId;
    /**
     * Replaced by a new adapter on each successful load with a non-empty list; it stays null until
     * then, and onActivityResult uses that to choose between a full reload and a redraw.
     */
    private CustomRuleAdapter mCustomRuleAdapter;
    /**
     * Starts as an empty list in initView so the size check in the switch listener works before
     * the first response; later it holds the list returned by the server, and deleteRule removes
     * entries from it by position.
     */
    private List<NoticeRuleBean.CustomListBean> mCustomListBeanList;
    /**
     * Id of a rule just saved in the add screen, handed to each new adapter; cleared when the add
     * button is pressed and again three seconds after a result arrives.
     */
    private String id;


    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    /**
     * Reads the extras, finds the switch and prepares the list; the fields set here are read by
     * initData, initEvent and every click handler, so this must run before them.
     */
    @Override
    protected void initView() {

        // Missing extras default to false, and a missing projectId leaves mProjectId null, which
        // is then passed unchanged to every request.
        isAlarm = getIntent().getBooleanExtra("isAlarm", false);
        isException = getIntent().getBooleanExtra("isException", false);
        isFailure = getIntent().getBooleanExtra("isFailure", false);
        isHazard = getIntent().getBooleanExtra("isHazard", false);
        isFire = getIntent().getBooleanExtra("isFire", false);
        mProjectId = getIntent().getStringExtra("projectId");

        swRule = findViewById(R.id.sw_rule);

        if (isAlarm) {
            setToolBarTitle("预警事件");
        } else if (isException) {
            setToolBarTitle("异常事件");
        } else if (isFailure) {
            setToolBarTitle("故障事件");
        } else if (isHazard) {
            setToolBarTitle("隐患事件");
        } else if (isFire) {
            setToolBarTitle("反馈火情事件");
        }


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mCustomListBeanList = new ArrayList<>();


    }

    @Override
    protected void initData() {
        // Builds the JSON body with eventType and useDefault; this query sends an empty useDefault
        // string, unlike the YES or NO that the switch listener sends.
        Map<String, Object> map = new HashMap<>();
        if (isAlarm) {
            map.put("eventType", "alarm");
        } else if (isException) {
            map.put("eventType", "anomaly");
        } else if (isFailure) {
            map.put("eventType", "fault");
        } else if (isHazard) {
            map.put("eventType", "hiddenDanger");
        } else if (isFire) {
            map.put("eventType", "fireFeedback");
        }
        map.put("useDefault", "");
        Gson gson = new Gson();
        String route = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        // Retrofit on Android delivers these callbacks on the main thread, so views are changed
        // directly inside them.
        ReqUtils.getService().getNoticeRules(body, mProjectId).enqueue(new Callback<EntityObject<NoticeRuleBean>>() {
            @Override
            public void onResponse(Call<EntityObject<NoticeRuleBean>> call, Response<EntityObject<NoticeRuleBean>> response) {
                try {
                    // Ends the loading state before parsing, so it happens even when the body
                    // turns out to be unusable.
                    showLoadSuccess();
                    // A null body makes getCode throw, and the catch below turns that into the
                    // failure message.
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        // Keep the switch listener from sending a request while the state is restored
                        isFirstLoad = false;
                        // Only the exact string YES turns the switch on; null or any other value
                        // turns it off.
                        if (response.body().getResult().getUseDefault() != null && response.body().getResult().getUseDefault().equals("YES")) {
                            swRule.setChecked(true);
                        } else {
                            swRule.setChecked(false);
                        }
                        isFirstLoad = true;
                        // A null or empty custom list leaves the old list, adapter and views as
                        // they were; the list views are only made visible here, never hidden.
                        if (response.body().getResult().getCustomList() != null && response.body().getResult().getCustomList().size() > 0) {
                            // The server's list replaces the field, so the positions later used by
                            // deleteRule and the item click refer to this list.
                            mCustomListBeanList = response.body().getResult().getCustomList();
                            tvRule.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            if (isAlarm || isFailure || isException) {
                                // The current new-rule id goes to the adapter, so a reload started
                                // from onActivityResult carries it too.
                                mCustomRuleAdapter = new CustomRuleAdapter(R.layout.item_custom_rule, mCustomListBeanList, id);
                            } else {
                                mCustomRuleAdapter = new CustomRuleAdapter(R.layout.item_custom_rule_no, mCustomListBeanList,id);
                            }
                            mRecyclerView.setAdapter(mCustomRuleAdapter);
                            mCustomRuleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // A delete tap only opens a confirmation; the rule is removed
                                    // on the server and locally only after the sure button.
                                    if (view.getId() == R.id.rl_delete) {
                                        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(AlarmEventRuleActivity.this, 0);
                                        rxDialogSureCancel.setContent("删除当前自定义规则，该区域将使用默认规则。");
                                        rxDialogSureCancel.show();
                                        rxDialogSureCancel.setSureListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                rxDialogSureCancel.dismiss();
                                                // position is the index at tap time; deleteRule
                                                // removes that same index once the server reports
                                                // success.
                                                deleteRule(position);
                                            }
                                        });
                                        rxDialogSureCancel.setCancelListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                rxDialogSureCancel.dismiss();
                                            }
                                        });
                                    } else if (view.getId() == R.id.rl_content) {
                                        // Fetches the full rule before opening the editor, so the
                                        // editor gets the server's RuleBean under the data key
                                        // rather than the list item.
                                        ReqUtils.getService().infoCustom(mCustomListBeanList.get(position).getId()).enqueue(new Callback<EntityObject<RuleBean>>() {
                                            @Override
                                            public void onResponse(Call<EntityObject<RuleBean>> call, Response<EntityObject<RuleBean>> response) {
                                                try {
                                                    // An unsuccessful code does nothing at all; only an
                                                    // exception, such as a null body, shows the failure
                                                    // text.
                                                    if (CodeUtils.isSuccess(response.body().getCode())) {
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("projectId", mProjectId);
                                                        bundle.putBoolean("isAlarm", isAlarm);
                                                        bundle.putBoolean("isFailure", isFailure);
                                                        bundle.putBoolean("isHazard", isHazard);
                                                        bundle.putSerializable("data", response.body().getResult());
                                                        // Fire and exception rules have their own editors,
                                                        // and every other type uses AddAlarmRuleActivity.
                                                        // The editor is not started for a result, so
                                                        // onActivityResult never sees it.
                                                        if (isFire) {
                                                            skipActivity(AddFireRuleActivity.class, bundle);
                                                        } else if (isException) {
                                                            skipActivity(ExceptionRuleActivity.class, bundle);
                                                        } else {
                                                            skipActivity(AddAlarmRuleActivity.class, bundle);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    showInfo("获取规则失败！");
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<EntityObject<RuleBean>> call, Throwable t) {
                                                showError(t.getMessage());
                                            }
                                        });

                                    }
                                }
                            });

                            // Called by the adapter when a single rule's own switch changes, with
                            // that rule's id.
                            mCustomRuleAdapter.setOnCheckChangeListener(new CustomRuleAdapter.OnCheckChangeListener() {
                                @Override
                                public void setCheck(boolean bol, String id) {
                                    // Turning a rule off asks for confirmation first, while
                                    // turning it on posts at once. The cancel listener only
                                    // dismisses and changes nothing in the adapter.
                                    if (!bol) {
                                        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(AlarmEventRuleActivity.this, 0);
                                        rxDialogSureCancel.setContent("关闭当前自定义规则，该区域将使用默认规则。");
                                        rxDialogSureCancel.setSure("关闭");
                                        rxDialogSureCancel.setSureColor("#3B7CED");
                                        rxDialogSureCancel.show();
                                        rxDialogSureCancel.setSureListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                rxDialogSureCancel.dismiss();
                                                changeRuleStatus(false, id);

                                            }
                                        });
                                        rxDialogSureCancel.setCancelListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                rxDialogSureCancel.dismiss();
                                            }
                                        });

                                    } else {
                                        changeRuleStatus(true, id);
                                    }

                                }
                            });

                        }


                    } else {
                        showInfo(response.body().getMessage());
                    }
                } catch (Exception e) {
                    // Restores the gate in case the exception came between clearing and setting
                    // it, so later user toggles still post.
                    isFirstLoad = true;
                    showInfo("获取规则失败！");
                }
            }

            @Override
            public void onFailure(Call<EntityObject<NoticeRuleBean>> call, Throwable t) {
                // A network failure only ends loading; no message is shown and the screen keeps
                // its previous data.
                showLoadSuccess();
            }
        });
    }


    @Override
    protected void initEvent() {
        // CompoundButton calls this only when the checked state really changes, including changes
        // made by setChecked from code.
        swRule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no custom rules the default cannot be turned off: the switch is put back on
                // and a dialog offers to add a rule instead.
                if (mCustomListBeanList.size() == 0 && !isChecked) {
                    // This nested setChecked(true) re-enters the listener with isChecked true.
                    // isFirstLoad is cleared around it, so the else branch sends nothing.
                    isFirstLoad = false;
                    swRule.setChecked(true);
                    isFirstLoad = true;
                    RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(AlarmEventRuleActivity.this, 0);
                    // The dialog text follows the type; the final else covers fire and also the
                    // case where no type flag is set.
                    if (isAlarm){
                        rxDialogSureCancel.setContent("请添加预警事件规则");
                    }else if (isException){
                        rxDialogSureCancel.setContent("请添加异常事件规则");
                    }else if (isFailure){
                        rxDialogSureCancel.setContent("请添加故障事件规则");
                    }else if (isHazard){
                        rxDialogSureCancel.setContent("请添加隐患事件规则");
                    }else {
                        rxDialogSureCancel.setContent("请添加反馈火情事件规则");
                    }
                    rxDialogSureCancel.setSure("添加");
                    rxDialogSureCancel.setSureColor("#3B7CED");
                    rxDialogSureCancel.show();
                    rxDialogSureCancel.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialogSureCancel.dismiss();
                            // Opens the editor without a result, so onActivityResult does not see
                            // a rule saved from here; in this path exception rules also go to
                            // AddAlarmRuleActivity.
                            Bundle bundle = new Bundle();
                            bundle.putString("projectId", mProjectId);
                            bundle.putBoolean("isAlarm", isAlarm);
                            bundle.putBoolean("isException", isException);
                            bundle.putBoolean("isFailure", isFailure);
                            bundle.putBoolean("isHazard", isHazard);
                            if (isFire){
                                skipActivity(AddFireRuleActivity.class, bundle);
                            }else {
                                skipActivity(AddAlarmRuleActivity.class, bundle);
                            }
                        }
                    });
                    rxDialogSureCancel.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialogSureCancel.dismiss();
                        }
                    });
                } else {
                    // Changes made by code while the gate is cleared stop here without a request.
                    if (!isFirstLoad) {
                        return;
                    }
                    showLoading();
                    Map<String, Object> map = new HashMap<>();
                    if (isAlarm) {
                        map.put("eventType", "alarm");
                    } else if (isException) {
                        map.put("eventType", "anomaly");
                    } else if (isFailure) {
                        map.put("eventType", "fault");
                    } else if (isHazard) {
                        map.put("eventType", "hiddenDanger");
                    } else if (isFire) {
                        map.put("eventType", "fireFeedback");
                    }
                    // The new switch state becomes YES or NO; for example, on an alarm screen with
                    // custom rules, turning it off sends eventType alarm and useDefault NO.
                    if (isChecked) {
                        map.put("useDefault", "YES");
                    } else {
                        map.put("useDefault", "NO");
                    }
                    Gson gson = new Gson();
                    String route = gson.toJson(map);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
                    ReqUtils.getService().defaultRule(body, mProjectId).enqueue(new Callback<EntityObject<Object>>() {
                        @Override
                        public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                            try {
                                showLoadSuccess();
                                if (CodeUtils.isSuccess(response.body().getCode())) {
                                    showInfo("成功！");
                                    // On success the whole screen reloads, and initData restores
                                    // the switch with the gate cleared, so the reload does not
                                    // loop back here.
                                    initData();
                                } else {
                                    showInfo(response.body().getMessage());
                                }
                            } catch (Exception e) {
                                showInfo("失败！");
                            }

                        }

                        @Override
                        public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                            // Only the loading state ends; the switch stays in its new position
                            // and no reload follows.
                            showLoadSuccess();
                        }
                    });
                }
            }
        });
    }


    @OnClick({R.id.tv_about, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // Drops any earlier new-rule id before the add screen opens.
                id = null;
                Bundle bundle = new Bundle();
                bundle.putString("projectId", mProjectId);
                bundle.putBoolean("isAlarm", isAlarm);
                bundle.putBoolean("isFailure", isFailure);
                bundle.putBoolean("isHazard", isHazard);

                // Started with request code 200, which onActivityResult matches to pick up the new
                // rule's id.
                if (isFire) {
                    skipActivityForResult(AddFireRuleActivity.class, bundle,200);
                } else if (isException){
                    skipActivityForResult(ExceptionRuleActivity.class, bundle,200);
                } else {
                    skipActivityForResult(AddAlarmRuleActivity.class, bundle,200);
                }
                break;
            case R.id.tv_about:
                RxDialogSure rxDialogSure = new RxDialogSure(this);
                // The dialog text depends on the type; with no type flag set, the content is left
                // unset.
                rxDialogSure.setContentWidth(340);
                rxDialogSure.setSure("我知道了");
                rxDialogSure.setTitle("默认通知规则");
                if (isAlarm){
                    rxDialogSure.setContent("1.硬件预警立刻电话短信通知值班员、紧急联系人！\n2.如果5分钟无人前往，则立刻通知打卡的“管理员”！\n3.如果10分钟无人前往，则立刻通知超级管理员！");
                }else if (isException){
                    rxDialogSure.setContent("硬件预警时，立刻通过消息推送通知该区域下打卡的值班员");
                }else if (isFailure){
                    rxDialogSure.setContent("1.硬件故障立刻电话短信通知值班员！\n2.如果“24”小时无人前往，则立刻通知打卡的“管理员”\n3.如果“48”小时无人前往，则立刻通知“超级管理员”！");
                }else if (isHazard) {
                    rxDialogSure.setContent("收到隐患时，立刻消息通知值班员、管理员、超级管理员！");
                }else if (isFire){
                    rxDialogSure.setContent("事件反馈为火情立刻电话短信通知值班员、管理员、超级管理员！");
                }
                rxDialogSure.setContentColor("#364C73");
                rxDialogSure.setSureColor("#333333");
                rxDialogSure.setContentGravityLeft();
                rxDialogSure.setSureListener(view1 -> rxDialogSure.dismiss());
                rxDialogSure.show();
                break;
            default:
                break;
        }
    }

    /**
     * Deletes the rule at position on the server, then removes the same index from the local list
     * and redraws. If this empties the list, the switch is forced on. With the gate open, that
     * fires the switch listener, which posts useDefault YES and reloads, unless the switch was
     * already on.
     */
    private void deleteRule(int position) {
        ReqUtils.getService().delRule(mCustomListBeanList.get(position).getId(), mProjectId).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        mCustomListBeanList.remove(position);
                        mCustomRuleAdapter.notifyDataSetChanged();
                        if (mCustomListBeanList.size() == 0) {
                            swRule.setChecked(true);
                        }
                    } else {
                        showInfo(response.body().getMessage());
                    }
                } catch (Exception e) {
                    // Also reached when the body is null and getCode throws.
                    showInfo("删除失败！");
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showInfo("删除失败！");
            }
        });

    }

    /**
     * Posts the id with enableFlag ON or OFF for one custom rule. On success it shows a message
     * and reloads everything through initData, which rebuilds the adapter from the server list.
     */
    private void changeRuleStatus(boolean bol, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (bol) {
            map.put("enableFlag", "ON");
        } else {
            map.put("enableFlag", "OFF");
        }

        Gson gson = new Gson();
        String route = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        ReqUtils.getService().enableCustom(body).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        if (bol) {
                            showSuccess("启用成功！");
                        } else {
                            showSuccess("关闭成功！");
                        }
                        initData();
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showError(bol ? "启用失败！" : "关闭失败！");
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showError(t.getMessage());
            }
        });

    }

    /**
     * Handles only the add-screen result: request 200, RESULT_OK and non-null data. With no
     * adapter yet, a full load builds one and passes it the id; otherwise the existing adapter
     * gets the id and redraws without a new request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && data != null && resultCode== Activity.RESULT_OK) {
            id = data.getStringExtra("id");
            if (mCustomRuleAdapter == null) {
                initData();
            } else {
                mCustomRuleAdapter.setId(id);
                mCustomRuleAdapter.notifyDataSetChanged();
            }
            // Clear the highlight of the newly added rule after a short delay
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each result posts its own runnable and each one sets id to null, so the
                    // first one to fire clears whichever id is current.
                    id = null;
                    if (mCustomRuleAdapter != null) {
                        mCustomRuleAdapter.setId(id);
                        mCustomRuleAdapter.notifyDataSetChanged();
                    }
                }
            },3000);
        }
    }
}
