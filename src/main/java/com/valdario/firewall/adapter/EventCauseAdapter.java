/*
 * Binds one row per charge rule, each row holding a nested list of event causes, and lets the user
 * move a cause to another event type. A row's tv_edit button is a two-step toggle: the first tap
 * puts the enabled causes into selectable mode, and the second tap opens a bottom sheet of four
 * event-type tags for the first checked cause. Confirming a tag opens a ChangeEventDialog, whose
 * code is sent to the server with the old and new deploy types. The delete buttons in child rows
 * follow the same path of dialog, code and request. Successful requests post RefreshDataEvent
 * messages over EventBus so the screens holding this data reload it.
 */
package com.valdario.firewall.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xuexiang.xui.utils.ResUtils;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.mine.event.ChangeEventDialog;
import com.valdario.firewall.bean.ChargeRuleBean;
import com.valdario.firewall.bean.EventListBean;
import com.valdario.firewall.bean.EventTypeBean;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.KeywordUtil;
import com.valdario.firewall.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mBottomDialog and mTagAdapter are replaced each time a sheet opens, so they always refer to the
 * latest sheet.
 */
public class EventCauseAdapter extends BaseQuickAdapter<ChargeRuleBean, BaseViewHolder> {

    /**
     * Reassigned on every row bind, so after a layout pass it holds the child adapter of the last
     * bound row; per-row work goes through rl.getAdapter() or through the listener attached right
     * after creation.
     */
    private EventCauseChildAdapter mAdapter;

    private Dialog mBottomDialog;
    private TagAdapter<EventTypeBean> mTagAdapter;
    /**
     * The four tags shown in every bottom sheet. Their select flags are shared by all sheets, and
     * they are reset when a sheet opens and after a successful change.
     */
    private List<EventTypeBean> mEventTypeBeans;
    /**
     * Sent as deviceModelId in the change request; setModelId replaces it.
     */
    private String deviceModelId;
    private String mProjectId;
    /**
     * "1" picks the plain child layout and any other value picks the delete layout; the child
     * adapter registers delete clicks only for "2".
     */
    private String statue;
    private ChargeRuleBean data;
    /**
     * Handed to each child adapter built during a bind as its id; setChange sets it and edit or
     * check taps clear it.
     */
    private String light = "";

    public EventCauseAdapter(int layoutResId, @Nullable List<ChargeRuleBean> data, String deviceModelId, String mProjectId, String statue) {
        super(layoutResId, data);
        this.deviceModelId = deviceModelId;
        this.mProjectId = mProjectId;
        this.statue = statue;
        // The labels in this order map to the deploy types anomaly, fault, alarm and inoperative
        // in the sheet's confirm handler.
        mEventTypeBeans = new ArrayList<>();
        mEventTypeBeans.add(new EventTypeBean("异常事件", false));
        mEventTypeBeans.add(new EventTypeBean("故障事件", false));
        mEventTypeBeans.add(new EventTypeBean("预警事件", false));
        mEventTypeBeans.add(new EventTypeBean("不生成事件", false));
    }

    public void setModelId(String id) {
        this.deviceModelId = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeRuleBean item) {
        helper.isRecyclable();
        ((helper.setText(R.id.tv_title, item.getEventName())).addOnClickListener(R.id.tv_title)).addOnClickListener(R.id.tv_edit);
        TextView tv_edit = helper.getView(R.id.tv_edit);
        LinearLayout ll_cont = helper.getView(R.id.ll_cont);
        RecyclerView rl = helper.getView(R.id.rl);
        // The expanded state lives only in the view, so a later rebind of a non-empty row makes
        // the list visible again.
        ll_cont.setOnClickListener(v -> {
            if (rl.getVisibility() == View.VISIBLE) {
                rl.setVisibility(View.GONE);
                helper.setImageResource(R.id.iv_arrow, R.drawable.gray_down_arrow);
            } else {
                rl.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.iv_arrow, R.drawable.gray_top_arrow);
            }
        });

