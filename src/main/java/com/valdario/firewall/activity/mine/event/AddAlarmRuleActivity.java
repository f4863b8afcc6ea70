/*
 * Builds or edits one notification rule for a project's alarm, fault or hazard events: the areas
 * and device types it covers, which punch-in groups it targets, and up to two escalation rows,
 * each a wait time plus the people to notify. initView fixes the mode from the Intent, initData
 * loads areas and devices, and choosing areas calls getUserList, which loads mRulePersonBeans and
 * fills row one. Selection lives in check flags on the shared places, deviceVOS and person beans,
 * which the dialogs, adapters and setList all change. Each row's wait time is kept only in
 * tvRuleOne or tvRuleTwo text, which the edit dialogs and saveRule parse back before posting JSON.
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

/**
 * The annotation supplies the layout and a title; initView then sets tvTitle according to the mode
 * and whether an existing rule was passed in.
 */
@YJViewInject(contentViewId = R.layout.activity_add_alalrm_rule, title = "添加预警事件规则")
public class AddAlarmRuleActivity extends ToolbarAppBaseActivity {


    /**
     * ButterKnife fills these view fields from the layout named in the class annotation, and the
     * methods below use them without null checks.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_equipment)
    TextView tvEquipment;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    /**
     * llOne and llTwo hold the two escalation rows. llTwo's visibility is read as state: saveRule
     * sends row two only while it is visible, and row one's duplicate-time check compares against
     * row two only then.
     */
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_punch)
    TextView tvPunch;
    /**
     * ibAdd opens the dialog for a second row. It starts hidden, is shown when the people list
     * loads with no second-row people or after row two is deleted, and is hidden again once a
     * second row is added.
     */
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    /**
     * This text is the only place row one's wait time is kept; callers cut it out with substring
     * from index 3 up to the first 分 (minutes) or 小 (hours), so the sentence must keep its 如果“
     * prefix with the number straight after it.
     */
    @BindView(R.id.tv_rule_one)
    TextView tvRuleOne;
    @BindView(R.id.view)
    View lineView;
    @BindView(R.id.tv_rule_two)
    TextView tvRuleTwo;
    @BindView(R.id.iv_more_one)
    ImageView ivMoreOne;
    @BindView(R.id.iv_more_two)
    ImageView ivMoreTwo;
    @BindView(R.id.tv_no_punch)
    TextView tvNoPunch;
    /**
     * Hidden in hazard mode; saveRule likewise skips the device check and device types for that
     * mode.
     */
    @BindView(R.id.ll_hazard)
    LinearLayout llHazard;

    /**
     * Devices of the project from the detail response. Each bean's check flag is the device
     * selection, shared with AlarmRuleEquipmentAdapter and read back into listEquipment on 确定.
     */
    private List<ProjectDetailsBean.ProjectInfoBean.DeviceVOSBean> deviceVOS;
    /**
     * Project areas from the detail response, non-null from initView onward. Each bean's check
     * flag is the area selection that AlarmRuleAreaAdapter shows and edits.
     */
    private List<ProjectDetailsBean.PlacesBean> places;
    /**
     * Roles with their users for the chosen areas, set by getUserList. Null until that request
     * succeeds, and both rule dialogs refuse to open while it is null. Its check flags are reset
     * and reused by setList for whichever row is being edited.
     */
    private List<RulePersonBean> mRulePersonBeans;
    /**
     * Non-null means edit mode: it supplies the stored areas, device types, targets and rows to
     * preselect, its id is copied into the saved bean, and saving goes to the update endpoint.
     */
    private RuleBean mRuleBean;
    private String mProjectId;
    /**
     * Whether the rule targets punched-in and not-punched-in people; saveRule sends them as
     * punchIn and notPunchIn and requires at least one.
     */
    private boolean isPunch = false;
    private boolean isNoPunch = false;
    /**
     * Mode flags from the Intent, tested in the order alarm, failure, hazard. Alarm rows count in
     * minutes and the others in hours, and hazard rules carry no device types.
     */
    private boolean isAlarm = false;
    private boolean isFailure = false;
    private boolean isHazard = false;

    // 第一组通知人员
    private List<RulePersonBean.UserListBean> userListOne = new ArrayList<>();
    // 第二组通知人员
    private List<RulePersonBean.UserListBean> userListTwo = new ArrayList<>();
    // 第一组通知对象
    private List<RulePersonBean> listOne;
    // 第二组通知对象
    private List<RulePersonBean> listTwo;
    // 存放选择好的区域的id
    private List<String> listArea = new ArrayList<>();
    // 存放选择好的设备类型
    private List<String> listEquipment = new ArrayList<>();
    /**
     * Guard for the select-all listeners in the area and device dialogs. While false, a change to
     * the select-all box made by code does not overwrite every item's flag. It is true except
     * during the brief setChecked call made after a single item changes.
     */
    private boolean mBoolean = true;

    /**
     * Reads the mode and any existing rule before data loads, since initData and the click
     * handlers branch on them.
     */
    @Override
    protected void initView() {
        setToolBarHide();
        mProjectId = getIntent().getStringExtra("projectId");
        isAlarm = getIntent().getBooleanExtra("isAlarm", false);
        isFailure = getIntent().getBooleanExtra("isFailure", false);
        isHazard = getIntent().getBooleanExtra("isHazard", false);
        mRuleBean = (RuleBean) getIntent().getSerializableExtra("data");
        // The first true flag wins; with no flag set, title and default text are left as they are.
        if (isAlarm) {
            if (mRuleBean != null) {
                tvTitle.setText("编辑预警事件规则");
            } else {
                tvTitle.setText("添加预警事件规则");
            }
            tvDefault.setText("硬件预警立刻通知“值班员”和“紧急联系人”等相关人员");
        } else if (isFailure) {
            if (mRuleBean != null) {
                tvTitle.setText("编辑故障事件规则");
            } else {
                tvTitle.setText("添加故障事件规则");
            }
            tvDefault.setText("硬件发生故障立刻通知“值班员”和“紧急联系人”等相关人员");
        } else if (isHazard) {
            // Hazard rules have no device part, so this row is taken out of view.
            llHazard.setVisibility(View.GONE);
            if (mRuleBean != null) {
                tvTitle.setText("编辑隐患事件规则");
            } else {
                tvTitle.setText("添加隐患事件规则");
            }
            tvDefault.setText("收到隐患时立刻通知“值班员”,“管理员”,“超级管理员”");
        }
        // Start with empty lists so the size checks in onViewClicked work before the detail
        // request answers.
        deviceVOS = new ArrayList<>();
        places = new ArrayList<>();
        // Stays hidden until getUserList finds that row two has no people.
        ibAdd.setVisibility(View.GONE);
    }

    /**
     * Starts the asynchronous project-detail request and then restores notice targets at once; the
     * target part below runs before the response arrives, while area and device preselection wait
     * for it.
     */
    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("projectId", mProjectId);
        ReqUtils.getService().getProjectDetailInfo(map).enqueue(new Callback<EntityObject<ProjectDetailsBean>>() {
            @Override
            public void onResponse(Call<EntityObject<ProjectDetailsBean>> call, Response<EntityObject<ProjectDetailsBean>> response) {
                try {
                    EntityObject<ProjectDetailsBean> bean = response.body();
                    // Anything thrown here, such as from a null body, reaches the empty catch
                    // below, so no message is shown and the pickers keep whatever data was set
                    // before the throw.
                    if (CodeUtils.isSuccess(bean.getCode())) {
                        ProjectDetailsBean mBean = bean.getResult();
                        if (mBean.getProjectInfo() != null)
                            deviceVOS = mBean.getProjectInfo().getDeviceVOS();
                        // An absent area list becomes empty so showAreaDialog's size check reports
                        // missing data.
                        places = mBean.getPlaces() != null ? mBean.getPlaces() : new ArrayList<>();
                        // Edit mode: tick every area and device named in the stored rule and
                        // rebuild the id lists and summary text from them.
                        if (mRuleBean != null) {
                            // 区域
                            if (places != null && places.size() > 0) {
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < places.size(); i++) {
                                    // Areas are matched to the rule's areaIdList by id, and
                                    // listArea receives only matched ids, so stored ids that are
                                    // no longer among the project's places are left out.
                                    for (int j = 0; j < mRuleBean.getAreaIdList().size(); j++) {
                                        if (places.get(i).getId().equals(mRuleBean.getAreaIdList().get(j))) {
                                            places.get(i).setCheck(true);
                                            list.add(places.get(i).getName());
                                            listArea.add(places.get(i).getId());
                                        }
                                    }
                                }
                                // Summary text: one area shows its name; several show the first
                                // name plus a count, e.g. first area A of three gives A等3个区域, with
                                // A and 3 coloured by highlight.
                                if (list.size() == 1) {
                                    String s = list.get(0);
                                    SpannableString ss = highlight(s, s, "", 0, 0);
                                    tvArea.setText(ss);
                                } else if (list.size() > 1) {
                                    String s = list.get(0) + "等" + list.size() + "个区域";
                                    SpannableString ss = highlight(s, list.get(0), list.size() + "", 0, 0);
                                    tvArea.setText(ss);
                                }
                                // 获取人员
                                if (listArea.size() > 0) {
                                    // Item 2 tells getUserList to rebuild rows one and two from
                                    // the stored rule; it is called inside this callback so
                                    // listArea is already filled.
                                    getUserList(2);
                                }
                            }
                            // 设备
                            if (deviceVOS != null && deviceVOS.size() > 0) {
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < deviceVOS.size(); i++) {
                                    for (int j = 0; j < mRuleBean.getDeviceTypes().size(); j++) {
                                        // Devices are matched by device type, so every device bean
                                        // of a stored type is ticked and its type is added to
                                        // listEquipment once per matching bean.
                                        if (deviceVOS.get(i).getDeviceType().equals(mRuleBean.getDeviceTypes().get(j))) {
                                            deviceVOS.get(i).setCheck(true);
                                            list.add(deviceVOS.get(i).getName());
                                            listEquipment.add(deviceVOS.get(i).getDeviceType());
                                        }
                                    }
                                }
                                // Same summary form as areas, with 个设备 as the unit.
                                if (list.size() == 1) {
                                    String s = list.get(0);
                                    SpannableString ss = highlight(s, s, "", 0, 0);
                                    tvEquipment.setText(ss);
                                } else {
                                    String s = list.get(0) + "等" + list.size() + "个设备";
                                    SpannableString ss = highlight(s, list.get(0), list.size() + "", 0, 0);
                                    tvEquipment.setText(ss);
                                }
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
        // Notice targets are restored from the stored comma string by substring search, each also
        // setting the matching look.
        if (mRuleBean != null) {
            if (mRuleBean.getNoticeTargets().contains("punchIn")) {
                isPunch = true;
                tvPunch.setTextColor(Color.parseColor("#3B7CED"));
                tvPunch.setBackgroundResource(R.drawable.punch_bg);
            }
            if (mRuleBean.getNoticeTargets().contains("notPunchIn")) {
                isNoPunch = true;
                tvNoPunch.setTextColor(Color.parseColor("#3B7CED"));
                tvNoPunch.setBackgroundResource(R.drawable.punch_bg);
            }
            // An existing rule already has its selections, so the save text gets the highlight
            // colour at once.
            tvSave.setTextColor(Color.parseColor("#3B7CED"));
        } else {
            // A new rule targets punched-in people by default.
            isPunch = true;
            tvPunch.setTextColor(Color.parseColor("#3B7CED"));
            tvPunch.setBackgroundResource(R.drawable.punch_bg);
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * One handler for clicks on the bound views; each case opens a picker, menu or dialog, toggles
     * a flag with its look, closes, or saves.
     */
    @OnClick({R.id.ib_add, R.id.tv_save, R.id.tv_area, R.id.tv_punch, R.id.iv_more_one, R.id.iv_more_two, R.id.tv_equipment, R.id.tv_no_punch, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                // places stays empty until the detail response has areas, so the picker is not
                // opened without data.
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
            case R.id.tv_cancel:
                closeActivity();
                break;
            case R.id.tv_save:
                // Editing asks for confirmation before saving; a new rule saves at once.
                if (mRuleBean != null) {
                    RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(AddAlarmRuleActivity.this);
                    rxDialogSureCancel.setContent("保存并更新当前规则？");
                    rxDialogSureCancel.setContentGravityCenter();
                    rxDialogSureCancel.show();
                    rxDialogSureCancel.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialogSureCancel.dismiss();
                            saveRule();
                        }
                    });
                    rxDialogSureCancel.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialogSureCancel.dismiss();
                        }
                    });
                } else {
                    saveRule();
                }
                break;
            case R.id.tv_punch:
                // Each toggle flips its flag and sets the matching colour and background, so the
                // look always follows the flag; initData uses the same pair to restore state.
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
                // Clears every role and user tick first so the add dialog starts with nobody
                // chosen, then opens it with an empty time. Nothing happens until the people list
                // has loaded.
                if (mRulePersonBeans != null) {
                    // 将字段全部置为false
                    for (int i = 0; i < mRulePersonBeans.size(); i++) {
                        mRulePersonBeans.get(i).setCheck(false);
                        for (int j = 0; j < mRulePersonBeans.get(i).getUserList().size(); j++) {
                            mRulePersonBeans.get(i).getUserList().get(j).setCheck(false);
                        }
                    }
                    showAddRuleDialog("", mRulePersonBeans);
                }
                break;
            case R.id.iv_more_one:
                // 编辑通知时间与通知人
                LinearLayout popLayout = new LinearLayout(this);
                // A popup with a single 编辑 label is built in code; clicking anywhere in it opens
                // the row-one editor.
                popLayout.setGravity(Gravity.CENTER);
                popLayout.setBackgroundResource(R.drawable.white_view_bg);
                TextView pop_tv = new TextView(this);
                pop_tv.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
                pop_tv.setText("编辑");
                pop_tv.setTextColor(Color.parseColor("#3B7CED"));
                pop_tv.setGravity(Gravity.CENTER);
                // 添加至布局
                popLayout.addView(pop_tv);
                // 创建popWindow
                PopupWindow popWindow = new PopupWindow(popLayout, DisplayUtil.dp2px(this, 112), DisplayUtil.dp2px(this, 64));
                popWindow.setFocusable(true);
                popWindow.setOutsideTouchable(true);
                popWindow.setBackgroundDrawable(new BitmapDrawable());// 要使焦点事件有效，背景不能为null
                // 添加点击事件
                popLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindow.dismiss();
                        // The current time is cut from row one's text, e.g. 如果“15分钟”无人响应，通知“值班员”
                        // has 分 at index 5, so substring(3, 5) gives 15; hour rules cut up to 小
                        // the same way.
                        String s;
                        if (isAlarm) {
                            s = tvRuleOne.getText().toString().substring(3, tvRuleOne.getText().toString().indexOf("分"));
                        } else {
                            s = tvRuleOne.getText().toString().substring(3, tvRuleOne.getText().toString().indexOf("小"));
                        }
                        // 输入框赋值并且判断已编辑的人员
                        if (userListOne != null)
                            showEditRuleDialog(s, setList(userListOne, mRulePersonBeans), 1);
                        else {
                            for (int i = 0; i < mRulePersonBeans.size(); i++) {
                                if (tvRuleOne.getText().toString().contains("管理员") && mRulePersonBeans.get(i).getRoleName().equals("管理员")) {
                                    mRulePersonBeans.get(i).setCheck(true);
                                    for (int j = 0; j < mRulePersonBeans.get(i).getUserList().size(); j++) {
                                        mRulePersonBeans.get(i).getUserList().get(j).setCheck(true);
                                    }
                                }
                                if (tvRuleOne.getText().toString().contains("超级管理员") && mRulePersonBeans.get(i).getRoleName().equals("超级管理员")) {
                                    mRulePersonBeans.get(i).setCheck(true);
                                    for (int j = 0; j < mRulePersonBeans.get(i).getUserList().size(); j++) {
                                        mRulePersonBeans.get(i).getUserList().get(j).setCheck(true);
                                    }
                                }
                                if (tvRuleOne.getText().toString().contains("值班员") && mRulePersonBeans.get(i).getRoleName().equals("值班员")) {
                                    mRulePersonBeans.get(i).setCheck(true);
                                    for (int j = 0; j < mRulePersonBeans.get(i).getUserList().size(); j++) {
                                        mRulePersonBeans.get(i).getUserList().get(j).setCheck(true);
                                    }
                                }
                            }
                            showEditRuleDialog(s, mRulePersonBeans, 1);
                        }
                    }
                });
                // 控制popupWindow显示的位置
                popWindow.showAsDropDown(ivMoreOne, Gravity.CENTER, 0, -10);
                break;
            // Row two's menu comes from a layout with edit and delete entries.
            case R.id.iv_more_two:
                // 编辑通知时间与通知人
                View popupView = LayoutInflater.from(this)
                        .inflate(R.layout.menu_del_edt, null);
                PopupWindow popupWindowTwo = new PopupWindow(popupView, DisplayUtil.dp2px(this, 112), WindowManager.LayoutParams.WRAP_CONTENT);
                TextView edit = (TextView) popupView.findViewById(R.id.tv_edit);
                TextView del = (TextView) popupView.findViewById(R.id.tv_del);
                popupWindowTwo.setFocusable(true);
                popupWindowTwo.setOutsideTouchable(true);
                popupWindowTwo.showAsDropDown(ivMoreTwo, Gravity.CENTER, 0, -10);
                edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowTwo.dismiss();
                        String s;
                        // Same text parsing as row one, applied to row two.
                        if (isAlarm) {
                            s = tvRuleTwo.getText().toString().substring(3, tvRuleTwo.getText().toString().indexOf("分"));
                        } else {
                            s = tvRuleTwo.getText().toString().substring(3, tvRuleTwo.getText().toString().indexOf("小"));
                        }
                        // setList ticks the users of userListTwo in the shared role list before
                        // the editor shows it.
                        showEditRuleDialog(s, setList(userListTwo, mRulePersonBeans), 2);
                    }
                });
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowTwo.dismiss();
                        // Deleting only hides the row and restores the add button; userListTwo
                        // keeps its contents, and saveRule leaves row two out because llTwo is
                        // hidden.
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
     * 将文字中与str、num相同的部分高亮显示
     */
    public SpannableString highlight(String sourceString, String str, String num, int leftIndex, int rightIndex) {
        // 1.构建一个需要变色的SpannableString对象
        SpannableString spannableString = new SpannableString(sourceString);
        // 2.匹配需要变色的字符串（按原文匹配）
        Matcher matcher = Pattern.compile(Pattern.quote(str)).matcher(sourceString);
        // 3.对找到的字符串设置改变颜色
        while (matcher.find()) {
            // Every literal occurrence of str is coloured; leftIndex and rightIndex widen each
            // span by that many characters before and after, and every caller passes 0.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3B7CED")), matcher.start() - leftIndex, matcher.end() + rightIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The second pattern colours every occurrence of num the same way, including any inside
        // the name, e.g. num 3 in A等3个区域 colours the 3 and also any 3 within A.
        Matcher matcherTwo = Pattern.compile(Pattern.quote(num)).matcher(sourceString);
        while (matcherTwo.find()) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3B7CED")), matcherTwo.start() - leftIndex, matcherTwo.end() + rightIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Its toString is the plain sentence, which other methods parse after it is set into a
        // TextView.
        return spannableString;
    }

    /**
     * 显示区域框
     */
    private void showAreaDialog() {
        // listArea is replaced only on 确定. Cancelling keeps the areas chosen before.
        View dialogView = mLayoutInflater.inflate(R.layout.dialog_area, null);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        RecyclerView rl = dialogView.findViewById(R.id.rl);
        CheckBox ck_all = dialogView.findViewById(R.id.ck_all);

        rl.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the places list itself, so ticks in the dialog write straight into
        // places' check flags, and the next opening shows them.
        AlarmRuleAreaAdapter adapter = new AlarmRuleAreaAdapter(R.layout.item_area_rule, places);
        rl.setAdapter(adapter);

        ck_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only while mBoolean is true does a select-all change set every area to the same
                // state and redraw.
                if (mBoolean) {
                    for (int i = 0; i < places.size(); i++) {
                        places.get(i).setCheck(isChecked);
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });

        adapter.setOnCheckBoxChangeListener(new AlarmRuleAreaAdapter.OnCheckBoxChangeListener() {
            @Override
            public void setCheck(boolean isCheck) {
                // 当子项点击时 判断子项全选为全选
                boolean isCheckAll = true;
                for (int i = 0; i < places.size(); i++) {
                    if (!places.get(i).isCheck()) {
                        isCheckAll = false;
                        break;
                    }
                }
                // mBoolean takes the all-ticked result before the select-all box is set. If one
                // area was unticked it is false, so unticking the box does not clear the others;
                // if all are ticked the listener may run and set all true, which changes nothing.
                // CompoundButton calls the listener only when the state really changes.
                mBoolean = isCheckAll;
                ck_all.setChecked(isCheckAll);
                mBoolean = true;
            }
        });


        // Initial select-all state: ticked only when every area is already ticked. An empty list
        // counts as all ticked, but the click handler never opens the dialog then.
        boolean isCheckAll = true;
        for (int i = 0; i < places.size(); i++) {
            if (!places.get(i).isCheck()) {
                isCheckAll = false;
                break;
            }
        }

        // The listener is already set, so ticking here runs it with mBoolean true, and it only
        // reapplies true to areas that are all true already.
        ck_all.setChecked(isCheckAll);


        //弹出底部框
        showBottomDialog(dialogView);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names and ids are collected in places order from the check flags.
                List<String> list = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < places.size(); i++) {
                    if (places.get(i).isCheck()) {
                        // 获取选中区域名称
                        list.add(places.get(i).getName());
                        // 获取选中区域id
                        ids.add(places.get(i).getId());
                    }
                }
                // Choosing nothing keeps the dialog open with a prompt.
                if (list.size() == 0) {
                    showInfo("请选择区域！");
                } else {
                    listArea = ids;
                    if (list.size() == 1) {
                        String s = list.get(0);
                        SpannableString ss = highlight(s, s, "", 0, 0);
                        tvArea.setText(ss);
                    } else {
                        String s = list.get(0) + "等" + list.size() + "个区域";
                        SpannableString ss = highlight(s, list.get(0), list.size() + "", 0, 0);
                        tvArea.setText(ss);
                    }
                    // The save text gets the highlight colour once the needed summaries are
                    // non-empty: area alone for hazard rules, area and device otherwise. It is
                    // only a cue; saveRule checks the lists itself.
                    if (isHazard) {
                        if (!tvArea.getText().toString().equals("")) {
                            tvSave.setTextColor(Color.parseColor("#3B7CED"));
                        }
                    } else {
                        if (!tvArea.getText().toString().equals("") && !tvEquipment.getText().toString().equals("")) {
                            tvSave.setTextColor(Color.parseColor("#3B7CED"));
                        }
                    }
                    // 获取人员
                    if (listArea.size() > 0) {
                        // New areas may have other people, so row two is hidden and its people
                        // cleared, the add button shown, and getUserList(1) rebuilds row one with
                        // default people.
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
     * 显示设备框
     */
    private void showEquipmentDialog() {
        // listEquipment is replaced only on 确定. Cancelling keeps the device types chosen before.
        View dialogView = mLayoutInflater.inflate(R.layout.dialog_area, null);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        RecyclerView rl = dialogView.findViewById(R.id.rl);
        CheckBox ck_all = dialogView.findViewById(R.id.ck_all);
        // The device picker reuses the area dialog layout and only relabels the select-all box.
        ck_all.setText("全部类型");
        rl.setLayoutManager(new LinearLayoutManager(this));
        AlarmRuleEquipmentAdapter adapter = new AlarmRuleEquipmentAdapter(R.layout.item_area_rule, deviceVOS);
        rl.setAdapter(adapter);

        ck_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mBoolean) {
                    for (int i = 0; i < deviceVOS.size(); i++) {
                        deviceVOS.get(i).setCheck(isChecked);
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });

        // The device adapter takes the area adapter's listener type; the mBoolean guard works as
        // in showAreaDialog.
        adapter.setOnCheckBoxChangeListener(new AlarmRuleAreaAdapter.OnCheckBoxChangeListener() {
            @Override
            public void setCheck(boolean isCheck) {
                // 当子项点击时 判断子项全选为全选
                boolean isCheckAll = true;
                for (int i = 0; i < deviceVOS.size(); i++) {
                    if (!deviceVOS.get(i).isCheck()) {
                        isCheckAll = false;
                        break;
                    }
                }
                mBoolean = isCheckAll;
                ck_all.setChecked(isCheckAll);
                mBoolean = true;
            }
        });


        boolean isCheckAll = true;
        for (int i = 0; i < deviceVOS.size(); i++) {
            if (!deviceVOS.get(i).isCheck()) {
                isCheckAll = false;
                break;
            }
        }

        // Same initial sync of the select-all box as the area dialog, with the same listener
        // effect.
        ck_all.setChecked(isCheckAll);


        //弹出底部框
        showBottomDialog(dialogView);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                List<String> types = new ArrayList<>();
                for (int i = 0; i < deviceVOS.size(); i++) {
                    if (deviceVOS.get(i).isCheck()) {
                        // 获取选中设备名称
                        list.add(deviceVOS.get(i).getName());
                        // 获取选中设备类型
                        types.add(deviceVOS.get(i).getDeviceType());
                    }
                }
                if (list.size() == 0) {
                    showInfo("请选择设备！");
                } else {
                    // listEquipment holds device types in deviceVOS order; unlike areas, choosing
                    // devices does not reload people.
                    listEquipment = types;
                    if (list.size() == 1) {
                        String s = list.get(0);
                        SpannableString ss = highlight(s, s, "", 0, 0);
                        tvEquipment.setText(ss);
                    } else {
                        String s = list.get(0) + "等" + list.size() + "个设备";
                        SpannableString ss = highlight(s, list.get(0), list.size() + "", 0, 0);
                        tvEquipment.setText(ss);
                    }
                    if (isHazard) {
                        if (!tvArea.getText().toString().equals("")) {
                            tvSave.setTextColor(Color.parseColor("#3B7CED"));
                        }
                    } else {
                        if (!tvArea.getText().toString().equals("") && !tvEquipment.getText().toString().equals("")) {
                            tvSave.setTextColor(Color.parseColor("#3B7CED"));
                        }
                    }
                    dismissBottomDialog();
                }
            }
        });
    }

    /**
     * 编辑通知规则框
     */
    private void showEditRuleDialog(String s, List<RulePersonBean> list, int item) {
        // s is the preset time text, list the role list whose ticks are shown, and item the row, 1
        // or 2, that OK writes back.
        if (mRulePersonBeans == null) {
            showInfo("没有获取到人员数据！");
            return;
        }
        View dialogView = mLayoutInflater.inflate(R.layout.dialog_edit_rule, null);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        TextView tv_time = dialogView.findViewById(R.id.tv_time);
        EditText edt_min = dialogView.findViewById(R.id.edt_min);
        // The unit label follows the mode: minutes for alarms, hours otherwise.
        if (isAlarm) {
            tv_time.setText("分钟");
        } else {
            tv_time.setText("小时");
        }
        edt_min.setText(s);
        RecyclerView rl = dialogView.findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(this));
        // The adapter works on list itself, so ticks change the shared role and user beans, and
        // those flags are what OK reads back.
        RuleRoleAdapter ruleRoleAdapter = new RuleRoleAdapter(R.layout.item_rule_role, list);
        rl.setAdapter(ruleRoleAdapter);
        //弹出底部框
        showBottomDialog(dialogView);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty time keeps the dialog open; the text is not checked to be a number
                // here.
                if (edt_min.getText().toString().equals("")) {
                    showInfo("请填写通知时间");

                } else {
                    if (item == 1) {
                        // This local list shadows the field and is copied to it only after every
                        // check passes, so a rejected OK leaves the saved row unchanged; listOne,
                        // however, is set straight away.
                        List<RulePersonBean.UserListBean> userListOne = new ArrayList<>();
                        // 得到所有角色所选状态
                        listOne = ruleRoleAdapter.getData();
                        // 当选中项的人名等于全部时需要返回角色名
                        List<RulePersonBean> personBeans = new ArrayList<>();
                        // personBeans gets each role that is itself checked and has at least one
                        // ticked user, once per role.
                        for (int i = 0; i < list.size(); i++) {
                            for (int j = 0; j < list.get(i).getUserList().size(); j++) {
                                if (list.get(i).getUserList().get(j).isCheck() && list.get(i).isCheck()) {
                                    // 收集已全选的角色，用于判断是否只选了一个完整角色
                                    personBeans.add(list.get(i));
                                    break;
                                }
                            }
                        }
                        // Every ticked user of every role, in role order, becomes the row's
                        // people.
                        for (int i = 0; i < listOne.size(); i++) {
                            for (int j = 0; j < listOne.get(i).getUserList().size(); j++) {
                                if (listOne.get(i).getUserList().get(j).isCheck()) {
                                    userListOne.add(listOne.get(i).getUserList().get(j));
                                }
                            }
                        }
                        String s;
                        // The label is a role name only when exactly one checked role exists and
                        // the ticked users number its size, e.g. 值班员 with 2 users both ticked and
                        // nobody else gives “值班员”. If one user of an unchecked role is also
                        // ticked, 3 and 2 differ and the name form follows, giving “X等”3人 with X
                        // the first user's name.
                        if (personBeans.size() == 1 && userListOne.size() == personBeans.get(0).getUserList().size()) {
                            s = "“" + personBeans.get(0).getRoleName() + "”";
                        } else {
                            if (userListOne.size() == 0) {
                                showInfo("请选择通知人员！");
                                return;
                            } else if (userListOne.size() == 1) {
                                s = "“" + userListOne.get(0).getRealName() + "”";
                            } else {
                                s = "“" + userListOne.get(0).getRealName() + "等”" + userListOne.size() + "人";
                            }
                        }
                        String s2;
                        SpannableString ss;
                        if (isAlarm) {
                            // The sentence keeps the 如果“ prefix and the unit straight after the
                            // number, which the parsing elsewhere relies on. Example: 10 with
                            // label “值班员” gives 如果“10分钟”无人响应，通知“值班员”, with time and label
                            // coloured.
                            s2 = "如果“" + edt_min.getText().toString() + "分钟”无人响应，通知" + s;
                            ss = highlight(s2, "“" + edt_min.getText().toString() + "分钟”", s, 0, 0);
                            // Rows one and two may not share the same time. The new value is
                            // compared with the number cut out of the other row's sentence, and
                            // only when that row is shown and has text.
                            if (llTwo.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(tvRuleTwo.getText()) && edt_min.getText().toString().equals(tvRuleTwo.getText().toString().substring(3, tvRuleTwo.getText().toString().indexOf("分")))) {
                                showInfo("通知时间已存在，请勿重复添加！");
                                return;
                            }
                        } else {
                            s2 = "如果“" + edt_min.getText().toString() + "小时”无人响应，通知" + s;
                            ss = highlight(s2, "“" + edt_min.getText().toString() + "小时”", s, 0, 0);
                            // Hour rules apply the same check against row two, cutting up to 小时.
                            if (llTwo.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(tvRuleTwo.getText()) && edt_min.getText().toString().equals(tvRuleTwo.getText().toString().substring(3, tvRuleTwo.getText().toString().indexOf("小时")))) {
                                showInfo("通知时间已存在，请勿重复添加！");
                                return;
                            }
                        }
                        // Only now do the row's people and text change.
                        AddAlarmRuleActivity.this.userListOne = userListOne;
                        tvRuleOne.setText(ss);
                    } else {
                        // Row two follows the same steps as row one, but its duplicate check looks
                        // at row one whenever that row has text, with no visibility test.
                        List<RulePersonBean.UserListBean> userListTwo = new ArrayList<>();
                        // 得到所有角色所选状态
                        listTwo = ruleRoleAdapter.getData();
                        List<RulePersonBean> personBeans = new ArrayList<>();
                        for (int i = 0; i < listTwo.size(); i++) {
                            for (int j = 0; j < list.get(i).getUserList().size(); j++) {
                                if (list.get(i).getUserList().get(j).isCheck() && list.get(i).isCheck()) {
                                    // 收集已全选的角色，用于判断是否只选了一个完整角色
                                    personBeans.add(list.get(i));
                                    break;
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
                        String s;
                        if (personBeans.size() == 1 && userListTwo.size() == personBeans.get(0).getUserList().size()) {
                            s = "“" + personBeans.get(0).getRoleName() + "”";
                        } else {
                            if (userListTwo.size() == 0) {
                                showInfo("请选择通知人员！");
                                return;
                            } else if (userListTwo.size() == 1) {
                                s = "“" + userListTwo.get(0).getRealName() + "”";
                            } else {
                                s = "“" + userListTwo.get(0).getRealName() + "等”" + userListTwo.size() + "人";
                            }
                        }
                        String s2;
                        SpannableString ss;
                        if (isAlarm) {
                            s2 = "如果“" + edt_min.getText().toString() + "分钟”无人响应，通知" + s;
                            ss = highlight(s2, "“" + edt_min.getText().toString() + "分钟”", s, 0, 0);
                            // Times are compared as strings, so 5 and 05 count as different
                            // values.
                            if (!TextUtils.isEmpty(tvRuleOne.getText()) && tvRuleOne.getText().toString().substring(3, tvRuleOne.getText().toString().indexOf("分")).equals(edt_min.getText().toString())) {
                                showInfo("通知时间已存在，请勿重复添加！");
                                return;
                            }
                        } else {
                            s2 = "如果“" + edt_min.getText().toString() + "小时”无人响应，通知" + s;
                            ss = highlight(s2, "“" + edt_min.getText().toString() + "小时”", s, 0, 0);
                            if (!TextUtils.isEmpty(tvRuleOne.getText()) && tvRuleOne.getText().toString().substring(3, tvRuleOne.getText().toString().indexOf("小时")).equals(edt_min.getText().toString())) {
                                showInfo("通知时间已存在，请勿重复添加！");
                                return;
                            }
                        }
                        AddAlarmRuleActivity.this.userListTwo = userListTwo;
                        tvRuleTwo.setText(ss);
                    }
                    dismissBottomDialog();
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });
    }

    /**
     * 添加通知规则框
     */
    private void showAddRuleDialog(String s, List<RulePersonBean> list) {
        // Used only for a new second row; same inputs as showEditRuleDialog, and the result always
        // goes to row two.
        if (mRulePersonBeans == null) {
            showInfo("没有获取到人员数据！");
            return;
        }
        View dialogView = mLayoutInflater.inflate(R.layout.dialog_edit_rule, null);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        TextView tv_time = dialogView.findViewById(R.id.tv_time);
        EditText edt_min = dialogView.findViewById(R.id.edt_min);
        edt_min.setText(s);
        if (isAlarm) {
            tv_time.setText("分钟");
        } else {
            tv_time.setText("小时");
        }
        RecyclerView rl = dialogView.findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(this));
        RuleRoleAdapter ruleRoleAdapter = new RuleRoleAdapter(R.layout.item_rule_role, list);
        rl.setAdapter(ruleRoleAdapter);
        //弹出底部框
        showBottomDialog(dialogView);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userListTwo is replaced with a fresh list at the start of every OK press and
                // filled from the ticks below.
                userListTwo = new ArrayList<>();
                if (edt_min.getText().toString().equals("")) {
                    showInfo("请填写通知时间");

                } else {
                    // 得到所有角色所选状态
                    listTwo = ruleRoleAdapter.getData();
                    List<RulePersonBean> personBeans = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < list.get(i).getUserList().size(); j++) {
                            if (list.get(i).getUserList().get(j).isCheck() && list.get(i).isCheck()) {
                                // 收集已全选的角色，用于判断是否只选了一个完整角色
                                personBeans.add(list.get(i));
                                break;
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
                    String s;
                    // Label rules match showEditRuleDialog: one full checked role gives its name,
                    // otherwise one or more personal names, and no ticks keep the dialog open.
                    if (personBeans.size() == 1 && userListTwo.size() == personBeans.get(0).getUserList().size()) {
                        s = "“" + personBeans.get(0).getRoleName() + "”";
                    } else {
                        if (userListTwo.size() == 0) {
                            showInfo("请选择通知人员！");
                            return;
                        } else if (userListTwo.size() == 1) {
                            s = "“" + userListTwo.get(0).getRealName() + "”";
                        } else {
                            s = "“" + userListTwo.get(0).getRealName() + "等”" + userListTwo.size() + "人";
                        }
                    }
                    String s2;
                    SpannableString ss;
                    if (isAlarm) {
                        s2 = "如果“" + edt_min.getText().toString() + "分钟”无人响应，通知" + s;
                        ss = highlight(s2, "“" + edt_min.getText().toString() + "分钟”", s, 0, 0);
                        // The new time may not equal row one's; row one's number is cut from its
                        // text as in the edit dialog.
                        if (!TextUtils.isEmpty(tvRuleOne.getText()) && tvRuleOne.getText().toString().substring(3, tvRuleOne.getText().toString().indexOf("分")).equals(edt_min.getText().toString())) {
                            showInfo("通知时间已存在，请勿重复添加！");
                            return;
                        }
                    } else {
                        s2 = "如果“" + edt_min.getText().toString() + "小时”无人响应，通知" + s;
                        ss = highlight(s2, "“" + edt_min.getText().toString() + "小时”", s, 0, 0);
                        if (!TextUtils.isEmpty(tvRuleOne.getText()) && tvRuleOne.getText().toString().substring(3, tvRuleOne.getText().toString().indexOf("小时")).equals(edt_min.getText().toString())) {
                            showInfo("通知时间已存在，请勿重复添加！");
                            return;
                        }
                    }
                    // On success row two appears and the add button goes away, which caps the rule
                    // at two rows.
                    tvRuleTwo.setText(ss);
                    llTwo.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.VISIBLE);
                    ibAdd.setVisibility(View.GONE);
                    dismissBottomDialog();
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });
    }

    /**
     * Posts the chosen area ids and loads the roles and users who can be notified. Item 2 with an
     * existing rule restores both rows from it; otherwise a default row one is built. Either way
     * the add button is shown if row two has no people.
     */
    private void getUserList(int item) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", mProjectId);
        // listArea is sent as it stands, so it must hold the current selection before this call.
        map.put("areaIdList", listArea);
        Gson gson = new Gson();
        String toJson = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson);
        // The project id goes both in the call argument and in the JSON body.
        ReqUtils.getService().listUsers(mProjectId, requestBody).enqueue(new Callback<EntityObject<List<RulePersonBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<RulePersonBean>>> call, Response<EntityObject<List<RulePersonBean>>> response) {
                try {
                    EntityObject<List<RulePersonBean>> bean = response.body();
                    if (CodeUtils.isSuccess(bean.getCode())) {
                        // Replaces the shared role list with new beans; the code below rebuilds
                        // userListOne from them.
                        mRulePersonBeans = bean.getResult();
                        if (mRuleBean != null && item == 2) {
                            // The first stored detail row becomes row one: each stored user id is
                            // looked up across all roles, and each matching bean is added.
                            if (mRuleBean.getRulesDetailList().size() > 0) {
                                userListOne = new ArrayList<>();
                                for (int i = 0; i < mRuleBean.getRulesDetailList().get(0).getUserIdList().size(); i++) {
                                    for (int j = 0; j < mRulePersonBeans.size(); j++) {
                                        for (int k = 0; k < mRulePersonBeans.get(j).getUserList().size(); k++) {
                                            if (mRuleBean.getRulesDetailList().get(0).getUserIdList().get(i).equals(mRulePersonBeans.get(j).getUserList().get(k).getId())) {
                                                userListOne.add(mRulePersonBeans.get(j).getUserList().get(k));
                                            }
                                        }
                                    }
                                }
                                // 修改人员选择信息
                                List<RulePersonBean> selectBeans = setList(userListOne, mRulePersonBeans);
                                // setList ticks those users and marks full roles; personBeans then
                                // holds the checked roles with ticked users, for the role-name
                                // label.
                                List<RulePersonBean> personBeans = new ArrayList<>();
                                for (int i = 0; i < selectBeans.size(); i++) {
                                    for (int j = 0; j < selectBeans.get(i).getUserList().size(); j++) {
                                        if (selectBeans.get(i).getUserList().get(j).isCheck() && selectBeans.get(i).isCheck()) {
                                            // 收集已全选的角色，用于判断是否只选了一个完整角色
                                            personBeans.add(selectBeans.get(i));
                                            break;
                                        }
                                    }
                                }
                                String s;
                                // Same label rule as the dialogs but without inner quotes, which
                                // the sentence adds around the whole label, e.g. “X等3人”. With no
                                // matching users the label is empty.
                                if (personBeans.size() == 1 && userListOne.size() == personBeans.get(0).getUserList().size()) {
                                    s = personBeans.get(0).getRoleName();
                                } else if (userListOne.size() == 1) {
                                    s = userListOne.get(0).getRealName();
                                } else if (userListOne.size() > 0) {
                                    s = userListOne.get(0).getRealName() + "等" + userListOne.size() + "人";
                                } else {
                                    s = "";
                                }
                                llOne.setVisibility(View.VISIBLE);
                                if (isAlarm) {
                                    // The time comes from the stored timeUnresponsive and is
                                    // written with the mode's unit so later parsing finds it.
                                    String s1 = "如果“" + mRuleBean.getRulesDetailList().get(0).getTimeUnresponsive() + "分钟”无人响应，通知“" + s + "”";
                                    SpannableString ss = highlight(s1, "“" + mRuleBean.getRulesDetailList().get(0).getTimeUnresponsive() + "分钟”", "“" + s + "”", 0, 0);
                                    tvRuleOne.setText(ss);
                                } else {
                                    String s1 = "如果“" + mRuleBean.getRulesDetailList().get(0).getTimeUnresponsive() + "小时”无人响应，通知“" + s + "”";
                                    SpannableString ss = highlight(s1, "“" + mRuleBean.getRulesDetailList().get(0).getTimeUnresponsive() + "小时”", "“" + s + "”", 0, 0);
                                    tvRuleOne.setText(ss);
                                }
                            }
                            // A second stored detail row is restored into row two the same way and
                            // shown.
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
                                // 修改人员选择信息
                                List<RulePersonBean> selectBeans = setList(userListTwo, mRulePersonBeans);
                                List<RulePersonBean> personBeans = new ArrayList<>();
                                for (int i = 0; i < selectBeans.size(); i++) {
                                    for (int j = 0; j < selectBeans.get(i).getUserList().size(); j++) {
                                        if (selectBeans.get(i).getUserList().get(j).isCheck() && selectBeans.get(i).isCheck()) {
                                            // 收集已全选的角色，用于判断是否只选了一个完整角色
                                            personBeans.add(selectBeans.get(i));
                                            break;
                                        }
                                    }
                                }
                                String s;
                                if (personBeans.size() == 1 && userListTwo.size() == personBeans.get(0).getUserList().size()) {
                                    s = personBeans.get(0).getRoleName();
                                } else if (userListTwo.size() == 1) {
                                    s = userListTwo.get(0).getRealName();
                                } else if (userListTwo.size() > 0) {
                                    s = userListTwo.get(0).getRealName() + "等" + userListTwo.size() + "人";
                                } else {
                                    s = "";
                                }
                                llTwo.setVisibility(View.VISIBLE);
                                if (isAlarm) {
                                    String s1 = "如果“" + mRuleBean.getRulesDetailList().get(1).getTimeUnresponsive() + "分钟”无人响应，通知“" + s + "”";
                                    SpannableString ss = highlight(s1, "“" + mRuleBean.getRulesDetailList().get(1).getTimeUnresponsive() + "分钟”", "“" + s + "”", 0, 0);
                                    tvRuleTwo.setText(ss);
                                } else {
                                    String s1 = "如果“" + mRuleBean.getRulesDetailList().get(1).getTimeUnresponsive() + "小时”无人响应，通知“" + s + "”";
                                    SpannableString ss = highlight(s1, "“" + mRuleBean.getRulesDetailList().get(1).getTimeUnresponsive() + "小时”", "“" + s + "”", 0, 0);
                                    tvRuleTwo.setText(ss);
                                }
                            }
                        } else {
                            // 默认通知管理员，没有管理员时通知第一个角色
                            userListOne = new ArrayList<>();
                            // New rule or changed areas: row one defaults to every user of the
                            // role named 管理员, or, if that yields nobody, to the first role's
                            // users.
                            for (int i = 0; i < mRulePersonBeans.size(); i++) {
                                if (mRulePersonBeans.get(i).getRoleName().equals("管理员"))
                                    userListOne.addAll(mRulePersonBeans.get(i).getUserList());
                            }

                            if (userListOne.size() == 0) {
                                userListOne.addAll(mRulePersonBeans.get(0).getUserList());
                            }

                            llOne.setVisibility(View.VISIBLE);
                            if (isAlarm) {
                                // Default wait is 5 minutes for alarms and 24 hours otherwise; the
                                // label is the role name of the first chosen user. An empty role
                                // list or a first role without users makes a get(0) call throw,
                                // and the catch shows the no-person message.
                                String s1 = "如果“5分钟”无人响应，通知“" + userListOne.get(0).getRoleName() + "”";
                                SpannableString ss = highlight(s1, "“5分钟”", "“" + userListOne.get(0).getRoleName() + "”", 0, 0);
                                tvRuleOne.setText(ss);
                            } else {
                                String s1 = "如果“24小时”无人响应，通知“" + userListOne.get(0).getRoleName() + "”";
                                SpannableString ss = highlight(s1, "“24小时”", "“" + userListOne.get(0).getRoleName() + "”", 0, 0);
                                tvRuleOne.setText(ss);
                            }
                        }

                        // With no second-row people, the add button is offered.
                        if (userListTwo.size() == 0) {
                            ibAdd.setVisibility(View.VISIBLE);
                        }

                    }
                } catch (Exception e) {
                    // Anything thrown above and a failed request show the same message;
                    // mRulePersonBeans may already be replaced by then.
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
     * 保存规则
     */
    private void saveRule() {
        // Checks run in order and stop at the first gap: areas, then device types unless hazard,
        // then at least one notice target.
        if (listArea.size() == 0) {
            showInfo("请选择区域！");
        } else if (listEquipment.size() == 0 && !isHazard) {
            showInfo("请选择设备！");
        } else if (!isPunch && !isNoPunch) {
            showInfo("请选择通知对象！");
        } else {
            showLoading();
            // A fresh bean is built each time; in edit mode only the id is carried over from
            // mRuleBean.
            RuleBean ruleBean = new RuleBean();
            if (isAlarm) {
                ruleBean.setEventType("alarm");
            } else if (isFailure) {
                ruleBean.setEventType("fault");
            } else if (isHazard) {
                ruleBean.setEventType("hiddenDanger");
            }
            ruleBean.setAreaIdList(listArea);
            if (!isHazard) {
                ruleBean.setDeviceTypes(listEquipment);
            }
            StringBuffer sb = new StringBuffer();
            List<String> list = new ArrayList<>();
            if (isPunch) {
                list.add("punchIn");
            }
            if (isNoPunch) {
                list.add("notPunchIn");
            }
            // Targets are joined with commas: both flags give punchIn,notPunchIn, and one flag
            // gives just its word.
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i));
                    sb.append(",");
                } else {
                    sb.append(list.get(i));
                }
            }
            ruleBean.setNoticeTargets(sb.toString());
            ruleBean.setUseDefault("YES");
            if (mRuleBean != null)
                ruleBean.setId(mRuleBean.getId());
            List<RuleBean.RulesDetailListBean> rulesDetailList = new ArrayList<>();
            // Row one is sent only when it has people; its ids come from userListOne in order.
            if (userListOne != null && userListOne.size() > 0) {
                RuleBean.RulesDetailListBean rulesDetailListBean = new RuleBean.RulesDetailListBean();
                List<String> listOne = new ArrayList<>();
                for (int i = 0; i < userListOne.size(); i++) {
                    listOne.add(userListOne.get(i).getId());
                }
                rulesDetailListBean.setUserIdList(listOne);
                // The wait time is sent as the string cut from the row's text, e.g. 24 from
                // 如果“24小时”…, with timeType minute or hour to match.
                rulesDetailListBean.setTimeUnresponsive(isAlarm ? tvRuleOne.getText().toString().substring(3, tvRuleOne.getText().toString().indexOf("分")) : tvRuleOne.getText().toString().substring(3, tvRuleOne.getText().toString().indexOf("小")));
                if (isAlarm) {
                    rulesDetailListBean.setTimeType("minute");
                } else {
                    rulesDetailListBean.setTimeType("hour");
                }
                rulesDetailList.add(rulesDetailListBean);
            }
            // Row two is included only while its row is visible, so deleting it from the menu
            // drops it from the request even if userListTwo still has people.
            if (llTwo.getVisibility() == View.VISIBLE) {
                if (userListTwo != null && userListTwo.size() > 0) {
                    RuleBean.RulesDetailListBean rulesDetailListBean = new RuleBean.RulesDetailListBean();
                    List<String> listTwo = new ArrayList<>();
                    for (int i = 0; i < userListTwo.size(); i++) {
                        listTwo.add(userListTwo.get(i).getId());
                    }
                    rulesDetailListBean.setTimeUnresponsive(isAlarm ? tvRuleTwo.getText().toString().substring(3, tvRuleTwo.getText().toString().indexOf("分")) : tvRuleTwo.getText().toString().substring(3, tvRuleTwo.getText().toString().indexOf("小")));
                    if (isAlarm) {
                        rulesDetailListBean.setTimeType("minute");
                    } else {
                        rulesDetailListBean.setTimeType("hour");
                    }
                    rulesDetailListBean.setUserIdList(listTwo);
                    rulesDetailList.add(rulesDetailListBean);
                }
            }
            ruleBean.setRulesDetailList(rulesDetailList);
            Gson gson = new Gson();
            String s = gson.toJson(ruleBean);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
            // Edit mode uses the update endpoint, otherwise the add endpoint; both take the
            // project id with the body.
            if (mRuleBean != null) {
                ReqUtils.getService().updateCustom(requestBody, mProjectId).enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            // Runs before any branch, paired with the showLoading call above, so
                            // it happens whichever result follows.
                            showLoadSuccess();
                            // On success a message shows, the screen closes and a RefreshDataEvent
                            // tagged AlarmEventRuleActivity and initData is posted for
                            // subscribers.
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                showInfo("编辑成功！");
                                closeActivity();
                                EventBus.getDefault().post(new RefreshDataEvent("AlarmEventRuleActivity", "initData"));
                            } else if (response.body().getCode() == 501) {
                                RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(AddAlarmRuleActivity.this, 0);
                                rxDialogSureCancel.setContent("该规则已设置，请勿重新添加。");
                                rxDialogSureCancel.setContentGravityCenter();
                                rxDialogSureCancel.setSure("去看看");
                                rxDialogSureCancel.setCancel("好的");
                                rxDialogSureCancel.setSureColor("#3B7CED");
                                rxDialogSureCancel.show();
                                rxDialogSureCancel.setSureListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        rxDialogSureCancel.dismiss();
                                        Intent intent = new Intent();
                                        intent.putExtra("id", response.body().getMessage());
                                        setResult(RESULT_OK, intent);
                                        closeActivity();
                                    }
                                });
                                rxDialogSureCancel.setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        rxDialogSureCancel.dismiss();
                                    }
                                });
                            } else {
                                // Any other code shows the server's message.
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
                // The add branch mirrors the update branch, with add wording in its messages.
                ReqUtils.getService().addAlarmRule(requestBody, mProjectId).enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            showLoadSuccess();
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                showInfo("添加成功！");
                                EventBus.getDefault().post(new RefreshDataEvent("AlarmEventRuleActivity", "initData"));
                                closeActivity();
                            } else if (response.body().getCode() == 501) {
                                RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(AddAlarmRuleActivity.this, 0);
                                rxDialogSureCancel.setContent("该规则已设置，请勿重新添加。");
                                rxDialogSureCancel.setContentGravityCenter();
                                rxDialogSureCancel.setSure("去看看");
                                rxDialogSureCancel.setCancel("好的");
                                rxDialogSureCancel.setSureColor("#3B7CED");
                                rxDialogSureCancel.show();
                                rxDialogSureCancel.setSureListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        rxDialogSureCancel.dismiss();
                                        Intent intent = new Intent();
                                        intent.putExtra("id", response.body().getMessage());
                                        setResult(RESULT_OK, intent);
                                        closeActivity();
                                    }
                                });
                                rxDialogSureCancel.setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        rxDialogSureCancel.dismiss();
                                    }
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
    }


    /*
   修改人员选择信息
    */
    private List<RulePersonBean> setList(List<RulePersonBean.UserListBean> userListOne, List<RulePersonBean> list) {
        // 将字段全部置为false
        for (int i = 0; i < list.size(); i++) {
            // Three passes over the same beans: clear every flag, tick users whose id appears in
            // userListOne, then mark each role checked when all its users are ticked.
            list.get(i).setCheck(false);
            for (int j = 0; j < list.get(i).getUserList().size(); j++) {
                list.get(i).getUserList().get(j).setCheck(false);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getUserList().size(); j++) {
                for (int k = 0; k < userListOne.size(); k++) {
                    // Matching is by id, so beans from an earlier load still select the current
                    // ones.
                    if (list.get(i).getUserList().get(j).getId().equals(userListOne.get(k).getId())) {
                        list.get(i).getUserList().get(j).setCheck(true);
                    }
                }
            }
        }
        for (int i = 0; i < list.size(); i++) {
            // 角色下人员全部选中时角色置为选中
            boolean isCheckAll = true;
            // A role with no users ends up checked, since isCheckAll starts true.
            for (int j = 0; j < list.get(i).getUserList().size(); j++) {
                if (!list.get(i).getUserList().get(j).isCheck()) {
                    isCheckAll = false;
                    break;
                }
            }
            list.get(i).setCheck(isCheckAll);
        }
        // Returns the list it was given, changed in place; callers pass mRulePersonBeans, so the
        // flags seen by every later dialog change too.
        return list;
    }
}
