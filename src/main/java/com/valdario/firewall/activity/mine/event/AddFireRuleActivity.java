/*
 * Lets a user create or edit a notification rule for fire feedback events in one project. The user
 * picks areas, chooses which notice targets (punched-in staff, not punched-in staff, or both)
 * apply, and defines up to three rows, each mapping a set of feedback types to the users to
 * notify. Opening the screen fetches the project's places; in edit mode the saved area ids are
 * matched against them, and getUserList then loads roles and users for those areas and rebuilds
 * the rows from the saved rule. The dialogs, the rows and saveRule share state through fields:
 * listArea, the per-row user lists and the type strings typeOne, typeTwo and typeThree. saveRule
 * turns that state into a RuleBean, posts it as JSON to the update or add endpoint, and on success
 * broadcasts a RefreshDataEvent and closes.
 */
package com.valdario.firewall.activity.mine.event;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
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
 * Screen for one rule of event type fireFeedback. The intent extras projectId and data (a
 * RuleBean, absent in add mode) are read in initView. Whether mRuleBean is null decides the title,
 * the default toggles, whether saving asks for confirmation, how rows are first built and which
 * endpoint saveRule calls.
 */
@YJViewInject(contentViewId = R.layout.activity_add_fire_rule, title = "添加反馈火情事件规则")
public class AddFireRuleActivity extends ToolbarAppBaseActivity {

    /**
     * Closes the screen without saving anything.
     */
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Replaced with the edit title in initData when a rule was passed in.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Turned blue in edit mode or once an area is chosen, but any tap still reaches saveRule,
     * which does its own validation.
     */
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Area summary: a single area name, or the first name plus 等N个区域, with the name and count
     * highlighted.
     */
    @BindView(R.id.tv_area)
    TextView tvArea;
    /**
     * Toggle bound to isPunch; its colour and background show the state.
     */
    @BindView(R.id.tv_punch)
    TextView tvPunch;
    /**
     * Toggle bound to isNoPunch, styled the same way as tvPunch.
     */
    @BindView(R.id.tv_no_punch)
    TextView tvNoPunch;
    /**
     * Adds a further rule row. Hidden at start. getUserList(int) shows it while row two or three
     * is empty, and showAddRuleDialog hides it once row three is filled.
     */
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    /**
     * Row one's text, in the form 反馈为“type”，立即通知“people”. The edit handlers cut the type back out
     * of this text, so the four-character prefix 反馈为“ must stay as it is.
     */
    @BindView(R.id.tv_rule_one)
    TextView tvRuleOne;
    @BindView(R.id.iv_more_one)
    ImageView ivMoreOne;
    /**
     * Row one's container. It is shown when the user list loads and its menu offers no delete
     * entry.
     */
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    /**
     * Row two's text, in the same format as row one.
     */
    @BindView(R.id.tv_rule_two)
    TextView tvRuleTwo;
    @BindView(R.id.iv_more_two)
    ImageView ivMoreTwo;
    /**
     * Row two's container, hidden until a second row is added or restored from a saved rule.
     */
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    /**
     * Row three's text, in the same format as row one.
     */
    @BindView(R.id.tv_rule_three)
    TextView tvRuleThree;
    @BindView(R.id.iv_more_three)
    ImageView ivMoreThree;
    /**
     * Row three's container, hidden until a third row is added or restored.
     */
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    /**
     * Divider shown and hidden together with row two.
     */
    @BindView(R.id.view)
    View lineView;
    /**
     * Divider shown and hidden together with row three.
     */
    @BindView(R.id.view_three)
    View lineThree;
    /**
     * Notice target flags. saveRule writes punchIn for this one and notPunchIn for the next, and
     * it refuses to save when both are false.
     */
    private boolean isPunch = false;
    private boolean isNoPunch = false;
    /**
     * Project id from the intent; it is sent with every request this screen makes.
     */
    private String mProjectId;
    /**
     * Rule being edited, or null in add mode. Its areaIdList, noticeTargets and rulesDetailList
     * seed the screen, and its id is copied into the bean that saveRule sends.
     */
    private RuleBean mRuleBean;
    /**
     * Roles with their users for the selected areas, as returned by listUsers. The rule dialogs
     * get this same list object. setList and the add button reset its check flags in place, so
     * whatever check state one dialog leaves is where the next one starts unless it is reset
     * first.
     */
    private List<RulePersonBean> mRulePersonBeans;
    /**
     * Project places from getProjectDetailInfo, each with a check flag that the area dialog reads
     * and writes. The list starts empty so the area button can report missing data before the
     * response arrives.
     */
    private List<ProjectDetailsBean.PlacesBean> places;
    /**
     * Adapter data captured when each row's dialog is confirmed. Row two's and row three's lists
     * are cleared when that row is deleted.
     */
    private List<RulePersonBean> listSelectOne = new ArrayList<>();
    private List<RulePersonBean> listSelectTwo = new ArrayList<>();
    private List<RulePersonBean> listSelectThree = new ArrayList<>();
    /**
     * Users notified by each row. An empty list marks a row as unused: saveRule skips it, and
     * showAddRuleDialog fills row two while its list is empty and row three otherwise.
     */
    private List<RulePersonBean.UserListBean> userListOne = new ArrayList<>();
    private List<RulePersonBean.UserListBean> userListTwo = new ArrayList<>();
    private List<RulePersonBean.UserListBean> userListThree = new ArrayList<>();
    /**
     * Ids of the selected places. They are sent in the saved rule and in the listUsers request
     * body.
     */
    private List<String> listArea = new ArrayList<>();
    /**
     * Feedback types per row, as shown in the row text. Each is a comma-joined subset of 已灭火,
     * 正在控制初期 and 熊熊大火, the label 全部火情 when all three are chosen, or empty for an unused row. No
     * two rows may hold equal strings, and saveRule expands 全部火情 back into the three types.
     */
    private String typeOne = "已灭火", typeTwo = "", typeThree = "";
    /**
     * mBoolean lets the select-all listener ignore setChecked calls made by code. one, two and
     * three are the type chips of whichever rule dialog is open, and they are reset each time a
     * dialog opens.
     */
    private boolean mBoolean = true, one = false, two = false, three = false;

    @Override
    protected void initView() {
        // Cancel, title and save come from the layout's own views, so the base toolbar is hidden.
        setToolBarHide();
        mProjectId = getIntent().getStringExtra("projectId");
        // A null result means add mode, and every later branch on mRuleBean keys off this.
        mRuleBean = (RuleBean) getIntent().getSerializableExtra("data");
        // A non-null empty list lets the area button's size check work before the places response
        // arrives.
        places = new ArrayList<>();
        // Hidden until getUserList(int) has loaded users and decided whether another row fits.
        ibAdd.setVisibility(View.GONE);
    }

