/*
 * Drives the screen for adding or editing an "anomaly" event rule. The user picks areas, device
 * types, notice targets and up to two escalation steps, each a delay plus the users to notify.
 * initView reads the project id and an optional RuleBean; a RuleBean puts the screen in edit mode.
 * initData loads areas and device types and, in edit mode, pre-checks them. Once area ids are
 * known, getUserList loads the people and fills the two rule lines. Selections live in check flags
 * on the shared bean lists and in the user-list fields, while each step's delay is kept only as
 * text in tvRuleOne/tvRuleTwo. saveRule parses that text back, builds a RuleBean and posts it as
 * JSON to the update or add endpoint.
 */
package com.valdario.firewall.activity.mine.event;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.AlarmRuleAreaAdapter;
import com.valdario.firewall.adapter.AlarmRuleEquipmentAdapter;
import com.valdario.firewall.adapter.RuleRoleAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.ExceptionDeviceTypeBean;
import com.valdario.firewall.bean.ProjectDetailsBean;
import com.valdario.firewall.bean.RuleBean;
import com.valdario.firewall.bean.RulePersonBean;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.view.dialogSourceFile.RxDialogSureCancel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_add_exception_rule, title = "添加异常事件规则")
public class ExceptionRuleActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_telemetry_data)
    LinearLayout llTelemetryData;
    @BindView(R.id.tv_telemetry_data)
    TextView tvTelemetryData;
    @BindView(R.id.view)
    View lineView;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_equipment)
    TextView tvEquipment;
    @BindView(R.id.tv_no_punch)
    TextView tvNoPunch;
    @BindView(R.id.tv_punch)
    TextView tvPunch;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_rule_one)
    TextView tvRuleOne;
    @BindView(R.id.tv_rule_two)
    TextView tvRuleTwo;
    @BindView(R.id.iv_more_two)
    ImageView ivMoreTwo;
    @BindView(R.id.ll_hazard)
    LinearLayout llHazard;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.iv_more_one)
    ImageView ivMoreOne;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    /**
     * Area beans from the project detail response. Their check flags are the area dialog's
     * selection state, which its OK handler reads back.
     */
    private List<ProjectDetailsBean.PlacesBean> places;
    /**
     * Device types from getListDeviceType, wrapped in DeviceVOSBean so the equipment dialog can
     * reuse the bean's check flag. deviceType holds the type id sent on save.
     */
    private List<ProjectDetailsBean.ProjectInfoBean.DeviceVOSBean> deviceVOS;
    /**
     * Notice-target toggles. saveRule turns them into the "punchIn" and "notPunchIn" tokens and
     * refuses to save when both are false.
     */
    private boolean isPunch = false;
    private boolean isNoPunch = false;
    /**
     * Role groups with their users from listUsers. All person dialogs share this list and mutate
     * its check flags, as do setList and the add-button reset, so the flags reflect whichever
     * dialog or reset ran last.
     */
    private List<RulePersonBean> mRulePersonBeans;
    /**
     * Users notified by escalation step one. saveRule sends their ids together with the number
     * parsed out of tvRuleOne.
     */
    private List<RulePersonBean.UserListBean> userListOne = new ArrayList<>();
    /**
     * Users for step two. saveRule includes them only while llTwo is visible, so deleting the step
     * hides it rather than clearing this list.
     */
    private List<RulePersonBean.UserListBean> userListTwo = new ArrayList<>();
    /**
     * Selected area ids. They are sent both in the listUsers request body and in the saved rule,
     * so people are reloaded whenever this set changes.
     */
    private List<String> listArea = new ArrayList<>();
    private List<String> listEquipment = new ArrayList<>();
    /**
     * Adapter data captured when a step dialog is confirmed. listTwo is set to null when step two
     * is deleted.
     */
    private List<RulePersonBean> listOne;
    private List<RulePersonBean> listTwo;
    private String mProjectId;
    /**
     * Rule being edited, or null in add mode. It decides the title, the prefilling, the save
     * confirmation and whether saveRule calls updateCustom or addAlarmRule.
     */
    private RuleBean mRuleBean;
    /**
     * Re-entrancy guard for the select-all checkbox. Item listeners lower it before syncing the
     * checkbox so the checkbox listener does not overwrite individual selections.
     */
    private boolean mBoolean = true;

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        // The base toolbar is hidden; tvTitle in the layout shows the add or edit title instead.
        setToolBarHide();
        mProjectId = getIntent().getStringExtra("projectId");
        mRuleBean = (RuleBean) getIntent().getSerializableExtra("data");
        if (mRuleBean != null) {
            tvTitle.setText("编辑异常事件规则");
        } else {
            tvTitle.setText("添加异常事件规则");
        }
        deviceVOS = new ArrayList<>();
        places = new ArrayList<>();
        // The add-step button stays hidden until getUserList has loaded people and found no second
        // step.
        ibAdd.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Two independent async requests follow. Their callbacks can arrive in either order, and
        // each fills only its own list and label.
        Map<String, String> map = new HashMap<>();
        map.put("projectId", mProjectId);
        ReqUtils.getService().getProjectDetailInfo(map).enqueue(new Callback<EntityObject<ProjectDetailsBean>>() {
            @Override
            public void onResponse(Call<EntityObject<ProjectDetailsBean>> call, Response<EntityObject<ProjectDetailsBean>> response) {
                try {
                    // A missing body or any other exception in this block is swallowed. places
                    // then stays the empty list set in initView, and tapping the area field
                    // reports no data.
                    EntityObject<ProjectDetailsBean> res = response.body();
                    if (CodeUtils.isSuccess(res.getCode())) {
                        ProjectDetailsBean mData = res.getResult();
                        // places is replaced by the server list, so check flags set earlier on the
                        // old list are dropped.
                        places = mData.getPlaces() != null ? mData.getPlaces() : new ArrayList<>();
                        // Edit mode only. Each area whose id appears in the rule's areaIdList is
                        // checked, its id is appended to listArea and its name collected for the
                        // label.
                        if (mRuleBean != null && places != null && places.size() > 0) {
                            List<String> listName = new ArrayList<>();
                            for (int i = 0; i < places.size(); i++) {
                                for (int j = 0; j < mRuleBean.getAreaIdList().size(); j++) {
                                    if (places.get(i).getId().equals(mRuleBean.getAreaIdList().get(j))) {
                                        places.get(i).setCheck(true);
                                        listName.add(places.get(i).getName());
                                        listArea.add(places.get(i).getId());
                                    }
                                }
                            }
                            // Label rule. One area shows its name. Three areas named A, B and C
                            // give "A等3个区域", with "A" and "3" coloured. Every "3" in the text is
                            // coloured, including one inside the first name.
                            if (listName.size() == 1) {
                                String name = listName.get(0);
                                SpannableString spannableString = highlight(name, name, "", 0, 0);
                                tvArea.setText(spannableString);
                            } else if (listName.size() > 1) {
                                String name = listName.get(0) + "等" + listName.size() + "个区域";
                                SpannableString spannableString = highlight(name, listName.get(0), String.valueOf(listName.size()), 0, 0);
                                tvArea.setText(spannableString);
                            }

                            // People can only be requested once area ids exist. Code 2 tells
                            // getUserList to rebuild both steps from the stored rule.
                            if (listArea.size() > 0) {
                                getUserList(2);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<ProjectDetailsBean>> call, Throwable t) {
                showError("获取区域数据失败！");
            }
        });
        // The "anomaly" argument asks for device types that apply to this rule kind. The type id
        // and display name are copied into new DeviceVOSBean objects.
        ReqUtils.getService().getListDeviceType(mProjectId, "anomaly").enqueue(new Callback<EntityObject<List<ExceptionDeviceTypeBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ExceptionDeviceTypeBean>>> call, Response<EntityObject<List<ExceptionDeviceTypeBean>>> response) {
                try {
                    EntityObject<List<ExceptionDeviceTypeBean>> res = response.body();
                    if (CodeUtils.isSuccess(res.getCode())) {
                        List<ExceptionDeviceTypeBean> mData = res.getResult();
                        if (mData != null) {
                            for (int i = 0; i < mData.size(); i++) {
                                ProjectDetailsBean.ProjectInfoBean.DeviceVOSBean deviceVoListBean = new ProjectDetailsBean.ProjectInfoBean.DeviceVOSBean();
                                deviceVoListBean.setName(mData.get(i).getDeviceTypeName());
                                deviceVoListBean.setDeviceType(mData.get(i).getId());
                                deviceVOS.add(deviceVoListBean);
                            }
                            // Marks the types the edited rule already uses, fills listEquipment
                            // with their ids and builds the equipment label with the same "等N个设备"
                            // pattern as areas.
                            if (deviceVOS != null && deviceVOS.size() > 0) {
                                List<String> listName = new ArrayList<>();
                                for (int i = 0; i < deviceVOS.size(); i++) {
                                    for (int j = 0; j < mRuleBean.getDeviceTypes().size(); j++) {
                                        if (deviceVOS.get(i).getDeviceType().equals(mRuleBean.getDeviceTypes().get(j))) {
                                            deviceVOS.get(i).setCheck(true);
                                            listName.add(deviceVOS.get(i).getName());
                                            listEquipment.add(deviceVOS.get(i).getDeviceType());

                                        }
                                    }
                                }

                                if (listName.size() == 1) {
                                    String name = listName.get(0);
                                    SpannableString spannableString = highlight(name, name, "", 0, 0);
                                    tvEquipment.setText(spannableString);
                                } else {
                                    String name = listName.get(0) + "等" + listName.size() + "个设备";
                                    SpannableString spannableString = highlight(name, listName.get(0), String.valueOf(listName.size()), 0, 0);
                                    tvEquipment.setText(spannableString);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ExceptionDeviceTypeBean>>> call, Throwable t) {
                showError("获取设备数据失败！");
            }
        });
        // Restores the notice-target toggles from the stored rule. "notPunchIn" does not match
        // "punchIn" because the match is case-sensitive on the capital P. The save label is
        // coloured because an edited rule starts complete.
        if (mRuleBean != null) {
            if (mRuleBean.getNoticeTargets().contains("punchIn")){
                isPunch = true;
                tvPunch.setTextColor(Color.parseColor("#3B7CED"));
                tvPunch.setBackgroundResource(R.drawable.punch_bg);
            }
            if (mRuleBean.getNoticeTargets().contains("notPunchIn")){
                isNoPunch = true;
                tvNoPunch.setTextColor(Color.parseColor("#3B7CED"));
                tvNoPunch.setBackgroundResource(R.drawable.punch_bg);
            }
            tvSave.setTextColor(Color.parseColor("#3B7CED"));
        } else {
            // Add mode starts with only the punch-in target selected, so a new rule passes the
            // notice-target check without extra taps.
            isPunch = true;
            tvPunch.setTextColor(Color.parseColor("#3B7CED"));
            tvPunch.setBackgroundResource(R.drawable.punch_bg);
        }
    }

    @OnClick({R.id.tv_area, R.id.tv_equipment, R.id.tv_punch, R.id.tv_no_punch, R.id.ib_add, R.id.tv_save, R.id.tv_cancel, R.id.iv_more_one, R.id.iv_more_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                // The dialogs are only opened when their lists are non-empty, because both build
                // their adapters directly on places or deviceVOS.
                if (places.size() == 0) {
                    showInfo("没有获取到区域数据！");
                    return;
                }
                showAreaDialog();
                break;
            case R.id.tv_equipment:
                if (deviceVOS.size() == 0) {
                    showInfo("没有获取到设备数据！");
                    return;
                }
                showEquipmentDialog();
                break;
            case R.id.tv_punch:
                // Each toggle flips its flag and sets the matching colour and background. saveRule
                // reads only the flags.
                if (isPunch) {
                    isPunch = false;
                    tvPunch.setTextColor(Color.parseColor("#333333"));
                    tvPunch.setBackgroundResource(R.drawable.no_punch_bg);
                } else {
                    isPunch = true;
                    tvPunch.setTextColor(Color.parseColor("#3B7CED"));
                    tvPunch.setBackgroundResource(R.drawable.punch_bg);
                }
                break;
            case R.id.tv_no_punch:
                if (isNoPunch) {
                    isNoPunch = false;
                    tvNoPunch.setTextColor(Color.parseColor("#333333"));
                    tvNoPunch.setBackgroundResource(R.drawable.no_punch_bg);
                } else {
                    isNoPunch = true;
                    tvNoPunch.setTextColor(Color.parseColor("#3B7CED"));
                    tvNoPunch.setBackgroundResource(R.drawable.punch_bg);
                }
                break;
            case R.id.ib_add:
                // Clears every role and user check flag before opening the add dialog, so the new
                // step starts with nobody selected. Nothing happens if people have not loaded yet.
                if (mRulePersonBeans != null) {
                    for (int i = 0; i < mRulePersonBeans.size(); i++) {
                        mRulePersonBeans.get(i).setCheck(false);
                        for (int j = 0; j < mRulePersonBeans.get(i).getUserList().size(); j++) {
                            mRulePersonBeans.get(i).getUserList().get(j).setCheck(false);
                        }
                    }
                    showAddRuleDialog("", mRulePersonBeans);
                }
                break;
            case R.id.tv_save:
                // Editing asks for confirmation before saving; adding saves at once.
                if (mRuleBean != null) {
                    RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this);
                    rxDialogSureCancel.setContent("保存并更新当前规则？");
                    rxDialogSureCancel.setContentGravityCenter();
                    rxDialogSureCancel.show();
                    rxDialogSureCancel.setSureListener(v -> {
                        rxDialogSureCancel.dismiss();
                        saveRule();
                    });
                    rxDialogSureCancel.setCancelListener(v -> {
                        rxDialogSureCancel.dismiss();
                    });
                } else {
                    saveRule();
                }
                break;
            case R.id.tv_cancel:
                closeActivity();
                break;
            case R.id.iv_more_one:
                // Builds a one-item popup in code. Tapping anywhere on it opens the edit dialog
                // for step one.
                LinearLayout ll_menu = new LinearLayout(this);
                ll_menu.setGravity(Gravity.CENTER);
                ll_menu.setBackgroundResource(R.drawable.white_view_bg);
                final TextView editView = new TextView(this);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                editView.setLayoutParams(params);
                editView.setText("编辑");
                editView.setTextColor(Color.parseColor("#3B7CED"));
                editView.setGravity(Gravity.CENTER);
                ll_menu.addView(editView);

                final PopupWindow menuPop = new PopupWindow(ll_menu, DisplayUtil.dp2px(this, 112),
                        DisplayUtil.dp2px(this, 64));
                menuPop.setFocusable(true);
                menuPop.setOutsideTouchable(true);
                // A non-null background drawable is set alongside outside-touchable so a tap
                // outside closes the popup.
                menuPop.setBackgroundDrawable(new BitmapDrawable());

                ll_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuPop.dismiss();
                        String time = "";
                        String string = "";
                        // The delay is recovered from the displayed text, which starts with the
                        // three characters "如果“". For "如果“5分钟”无人响应…", indexOf("分") is 4, so
                        // substring(3, 4) gives "5". The unit flag "分" or "时" tells the dialog
                        // which unit to preselect.
                        if (tvRuleOne.getText().toString().contains("分钟")) {
                            time = tvRuleOne.getText().toString().substring(3, tvRuleOne.getText().toString().indexOf("分"));
                            string = "分";
                        } else {
                            time = tvRuleOne.getText().toString().substring(3, tvRuleOne.getText().toString().indexOf("小"));
                            string = "时";
                        }
                        if (userListOne != null) {
                            // setList re-checks exactly the users in userListOne, so the dialog
                            // opens showing the current step-one selection.
                            showEditRuleDialog(time, setList(userListOne, mRulePersonBeans), 1, string);
                        } else {
                            for (int i = 0; i < mRulePersonBeans.size(); i++) {
                                if (tvRuleOne.getText().toString().contains("管理员")) {
                                    if (mRulePersonBeans.get(i).getRoleName().equals("管理员")) {
                                        mRulePersonBeans.get(i).setCheck(true);
                                        for (int j = 0; j < mRulePersonBeans.get(i).getUserList().size(); j++) {
                                            mRulePersonBeans.get(i).getUserList().get(j).setCheck(true);
                                        }
                                    }
                                }
                                if (tvRuleOne.getText().toString().contains("超级管理员")) {
                                    if (mRulePersonBeans.get(i).getRoleName().equals("超级管理员")) {
                                        mRulePersonBeans.get(i).setCheck(true);
                                        for (int j = 0; j < mRulePersonBeans.get(i).getUserList().size(); j++) {
                                            mRulePersonBeans.get(i).getUserList().get(j).setCheck(true);
                                        }
                                    }
                                }
                                if (tvRuleOne.getText().toString().contains("值班员")) {
                                    if (mRulePersonBeans.get(i).getRoleName().equals("值班员")) {
                                        mRulePersonBeans.get(i).setCheck(true);
                                        for (int j = 0; j < mRulePersonBeans.get(i).getUserList().size(); j++) {
                                            mRulePersonBeans.get(i).getUserList().get(j).setCheck(true);
                                        }
                                    }
                                }
                            }
                            showEditRuleDialog(time, mRulePersonBeans, 1, string);
                        }
                    }
                });
                //显示PopupWindow
                menuPop.showAsDropDown(ivMoreOne, Gravity.CENTER, 0, -10);
                break;
            case R.id.iv_more_two:
                // The second step's menu has both edit and delete, because only step two can be
                // removed.
                View view_menu = LayoutInflater.from(this).inflate(R.layout.menu_del_edt, null);
                final PopupWindow menuPopup = new PopupWindow(view_menu, DisplayUtil.dp2px(this, 112),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView editView1 = view_menu.findViewById(R.id.tv_edit);
                TextView deleteView = view_menu.findViewById(R.id.tv_del);

                menuPopup.setFocusable(true);
                menuPopup.setOutsideTouchable(true);

                //显示PopupWindow
                menuPopup.showAsDropDown(ivMoreTwo, Gravity.CENTER, 0, -10);

                editView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuPopup.dismiss();
                        String time = "";
                        String string = "";
                        if (tvRuleTwo.getText().toString().contains("分钟")) {
                            // Uses the same substring(3, …) parse as step one, applied to
                            // tvRuleTwo.
                            time = tvRuleTwo.getText().toString().substring(3, tvRuleTwo.getText().toString().indexOf("分"));
                            string = "分";
                        } else {
                            time = tvRuleTwo.getText().toString().substring(3, tvRuleTwo.getText().toString().indexOf("小"));
                            string = "时";
                        }
                        showEditRuleDialog(time, setList(userListTwo, mRulePersonBeans), 2, string);
                    }
                });

                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuPopup.dismiss();
                        // Hiding llTwo is what removes step two from the next save, because
                        // saveRule tests its visibility. The add button reappears so a new second
                        // step can be created.
                        llTwo.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                        ibAdd.setVisibility(View.VISIBLE);
                        listTwo = null;
                    }
                });
                break;
        }
    }

    /**
     * Colours every match of target1 and target2 in text. Both targets are matched as literal
     * text. f widens each span to the left and e to the right; every
     * caller here passes 0 for both.
     */
    public SpannableString highlight(String text, String target1, String target2, int f, int e) {
        SpannableString spannableString = new SpannableString(text);
        // Pattern.quote makes each target match as literal text, so the curly quotes and digits in
        // labels are not read as regex syntax.
        Pattern pattern1 = Pattern.compile(Pattern.quote(target1));
        Matcher matcher1 = pattern1.matcher(text);
        // Every non-overlapping match gets its own span. With text "如果“5分钟”无人响应，通知“管理员”" and
        // target "“5分钟”", only that six-character run is coloured.
        while (matcher1.find()) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3B7CED")), matcher1.start() - f, matcher1.end() + e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Pattern pattern2 = Pattern.compile(Pattern.quote(target2));
        Matcher matcher2 = pattern2.matcher(text);
        while (matcher2.find()) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3B7CED")), matcher2.start() - f, matcher2.end() + e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 选择区域
     */
    private void showAreaDialog() {
        // The area and equipment pickers share the dialog_area layout; only the select-all label
        // and the backing list differ.
        View view = mLayoutInflater.inflate(R.layout.dialog_area, null);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        TextView okView = view.findViewById(R.id.tv_ok);
        RecyclerView recyclerView = view.findViewById(R.id.rl);
        CheckBox ckAll = view.findViewById(R.id.ck_all);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter works on places itself. Cancel only dismisses the dialog and never resets
        // check flags, so unconfirmed ticks remain the next time the dialog opens.
        AlarmRuleAreaAdapter adapter = new AlarmRuleAreaAdapter(R.layout.item_area_rule, places);
        recyclerView.setAdapter(adapter);

        // The select-all box applies its state to every area only while mBoolean is true, that is,
        // only when the user taps it directly.
        ckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mBoolean) {
                    for (int j = 0; j < places.size(); j++) {
                        places.get(j).setCheck(isChecked);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // After any item change, the select-all box is set to whether every area is checked.
        // mBoolean is set to that result first. When not all are checked, the programmatic uncheck
        // therefore leaves the individual ticks alone. When all are checked, re-applying true
        // changes nothing. The guard is then restored.
        adapter.setOnCheckBoxChangeListener(new AlarmRuleAreaAdapter.OnCheckBoxChangeListener() {
            @Override
            public void setCheck(boolean b) {
                boolean value = true;

                for (int j = 0; j < places.size(); j++) {
                    if (!places.get(j).isCheck()) {
                        value = false;
                        break;
                    }
                }
                mBoolean = value;
                ckAll.setChecked(value);
                mBoolean = true;
            }
        });

        // Initial select-all state. The checkbox listener only fires when the checked state
        // actually changes, and the state it would apply already matches the list.
        boolean value = true;
        for (int j = 0; j < places.size(); j++) {
            if (!places.get(j).isCheck()) {
                value = false;
                break;
            }
        }
        ckAll.setChecked(value);

        showBottomDialog(view);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listArea is rebuilt from scratch on OK. With nothing checked, the dialog stays
                // open and listArea is left empty, which saveRule later rejects.
                listArea = new ArrayList<>();
                List<String> listName = new ArrayList<>();
                for (int i = 0; i < places.size(); i++) {
                    if (places.get(i).isCheck()) {
                        listName.add(places.get(i).getName());
                        listArea.add(places.get(i).getId());
                    }
                }

                if (listName.size() == 0) {
                    showInfo("请选择区域！");
                } else {

                    if (listName.size() == 1) {
                        String name = listName.get(0);
                        SpannableString spannableString = highlight(name, name, "", 0, 0);
                        tvArea.setText(spannableString);
                    } else {
                        String name = listName.get(0) + "等" + listName.size() + "个区域";
                        SpannableString spannableString = highlight(name, listName.get(0), String.valueOf(listName.size()), 0, 0);
                        tvArea.setText(spannableString);
                    }
                    // The save label turns blue once both the area and equipment labels have text.
                    // It is not reset here.
                    if (!tvArea.getText().toString().equals("") && !tvEquipment.getText().toString().equals("")) {
                        tvSave.setTextColor(Color.parseColor("#3B7CED"));
                    }

                    // A new area set changes who can be notified. Step two is hidden and emptied,
                    // the add button shows, and people are reloaded with code 1, which rebuilds
                    // step one as the default five-minute rule even in edit mode.
                    if (listArea.size() > 0) {
                        llTwo.setVisibility(View.GONE);
                        userListTwo.clear();
                        ibAdd.setVisibility(View.VISIBLE);
                        getUserList(1);
                    }
                    dismissBottomDialog();
                }
            }
        });
    }

    /**
     * 选择设备类型
     */
    private void showEquipmentDialog() {
        View view = mLayoutInflater.inflate(R.layout.dialog_area, null);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        TextView okView = view.findViewById(R.id.tv_ok);
        RecyclerView recyclerView = view.findViewById(R.id.rl);
        CheckBox ckAll = view.findViewById(R.id.ck_all);
        // The same layout as the area picker, relabelled for device types.
        ckAll.setText("全部类型");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // As with areas, the adapter edits deviceVOS in place, and Cancel leaves those edits in
        // place.
        AlarmRuleEquipmentAdapter adapter = new AlarmRuleEquipmentAdapter(R.layout.item_area_rule, deviceVOS);
        recyclerView.setAdapter(adapter);

        ckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mBoolean) {
                    for (int j = 0; j < deviceVOS.size(); j++) {
                        deviceVOS.get(j).setCheck(isChecked);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // The equipment adapter takes the area adapter's listener type. The mBoolean sync works
        // exactly as in the area dialog, here against deviceVOS.
        adapter.setOnCheckBoxChangeListener(new AlarmRuleAreaAdapter.OnCheckBoxChangeListener() {
            @Override
            public void setCheck(boolean b) {
                boolean value = true;

                for (int j = 0; j < deviceVOS.size(); j++) {
                    if (!deviceVOS.get(j).isCheck()) {
                        value = false;
                        break;
                    }
                }
                mBoolean = value;
                ckAll.setChecked(value);
                mBoolean = true;
            }
        });

        boolean value = true;
        for (int j = 0; j < deviceVOS.size(); j++) {
            if (!deviceVOS.get(j).isCheck()) {
                value = false;
                break;
            }
        }
        ckAll.setChecked(value);

        showBottomDialog(view);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listEquipment is rebuilt on OK. An empty selection keeps the dialog open.
                listEquipment = new ArrayList<>();
                List<String> listName = new ArrayList<>();
                for (int i = 0; i < deviceVOS.size(); i++) {
                    if (deviceVOS.get(i).isCheck()) {
                        listName.add(deviceVOS.get(i).getName());
                        listEquipment.add(deviceVOS.get(i).getDeviceType());
                    }
                }
                if (listName.size() == 0) {
                    showInfo("请选择设备！");
                } else {
                    if (listName.size() == 1) {
                        String name = listName.get(0);
                        SpannableString spannableString = highlight(name, name, "", 0, 0);
                        tvEquipment.setText(spannableString);
                    } else {
                        String name = listName.get(0) + "等" + listName.size() + "个设备";
                        SpannableString spannableString = highlight(name, listName.get(0), String.valueOf(listName.size()), 0, 0);
                        tvEquipment.setText(spannableString);
                    }
                    // The same readiness colouring as the area dialog. Changing device types does
                    // not reload people.
                    if (!tvArea.getText().toString().equals("") && !tvEquipment.getText().toString().equals("")) {
                        tvSave.setTextColor(Color.parseColor("#3B7CED"));
                    }
                    dismissBottomDialog();
                }
            }
        });
    }

    /**
     * Edits one escalation step. time pre-fills the delay, listPerson carries the check flags to
     * show, i selects step 1 or 2, and min "分" preselects minutes while any other value preselects
     * hours.
     */
    private void showEditRuleDialog(String time, List<RulePersonBean> listPerson, int i, String min) {
        // Every caller passes lists derived from mRulePersonBeans, so the dialog is refused until
        // people have loaded.
        if (mRulePersonBeans == null) {
            showInfo("没有获取到人员数据！");
            return;
        }
        View view = mLayoutInflater.inflate(R.layout.dialog_edit_rule_exception, null);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        TextView okView = view.findViewById(R.id.tv_ok);
        TextView tvTime = view.findViewById(R.id.tv_time);
        EditText edtMin = view.findViewById(R.id.edt_min);
        if (min.equals("分")) {
            tvTime.setText("分钟");
        } else {
            tvTime.setText("小时");
        }
        // The unit is chosen from a small popup and stored only in tvTime's text. The OK handler
        // appends that text directly to the rule line.
        tvTime.setOnClickListener(view1 -> {
            PopupWindow popupWindow = new PopupWindow(ExceptionRuleActivity.this);
            View view2 = LayoutInflater.from(ExceptionRuleActivity.this).inflate(R.layout.pop_rule_exception, null);
            TextView tvMin = view2.findViewById(R.id.tv_min);
            TextView tvHour = view2.findViewById(R.id.tv_hour);
            tvMin.setOnClickListener(view3 -> {
                tvTime.setText("分钟");
                popupWindow.dismiss();
            });
            tvHour.setOnClickListener(view3 -> {
                tvTime.setText("小时");
                popupWindow.dismiss();
            });
            popupWindow.setContentView(view2);
            popupWindow.setWidth(DisplayUtil.dp2px(ExceptionRuleActivity.this, 77));
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //显示PopupWindow
            popupWindow.showAsDropDown(tvTime);
        });
        edtMin.setText(time);
        RecyclerView recyclerView = view.findViewById(R.id.rl);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Role rows come from listPerson, so the ticks shown are whatever flags setList or earlier
        // dialogs left on those beans.
        RuleRoleAdapter adapter = new RuleRoleAdapter(R.layout.item_rule_role, listPerson);
        recyclerView.setAdapter(adapter);

        showBottomDialog(view);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty delay is rejected before any list is built.
                if (edtMin.getText().toString().equals("")) {
                    showInfo("请填写通知时间");
                    return;
                }
                // Anonymous-class loops below declare their own i, which shadows this parameter.
                // The step test therefore has to come first.
                if (i == 1) {
                    List<RulePersonBean.UserListBean> userListOne = new ArrayList<>();
                    listOne = adapter.getData();
                    // Collects roles that are themselves checked and have at least one checked
                    // user. Each role is added once because of the break.
                    List<RulePersonBean> listRuleName = new ArrayList<>();
                    for (int i = 0; i < listPerson.size(); i++) {
                        for (int j = 0; j < listPerson.get(i).getUserList().size(); j++) {
                            if (listPerson.get(i).getUserList().get(j).isCheck()) {
                                if (listPerson.get(i).isCheck()) {
                                    listRuleName.add(listPerson.get(i));
                                    break;
                                }
                            }
                        }
                    }
                    // Gathers every checked user across all roles, in role order, into a local
                    // list. The field is only replaced after validation succeeds.
                    for (int i = 0; i < listOne.size(); i++) {
                        for (int j = 0; j < listOne.get(i).getUserList().size(); j++) {
                            if (listOne.get(i).getUserList().get(j).isCheck()) {
                                userListOne.add(listOne.get(i).getUserList().get(j));
                            }
                        }
                    }

                    String name = "";
                    // Naming rule. If one role is fully selected and nothing else is, the role
                    // name is shown, such as "“值班员”". Otherwise one user gives "“X”" and three
                    // users give "“X等”3人". Zero users is rejected.
                    if (listRuleName.size() == 1 && userListOne.size() == listRuleName.get(0).getUserList().size()) {
                        name = "“" + listRuleName.get(0).getRoleName() + "”";
                    } else {
                        if (userListOne.size() == 0) {
                            showInfo("请选择通知人员！");
                            return;
                        } else if (userListOne.size() == 1) {
                            name = "“" + userListOne.get(0).getRealName() + "”";
                        } else {
                            name = "“" + userListOne.get(0).getRealName() + "等”" + userListOne.size() + "人";
                        }
                    }
                    // With delay 10 and unit 分钟 the line reads "如果“10分钟”无人响应，通知…". The delay
                    // phrase and the name are coloured.
                    String string = "如果“" + edtMin.getText().toString() + tvTime.getText() + "”无人响应，通知" + name;
                    String timeone = "“" + edtMin.getText().toString() + tvTime.getText() + "”";
                    SpannableString spannableString = highlight(string, timeone, name, 0, 0);
                    String stringTwo;
                    // Duplicate-delay check against step two, done only while step two is visible.
                    // Only the numbers are compared, so "5分钟" and "5小时" count as the same delay.
                    if (tvRuleTwo.getText().toString().contains("分钟")) {
                        stringTwo = "分";
                    } else {
                        stringTwo = "小";
                    }
                    if (!TextUtils.isEmpty(tvRuleTwo.getText()) && llTwo.getVisibility() == View.VISIBLE) {
                        String timeTwo = tvRuleTwo.getText().toString().substring(3, tvRuleTwo.getText().toString().indexOf(stringTwo));
                        if (edtMin.getText().toString().equals(timeTwo)) {
                            showInfo("通知时间已存在，请勿重复添加！");
                            return;
                        }
                    }

                    // The field is replaced only after all checks pass, so a rejected edit leaves
                    // the previous step-one users in place.
                    ExceptionRuleActivity.this.userListOne = userListOne;
                    tvRuleOne.setText(spannableString);
                } else {
                    List<RulePersonBean.UserListBean> userListTwo = new ArrayList<>();
                    // The step-two branch mirrors step one but records its users in the
                    // userListTwo field.
                    listTwo = adapter.getData();
                    List<RulePersonBean> listRuleName = new ArrayList<>();
                    for (int i = 0; i < listTwo.size(); i++) {
                        for (int j = 0; j < listPerson.get(i).getUserList().size(); j++) {
                            if (listPerson.get(i).getUserList().get(j).isCheck()) {
                                if (listPerson.get(i).isCheck()) {
                                    listRuleName.add(listPerson.get(i));
                                    break;
                                }
                            }
                        }
                    }
                    for (int i = 0; i < listTwo.size(); i++) {
                        for (int j = 0; j < listTwo.get(i).getUserList().size(); j++) {
                            if (listTwo.get(i).getUserList().get(j).isCheck()) {
                                userListTwo.add(listTwo.get(i).getUserList().get(j));
                            }
                        }
                    }
                    String name = "";
                    // Same naming rule as step one, built from the step-two selection.
                    if (listRuleName.size() == 1 && userListTwo.size() == listRuleName.get(0).getUserList().size()) {
                        name = "“" + listRuleName.get(0).getRoleName() + "”";
                    } else {
                        if (userListTwo.size() == 0) {
                            showInfo("请选择通知人员！");
                            return;
                        } else if (userListTwo.size() == 1) {
                            name = "“" + userListTwo.get(0).getRealName() + "”";
                        } else {
                            name = "“" + userListTwo.get(0).getRealName() + "等”" + userListTwo.size() + "人";
                        }
                    }
                    String string = "如果“" + edtMin.getText().toString() + tvTime.getText() + "”无人响应，通知" + name;
                    String timeone = "“" + edtMin.getText().toString() + tvTime.getText() + "”";
                    SpannableString spannableString = highlight(string, timeone, name, 0, 0);
                    String stringOne;
                    if (tvRuleOne.getText().toString().contains("分钟")) {
                        stringOne = "分";
                    } else {
                        stringOne = "小";
                    }
                    // Step two's delay must differ from step one's number whenever step one has
                    // text.
                    if (!TextUtils.isEmpty(tvRuleOne.getText())) {
                        String timeOne = tvRuleOne.getText().toString().substring(3, tvRuleOne.getText().toString().indexOf(stringOne));
                        if (timeOne.equals(edtMin.getText().toString())) {
                            showInfo("通知时间已存在，请勿重复添加！");
                            return;
                        }
                    }
                    // Assigned only after validation, just before the label changes.
                    ExceptionRuleActivity.this.userListTwo = userListTwo;
                    tvRuleTwo.setText(spannableString);
                }
                dismissBottomDialog();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });
    }

    /**
     * 添加通知规则对话框
     */
    private void showAddRuleDialog(String time, List<RulePersonBean> listPerson) {
        if (mRulePersonBeans == null) {
            showInfo("没有获取到人员数据！");
            return;
        }
        View view = mLayoutInflater.inflate(R.layout.dialog_edit_rule_exception, null);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        TextView okView = view.findViewById(R.id.tv_ok);
        TextView tvTime = view.findViewById(R.id.tv_time);
        EditText edtMin = view.findViewById(R.id.edt_min);
        // The only caller passes "", so the delay field starts empty, and the unit defaults to
        // minutes.
        edtMin.setText(time);
        tvTime.setText("分钟");
        tvTime.setOnClickListener(view1 -> {
            PopupWindow popupWindow = new PopupWindow(ExceptionRuleActivity.this);
            View view2 = LayoutInflater.from(ExceptionRuleActivity.this).inflate(R.layout.pop_rule_exception, null);
            TextView tvMin = view2.findViewById(R.id.tv_min);
            TextView tvHour = view2.findViewById(R.id.tv_hour);
            tvMin.setOnClickListener(view3 -> {
                tvTime.setText("分钟");
                popupWindow.dismiss();
            });
            tvHour.setOnClickListener(view3 -> {
                tvTime.setText("小时");
                popupWindow.dismiss();
            });
            popupWindow.setContentView(view2);
            popupWindow.setWidth(DisplayUtil.dp2px(ExceptionRuleActivity.this, 77));
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //显示PopupWindow
            popupWindow.showAsDropDown(tvTime);
        });
        RecyclerView recyclerView = view.findViewById(R.id.rl);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Role rows come from mRulePersonBeans after the add-button handler cleared every flag.
        RuleRoleAdapter adapter = new RuleRoleAdapter(R.layout.item_rule_role, listPerson);
        recyclerView.setAdapter(adapter);
        showBottomDialog(view);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is reset before validation runs. A rejected attempt leaves userListTwo
                // empty rather than keeping the earlier list.
                userListTwo = new ArrayList<>();
                if (edtMin.getText().toString().equals("")) {
                    showInfo("请填写通知时间");
                    return;
                }
                // listTwo takes the adapter data, and the new step's users are then collected from
                // it into userListTwo.
                listTwo = adapter.getData();
                List<RulePersonBean> listRuleName = new ArrayList<>();
                for (int i = 0; i < listPerson.size(); i++) {
                    for (int j = 0; j < listPerson.get(i).getUserList().size(); j++) {
                        if (listPerson.get(i).getUserList().get(j).isCheck()) {
                            if (listPerson.get(i).isCheck()) {
                                listRuleName.add(listPerson.get(i));
                                break;
                            }
                        }
                    }
                }
                for (int i = 0; i < listTwo.size(); i++) {
                    for (int j = 0; j < listTwo.get(i).getUserList().size(); j++) {
                        if (listTwo.get(i).getUserList().get(j).isCheck()) {
                            userListTwo.add(listTwo.get(i).getUserList().get(j));
                        }
                    }
                }
                String name = "";
                // Same role-or-names label rule as the edit dialog. An empty selection is
                // rejected.
                if (listRuleName.size() == 1 && userListTwo.size() == listRuleName.get(0).getUserList().size()) {
                    name = "“" + listRuleName.get(0).getRoleName() + "”";
                } else {
                    if (userListTwo.size() == 0) {
                        showInfo("请选择通知人员！");
                        return;
                    } else if (userListTwo.size() == 1) {
                        name = "“" + userListTwo.get(0).getRealName() + "”";
                    } else {
                        name = "“" + userListTwo.get(0).getRealName() + "等”" + userListTwo.size() + "人";
                    }
                }
                String string = "如果“" + edtMin.getText().toString() + tvTime.getText() + "”无人响应，通知" + name;
                String timeone = "“" + edtMin.getText().toString() + tvTime.getText() + "”";
                SpannableString spannableString = highlight(string, timeone, name, 0, 0);
                String stringOne;
                if (tvRuleOne.getText().toString().contains("分钟")) {
                    stringOne = "分";
                } else {
                    stringOne = "小";
                }
                // A new second step may not reuse step one's delay number. The minute or hour unit
                // is ignored in this comparison.
                if (!TextUtils.isEmpty(tvRuleOne.getText())) {
                    String timeOne = tvRuleOne.getText().toString().substring(3, tvRuleOne.getText().toString().indexOf(stringOne));
                    if (timeOne.equals(edtMin.getText().toString())) {
                        showInfo("通知时间已存在，请勿重复添加！");
                        return;
                    }
                }
                // Showing llTwo and its divider makes saveRule include this step. The add button
                // hides because at most two steps exist.
                tvRuleTwo.setText(spannableString);
                llTwo.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                ibAdd.setVisibility(View.GONE);
                dismissBottomDialog();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });
    }

    /**
     * 获取通知人员
     */
    private void getUserList(int mRequest_CODE) {
        // The JSON body carries projectId and the current listArea, so the returned roles and
        // users depend on the selected areas. projectId is also passed as a separate argument.
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", mProjectId);
        map.put("areaIdList", listArea);
        String listStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), listStr);
        // Code 2 rebuilds both steps from the stored rule (edit-mode startup). Any other code, or
        // add mode, builds the default step one.
        ReqUtils.getService().listUsers(mProjectId, body).enqueue(new Callback<EntityObject<List<RulePersonBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<RulePersonBean>>> call, Response<EntityObject<List<RulePersonBean>>> response) {
                try {
                    EntityObject<List<RulePersonBean>> res = response.body();
                    if (CodeUtils.isSuccess(res.getCode())) {
                        // Replacing this list discards all check flags set on the previous one.
                        mRulePersonBeans = res.getResult();
                        if (mRuleBean != null && mRequest_CODE == 2) {
                            if (mRuleBean.getRulesDetailList().size() > 0) {
                                userListOne = new ArrayList<>();
                                // Step one's stored user ids are matched to user beans across all
                                // roles. A user listed under two roles is added once per match.
                                for (int i = 0; i < mRuleBean.getRulesDetailList().get(0).getUserIdList().size(); i++) {
                                    for (int j = 0; j < mRulePersonBeans.size(); j++) {
                                        for (int k = 0; k < mRulePersonBeans.get(j).getUserList().size(); k++) {
                                            if (mRuleBean.getRulesDetailList().get(0).getUserIdList().get(i).equals(mRulePersonBeans.get(j).getUserList().get(k).getId())) {
                                                userListOne.add(mRulePersonBeans.get(j).getUserList().get(k));
                                            }
                                        }
                                    }
                                }
                                // setList marks the stored users and derives role flags, so a
                                // fully covered role can be named by its role label.
                                List<RulePersonBean> listNew = setList(userListOne, mRulePersonBeans);
                                List<RulePersonBean> listRuleName = new ArrayList<>();
                                for (int i = 0; i < listNew.size(); i++) {
                                    for (int j = 0; j < listNew.get(i).getUserList().size(); j++) {
                                        if (listNew.get(i).getUserList().get(j).isCheck()) {
                                            if (listNew.get(i).isCheck()) {
                                                listRuleName.add(listNew.get(i));
                                                break;
                                            }
                                        }
                                    }
                                }

                                // Name built without quotes here; the quotes are added when the
                                // line is assembled. With no matching users it stays empty.
                                String name = "";
                                if (listRuleName.size() == 1 && userListOne.size() == listRuleName.get(0).getUserList().size()) {
                                    name = listRuleName.get(0).getRoleName();
                                } else {
                                    if (userListOne.size() == 1) {
                                        name = userListOne.get(0).getRealName();
                                    } else if (userListOne.size() > 0) {
                                        name = userListOne.get(0).getRealName() + "等" + userListOne.size() + "人";
                                    }
                                }
                                llOne.setVisibility(View.VISIBLE);
                                // "hour" selects 小时; any other time type is shown as 分钟. The text
                                // keeps the "如果“" prefix the substring(3, …) parsers depend on.
                                if (mRuleBean.getRulesDetailList().get(0).getTimeType().equals("hour")) {
                                    String string = "如果“" + mRuleBean.getRulesDetailList().get(0).getTimeUnresponsive() + "小时”无人响应，通知“" + name + "”";
                                    String timeone = "“" + mRuleBean.getRulesDetailList().get(0).getTimeUnresponsive() + "小时”";
                                    String nameone = "“" + name + "”";
                                    SpannableString spannableString = highlight(string, timeone, nameone, 0, 0);
                                    tvRuleOne.setText(spannableString);
                                } else {
                                    String string = "如果“" + mRuleBean.getRulesDetailList().get(0).getTimeUnresponsive() + "分钟”无人响应，通知“" + name + "”";
                                    String timeone = "“" + mRuleBean.getRulesDetailList().get(0).getTimeUnresponsive() + "分钟”";
                                    String nameone = "“" + name + "”";
                                    SpannableString spannableString = highlight(string, timeone, nameone, 0, 0);
                                    tvRuleOne.setText(spannableString);
                                }
                            }
                            // A second stored step is rebuilt the same way and makes llTwo
                            // visible.
                            if (mRuleBean.getRulesDetailList().size() > 1) {
                                userListTwo = new ArrayList<>();
                                for (int i = 0; i < mRuleBean.getRulesDetailList().get(1).getUserIdList().size(); i++) {
                                    for (int j = 0; j < mRulePersonBeans.size(); j++) {
                                        for (int k = 0; k < mRulePersonBeans.get(j).getUserList().size(); k++) {
                                            if (mRuleBean.getRulesDetailList().get(1).getUserIdList().get(i).equals(mRulePersonBeans.get(j).getUserList().get(k).getId())) {
                                                userListTwo.add(mRulePersonBeans.get(j).getUserList().get(k));
                                            }
                                        }
                                    }
                                }
                                List<RulePersonBean> listNew = setList(userListTwo, mRulePersonBeans);
                                List<RulePersonBean> listRuleName = new ArrayList<>();
                                for (int i = 0; i < listNew.size(); i++) {
                                    for (int j = 0; j < listNew.get(i).getUserList().size(); j++) {
                                        if (listNew.get(i).getUserList().get(j).isCheck()) {
                                            if (listNew.get(i).isCheck()) {
                                                listRuleName.add(listNew.get(i));
                                                break;
                                            }
                                        }
                                    }
                                }

                                String name = "";
                                if (listRuleName.size() == 1 && userListTwo.size() == listRuleName.get(0).getUserList().size()) {
                                    name = listRuleName.get(0).getRoleName();
                                } else {
                                    if (userListTwo.size() == 1) {
                                        name = userListTwo.get(0).getRealName();
                                    } else if (userListTwo.size() > 0) {
                                        name = userListTwo.get(0).getRealName() + "等" + userListTwo.size() + "人";
                                    }
                                }
                                llTwo.setVisibility(View.VISIBLE);
                                if (mRuleBean.getRulesDetailList().get(1).getTimeType().equals("hour")) {
                                    String string = "如果“" + mRuleBean.getRulesDetailList().get(1).getTimeUnresponsive() + "小时”无人响应，通知“" + name + "”";
                                    String timeone = "“" + mRuleBean.getRulesDetailList().get(1).getTimeUnresponsive() + "小时”";
                                    String nameone = "“" + name + "”";
                                    SpannableString spannableString = highlight(string, timeone, nameone, 0, 0);
                                    tvRuleTwo.setText(spannableString);
                                } else {
                                    String string = "如果“" + mRuleBean.getRulesDetailList().get(1).getTimeUnresponsive() + "分钟”无人响应，通知“" + name + "”";
                                    String timeone = "“" + mRuleBean.getRulesDetailList().get(1).getTimeUnresponsive() + "分钟”";
                                    String nameone = "“" + name + "”";
                                    SpannableString spannableString = highlight(string, timeone, nameone, 0, 0);
                                    tvRuleTwo.setText(spannableString);
                                }
                            }
                        } else {
                            // Default step one: all users of the role named "管理员", falling back to
                            // the first role's users when that role is absent or empty.
                            userListOne = new ArrayList<>();
                            for (int i = 0; i < mRulePersonBeans.size(); i++) {
                                if (mRulePersonBeans.get(i).getRoleName().equals("管理员")) {
                                    userListOne.addAll(mRulePersonBeans.get(i).getUserList());
                                }
                            }
                            if (userListOne.size() == 0 && mRulePersonBeans.size() > 0) {
                                userListOne.addAll(mRulePersonBeans.get(0).getUserList());
                            }
                            // With nobody to notify, the step line is not shown and the handler
                            // returns before the add button is updated.
                            if (userListOne.size() == 0) {
                                showInfo("没有获取到人员数据！");
                                return;
                            }
                            llOne.setVisibility(View.VISIBLE);
                            // The default line is fixed at five minutes and names the first user's
                            // role. saveRule later parses "5" and "minute" from it.
                            String string = "如果“5分钟”无人响应，通知“" + userListOne.get(0).getRoleName() + "”";
                            String timeone = "“5分钟”";
                            String nameone = "“" + userListOne.get(0).getRoleName() + "”";
                            SpannableString spannableString = highlight(string, timeone, nameone, 0, 0);
                            tvRuleOne.setText(spannableString);
                        }
                        // The add button appears only when there is no second step.
                        if (userListTwo.size() == 0) {
                            ibAdd.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception in handling the response, including a missing body, is
                    // reported as missing people data.
                    showInfo("没有获取到人员数据！");
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<RulePersonBean>>> call, Throwable t) {
                showInfo("没有获取到人员数据！");
            }
        });
    }

    /**
     * 保存异常事件规则
     */
    private void saveRule() {
        // Checks run in order: areas, device types, then at least one notice target. The first
        // failure shows its message and stops.
        if (listArea.size() == 0) {
            showInfo("请选择区域！");
            return;
        }
        if (listEquipment.size() == 0) {
            showInfo("请选择设备类型！");
            return;
        }
        if (!isPunch && !isNoPunch) {
            showInfo("请选择通知对象！");
            return;
        }
        showLoading();
        // A new bean is always built. In edit mode only the stored id is carried over, so every
        // other field comes from the current screen.
        RuleBean mRuleBeanNew = new RuleBean();
        mRuleBeanNew.setEventType("anomaly");
        mRuleBeanNew.setAreaIdList(listArea);
        mRuleBeanNew.setDeviceTypes(listEquipment);

        // Comma-joins the notice targets: both give "punchIn,notPunchIn", a single one has no
        // comma.
        StringBuffer stringBuffer = new StringBuffer();
        List<String> list = new ArrayList<>();
        if (isPunch) {
            list.add("punchIn");
        }
        if (isNoPunch) {
            list.add("notPunchIn");
        }
        for (int i = 0; i < list.size(); i++) {
            if (i < list.size() - 1) {
                stringBuffer.append(list.get(i));
                stringBuffer.append(",");
            } else {
                stringBuffer.append(list.get(i));
            }
        }
        mRuleBeanNew.setNoticeTargets(stringBuffer.toString());
        mRuleBeanNew.setUseDefault("YES");
        // The id is what the update endpoint uses to tell which rule to replace.
        if (mRuleBean != null) {
            mRuleBeanNew.setId(mRuleBean.getId());
        }

        // Each step becomes one detail entry, only if it has users. Step one, when present, is
        // always first.
        List<RuleBean.RulesDetailListBean> rulesDetailList = new ArrayList<>();
        if (userListOne != null && userListOne.size() > 0) {
            RuleBean.RulesDetailListBean rulesDetailListBean = new RuleBean.RulesDetailListBean();
            List<String> listId = new ArrayList<>();
            for (int i = 0; i < userListOne.size(); i++) {
                listId.add(userListOne.get(i).getId());
            }
            rulesDetailListBean.setUserIdList(listId);
            // Parses the delay back out of the displayed text. "如果“2小时”无人响应…" gives indexOf("小") =
            // 4, so "2" with type "hour"; text containing 分钟 gives "minute".
            if (tvRuleOne.getText().toString().contains("分钟")) {
                String tvString = tvRuleOne.getText().toString().substring(3, tvRuleOne.getText().toString().indexOf("分"));
                rulesDetailListBean.setTimeUnresponsive(tvString);
                rulesDetailListBean.setTimeType("minute");
            } else {
                String tvString = tvRuleOne.getText().toString().substring(3, tvRuleOne.getText().toString().indexOf("小"));
                rulesDetailListBean.setTimeUnresponsive(tvString);
                rulesDetailListBean.setTimeType("hour");
            }
            rulesDetailList.add(rulesDetailListBean);
        }

        // Step two is included only while its row is visible, so a deleted step is skipped even if
        // userListTwo still holds users.
        if (userListTwo != null && userListTwo.size() > 0 && llTwo.getVisibility() == View.VISIBLE) {
            RuleBean.RulesDetailListBean rulesDetailListBean = new RuleBean.RulesDetailListBean();
            List<String> listId = new ArrayList<>();
            for (int i = 0; i < userListTwo.size(); i++) {
                listId.add(userListTwo.get(i).getId());
            }
            if (tvRuleTwo.getText().toString().contains("分钟")) {
                String tvString = tvRuleTwo.getText().toString().substring(3, tvRuleTwo.getText().toString().indexOf("分"));
                rulesDetailListBean.setTimeUnresponsive(tvString);
                rulesDetailListBean.setTimeType("minute");
            } else {
                String tvString = tvRuleTwo.getText().toString().substring(3, tvRuleTwo.getText().toString().indexOf("小"));
                rulesDetailListBean.setTimeUnresponsive(tvString);
                rulesDetailListBean.setTimeType("hour");
            }
            rulesDetailListBean.setUserIdList(listId);
            rulesDetailList.add(rulesDetailListBean);
        }
        mRuleBeanNew.setRulesDetailList(rulesDetailList);
        // The whole bean is serialized with Gson and sent as a UTF-8 JSON request body.
        String listStr = new Gson().toJson(mRuleBeanNew);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), listStr);
        if (mRuleBean != null) {
            ReqUtils.getService().updateCustom(body, mProjectId).enqueue(new Callback<EntityObject<Object>>() {
                @Override
                public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                    try {
                        showLoadSuccess();
                        // On success the screen closes and a RefreshDataEvent asks the rule list
                        // to reload its data.
                        if (CodeUtils.isSuccess(response.body().getCode())) {
                            showInfo("编辑成功！");
                            closeActivity();
                            EventBus.getDefault().post(new RefreshDataEvent("AlarmEventRuleActivity", "initData"));
                        } else if (response.body().getCode() == 501) {
                            RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(ExceptionRuleActivity.this, 0);
                            rxDialogSureCancel.setContent("该规则已设置，请勿重新添加。");
                            rxDialogSureCancel.setContentGravityCenter();
                            rxDialogSureCancel.setSure("去看看");
                            rxDialogSureCancel.setCancel("好的");
                            rxDialogSureCancel.setSureColor("#3B7CED");
                            rxDialogSureCancel.show();
                            rxDialogSureCancel.setSureListener(v -> {
                                rxDialogSureCancel.dismiss();
                                Intent intent = new Intent();
                                intent.putExtra("id", response.body().getMessage());
                                setResult(RESULT_OK, intent);
                                closeActivity();
                            });
                            rxDialogSureCancel.setCancelListener(v -> {
                                rxDialogSureCancel.dismiss();
                            });
                        } else {
                            // Other codes show the server's message. A missing body throws and
                            // falls into the generic failure message below.
                            showError(response.body().getMessage());
                        }
                    } catch (Exception e) {
                        showError("编辑失败！");
                    }
                }

                @Override
                public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                    showLoadSuccess();
                    showError("编辑失败！");
                }
            });
        } else {
            // The add path handles responses the same way as update, but posts the refresh event
            // before closing.
            ReqUtils.getService().addAlarmRule(body, mProjectId).enqueue(new Callback<EntityObject<Object>>() {
                @Override
                public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                    try {
                        showLoadSuccess();
                        if (CodeUtils.isSuccess(response.body().getCode())) {
                            showInfo("添加成功！");
                            EventBus.getDefault().post(new RefreshDataEvent("AlarmEventRuleActivity", "initData"));
                            closeActivity();
                        } else if (response.body().getCode() == 501) {
                            RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(ExceptionRuleActivity.this, 0);
                            rxDialogSureCancel.setContent("该规则已设置，请勿重新添加。");
                            rxDialogSureCancel.setContentGravityCenter();
                            rxDialogSureCancel.setSure("去看看");
                            rxDialogSureCancel.setCancel("好的");
                            rxDialogSureCancel.setSureColor("#3B7CED");
                            rxDialogSureCancel.show();
                            rxDialogSureCancel.setSureListener(v -> {
                                rxDialogSureCancel.dismiss();
                                Intent intent = new Intent();
                                intent.putExtra("id", response.body().getMessage());
                                setResult(RESULT_OK, intent);
                                closeActivity();
                            });
                            rxDialogSureCancel.setCancelListener(v -> {
                                rxDialogSureCancel.dismiss();
                            });
                        } else {
                            showError(response.body().getMessage());
                        }
                    } catch (Exception e) {
                        showError("添加失败！");
                    }
                }

                @Override
                public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                    showLoadSuccess();
                    showError("添加失败！");
                }
            });
        }
    }

    /**
     * 按已选人员设置勾选状态
     */
    private List<RulePersonBean> setList(List<RulePersonBean.UserListBean> userListOne, List<RulePersonBean> mRulePersonBeans) {
        // Works in three passes over the shared role list and returns that same list. Pass one
        // clears every role and user flag.
        for (int i = 0; i < mRulePersonBeans.size(); i++) {
            mRulePersonBeans.get(i).setCheck(false);
            for (int j = 0; j < mRulePersonBeans.get(i).getUserList().size(); j++) {
                mRulePersonBeans.get(i).getUserList().get(j).setCheck(false);
            }
        }
        // Pass two checks each user whose id is in the selected list. Matching is by id, so beans
        // from an older response still match.
        for (int i = 0; i < mRulePersonBeans.size(); i++) {
            for (int j = 0; j < mRulePersonBeans.get(i).getUserList().size(); j++) {
                for (int k = 0; k < userListOne.size(); k++) {
                    if (mRulePersonBeans.get(i).getUserList().get(j).getId().equals(userListOne.get(k).getId())) {
                        mRulePersonBeans.get(i).getUserList().get(j).setCheck(true);
                    }
                }
            }
        }

        // Pass three marks a role checked only when all its users are checked. Two of three users
        // leaves the role unchecked. A role with no users counts as fully checked.
        for (int i = 0; i < mRulePersonBeans.size(); i++) {
            boolean value = true;
            for (int j = 0; j < mRulePersonBeans.get(i).getUserList().size(); j++) {
                if (!mRulePersonBeans.get(i).getUserList().get(j).isCheck()) {
                    value = false;
                    break;
                }
            }
            mRulePersonBeans.get(i).setCheck(value);
        }
        return mRulePersonBeans;
    }
}
