/*
 * Shows the details of one hidden-danger record, whose ID comes from the "riskId" intent extra,
 * and lets the user act on it. initData creates the date formats and requests the base info. When
 * that request succeeds, setInfoData fills the views and only then is the dynamic list requested.
 * The bottom button either reports going to the scene or opens RiskFBActivity for feedback. After
 * either succeeds, the base info is fetched again and a RefreshDataEvent is posted for
 * HiddenDangerManageFragment. For handled records, a toolbar action switches the record between
 * invalid and restored through turnToRiskEventState.
 */
package com.valdario.firewall.activity.risk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.adapter.CommonImgAdapter;
import com.valdario.firewall.adapter.RiskDynamicAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.RiskDynamicBean;
import com.valdario.firewall.bean.RiskInfoBean;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DayUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.YJUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_hidden_danger_details, title = "隐患详情")
public class HiddenDangerDetailsActivity extends ToolbarAppBaseActivity {

    /**
     * Request code used when opening RiskFBActivity; onActivityResult matches it to decide whether
     * to refresh.
     */
    private static final int REQUEST_FOR_FEEDBACK = 100;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.progress_tv)
    TextView mProgressTv;
    @BindView(R.id.tv_invalid_event)
    TextView mTvInvalidEvent;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.site)
    TextView mSite;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.pic_rv)
    RecyclerView mPicRv;
    @BindView(R.id.ll_dynamic)
    LinearLayout mLlDynamic;
    @BindView(R.id.dynamic_rv)
    RecyclerView mDynamicRv;
    @BindView(R.id.bottom_process_opt)
    TextView mBottomProcessOpt;
    @BindView(R.id.ll_bot)
    LinearLayout llBot;
    @BindView(R.id.quick_navigation)
    LinearLayout mQuickNavigation;
    /**
     * Sent as "riskId" in every request, and as the single entry of the "riskLogId" list when the
     * invalid status is toggled.
     */
    private String mRiskId;
    /**
     * Parses the server's createAt string; mSdf reformats the parsed date to a day-only string,
     * which is passed to the DayUtils checks.
     */
    private SimpleDateFormat mSimpleDateFormat;
    private SimpleDateFormat mSdf;
    /**
     * Stays null until the first successful base-info response, so the click handlers check it
     * before use.
     */
    private RiskInfoBean mRiskInfoBean;
    /**
     * The same list instance is given to CommonImgAdapter and to the preview screen, so it is
     * cleared and refilled in place, never replaced.
     */
    private List<String> mImages;
    private CommonImgAdapter mCommonImgAdapter;
    /**
     * Owned by RiskDynamicAdapter in the same way; getRiskDynamic refills it in place and then
     * notifies the adapter.
     */
    private List<RiskDynamicBean> mDynamicList;
    private RiskDynamicAdapter mRiskDynamicAdapter;
    @BindView(R.id.ll_hidden_condition)
    LinearLayout llHiddenCondition;

    @BindView(R.id.tv_hidden_source)
    TextView tvHiddenSource;
    @BindView(R.id.tv_hidden_explain)
    TextView tvHiddenExplain;

    @Override
    protected void initView() {
        // The launching intent must carry extras; if getExtras() returns null, this call throws.
        mRiskId = getIntent().getExtras().getString("riskId");
        initPicRv();
        initDynamicRv();
    }

    private void initPicRv() {
        // Four image thumbnails per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mPicRv.setLayoutManager(gridLayoutManager);
        mCommonImgAdapter = new CommonImgAdapter(this);
        mImages = new ArrayList<>();
        mCommonImgAdapter.setData(mImages);
        // A tap opens the preview with the whole image list, starting at the tapped position.
        mCommonImgAdapter.setOnItemClickListener((position) ->
                PreviewMediaActivity.statAct(this, 1, mImages, position));
        mPicRv.setAdapter(mCommonImgAdapter);
    }


    private void initDynamicRv() {
        mDynamicRv.setLayoutManager(new LinearLayoutManager(this));
        mDynamicList = new ArrayList<>();
        mRiskDynamicAdapter = new RiskDynamicAdapter(this);
        mRiskDynamicAdapter.setData(mDynamicList);
        mDynamicRv.setAdapter(mRiskDynamicAdapter);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Created here, before the fetch starts, because setInfoData uses both formats as soon as
        // the response arrives.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSdf = new SimpleDateFormat("yyyy年MM月dd日");
        getRiskBaseInfo();
    }

    /**
     * Fetches the record; a non-success code is silently ignored. A null body, or any exception
     * thrown while filling the views, ends in showException. This method also refreshes the screen
     * after the scene and feedback actions.
     */
    private void getRiskBaseInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("riskId", mRiskId);
        ReqUtils.getService().getRiskBaseInfo(map)
                .enqueue(new Callback<EntityObject<RiskInfoBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<RiskInfoBean>> call, Response<EntityObject<RiskInfoBean>> response) {
                        try {
                            EntityObject<RiskInfoBean> body = response.body();
                            if (CodeUtils.isSuccess(body.getCode())) {
                                mRiskInfoBean = body.getResult();
                                setInfoData();
                                getRiskDynamic();
                            }
                        } catch (Exception e) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<RiskInfoBean>> call, Throwable t) {
                        showException();
                    }
                });
    }

    /**
     * Only a success code replaces the list and shows the section, and code 9004 hides it. Any
     * other code leaves the section as it was.
     */
    private void getRiskDynamic() {
        Map<String, String> map = new HashMap<>();
        map.put("riskId", mRiskId);
        ReqUtils.getService().getRiskDynamic(map)
                .enqueue(new Callback<EntityObject<List<RiskDynamicBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<RiskDynamicBean>>> call, Response<EntityObject<List<RiskDynamicBean>>> response) {
                        try {
                            EntityObject<List<RiskDynamicBean>> body = response.body();
                            int code = body.getCode();
                            if (CodeUtils.isSuccess(code)) {
                                mLlDynamic.setVisibility(View.VISIBLE);
                                mDynamicList.clear();
                                // A null result makes addAll throw, which the catch below turns
                                // into showException.
                                mDynamicList.addAll(body.getResult());
                                mRiskDynamicAdapter.notifyDataSetChanged();
                            } else if (code == 9004) {
                                mLlDynamic.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<RiskDynamicBean>>> call, Throwable t) {
                        showException();
                    }
                });
    }

    /**
     * Copies the bean into the views and decides three things: the time label, whether the bottom
     * bar is shown, and what the bottom button says. The button text it sets is later read by
     * onViewClicked to choose the action.
     */
    private void setInfoData() {
        String createAt = mRiskInfoBean.getCreateAt();
        String state = mRiskInfoBean.getState();
        String riskType = mRiskInfoBean.getRiskType();
        String createBy = mRiskInfoBean.getCreateBy();
        mRiskInfoBean.getAreaAddress();
        String areaName = mRiskInfoBean.getAreaName();
        String address = mRiskInfoBean.getAddress();
        String content = mRiskInfoBean.getContent();
        String operatorTel = mRiskInfoBean.getOperatorTel();
        int mTestStatus = mRiskInfoBean.getRiskTestStatus();
        try {
            // If the record was created today and its time part is 08:30:00, the label shows 今天
            // 08:30:00. Yesterday works the same way with 昨天. Older records show createAt with
            // each dash replaced by a slash.
            Date date = mSimpleDateFormat.parse(createAt);
            String createDate = mSdf.format(date);
            boolean today = DayUtils.IsToday(createDate);
            boolean yesterday = DayUtils.IsYesterday(createDate);
            if (today) {
                mTime.setText("今天 " + createAt.split(" ")[1]);
            } else if (yesterday) {
                mTime.setText("昨天 " + createAt.split(" ")[1]);
            } else {
                mTime.setText(createAt.replace("-", "/"));
            }
        } catch (Exception e) {
            // A parse failure, or a createAt without a space, only logs; mTime keeps whatever text
            // it had.
            KLog.e(e.getMessage() + e.getCause());
        }

        mType.setText(riskType);
        mProgressTv.setText(state);
        mName.setText(createBy);
        mSite.setText(areaName);
        mAddress.setText(address);
        mContent.setText(content);
        // The bar is shown when no operator is set, or when the stored userPhone equals the
        // operator's number.
        if (TextUtils.isEmpty(operatorTel)) {
            llBot.setVisibility(View.VISIBLE);
        } else {
            if (ShareUtils.getString("userPhone").equals(operatorTel)) {
                llBot.setVisibility(View.VISIBLE);
            } else {
                llBot.setVisibility(View.GONE);
            }
        }
        // A state of 已处理 hides the bar whatever the check above decided. Any state other than 未处理
        // or 已处理 is labelled 处理中 and gets the feedback button.
        if ("未处理".equals(state)) {
            mBottomProcessOpt.setText("前往现场");
            mProgressTv.setText("未处理");
        } else if ("已处理".equals(state)) {
            llBot.setVisibility(View.GONE);
            mTime.setTextColor(Color.parseColor("#333333"));
            mProgressTv.setText("已处理");
            // The invalid-event badge appears only when the test status is 1.
            mTvInvalidEvent.setVisibility(mTestStatus == 1 ? View.VISIBLE : View.GONE);
            // The toolbar action appears only for handled records, and only with this permission.
            if (ShareUtils.getIBoolean("hasHiddenInvalidPermission")) {
                setToolBarRightText("操作");
                setToolBarRightTextColor("#2B55A2");
            }
        } else {
            mBottomProcessOpt.setText("现场反馈");
            mProgressTv.setText("处理中");
        }
        // Refilled in place so the adapter and the preview keep seeing the same list.
        mImages.clear();
        mImages.addAll(mRiskInfoBean.getImages());
        mCommonImgAdapter.notifyDataSetChanged();
        //隐患来源
        int riskStates = mRiskInfoBean.getRiskStates();
        // When riskStates is not 1, the source section's visibility is left untouched here.
        if (riskStates == 1) {
            llHiddenCondition.setVisibility(View.VISIBLE);
            tvHiddenSource.setText("预警现场反馈");
            tvHiddenExplain.setText(mRiskInfoBean.getReplenish());
        }
        tvStatue.setText(mRiskInfoBean.getRiskStates() == 1 ? "预警现场反馈" : "隐患上报");
    }

    @OnClick({R.id.bottom_process_opt, R.id.quick_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.quick_navigation: {
                if (mRiskInfoBean == null) {
                    showInfo("网络异常，请稍后重试");
                    return;
                }
                YJUtils.handleQuickNavigation(this, mRiskInfoBean.getLat(), mRiskInfoBean.getLon(), "隐患位置", mRiskId);
            }
            break;

            case R.id.bottom_process_opt: {
                // The action depends on the label set in setInfoData, so the label and these
                // strings must stay identical. The label 前往现场 means go to the scene; any other
                // label opens the feedback screen.
                if ("前往现场".equals(mBottomProcessOpt.getText().toString().trim())) {
                    if (!ShareUtils.getIBoolean("hasHiddenGoPermission")) {
                        showInfo("暂无权限");
                        return;
                    }
                    // Each branch checks its own permission flag first.
                    riskToScene();
                } else {
                    if (!ShareUtils.getIBoolean("hasHiddenOrderHandlingPermission")) {
                        showInfo("暂无权限");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("riskId", mRiskId);
                    // The result comes back in onActivityResult under REQUEST_FOR_FEEDBACK.
                    skipActivityForResult(RiskFBActivity.class, bundle, REQUEST_FOR_FEEDBACK);
                }
            }
            break;
        }
    }

    /**
     * Reports going to the scene. On success, the refetch changes the record's state and therefore
     * the button label, and the manage fragment is told to refresh.
     */
    private void riskToScene() {
        Map<String, String> map = new HashMap<>();
        map.put("riskId", mRiskId);
        ReqUtils.getService().riskToScene(map)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            EntityObject<Object> body = response.body();
                            int code = body.getCode();
                            if (CodeUtils.isSuccess(code)) {
                                getRiskBaseInfo();
                                EventBus.getDefault().post(new RefreshDataEvent("HiddenDangerManageFragment", "refreshData"));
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
        if (requestCode == REQUEST_FOR_FEEDBACK) {
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK from the feedback screen triggers the refetch and the event;
                // cancelling changes nothing.
                getRiskBaseInfo();
                //通知隐患管理界面刷新
                EventBus.getDefault().post(new RefreshDataEvent("HiddenDangerManageFragment", "refreshData"));
            }
        }
    }

    @Override
    protected void onToolBarRightFirstClick() {
        // The toolbar text appears only with this permission, and the permission is checked again
        // here before anything opens.
        if (!ShareUtils.getIBoolean("hasHiddenInvalidPermission")) {
            showInfo("暂无权限！");
            return;
        }
        if (mRiskInfoBean == null) return;
        if ("已处理".equals(mRiskInfoBean.getState())) {
            handleMore();
        }
    }

    /**
     * Builds a bottom sheet whose single action depends on the current test status. Status 0 asks
     * for confirmation before marking the record invalid; any other status restores it at once.
     */
    private void handleMore() {
        View bottomMoreLayout = mLayoutInflater.inflate(R.layout.dialog_event_details_more, null);
        TextView tvTurnToEventState = (TextView) bottomMoreLayout.findViewById(R.id.tv_turn_to_event_state);
        TextView tvCancel = (TextView) bottomMoreLayout.findViewById(R.id.tv_cancel);
        // Read when the sheet opens; the click lambda below uses this value, not one read at click
        // time.
        int mTestStatus = mRiskInfoBean.getRiskTestStatus();
        if (mTestStatus == 0) {
            tvTurnToEventState.setText("归为无效事件");
        } else {
            tvTurnToEventState.setText("恢复事件");
        }
        tvTurnToEventState.setOnClickListener((view) -> {
            if (mTestStatus == 0) {
                initCancelSureRxdialog(1);
                mRxDialogSureCancel.setTitle("操作确认");
                mRxDialogSureCancel.setContent("事件为非真实的隐患，可将事件标记为「无效事件」。标记后，隐患列表和数据分析将不统计该事件，确认标记为无效事件吗？");
                mRxDialogSureCancel.setSureListener(v -> {
                    handleTurnToEventState();
                    mRxDialogSureCancel.dismiss();
                });
                mRxDialogSureCancel.show();
            } else {
                handleTurnToEventState();
            }
        });
        tvCancel.setOnClickListener(v -> dismissBottomDialog());
        showBottomDialog(bottomMoreLayout);
    }

    /**
     * Sends the opposite of the current status: 0 becomes testType 1, and any other value becomes
     * 0. On success it updates the bean locally and does not refetch.
     */
    private void handleTurnToEventState() {
        int mTestStatus = mRiskInfoBean.getRiskTestStatus();
        Map<String, Object> map = new HashMap<>();
        List<String> riskIds = new ArrayList<>();
        riskIds.add(mRiskId);
        map.put("riskLogId", riskIds);
        map.put("testType", mTestStatus == 0 ? 1 : 0);
        ReqUtils.getService().turnToRiskEventState(map)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            EntityObject<Object> body = response.body();
                            int code = body.getCode();
                            if (CodeUtils.isSuccess(code)) {
                                showSuccess("操作成功");
                                mRiskInfoBean.setRiskTestStatus(mTestStatus == 0 ? 1 : 0);
                                // Uses the value from before the call, so 0 means the record is
                                // now invalid and the badge is shown.
                                mTvInvalidEvent.setVisibility(mTestStatus == 0 ? View.VISIBLE : View.GONE);
                                EventBus.getDefault().post(new RefreshDataEvent("HiddenDangerManageFragment", "refreshData"));
                                // The sheet is dismissed only on success; on an error code it
                                // stays open so the user can retry.
                                dismissBottomDialog();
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
}