    /**
     * Starts the async places request. Without waiting for it, this method sets the title, toggles
     * and save colour from mRuleBean. In edit mode the rows are filled later, when the places
     * response calls getUserList(2); in add mode they appear only after the user confirms areas.
     */
    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("projectId", mProjectId);
        ReqUtils.getService().getProjectDetailInfo(map).enqueue(new Callback<EntityObject<ProjectDetailsBean>>() {
            @Override
            public void onResponse(Call<EntityObject<ProjectDetailsBean>> call, Response<EntityObject<ProjectDetailsBean>> response) {
                // Any exception in this handler, such as one from a null body, is swallowed and
                // leaves the area summary and the rows as they were.
                try {
                    EntityObject<ProjectDetailsBean> entity = response.body();
                    if (CodeUtils.isSuccess(entity.getCode())) {
                        ProjectDetailsBean bean = entity.getResult();
                        if (bean != null) {
                            // A null place list is replaced with an empty one, so the area dialog
                            // and later size checks still work.
                            places = bean.getPlaces() != null ? bean.getPlaces() : new ArrayList<>();
                            // Places are marked and users loaded here only in edit mode; a new
                            // rule waits for the user's own area choice.
                            if (mRuleBean != null && places != null && places.size() > 0) {
                                List<String> list = new ArrayList<>();
                                // Each place is compared with every saved area id. A matching
                                // place is ticked for the dialog, its name goes into the summary
                                // and its id into listArea, all in place order.
                                for (int i = 0; i < places.size(); i++) {
                                    for (int j = 0; j < mRuleBean.getAreaIdList().size(); j++) {
                                        if (places.get(i).getId().equals(mRuleBean.getAreaIdList().get(j))) {
                                            places.get(i).setCheck(true);
                                            list.add(places.get(i).getName());
                                            listArea.add(places.get(i).getId());
                                        }
                                    }
                                }
                                // One area is shown as its name and fully highlighted. Several
                                // areas, e.g. names [A, B, C], give A等3个区域, with A and 3
                                // highlighted.
                                if (list.size() == 1) {
                                    String mString = list.get(0);
                                    SpannableString spanString = highlight(mString, mString, "", 0, 0);
                                    tvArea.setText(spanString);
                                } else {
                                    String mString = list.get(0) + "等" + list.size() + "个区域";
                                    SpannableString spanString = highlight(mString, list.get(0), String.valueOf(list.size()), 0, 0);
                                    tvArea.setText(spanString);
                                }
                                if (listArea.size() > 0) {
                                    // Item 2 tells getUserList to rebuild the rows from the saved
                                    // rule instead of building the default row.
                                    getUserList(2);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<ProjectDetailsBean>> call, Throwable t) {
                // Only a failed request is reported; a non-success code just leaves places empty.
                showError("获取区域数据失败！");
            }
        });
        // Edit mode selects the toggles named in noticeTargets. contains is case-sensitive, so
        // notPunchIn on its own does not match punchIn.
        if (mRuleBean != null) {
            tvTitle.setText("编辑反馈火情事件规则");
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
            // In edit mode the save button starts blue, since an area set already exists.
            tvSave.setTextColor(Color.parseColor("#3B7CED"));
        } else {
            // Add mode starts with the punched-in target selected and not punched-in cleared.
            isPunch = true;
            tvPunch.setTextColor(Color.parseColor("#3B7CED"));
            tvPunch.setBackgroundResource(R.drawable.punch_bg);
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Single handler for every bound click, routed by view id.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_save, R.id.tv_area, R.id.tv_punch, R.id.tv_no_punch, R.id.ib_add, R.id.iv_more_one, R.id.iv_more_two, R.id.iv_more_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                closeActivity();
                break;
            case R.id.tv_save:
                // Edit mode asks for confirmation before overwriting the rule; add mode saves
                // directly.
                if (mRuleBean != null) {
                    RxDialogSureCancel cancel = new RxDialogSureCancel(this);
                    cancel.setContent("保存并更新当前规则？");
                    cancel.setContentGravityCenter();
                    cancel.show();
                    cancel.setSureListener(view1 -> {
                        cancel.dismiss();
                        saveRule();
                    });
                    cancel.setCancelListener(view1 -> cancel.dismiss());
                } else {
                    saveRule();
                }
                break;
            case R.id.tv_area:
                // places is empty until the project response arrives, or when the project has no
                // places.
                if (places.size() == 0) {
                    showInfo("没有获取到区域数据！");
                } else {
                    showAreaDialog();
                }
                break;
            case R.id.tv_punch:
                // Flips the flag and restyles the toggle, so the user sees which targets saveRule
                // will write.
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
                // Same toggle logic for the not punched-in target.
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
                // Clears every role and user check left by earlier dialogs, so a new row starts
                // with nothing selected. Nothing happens while the user list has not loaded.
                if (mRulePersonBeans != null) {
                    for (int i = 0; i < mRulePersonBeans.size(); i++) {
                        mRulePersonBeans.get(i).setCheck(false);
                        for (int j = 0; j < mRulePersonBeans.get(i).getUserList().size(); j++) {
                            mRulePersonBeans.get(i).getUserList().get(j).setCheck(false);
                        }
                    }
                    showAddRuleDialog(mRulePersonBeans);
                }
                break;
            case R.id.iv_more_one: {
                // Row one gets a popup with a single edit entry and no delete, so the first rule
                // row cannot be removed here.
                LinearLayout layout = new LinearLayout(this);
                layout.setGravity(Gravity.CENTER);
                layout.setBackgroundResource(R.drawable.white_view_bg);
                TextView textView = new TextView(this);
                textView.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
                textView.setText("编辑");
                textView.setTextColor(Color.parseColor("#3B7CED"));
                textView.setGravity(Gravity.CENTER);
                layout.addView(textView);
                // The popup is 112 by 64 dp, converted to pixels for the current display.
                PopupWindow mPopupWindow = new PopupWindow(layout, DisplayUtil.dp2px(this, 112), DisplayUtil.dp2px(this, 64));
                mPopupWindow.setFocusable(true);
                mPopupWindow.setOutsideTouchable(true);
                //点击外部popueWindow消失
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                // A tap anywhere on the popup closes it and opens the edit dialog.
                layout.setOnClickListener(view1 -> {
                    mPopupWindow.dismiss();
                    // Recovers the row's type from its text by skipping the four characters 反馈为“
                    // and reading up to the first closing quote. For example, 反馈为“已灭火”，立即通知“管理员”
                    // gives 已灭火.
                    String name = tvRuleOne.getText().toString().substring(4, tvRuleOne.getText().toString().indexOf("”"));
                    if (userListOne != null) {
                        // setList ticks the row's current users in mRulePersonBeans, so the dialog
                        // opens with them selected; 1 routes the OK handler to row one.
                        showEditRuleDialog(name, setList(userListOne, mRulePersonBeans), 1);
                    } else {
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
                        showEditRuleDialog(name, mRulePersonBeans, 1);
                    }
                });
                mPopupWindow.showAsDropDown(ivMoreOne, Gravity.CENTER, 0, -10);
                break;
            }
            case R.id.iv_more_two: {
                // Rows two and three use the menu_del_edt layout, which has edit and delete
                // entries.
                View contentView = LayoutInflater.from(this).inflate(R.layout.menu_del_edt, null);
                PopupWindow mPopupWindow = new PopupWindow(contentView, DisplayUtil.dp2px(this, 112), ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tvEdt = contentView.findViewById(R.id.tv_edit);
                TextView tvDel = contentView.findViewById(R.id.tv_del);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setOutsideTouchable(true);
                //mPopupWindow显示的位置
                mPopupWindow.showAsDropDown(ivMoreTwo, Gravity.CENTER, 0, -10);
                tvEdt.setOnClickListener(view1 -> {
                    mPopupWindow.dismiss();
                    // Same type extraction as row one, using row two's text.
                    String name = tvRuleTwo.getText().toString().substring(4, tvRuleTwo.getText().toString().indexOf("”"));
                    // Opens the dialog with row two's users ticked; 2 routes the OK handler to row
                    // two.
                    showEditRuleDialog(name, setList(userListTwo, mRulePersonBeans), 2);
                });
                tvDel.setOnClickListener(view1 -> {
                    mPopupWindow.dismiss();
                    // Deleting empties row two's type and users, which is the state saveRule skips
                    // and showAddRuleDialog refills first. The add button comes back.
                    llTwo.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                    ibAdd.setVisibility(View.VISIBLE);
                    typeTwo = "";
                    userListTwo.clear();
                    listSelectTwo.clear();
                });
                break;
            }
            case R.id.iv_more_three: {
                View contentView1 = LayoutInflater.from(this).inflate(R.layout.menu_del_edt, null);
                PopupWindow mPopupWindow = new PopupWindow(contentView1, DisplayUtil.dp2px(this, 112), ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tvEdt1 = contentView1.findViewById(R.id.tv_edit);
                TextView tvDel1 = contentView1.findViewById(R.id.tv_del);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setOutsideTouchable(true);
                //mPopupWindow显示的位置
                mPopupWindow.showAsDropDown(ivMoreThree, Gravity.CENTER, 0, -10);
                tvEdt1.setOnClickListener(view1 -> {
                    mPopupWindow.dismiss();
                    // Same type extraction as row one, using row three's text.
                    String name = tvRuleThree.getText().toString().substring(4, tvRuleThree.getText().toString().indexOf("”"));
                    showEditRuleDialog(name, setList(userListThree, mRulePersonBeans), 3);
                });
                tvDel1.setOnClickListener(view1 -> {
                    mPopupWindow.dismiss();
                    // Deleting row three clears it the same way as row two, so a later add can
                    // refill it.
                    llThree.setVisibility(View.GONE);
                    lineThree.setVisibility(View.GONE);
                    ibAdd.setVisibility(View.VISIBLE);
                    typeThree = "";
                    userListThree.clear();
                    listSelectThree.clear();
                    // The no-argument overload only replaces mRulePersonBeans for the current
                    // areas and does not touch the rows.
                    getUserList();
                });
                break;
            }
        }
    }

    /**
     * 底部弹框，区域选择
     */
    private void showAreaDialog() {
        // listArea is rebuilt from scratch by the OK handler from the checked places.
        View bottomView = mLayoutInflater.inflate(R.layout.dialog_area, null);
        // The adapter gets places itself, and the OK handler reads the check flags on places to
        // build the selection. Cancel only dismisses.
        TextView tvCancel = (TextView) bottomView.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) bottomView.findViewById(R.id.tv_ok);
        RecyclerView rl = (RecyclerView) bottomView.findViewById(R.id.rl);
        CheckBox ckAll = (CheckBox) bottomView.findViewById(R.id.ck_all);
        rl.setLayoutManager(new LinearLayoutManager(this));
        AlarmRuleAreaAdapter areaAdapter = new AlarmRuleAreaAdapter(R.layout.item_area_rule, places);
        rl.setAdapter(areaAdapter);
        // Select-all sets every place to the new state. It does nothing while mBoolean is false,
        // which marks a setChecked call coming from the per-item listener.
        ckAll.setOnCheckedChangeListener((compoundButton, b) -> {
            if (mBoolean) {
                for (int i = 0; i < places.size(); i++) {
                    places.get(i).setCheck(b);
                }
                areaAdapter.notifyDataSetChanged();
            }
        });
        // After each item change, select-all is synced to whether every place is ticked. mBoolean
        // is false during that setChecked when not all are ticked, so unticking one place does not
        // make the select-all listener untick all the others. It goes back to true right after.
        areaAdapter.setOnCheckBoxChangeListener(b -> {
            boolean isAll = true;
            for (int i = 0; i < places.size(); i++) {
                if (!places.get(i).isCheck()) {
                    isAll = false;
                    break;
                }
            }
            mBoolean = isAll;
            ckAll.setChecked(isAll);
            mBoolean = true;
        });
        // Initial select-all state. When every place is already ticked, the listener re-ticks them
        // all, which changes nothing.
        boolean isAll = true;
        for (int i = 0; i < places.size(); i++) {
            if (!places.get(i).isCheck()) {
                isAll = false;
                break;
            }
        }
        ckAll.setChecked(isAll);
        showBottomDialog(bottomView);
        tvCancel.setOnClickListener(v -> dismissBottomDialog());
        // Collects the names and ids of ticked places in place order. With none ticked, a prompt
        // appears and the dialog stays open.
        tvOk.setOnClickListener(v -> {
            List<String> list = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < places.size(); i++) {
                if (places.get(i).isCheck()) {
                    list.add(places.get(i).getName());
                    ids.add(places.get(i).getId());
                }
            }
            if (list.size() == 0) {
                showInfo("请选择区域！");
            } else {
                // The id list replaces listArea rather than merging with it.
                listArea = ids;
                if (list.size() == 1) {
                    String mString = list.get(0);
                    SpannableString spanString = highlight(mString, mString, "", 0, 0);
                    tvArea.setText(spanString);
                } else {
                    // For example, ticked names [A, B] give A等2个区域, with A and 2 highlighted.
                    String mString = list.get(0) + "等" + list.size() + "个区域";
                    SpannableString spanString = highlight(mString, list.get(0), String.valueOf(list.size()), 0, 0);
                    tvArea.setText(spanString);
                }
                if (!tvArea.getText().toString().equals("")) {
                    tvSave.setTextColor(Color.parseColor("#3B7CED"));
                }
                // A new area set resets the rows. Rows two and three are hidden and emptied, row
                // one's type returns to 已灭火, and getUserList(1) reloads users and rebuilds row one
                // as the default row.
                if (listArea.size() > 0) {
                    llTwo.setVisibility(View.GONE);
                    llThree.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                    lineThree.setVisibility(View.GONE);
                    userListThree.clear();
                    userListTwo.clear();
                    typeOne = "已灭火";
                    typeTwo = "";
                    typeThree = "";
                    ibAdd.setVisibility(View.VISIBLE);
                    getUserList(1);
                }
                dismissBottomDialog();
            }
        });
    }

    /**
     * 底部弹框，规则选择
     */
    private void showEditRuleDialog(String typeString, List<RulePersonBean> rolePersonBeans, int item) {
        // Edits an existing row. typeString is the row's current type text, rolePersonBeans is the
        // role list already ticked by setList, and item picks row 1, 2 or 3 for the OK handler.
        // The method returns with a prompt while the user list has not loaded.
        if (mRulePersonBeans == null) {
            showInfo("没有获取到人员数据！");
        } else {
            View bottomView = mLayoutInflater.inflate(R.layout.dialog_fire_rule, null);
            TextView tvCancel = (TextView) bottomView.findViewById(R.id.tv_cancel);
            TextView tvOk = (TextView) bottomView.findViewById(R.id.tv_ok);
            TextView tvTypeOne = bottomView.findViewById(R.id.tv_type_one);
            TextView tvTypeTwo = bottomView.findViewById(R.id.tv_type_two);
            TextView tvTypeThree = bottomView.findViewById(R.id.tv_type_three);
            RecyclerView rl = (RecyclerView) bottomView.findViewById(R.id.rl);
            rl.setLayoutManager(new LinearLayoutManager(this));
            RuleRoleAdapter roleAdapter = new RuleRoleAdapter(R.layout.item_rule_role, rolePersonBeans);
            rl.setAdapter(roleAdapter);
            showBottomDialog(bottomView);
            // The chip flags are shared fields, so they are reset and then preset from typeString.
            // 全部火情 turns all three on; otherwise each type name found in the comma-joined text
            // turns its own chip on.
            one = false;
            two = false;
            three = false;
            if (typeString.equals("全部火情")) {
                one = true;
                two = true;
                three = true;
                tvTypeOne.setTextColor(Color.parseColor("#3B7CED"));
                tvTypeOne.setBackgroundResource(R.drawable.punch_bg);
                tvTypeTwo.setTextColor(Color.parseColor("#3B7CED"));
                tvTypeTwo.setBackgroundResource(R.drawable.punch_bg);
                tvTypeThree.setTextColor(Color.parseColor("#3B7CED"));
                tvTypeThree.setBackgroundResource(R.drawable.punch_bg);
            }
            if (typeString.contains("已灭火")) {
                one = true;
                tvTypeOne.setTextColor(Color.parseColor("#3B7CED"));
                tvTypeOne.setBackgroundResource(R.drawable.punch_bg);
            }
            if (typeString.contains("正在控制初期")) {
                two = true;
                tvTypeTwo.setTextColor(Color.parseColor("#3B7CED"));
                tvTypeTwo.setBackgroundResource(R.drawable.punch_bg);
            }
            if (typeString.contains("熊熊大火")) {
                three = true;
                tvTypeThree.setTextColor(Color.parseColor("#3B7CED"));
                tvTypeThree.setBackgroundResource(R.drawable.punch_bg);
            }
            // A tap makes that chip the only selected type. After any tap exactly one flag is
            // true, so 全部火情 survives OK only when no chip was tapped.
            tvTypeOne.setOnClickListener(view -> {
                one = true;
                tvTypeOne.setTextColor(Color.parseColor("#3B7CED"));
                tvTypeOne.setBackgroundResource(R.drawable.punch_bg);
                two = false;
                tvTypeTwo.setTextColor(Color.parseColor("#333333"));
                tvTypeTwo.setBackgroundResource(R.drawable.no_punch_bg);
                three = false;
                tvTypeThree.setTextColor(Color.parseColor("#333333"));
                tvTypeThree.setBackgroundResource(R.drawable.no_punch_bg);
            });
            tvTypeTwo.setOnClickListener(view -> {
                two = true;
                tvTypeTwo.setTextColor(Color.parseColor("#3B7CED"));
                tvTypeTwo.setBackgroundResource(R.drawable.punch_bg);
                one = false;
                tvTypeOne.setTextColor(Color.parseColor("#333333"));
                tvTypeOne.setBackgroundResource(R.drawable.no_punch_bg);
                three = false;
                tvTypeThree.setTextColor(Color.parseColor("#333333"));
                tvTypeThree.setBackgroundResource(R.drawable.no_punch_bg);
            });
            tvTypeThree.setOnClickListener(view -> {
                three = true;
                tvTypeThree.setTextColor(Color.parseColor("#3B7CED"));
                tvTypeThree.setBackgroundResource(R.drawable.punch_bg);
                one = false;
                tvTypeOne.setTextColor(Color.parseColor("#333333"));
                tvTypeOne.setBackgroundResource(R.drawable.no_punch_bg);
                two = false;
                tvTypeTwo.setTextColor(Color.parseColor("#333333"));
                tvTypeTwo.setBackgroundResource(R.drawable.no_punch_bg);
            });
            // Builds the chosen row from the adapter data and the chip flags. The old user list
            // and type are kept, so a rejected choice (no users, or a type another row already
            // uses) restores them and leaves the dialog open.
            tvOk.setOnClickListener(v -> {
                if (item == 1) {
                    List<RulePersonBean.UserListBean> oldUserList = userListOne;
                    String oldType = typeOne;
                    userListOne = new ArrayList<>();
                    listSelectOne = roleAdapter.getData();
                    // A role counts as selected when its own check flag is set and at least one of
                    // its users is ticked.
                    List<RulePersonBean> newSelectOne = new ArrayList<>();
                    for (int i = 0; i < listSelectOne.size(); i++) {
                        for (int j = 0; j < rolePersonBeans.get(i).getUserList().size(); j++) {
                            if (rolePersonBeans.get(i).getUserList().get(j).isCheck() && rolePersonBeans.get(i).isCheck()) {
                                newSelectOne.add(rolePersonBeans.get(i));
                                break;
                            }
                        }
                    }
                    // Collects every ticked user across all roles, in adapter order.
                    for (int i = 0; i < listSelectOne.size(); i++) {
                        for (int j = 0; j < listSelectOne.get(i).getUserList().size(); j++) {
                            if (listSelectOne.get(i).getUserList().get(j).isCheck()) {
                                userListOne.add(listSelectOne.get(i).getUserList().get(j));
                            }
                        }
                    }
                    String peopleString = "";
                    // One selected role whose user count equals the total ticked users shows the
                    // role name, e.g. “管理员”. Otherwise one user shows that user's real name, and
                    // several show the first name plus the count, e.g. users A, B and C give
                    // “A等”3人.
                    if (newSelectOne.size() == 1 && userListOne.size() == newSelectOne.get(0).getUserList().size()) {
                        peopleString = "“" + newSelectOne.get(0).getRoleName() + "”";
                    } else {
                        // With no user ticked, a prompt appears, the old list is restored and the
                        // dialog stays open.
                        if (userListOne.size() == 0) {
                            showInfo("请选择通知人员！");
                            userListOne = oldUserList;
                            return;
                        } else if (userListOne.size() == 1) {
                            peopleString = "“" + userListOne.get(0).getRealName() + "”";
                        } else {
                            peopleString = "“" + userListOne.get(0).getRealName() + "等”" + userListOne.size() + "人";
                        }
                    }
                    // Ticked types are added in the fixed order 已灭火, 正在控制初期, 熊熊大火. For example,
                    // two alone gives 正在控制初期, and all three give the label 全部火情.
                    List<String> list = new ArrayList<>();
                    String typeText = "";
                    if (one) {
                        list.add("已灭火");
                    }
                    if (two) {
                        list.add("正在控制初期");
                    }
                    if (three) {
                        list.add("熊熊大火");
                    }
                    if (list.size() == 3) {
                        typeOne = "全部火情";
                        typeText = "“全部火情”";
                    } else {
                        // Joins with commas between items but none after the last, e.g. [a, b]
                        // gives a,b.
                        StringBuffer aspfString = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            if (i < list.size() - 1) {
                                aspfString.append(list.get(i));
                                aspfString.append(",");
                            } else {
                                aspfString.append(list.get(i));
                            }
                        }
                        typeText = "“" + aspfString.toString() + "”";
                        typeOne = aspfString.toString();
                    }
                    // No two rows may share a type string. A clash restores the row's previous
                    // users and type and keeps the dialog open. Whole strings are compared, so 已灭火
                    // and 全部火情 count as different.
                    if (typeOne.equals(typeTwo) || typeOne.equals(typeThree)) {
                        showInfo("火情情况重复，请重新选择！");
                        userListOne = oldUserList;
                        typeOne = oldType;
                        return;
                    } else {
                        // Both quoted parts are highlighted. The 反馈为“ prefix keeps the type
                        // starting at index 4 for the edit handlers.
                        SpannableString spanString = highlight("反馈为" + typeText + "，立即通知" + peopleString, typeText, peopleString, 0, 0);
                        tvRuleOne.setText(spanString);
                    }
                } else if (item == 2) {
                    List<RulePersonBean.UserListBean> oldUserList = userListTwo;
                    String oldType = typeTwo;
                    userListTwo = new ArrayList<>();
                    listSelectTwo = roleAdapter.getData();
                    List<RulePersonBean> newSelectTwo = new ArrayList<>();
                    for (int i = 0; i < listSelectTwo.size(); i++) {
                        for (int j = 0; j < rolePersonBeans.get(i).getUserList().size(); j++) {
                            if (rolePersonBeans.get(i).getUserList().get(j).isCheck() && rolePersonBeans.get(i).isCheck()) {
                                newSelectTwo.add(rolePersonBeans.get(i));
                                break;
                            }
                        }
                    }
                    for (int i = 0; i < listSelectTwo.size(); i++) {
                        for (int j = 0; j < listSelectTwo.get(i).getUserList().size(); j++) {
                            if (listSelectTwo.get(i).getUserList().get(j).isCheck()) {
                                userListTwo.add(listSelectTwo.get(i).getUserList().get(j));
                            }
                        }
                    }
                    String peopleString = "";
                    // Same people-label rule as row one.
                    if (newSelectTwo.size() == 1 && userListTwo.size() == newSelectTwo.get(0).getUserList().size()) {
                        peopleString = "“" + newSelectTwo.get(0).getRoleName() + "”";
                    } else {
                        if (userListTwo.size() == 0) {
                            showInfo("请选择通知人员！");
                            userListTwo = oldUserList;
                            return;
                        } else if (userListTwo.size() == 1) {
                            peopleString = "“" + userListTwo.get(0).getRealName() + "”";
                        } else {
                            peopleString = "“" + userListTwo.get(0).getRealName() + "等”" + userListTwo.size() + "人";
                        }
                    }
                    List<String> list = new ArrayList<>();
                    String typeText = "";
                    if (one) {
                        list.add("已灭火");
                    }
                    if (two) {
                        list.add("正在控制初期");
                    }
                    if (three) {
                        list.add("熊熊大火");
                    }
                    // Same type-text rule as row one, stored in typeTwo.
                    if (list.size() == 3) {
                        typeTwo = "全部火情";
                        typeText = "“全部火情”";
                    } else {
                        StringBuffer aspfString = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            if (i < list.size() - 1) {
                                aspfString.append(list.get(i));
                                aspfString.append(",");
                            } else {
                                aspfString.append(list.get(i));
                            }
                        }
                        typeText = "“" + aspfString.toString() + "”";
                        typeTwo = aspfString.toString();
                    }
                    // A clash with row one or three restores row two's previous users and type.
                    if (typeOne.equals(typeTwo) || typeThree.equals(typeTwo)) {
                        showInfo("火情情况重复，请重新选择！");
                        userListTwo = oldUserList;
                        typeTwo = oldType;
                        return;
                    } else {
                        SpannableString spanString = highlight("反馈为" + typeText + "，立即通知" + peopleString, typeText, peopleString, 0, 0);
                        tvRuleTwo.setText(spanString);
                    }
                } else {
                    List<RulePersonBean.UserListBean> oldUserList = userListThree;
                    String oldType = typeThree;
                    userListThree = new ArrayList<>();
                    listSelectThree = roleAdapter.getData();
                    List<RulePersonBean> newSelectThree = new ArrayList<>();
                    for (int i = 0; i < listSelectThree.size(); i++) {
                        for (int j = 0; j < rolePersonBeans.get(i).getUserList().size(); j++) {
                            if (rolePersonBeans.get(i).getUserList().get(j).isCheck() && rolePersonBeans.get(i).isCheck()) {
                                newSelectThree.add(rolePersonBeans.get(i));
                                break;
                            }
                        }
                    }
                    for (int i = 0; i < listSelectThree.size(); i++) {
                        for (int j = 0; j < listSelectThree.get(i).getUserList().size(); j++) {
                            if (listSelectThree.get(i).getUserList().get(j).isCheck()) {
                                userListThree.add(listSelectThree.get(i).getUserList().get(j));
                            }
                        }
                    }
                    String peopleString = "";
                    // Same people-label rule as row one.
                    if (newSelectThree.size() == 1 && userListThree.size() == newSelectThree.get(0).getUserList().size()) {
                        peopleString = "“" + newSelectThree.get(0).getRoleName() + "”";
                    } else {
                        if (userListThree.size() == 0) {
                            showInfo("请选择通知人员！");
                            userListThree = oldUserList;
                            return;
                        } else if (userListThree.size() == 1) {
                            peopleString = "“" + userListThree.get(0).getRealName() + "”";
                        } else {
                            peopleString = "“" + userListThree.get(0).getRealName() + "等”" + userListThree.size() + "人";
                        }
                    }
                    List<String> list = new ArrayList<>();
                    String typeText = "";
                    if (one) {
                        list.add("已灭火");
                    }
                    if (two) {
                        list.add("正在控制初期");
                    }
                    if (three) {
                        list.add("熊熊大火");
                    }
                    if (list.size() == 3) {
                        typeThree = "全部火情";
                        typeText = "“全部火情”";
                    } else {
                        StringBuffer aspfString = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            if (i < list.size() - 1) {
                                aspfString.append(list.get(i));
                                aspfString.append(",");
                            } else {
                                aspfString.append(list.get(i));
                            }
                        }
                        typeText = "“" + aspfString.toString() + "”";
                        typeThree = aspfString.toString();
                    }
                    // A clash with row one or two restores row three's previous users and type.
                    if (typeOne.equals(typeThree) || typeTwo.equals(typeThree)) {
                        showInfo("火情情况重复，请重新选择！");
                        userListThree = oldUserList;
                        typeThree = oldType;
                        return;
                    } else {
                        SpannableString spanString = highlight("反馈为" + typeText + "，立即通知" + peopleString, typeText, peopleString, 0, 0);
                        tvRuleThree.setText(spanString);
                    }
                }
                // Reached only when the chosen row passed every check, since each rejection
                // returned earlier.
                dismissBottomDialog();
            });
            tvCancel.setOnClickListener(v -> dismissBottomDialog());
        }
    }

    /**
     * 底部弹框，规则选择
     */
    private void showAddRuleDialog(List<RulePersonBean> rolePersonBeans) {
        // Adds a new row from the role list that the add button has just cleared. OK fills row two
        // while userListTwo is empty and row three otherwise. The method returns with a prompt
        // while the user list has not loaded.
        if (mRulePersonBeans == null) {
            showInfo("没有获取到人员数据！");
        } else {
            View bottomView = mLayoutInflater.inflate(R.layout.dialog_fire_rule, null);
            TextView tvCancel = (TextView) bottomView.findViewById(R.id.tv_cancel);
            TextView tvOk = (TextView) bottomView.findViewById(R.id.tv_ok);
            TextView tvTypeOne = bottomView.findViewById(R.id.tv_type_one);
            TextView tvTypeTwo = bottomView.findViewById(R.id.tv_type_two);
            TextView tvTypeThree = bottomView.findViewById(R.id.tv_type_three);
            RecyclerView rl = (RecyclerView) bottomView.findViewById(R.id.rl);
            rl.setLayoutManager(new LinearLayoutManager(this));
            RuleRoleAdapter roleAdapter = new RuleRoleAdapter(R.layout.item_rule_role, rolePersonBeans);
            rl.setAdapter(roleAdapter);
            showBottomDialog(bottomView);
            // Unlike the edit dialog, no chip is preset here, so OK needs a chip to be tapped
            // first.
            one = false;
            two = false;
            three = false;
            tvTypeOne.setOnClickListener(view -> {
                one = true;
                tvTypeOne.setTextColor(Color.parseColor("#3B7CED"));
                tvTypeOne.setBackgroundResource(R.drawable.punch_bg);
                two = false;
                tvTypeTwo.setTextColor(Color.parseColor("#333333"));
                tvTypeTwo.setBackgroundResource(R.drawable.no_punch_bg);
                three = false;
                tvTypeThree.setTextColor(Color.parseColor("#333333"));
                tvTypeThree.setBackgroundResource(R.drawable.no_punch_bg);
            });
            tvTypeTwo.setOnClickListener(view -> {
                two = true;
                tvTypeTwo.setTextColor(Color.parseColor("#3B7CED"));
                tvTypeTwo.setBackgroundResource(R.drawable.punch_bg);
                one = false;
                tvTypeOne.setTextColor(Color.parseColor("#333333"));
                tvTypeOne.setBackgroundResource(R.drawable.no_punch_bg);
                three = false;
                tvTypeThree.setTextColor(Color.parseColor("#333333"));
                tvTypeThree.setBackgroundResource(R.drawable.no_punch_bg);
            });
            tvTypeThree.setOnClickListener(view -> {
                three = true;
                tvTypeThree.setTextColor(Color.parseColor("#3B7CED"));
                tvTypeThree.setBackgroundResource(R.drawable.punch_bg);
                one = false;
                tvTypeOne.setTextColor(Color.parseColor("#333333"));
                tvTypeOne.setBackgroundResource(R.drawable.no_punch_bg);
                two = false;
                tvTypeTwo.setTextColor(Color.parseColor("#333333"));
                tvTypeTwo.setBackgroundResource(R.drawable.no_punch_bg);
            });
            tvOk.setOnClickListener(v -> {
                // At least one chip must be on; otherwise a prompt appears and the dialog stays
                // open.
                if (one || two || three) {
                    // Row two is filled first while it has no users; once it has users, the next
                    // add fills row three.
                    if (userListTwo.size() == 0) {
                        userListTwo = new ArrayList<>();
                        listSelectTwo = roleAdapter.getData();
                        // Same role and user selection rules as the edit dialog's OK handler.
                        List<RulePersonBean> newSelectTwo = new ArrayList<>();
                        for (int i = 0; i < listSelectTwo.size(); i++) {
                            for (int j = 0; j < rolePersonBeans.get(i).getUserList().size(); j++) {
                                if (rolePersonBeans.get(i).getUserList().get(j).isCheck() && rolePersonBeans.get(i).isCheck()) {
                                    newSelectTwo.add(rolePersonBeans.get(i));
                                    break;
                                }
                            }
                        }
                        for (int i = 0; i < listSelectTwo.size(); i++) {
                            for (int j = 0; j < listSelectTwo.get(i).getUserList().size(); j++) {
                                if (listSelectTwo.get(i).getUserList().get(j).isCheck()) {
                                    userListTwo.add(listSelectTwo.get(i).getUserList().get(j));
                                }
                            }
                        }
                        String peopleString = "";
                        if (newSelectTwo.size() == 1 && userListTwo.size() == newSelectTwo.get(0).getUserList().size()) {
                            peopleString = "“" + newSelectTwo.get(0).getRoleName() + "”";
                        } else {
                            // With no user ticked, userListTwo stays the new empty list, so row
                            // two stays unused, and the dialog stays open.
                            if (userListTwo.size() == 0) {
                                showInfo("请选择通知人员！");
                                return;
                            } else if (userListTwo.size() == 1) {
                                peopleString = "“" + userListTwo.get(0).getRealName() + "”";
                            } else {
                                peopleString = "“" + userListTwo.get(0).getRealName() + "等”" + userListTwo.size() + "人";
                            }
                        }
                        List<String> list = new ArrayList<>();
                        String typeString = "";
                        if (one) {
                            list.add("已灭火");
                        }
                        if (two) {
                            list.add("正在控制初期");
                        }
                        if (three) {
                            list.add("熊熊大火");
                        }
                        // Type text is built the same way as in the edit dialog and stored in
                        // typeTwo.
                        if (list.size() == 3) {
                            typeTwo = "全部火情";
                            typeString = "“全部火情”";
                        } else {
                            StringBuffer aspfString = new StringBuffer();
                            for (int i = 0; i < list.size(); i++) {
                                if (i < list.size() - 1) {
                                    aspfString.append(list.get(i));
                                    aspfString.append(",");
                                } else {
                                    aspfString.append(list.get(i));
                                }
                            }
                            typeString = "“" + aspfString.toString() + "”";
                            typeTwo = aspfString.toString();
                        }
                        // A clash empties userListTwo, so saveRule skips the row, and the dialog
                        // stays open. typeTwo holds the rejected value until it is set again.
                        if (typeOne.equals(typeTwo) || typeThree.equals(typeTwo)) {
                            userListTwo.clear();
                            showInfo("火情情况重复，请重新选择！");
                        } else {
                            SpannableString spanString = highlight("反馈为" + typeString + "，立即通知" + peopleString, typeString, peopleString, 0, 0);
                            tvRuleTwo.setText(spanString);
                            // Row two and its divider appear. The add button stays visible so a
                            // third row can still be added.
                            llTwo.setVisibility(View.VISIBLE);
                            lineView.setVisibility(View.VISIBLE);
                            dismissBottomDialog();
                        }
                    } else {
                        // Row three goes through the same steps as row two, with its type checked
                        // against rows one and two.
                        userListThree = new ArrayList<>();
                        listSelectThree = roleAdapter.getData();
                        List<RulePersonBean> newSelectThree = new ArrayList<>();
                        for (int i = 0; i < listSelectThree.size(); i++) {
                            for (int j = 0; j < rolePersonBeans.get(i).getUserList().size(); j++) {
                                if (rolePersonBeans.get(i).getUserList().get(j).isCheck() && rolePersonBeans.get(i).isCheck()) {
                                    newSelectThree.add(rolePersonBeans.get(i));
                                    break;
                                }
                            }
                        }
                        for (int i = 0; i < listSelectThree.size(); i++) {
                            for (int j = 0; j < listSelectThree.get(i).getUserList().size(); j++) {
                                if (listSelectThree.get(i).getUserList().get(j).isCheck()) {
                                    userListThree.add(listSelectThree.get(i).getUserList().get(j));
                                }
                            }
                        }
                        String peopleString = "";
                        if (newSelectThree.size() == 1 && userListThree.size() == newSelectThree.get(0).getUserList().size()) {
                            peopleString = "“" + newSelectThree.get(0).getRoleName() + "”";
                        } else {
                            // With no user ticked, userListThree stays empty, so row three stays
                            // unused.
                            if (userListThree.size() == 0) {
                                showInfo("请选择通知人员！");
                                return;
                            } else if (userListThree.size() == 1) {
                                peopleString = "“" + userListThree.get(0).getRealName() + "”";
                            } else {
                                peopleString = "“" + userListThree.get(0).getRealName() + "等”" + userListThree.size() + "人";
                            }
                        }
                        List<String> list = new ArrayList<>();
                        String typeString = "";
                        if (one) {
                            list.add("已灭火");
                        }
                        if (two) {
                            list.add("正在控制初期");
                        }
                        if (three) {
                            list.add("熊熊大火");
                        }
                        if (list.size() == 3) {
                            typeThree = "全部火情";
                            typeString = "“全部火情”";
                        } else {
                            StringBuffer aspfString = new StringBuffer();
                            for (int i = 0; i < list.size(); i++) {
                                if (i < list.size() - 1) {
                                    aspfString.append(list.get(i));
                                    aspfString.append(",");
                                } else {
                                    aspfString.append(list.get(i));
                                }
                            }
                            typeString = "“" + aspfString.toString() + "”";
                            typeThree = aspfString.toString();
                        }
                        // A clash empties userListThree and keeps the dialog open.
                        if (typeThree.equals(typeTwo) || typeThree.equals(typeOne)) {
                            userListThree.clear();
                            showInfo("火情情况重复，请重新选择！");
                        } else {
                            SpannableString spanString = highlight("反馈为" + typeString + "，立即通知" + peopleString, typeString, peopleString, 0, 0);
                            tvRuleThree.setText(spanString);
                            llThree.setVisibility(View.VISIBLE);
                            lineThree.setVisibility(View.VISIBLE);
                            // With all three rows in use, the add button hides.
                            ibAdd.setVisibility(View.GONE);
                            dismissBottomDialog();
                        }
                    }
                } else {
                    showInfo("请选择火情情况！");
                }
            });
            tvCancel.setOnClickListener(v -> dismissBottomDialog());
        }
    }

    /**
     * 保存规则（新增或编辑）
     */
    private void saveRule() {
        // Requires at least one area and at least one notice target, then builds the RuleBean from
        // field state and sends it. Rows are not checked here; only rows with users become detail
        // entries.
        if (listArea.size() == 0) {
            showInfo("请选择区域！");
        } else if (!isPunch && !isNoPunch) {
            showInfo("请选择通知对象！");
        } else {
            // Loading starts here. Each callback calls showLoadSuccess before handling its result.
            showLoading();
            RuleBean ruleBean = new RuleBean();
            ruleBean.setEventType("fireFeedback");
            // In edit mode the saved rule's id is carried over into the new bean.
            if (mRuleBean != null) {
                ruleBean.setId(mRuleBean.getId());
            }
            ruleBean.setAreaIdList(listArea);
            // Targets are joined with commas, e.g. both toggles on give punchIn,notPunchIn.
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
            ruleBean.setNoticeTargets(stringBuffer.toString());
            ruleBean.setUseDefault("YES");
            // One detail per row that has users, in row order, each holding the users' ids and the
            // row's feedback types.
            List<RuleBean.RulesDetailListBean> clambDetailBeans = new ArrayList<>();
            if (userListOne != null && userListOne.size() > 0) {
                RuleBean.RulesDetailListBean clambDetailBean1 = new RuleBean.RulesDetailListBean();
                List<String> people = new ArrayList<>();
                for (int i = 0; i < userListOne.size(); i++) {
                    people.add(userListOne.get(i).getId());
                }
                clambDetailBean1.setUserIdList(people);
                // 全部火情 is a display label only, so it is expanded back into the three type names
                // for the server.
                if (typeOne.equals("全部火情")) {
                    clambDetailBean1.setFeedbackTypes("已灭火,正在控制初期,熊熊大火");
                } else {
                    clambDetailBean1.setFeedbackTypes(typeOne);
                }
                clambDetailBeans.add(clambDetailBean1);
            }
            if (userListTwo != null && userListTwo.size() > 0) {
                RuleBean.RulesDetailListBean clambDetailBean2 = new RuleBean.RulesDetailListBean();
                List<String> people = new ArrayList<>();
                for (int i = 0; i < userListTwo.size(); i++) {
                    people.add(userListTwo.get(i).getId());
                }
                clambDetailBean2.setUserIdList(people);
                if (typeTwo.equals("全部火情")) {
                    clambDetailBean2.setFeedbackTypes("已灭火,正在控制初期,熊熊大火");
                } else {
                    clambDetailBean2.setFeedbackTypes(typeTwo);
                }
                clambDetailBeans.add(clambDetailBean2);
            }
            if (userListThree != null && userListThree.size() > 0) {
                RuleBean.RulesDetailListBean clambDetailBean3 = new RuleBean.RulesDetailListBean();
                List<String> people = new ArrayList<>();
                for (int i = 0; i < userListThree.size(); i++) {
                    people.add(userListThree.get(i).getId());
                }
                clambDetailBean3.setUserIdList(people);
                if (typeThree.equals("全部火情")) {
                    clambDetailBean3.setFeedbackTypes("已灭火,正在控制初期,熊熊大火");
                } else {
                    clambDetailBean3.setFeedbackTypes(typeThree);
                }
                clambDetailBeans.add(clambDetailBean3);
            }
            ruleBean.setRulesDetailList(clambDetailBeans);
            // Gson serializes the bean, and the body is sent as UTF-8 JSON along with the project
            // id.
            String strEntity = new Gson().toJson(ruleBean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
            // Edit mode calls updateCustom and add mode calls addAlarmRule; both callbacks handle
            // responses the same way.
            if (mRuleBean != null) {
                ReqUtils.getService().updateCustom(body, mProjectId).enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            showLoadSuccess();
                            // Success posts a RefreshDataEvent naming AlarmEventRuleActivity and
                            // initData, then closes the screen.
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                showInfo("编辑成功！");
                                EventBus.getDefault().post(new RefreshDataEvent("AlarmEventRuleActivity", "initData"));
                                closeActivity();
                            } else if (response.body().getCode() == 501) {
                                RxDialogSureCancel cancel = new RxDialogSureCancel(AddFireRuleActivity.this, 0);
                                cancel.setContent("该规则已设置，请勿重新添加。");
                                cancel.setContentGravityCenter();
                                cancel.setSure("去看看");
                                cancel.setCancel("好的");
                                cancel.setSureColor("#3B7CED");
                                cancel.show();
                                cancel.setSureListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        cancel.dismiss();
                                        Intent intent = new Intent();
                                        intent.putExtra("id", response.body().getMessage());
                                        setResult(RESULT_OK, intent);
                                        closeActivity();
                                    }
                                });
                                cancel.setCancelListener(view -> cancel.dismiss());
                            } else {
                                // Any other code shows the server's message.
                                showError(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            // Any exception, such as one from a null body, ends in a generic edit
                            // failure message.
                            showError("编辑失败！");
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                        // A transport failure also ends the loading state before reporting the
                        // error.
                        showLoadSuccess();
                        showError("编辑失败！");
                    }
                });
            } else {
                ReqUtils.getService().addAlarmRule(body, mProjectId).enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            // Same response handling as the edit branch, with add-specific
                            // messages.
                            showLoadSuccess();
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                showInfo("添加成功！");
                                EventBus.getDefault().post(new RefreshDataEvent("AlarmEventRuleActivity", "initData"));
                                closeActivity();
                            } else if (response.body().getCode() == 501) {
                                RxDialogSureCancel cancel = new RxDialogSureCancel(AddFireRuleActivity.this, 0);
                                cancel.setContent("该规则已设置，请勿重新添加。");
                                cancel.setContentGravityCenter();
                                cancel.setSure("去看看");
                                cancel.setCancel("好的");
                                cancel.setSureColor("#3B7CED");
                                cancel.show();
                                cancel.setSureListener(view -> {
                                    cancel.dismiss();
                                    Intent intent = new Intent();
                                    intent.putExtra("id", response.body().getMessage());
                                    setResult(RESULT_OK, intent);
                                    closeActivity();
                                });
                                cancel.setCancelListener(view -> cancel.dismiss());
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

    /**
     * Loads roles and users for listArea, then builds the rows. With item 2 in edit mode, up to
     * three rows are rebuilt from mRuleBean's details. Otherwise, as after an area change, row one
     * is reset to a default row.
     */
    private void getUserList(int item) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", mProjectId);
        // The area ids are sent as a JSON array under areaIdList.
        map.put("areaIdList", listArea);
        String strEntity = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        ReqUtils.getService().listUsers(mProjectId, body).enqueue(new Callback<EntityObject<List<RulePersonBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<RulePersonBean>>> call, Response<EntityObject<List<RulePersonBean>>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        // Stored before the rows are built, since the dialogs and setList read
                        // this field later.
                        mRulePersonBeans = response.body().getResult();
                        if (mRuleBean != null && item == 2) {
                            if (mRuleBean.getRulesDetailList().size() > 0) {
                                // Each saved user id is looked up in every role, so a user listed
                                // under two roles is added once per role.
                                userListOne = new ArrayList<>();
                                for (int j = 0; j < mRuleBean.getRulesDetailList().get(0).getUserIdList().size(); j++) {
                                    for (int i = 0; i < mRulePersonBeans.size(); i++) {
                                        for (int k = 0; k < mRulePersonBeans.get(i).getUserList().size(); k++) {
                                            if (mRuleBean.getRulesDetailList().get(0).getUserIdList().get(j).equals(mRulePersonBeans.get(i).getUserList().get(k).getId())) {
                                                userListOne.add(mRulePersonBeans.get(i).getUserList().get(k));
                                            }
                                        }
                                    }
                                }
                                // setList ticks these users and any role whose users are all
                                // ticked. The label follows the dialogs' rule, except the count
                                // sits inside the quotes, e.g. “A等3人”, and no users gives 等.
                                String nameString = "";
                                List<RulePersonBean> finallyCheck1 = setList(userListOne, mRulePersonBeans);
                                List<RulePersonBean> newSelectOne1 = new ArrayList<>();
                                for (int i = 0; i < finallyCheck1.size(); i++) {
                                    for (int j = 0; j < finallyCheck1.get(i).getUserList().size(); j++) {
                                        if (finallyCheck1.get(i).getUserList().get(j).isCheck() && finallyCheck1.get(i).isCheck()) {
                                            newSelectOne1.add(finallyCheck1.get(i));
                                            break;
                                        }
                                    }
                                }
                                if (newSelectOne1.size() == 1 && userListOne.size() == newSelectOne1.get(0).getUserList().size()) {
                                    nameString = newSelectOne1.get(0).getRoleName();
                                } else {
                                    if (userListOne.size() == 1) {
                                        nameString = userListOne.get(0).getRealName();
                                    } else if (userListOne.size() > 0) {
                                        nameString = userListOne.get(0).getRealName() + "等" + userListOne.size() + "人";
                                    } else {
                                        nameString = "等";
                                    }
                                }
                                llOne.setVisibility(View.VISIBLE);
                                // Saved types with three comma parts show as 全部火情, e.g.
                                // 已灭火,正在控制初期,熊熊大火. Fewer are shown as saved, e.g. 已灭火,熊熊大火.
                                int number = mRuleBean.getRulesDetailList().get(0).getFeedbackTypes().split(",").length;
                                if (number == 3) {
                                    typeOne = "全部火情";
                                } else {
                                    typeOne = mRuleBean.getRulesDetailList().get(0).getFeedbackTypes();
                                }
                                // The row text keeps the 反馈为“ prefix, so the edit handlers can
                                // read the type back from index 4.
                                String total1 = "反馈为“" + typeOne + "”，立即通知“" + nameString + "”";
                                SpannableString spanString1 = highlight(total1, "“" + typeOne + "”", "“" + nameString + "”", 0, 0);
                                tvRuleOne.setText(spanString1);
                            }
                            // Row two is rebuilt from the second detail with the same steps.
                            if (mRuleBean.getRulesDetailList().size() > 1) {
                                userListTwo = new ArrayList<>();
                                for (int j = 0; j < mRuleBean.getRulesDetailList().get(1).getUserIdList().size(); j++) {
                                    for (int i = 0; i < mRulePersonBeans.size(); i++) {
                                        for (int k = 0; k < mRulePersonBeans.get(i).getUserList().size(); k++) {
                                            if (mRuleBean.getRulesDetailList().get(1).getUserIdList().get(j).equals(mRulePersonBeans.get(i).getUserList().get(k).getId())) {
                                                userListTwo.add(mRulePersonBeans.get(i).getUserList().get(k));
                                            }
                                        }
                                    }
                                }
                                String nameString = "";
                                List<RulePersonBean> finallyCheck1 = setList(userListTwo, mRulePersonBeans);
                                List<RulePersonBean> newSelectTwo1 = new ArrayList<>();
                                for (int i = 0; i < finallyCheck1.size(); i++) {
                                    for (int j = 0; j < finallyCheck1.get(i).getUserList().size(); j++) {
                                        if (finallyCheck1.get(i).getUserList().get(j).isCheck() && finallyCheck1.get(i).isCheck()) {
                                            newSelectTwo1.add(finallyCheck1.get(i));
                                            break;
                                        }
                                    }
                                }
                                if (newSelectTwo1.size() == 1 && userListTwo.size() == newSelectTwo1.get(0).getUserList().size()) {
                                    nameString = newSelectTwo1.get(0).getRoleName();
                                } else {
                                    if (userListTwo.size() == 1) {
                                        nameString = userListTwo.get(0).getRealName();
                                    } else if (userListTwo.size() > 0) {
                                        nameString = userListTwo.get(0).getRealName() + "等" + userListTwo.size() + "人";
                                    } else {
                                        nameString = "等";
                                    }
                                }
                                llTwo.setVisibility(View.VISIBLE);
                                int number = mRuleBean.getRulesDetailList().get(1).getFeedbackTypes().split(",").length;
                                if (number == 3) {
                                    typeTwo = "全部火情";
                                } else {
                                    typeTwo = mRuleBean.getRulesDetailList().get(1).getFeedbackTypes();
                                }
                                String total2 = "反馈为“" + typeTwo + "”，立即通知“" + nameString + "”";
                                SpannableString spanString2 = highlight(total2, "“" + typeTwo + "”", "“" + nameString + "”", 0, 0);
                                tvRuleTwo.setText(spanString2);
                            }
                            // Row three is rebuilt from the third detail with the same steps,
                            // except that no users leaves the label empty.
                            if (mRuleBean.getRulesDetailList().size() > 2) {
                                userListThree = new ArrayList<>();
                                for (int j = 0; j < mRuleBean.getRulesDetailList().get(2).getUserIdList().size(); j++) {
                                    for (int i = 0; i < mRulePersonBeans.size(); i++) {
                                        for (int k = 0; k < mRulePersonBeans.get(i).getUserList().size(); k++) {
                                            if (mRuleBean.getRulesDetailList().get(2).getUserIdList().get(j).equals(mRulePersonBeans.get(i).getUserList().get(k).getId())) {
                                                userListThree.add(mRulePersonBeans.get(i).getUserList().get(k));
                                            }
                                        }
                                    }
                                }
                                String nameString = "";
                                List<RulePersonBean> finallyCheck1 = setList(userListThree, mRulePersonBeans);
                                List<RulePersonBean> newSelectThree1 = new ArrayList<>();
                                for (int i = 0; i < finallyCheck1.size(); i++) {
                                    for (int j = 0; j < finallyCheck1.get(i).getUserList().size(); j++) {
                                        if (finallyCheck1.get(i).getUserList().get(j).isCheck() && finallyCheck1.get(i).isCheck()) {
                                            newSelectThree1.add(finallyCheck1.get(i));
                                            break;
                                        }
                                    }
                                }
                                if (newSelectThree1.size() == 1 && userListThree.size() == newSelectThree1.get(0).getUserList().size()) {
                                    nameString = newSelectThree1.get(0).getRoleName();
                                } else {
                                    if (userListThree.size() == 1) {
                                        nameString = userListThree.get(0).getRealName();
                                    } else if (userListThree.size() > 0) {
                                        nameString = userListThree.get(0).getRealName() + "等" + userListThree.size() + "人";
                                    }
                                }
                                llThree.setVisibility(View.VISIBLE);
                                int number = mRuleBean.getRulesDetailList().get(2).getFeedbackTypes().split(",").length;
                                if (number == 3) {
                                    typeThree = "全部火情";
                                } else {
                                    typeThree = mRuleBean.getRulesDetailList().get(2).getFeedbackTypes();
                                }
                                String total3 = "反馈为“" + typeThree + "”，立即通知“" + nameString + "”";
                                SpannableString spanString3 = highlight(total3, "“" + typeThree + "”", "“" + nameString + "”", 0, 0);
                                tvRuleThree.setText(spanString3);
                            }
                        } else {
                            // Default row one: the type stays 已灭火, and the users are every user in
                            // roles named 管理员, or the first role's users when no role has that
                            // name.
                            userListOne = new ArrayList<>();
                            for (int i = 0; i < mRulePersonBeans.size(); i++) {
                                if (mRulePersonBeans.get(i).getRoleName().equals("管理员")) {
                                    userListOne.addAll(mRulePersonBeans.get(i).getUserList());
                                }
                            }
                            if (userListOne.size() == 0) {
                                // With an empty role list this get throws, and the catch reports
                                // missing user data.
                                userListOne.addAll(mRulePersonBeans.get(0).getUserList());
                            }
                            llOne.setVisibility(View.VISIBLE);
                            // The label uses the role name of the first chosen user.
                            String total1 = "反馈为“已灭火”，立即通知“" + userListOne.get(0).getRoleName() + "”";
                            SpannableString spanString1 = highlight(total1, "“已灭火”", "“" + userListOne.get(0).getRoleName() + "”", 0, 0);
                            tvRuleOne.setText(spanString1);
                        }
                        // The add button shows whenever row two or three is still empty.
                        if (userListTwo.size() == 0 || userListThree.size() == 0) {
                            ibAdd.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while building rows, such as one from a null body, is reported
                    // as missing user data.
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
     * Refreshes mRulePersonBeans for the current listArea without touching the rows. Failures and
     * non-success codes keep the previous list.
     */
    private void getUserList() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", mProjectId);
        map.put("areaIdList", listArea);
        String strEntity = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        ReqUtils.getService().listUsers(mProjectId, body).enqueue(new Callback<EntityObject<List<RulePersonBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<RulePersonBean>>> call, Response<EntityObject<List<RulePersonBean>>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        mRulePersonBeans = response.body().getResult();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<RulePersonBean>>> call, Throwable t) {

            }
        });
    }

    /**
     * 将字符串中指定文字变色
     *
     * @param total   全部文字
     * @param target1 指定文字1
     * @param target2 指定文字2
     * @param start   文字开始处位
     * @param end     文字结束处位
     */
    public SpannableString highlight(String total, String target1, String target2, int start, int end) {
        // Colours every occurrence of target1 and target2 blue. For example, highlighting “已灭火”
        // and “管理员” in 反馈为“已灭火”，立即通知“管理员” colours characters 3 to 8 and 13 to 18. start and end
        // widen each span to the left and right; every call here passes 0 and 0.
        SpannableString spannableString = new SpannableString(total);
        // Pattern.quote makes the target match literally, so dots or brackets in a name are not
        // read as regex syntax.
        Pattern p1 = Pattern.compile(Pattern.quote(target1));
        Matcher m1 = p1.matcher(total);
        while (m1.find()) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3B7CED")), m1.start() - start, m1.end() + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The second target is matched the same way, and its spans are added on top of the first
        // target's.
        Pattern p2 = Pattern.compile(Pattern.quote(target2));
        Matcher m2 = p2.matcher(total);
        while (m2.find()) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3B7CED")), m2.start() - start, m2.end() + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 修改规则列表的选中状态
     *
     * @param userList        已选中列表
     * @param mRulePersonBean 待修改的列表
     */
    private List<RulePersonBean> setList(List<RulePersonBean.UserListBean> userList, List<RulePersonBean> mRulePersonBean) {
        // Clears every role and user check, ticks the users whose id appears in userList, then
        // ticks a role only when all its users are ticked. It changes and returns the same list;
        // for example, a role with users [a, b] and userList [a] ends with a ticked and the role
        // unticked.
        for (int i = 0; i < mRulePersonBean.size(); i++) {
            mRulePersonBean.get(i).setCheck(false);
            for (int j = 0; j < mRulePersonBean.get(i).getUserList().size(); j++) {
                mRulePersonBean.get(i).getUserList().get(j).setCheck(false);
            }
        }
        // Ids are matched with equals across all roles, so the same id in two roles ticks the user
        // in both.
        for (int i = 0; i < mRulePersonBean.size(); i++) {
            for (int j = 0; j < mRulePersonBean.get(i).getUserList().size(); j++) {
                for (int k = 0; k < userList.size(); k++) {
                    if (mRulePersonBean.get(i).getUserList().get(j).getId().equals(userList.get(k).getId())) {
                        mRulePersonBean.get(i).getUserList().get(j).setCheck(true);
                    }
                }
            }
        }
        // isAll starts true, so a role with no users ends ticked.
        for (int i = 0; i < mRulePersonBean.size(); i++) {
            boolean isAll = true;
            for (int j = 0; j < mRulePersonBean.get(i).getUserList().size(); j++) {
                if (!mRulePersonBean.get(i).getUserList().get(j).isCheck()) {
                    isAll = false;
                    break;
                }
            }
            mRulePersonBean.get(i).setCheck(isAll);
        }
        return mRulePersonBean;
    }
}