        // If no cause is in selectable mode, the button is reset to its first-step label and grey
        // style, so a recycled holder doesn't keep the second-step look.
        boolean isShow = false;
        for (int i = 0; i < item.getBeanList().size(); i++) {
            if (item.getBeanList().get(i).isShow()) {
                isShow = true;
                break;
            }
        }
        if (!isShow) {
            tv_edit.setText("编辑");
            tv_edit.setTextColor(Color.parseColor("#333333"));
            tv_edit.setBackgroundResource(R.drawable.gray_small_radius_solid);
        }
        // Hidden by default and shown only when at least one cause has enable == 1, because only
        // enabled causes can become selectable.
        helper.setGone(R.id.tv_edit, false);
        if (item.getBeanList() != null) {
            for (int i = 0; i < item.getBeanList().size(); i++) {
                if (item.getBeanList().get(i).getEnable() == 1) {
                    helper.setGone(R.id.tv_edit, true);
                    break;
                }
            }
        }
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        int layout = R.layout.item_event_cause_child;
        // A non-empty row gets a live child list and the edit toggle; an empty row gets a child
        // adapter over a fresh empty list, and its button stays hidden.
        if (item.getBeanList().size() > 0) {
            rl.setVisibility(View.VISIBLE);
            // The child adapter binds directly over item.getBeanList(), so flag changes made on
            // those beans show on its next bind.
            mAdapter = new EventCauseChildAdapter(statue.equals("1") ? layout : R.layout.item_event_cause_child_delete, item.getBeanList(), statue, light);
            rl.setAdapter(mAdapter);
            tv_edit.setOnClickListener(v -> {
                // Clears light so that child adapters created on the following rebind receive an
                // empty id.
                light = "";
                // The button label doubles as state: the first-step label switches to the
                // second-step label and marks every enabled cause with setShow(true), which makes
                // its check box visible in the child row.
                if (tv_edit.getText().equals("编辑")) {
                    tv_edit.setText("配置");
                    tv_edit.setTextColor(Color.parseColor("#3B7DED"));
                    tv_edit.setBackgroundResource(R.drawable.ebf2ff_small_radius_solid);
                    for (int i = 0; i < item.getBeanList().size(); i++) {
                        if (item.getBeanList().get(i).getEnable() == 1) {
                            item.getBeanList().get(i).setShow(true);
                        }
                    }
                    // Rebinds every outer row; the list is also pushed into this row's current
                    // child adapter so its check boxes refresh too.
                    notifyDataSetChanged();
                    ((EventCauseChildAdapter) rl.getAdapter()).setShow(item.getBeanList());
                } else {
                    // Second step: finds the first checked cause. With checks [false, true, true]
                    // the loop sets -1 at index 0 and stops at index 1, so the sheet opens for
                    // index 1; with no checks the loop ends at -1 and a toast is shown instead.
                    int position = 0;
                    for (int i = 0; i < item.getBeanList().size(); i++) {
                        if (item.getBeanList().get(i).isCheck()) {
                            position = i;
                            break;
                        } else {
                            position = -1;
                        }
                    }
                    if (position == -1) {
                        ToastUtils.showInfo("请选择配置类型！");
                        return;
                    }
                    showBottomDialog(item.getEventName(), item.getBeanList().get(position));
                }
            });

            // Attached to the child adapter just created, so item in this lambda is this row's
            // rule and position indexes its bean list.
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.tv_change) {
                    showBottomDialog(item.getEventName(), item.getBeanList().get(position));
                } else if (view.getId() == R.id.btn_delete) {
                    // Confirmation in delete mode; its sure callback passes on the code entered
                    // there, which delEvent sends along with the cause id.
                    ChangeEventDialog dialog = new ChangeEventDialog(mContext, item.getBeanList().get(position).getName(), item.getEventName(), "delete");
                    dialog.setOnSureListener(code -> {
                        delEvent(item.getBeanList().get(position).getId(), dialog, code);
                    });
                    dialog.show();
                } else if (view.getId() == R.id.ib_check) {
                    // A check tap toggles only while the cause is in selectable mode; the full
                    // rebind then redraws the check icon.
                    light = "";
                    if (item.getBeanList().get(position).isShow()) {
                        if (item.getBeanList().get(position).isCheck()) {
                            item.getBeanList().get(position).setCheck(false);
                        } else {
                            item.getBeanList().get(position).setCheck(true);
                        }
                        refreshUI();
                    }
                }
            });
        } else {
            mAdapter = new EventCauseChildAdapter(statue.equals("1") ? layout : R.layout.item_event_cause_child_delete, new ArrayList<>(), statue, light);
            rl.setAdapter(mAdapter);
            helper.setGone(R.id.tv_edit, false);
        }
    }

    /**
     * 底部弹框
     */
    private void showBottomDialog(String name, EventListBean.EventBean data) {
        // Builds a new sheet for one cause. name is the rule's current event-type label, which is
        // greyed out together with the fault type, since neither can be chosen.
        mBottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_event_list, null);
        TextView tv_hint = contentView.findViewById(R.id.tv_hint);
        TagFlowLayout tfl = contentView.findViewById(R.id.tfl);
        Button btn_quit = contentView.findViewById(R.id.btn_quit);
        Button btn_ok = contentView.findViewById(R.id.btn_ok);
        // Passes black and the bracketed cause name to KeywordUtil as the keyword, together with
        // the full hint sentence naming the current type.
        tv_hint.setText(KeywordUtil
                .matcherSearchTitle(ResUtils.getResources().getColor(R.color.black), "当前【" + data.getName() + "】事件类型为" + name + "，相同事件不可调整", "【" + data.getName() + "】"));
        tfl.setMaxSelectCount(1);
        // Clears flags left over from an earlier sheet, because the tag list is shared.
        for (int i = 0; i < mEventTypeBeans.size(); i++) {
            mEventTypeBeans.get(i).setSelect(false);
        }
        mTagAdapter = new TagAdapter<EventTypeBean>(mEventTypeBeans) {
            @Override
            public View getView(FlowLayout parent, int position, EventTypeBean str) {
                // The current type and the fault type are drawn grey and set non-clickable; every
                // other tag gets dark text.
                TextView textView = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_reason_filter_flowtag, tfl, false);
                textView.setText(str.getName());
                if (str.getName().equals(name)) {
                    textView.setTextColor(Color.parseColor("#999999"));
                    textView.setClickable(false);
                } else if (str.getName().equals("故障事件")) {
                    textView.setTextColor(Color.parseColor("#999999"));
                    textView.setClickable(false);
                } else {
                    textView.setTextColor(Color.parseColor("#333333"));
                }
                return textView;
            }

            // Repeats the same exclusion: those two tags keep select false and a grey background,
            // so they never feed newDeployType; any other tag turns blue with white text and is
            // marked selected.
            @Override
            public void onSelected(int position, View view) {
                TextView textView = (TextView) view;
                if (mEventTypeBeans.get(position).getName().equals(name)) {
                    view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                    mEventTypeBeans.get(position).setSelect(false);

                } else if (mEventTypeBeans.get(position).getName().equals("故障事件")) {
                    view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                    mEventTypeBeans.get(position).setSelect(false);
                } else {
                    view.setBackgroundResource(R.drawable.blue_small_radius_solid);
                    mEventTypeBeans.get(position).setSelect(true);
                    textView.setTextColor(Color.parseColor("#ffffff"));
                }
            }

            // Always clears the flag and restores the text colour that getView gave the tag.
            @Override
            public void unSelected(int position, View view) {
                TextView textView = (TextView) view;
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                mEventTypeBeans.get(position).setSelect(false);
                if (mEventTypeBeans.get(position).getName().equals(name)) {
                    textView.setTextColor(Color.parseColor("#999999"));
                } else if (mEventTypeBeans.get(position).getName().equals("故障事件")) {
                    textView.setTextColor(Color.parseColor("#999999"));
                } else {
                    textView.setTextColor(Color.parseColor("#333333"));
                }
            }
        };
        tfl.setAdapter(mTagAdapter);

        btn_ok.setOnClickListener(v -> {
            //原事件
            String oldDeployType = "";
            // Maps the current label to its deploy type; any label other than the first three,
            // including the no-event label, becomes inoperative.
            if (name.equals("异常事件")) {
                oldDeployType = "anomaly";
            } else if (name.equals("故障事件")) {
                oldDeployType = "fault";
            } else if (name.equals("预警事件")) {
                oldDeployType = "alarm";
            } else {
                oldDeployType = "inoperative";
            }

            // Takes the type of the selected tag. It stays empty when nothing is selected; the
            // fault check lets that through and the empty-set check below catches it. Example:
            // current label 预警事件 with 异常事件 selected gives old alarm and new anomaly.
            String newDeployType = "";
            for (int i = 0; i < mEventTypeBeans.size(); i++) {
                if (mEventTypeBeans.get(i).isSelect()) {
                    if (mEventTypeBeans.get(i).getName().equals("异常事件")) {
                        newDeployType = "anomaly";
                    } else if (mEventTypeBeans.get(i).getName().equals("故障事件")) {
                        newDeployType = "fault";
                    } else if (mEventTypeBeans.get(i).getName().equals("预警事件")) {
                        newDeployType = "alarm";
                    } else {
                        newDeployType = "inoperative";
                    }
                }
            }
            if (newDeployType.equals("fault")) {
                ToastUtils.showInfo("当前事件原因不可配置为故障事件！");
                return;
            }

            // Collects the selected indexes and the selected label; the label and the cause name
            // are shown in the add-mode confirmation dialog.
            Set<Integer> seleted = new HashSet<>();
            String selectedName = "";
            for (int i = 0; i < mEventTypeBeans.size(); i++) {
                if (mEventTypeBeans.get(i).isSelect()) {
                    selectedName = mEventTypeBeans.get(i).getName();
                    seleted.add(i);
                }
            }
            if (seleted.size() > 0) {
                ChangeEventDialog dialog = new ChangeEventDialog(mContext, data.getName(), selectedName, "add");
                // Copied into final locals so the lambda can capture them, because the originals
                // are reassigned.
                String finalNewDeployType = newDeployType;
                String finalOldDeployType = oldDeployType;
                dialog.setOnSureListener(code -> {
                    addEventList(finalOldDeployType, finalNewDeployType, data, dialog, code);
                });
                dialog.show();
            } else {
                ToastUtils.showInfo("请选择调整类型！");
            }
        });
        btn_quit.setOnClickListener(v -> {
            mBottomDialog.dismiss();
        });

        // Setting the content first gives the inflated view, which has no parent, match-parent
        // layout params, so getLayoutParams below is not null.
        mBottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the sheet to the full display width in pixels and anchors it to the bottom of
        // the window.
        layoutParams.width = ResUtils.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        mBottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        mBottomDialog.setCanceledOnTouchOutside(true);
        mBottomDialog.show();
    }

    /**
     * 配置事件
     */
    private void addEventList(String oldDeployType, String newDeployType, EventListBean.EventBean data, ChangeEventDialog
            changeEventDialog, String code) {
        // The request body carries the dialog's code, the current model and project ids, the cause
        // id and both deploy types.
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("deviceModelId", deviceModelId);
        map.put("eventCauseId", data.getId());
        map.put("newDeployType", newDeployType);
        map.put("oldDeployType", oldDeployType);
        map.put("projectId", mProjectId);
        ReqUtils.getService().addEventList(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(@NonNull Call<EntityObject<Object>> call, @NonNull Response<EntityObject<Object>> response) {
                try {
                    // A null body throws inside the try and ends in the data-error toast; any code
                    // other than 200 shows the server's message.
                    if (response.body().getCode() == 200) {
                        for (int i = 0; i < mEventTypeBeans.size(); i++) {
                            mEventTypeBeans.get(i).setSelect(false);
                        }
                        // On success the refresh events are posted first, then both dialogs are
                        // dismissed, and the change event is posted last.
                        EventBus.getDefault().post(new RefreshDataEvent("ChargeRuleActivity", "onChangeTb"));
                        EventBus.getDefault().post(new RefreshDataEvent("EventCauseFragment", "initData"));
                        EventBus.getDefault().post(new RefreshDataEvent("EventCauseFragment", "refreshData"));
                        changeEventDialog.dismiss();
                        mBottomDialog.dismiss();
                        EventBus.getDefault().post(new RefreshDataEvent("EventCauseFragment", "change"));
                        ToastUtils.showSuccess("配置成功！");
                    } else {
                        ToastUtils.showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showError("数据异常");
                }
            }

            @Override
            public void onFailure(@NonNull Call<EntityObject<Object>> call, @NonNull Throwable t) {
                // Reached when the call fails before any response arrives.
                ToastUtils.showError("服务异常");
            }
        });
    }

    /**
     * 删除配置
     */
    private void delEvent(String id, ChangeEventDialog changeEventDialog, String code) {
        // Deletes by cause id with the dialog's code and the project id; on 200 only the
        // confirmation dialog is dismissed and EventCauseFragment is told to initData.
        ReqUtils.getService().delEventDeploy(id, code, mProjectId).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(@NonNull Call<EntityObject<Object>> call, @NonNull Response<EntityObject<Object>> response) {
                try {
                    if (response.body().getCode() == 200) {
                        changeEventDialog.dismiss();
                        EventBus.getDefault().post(new RefreshDataEvent("EventCauseFragment", "initData"));
                        ToastUtils.showSuccess("删除成功！");
                    } else {
                        ToastUtils.showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showError("数据异常");
                }
            }

            @Override
            public void onFailure(@NonNull Call<EntityObject<Object>> call, @NonNull Throwable t) {
                ToastUtils.showError("服务异常");
            }
        });
    }


    /**
     * Takes the new rule list by reference together with a new light value; each row rebuilt
     * afterwards passes that value to its child adapter, which for statue "2" gives every child
     * row the select_event_bg background.
     */
    public void setChange(List<ChargeRuleBean> mList, String light) {
        this.light = light;
        mData = mList;
        notifyDataSetChanged();
    }


    /**
     * A full rebind, so child adapters are recreated from the changed beans.
     */
    private void refreshUI() {
        notifyDataSetChanged();
    }
}
