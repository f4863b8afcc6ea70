/*
 * Monthly attendance statistics screen that loads pages for a chosen month and shows
 * role-dependent summary views. initData formats the current month, builds the month picker and
 * requests the first page. Load-more and a picker selection both go through getDutyStaList, which
 * increments the inherited mPage before calling, so a selection first resets it to 0. A successful
 * response goes to setData, which fills the role-specific counts and either replaces (page 1) or
 * extends the shared mList shown by the adapter. Admins and super admins see manager and operator
 * counts, while operators see attendance days.
 */
package com.valdario.firewall.activity.stat;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.DutyStaBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_duty_sta, title = "考勤统计")
@Deprecated
public class DutyStaActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.select_date)
    LinearLayout mSelectDate;
    @BindView(R.id.duty_days)
    TextView mDutyDays;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.manager_counts)
    TextView mManagerCounts;
    @BindView(R.id.dutyer_counts)
    TextView mDutyerCounts;
    @BindView(R.id.owner_ll)
    LinearLayout mOwnerLl;
    @BindView(R.id.first_column)
    TextView mFirstColumn;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.no_data)
    TextView mNoData;

    private TimePickerView mPvTime;
    /**
     * Its year and month markers are also what getDutyStaList replaces to build the request date.
     */
    private SimpleDateFormat mFormat;
    private List<DutyStaBean.DataBean.UserWorkInfosBean> mList;
    private DutyStaNewAdapter mDutyStaAdapter;
    /**
     * Month text shown in mDate and converted into the request date.
     */
    private String mSelectedDateParams;

    @Override
    protected void initView() {

        // Admin checks come first, so a user passing both an admin check and the operator check
        // gets the admin layout.
        setViewVisible();

        initRv();
    }

    private void setViewVisible() {
        if (isAdmin() || isSuperAdmin()) {
            mOwnerLl.setVisibility(View.VISIBLE);
            mFirstColumn.setText("姓名");
        } else if (isOperator()) {
            mDutyDays.setVisibility(View.VISIBLE);
        }
    }

    private void initRv() {
        // Pull-to-refresh is off; new pages come from load-more, and a new month comes from the
        // picker.
        mRefreshLayout.setEnableRefresh(false);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mDutyStaAdapter = new DutyStaNewAdapter(this);
        mList = new ArrayList<>();
        mDutyStaAdapter.setData(mList);
        mRv.setAdapter(mDutyStaAdapter);
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDutyStaList();
            }
        });
    }

    @Override
    protected void initData() {
        // Created here, before initTimePicker, because the picker's selection callback formats
        // with it.
        mFormat = new SimpleDateFormat("yyyy年MM月");
        mSelectedDateParams = mFormat.format(new Date());
        mDate.setText(mSelectedDateParams);
        initTimePicker();
        showLoading();
        getDutyStaList();
    }

    private void getDutyStaList() {
        mPage++;
        // E.g. a value in yyyy年MM月 form becomes yyyy-MM- and, with 01 appended, yyyy-MM-01, the
        // first day of that month.
        String date = mSelectedDateParams.replace("年", "-").replace("月", "-");
        date = date + "01";
        ReqUtils.getService().getDutySta(date, mPage+"", mLimit+"").enqueue(new Callback<EntityObject<DutyStaBean>>() {
            @Override
            public void onResponse(Call<EntityObject<DutyStaBean>> call, Response<EntityObject<DutyStaBean>> response) {
                showLoadSuccess();
                KLog.e(mGjson.toJson(response.body()));
                EntityObject<DutyStaBean> object = response.body();
                mRefreshLayout.finishLoadMore();
                // Only code 1 counts as success; a null body or another code shows the no-data
                // view on page 1 and leaves later pages' list untouched.
                if (object != null && object.getCode() == 1) {
                    DutyStaBean dutyStaBean = object.getResult();
                    setData(dutyStaBean);
                } else {
                    if (mPage == 1) {
                        mNoData.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<EntityObject<DutyStaBean>> call, Throwable t) {
                KLog.e("onFailure:" + t.getMessage());
                // Undoes the increment so the next load-more asks for the same page again.
                mPage--;
                mRefreshLayout.finishLoadMore();
                showLoadFailed();
            }
        });
    }

    private void setData(DutyStaBean dutyStaBean) {
        DutyStaBean.DataBean data = dutyStaBean.getData();
        // A null data block returns without touching the counts or the list.
        if (data == null) return;
        if (isAdmin() || isSuperAdmin()) {
            int managerCount = data.getCountAdmin();
            int dutyerCount = data.getCountOperator();
            mManagerCounts.setText("管理员：" + managerCount + "人");
            mDutyerCounts.setText("值班员：" + dutyerCount + "人");
        } else if (isOperator()) {
            mDutyDays.setText("出勤天数：" + data.getDay() + "天");
        }
        List<DutyStaBean.DataBean.UserWorkInfosBean> userWorkInfosList = data.getUserWorkInfos();
        // Page 1 clears old rows and restores the list if an earlier empty response hid it.
        if (mPage == 1) {
            mList.clear();
            mNoData.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
        }
        mList.addAll(userWorkInfosList);
        mDutyStaAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.select_date)
    public void onViewClicked() {
        // The null check covers a click arriving before initData has built the picker.
        if (mPvTime != null) mPvTime.show();
    }

    void initTimePicker() {//Dialog 模式下，在底部弹出
        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);
        // Calendar months count from 0, so 11 is December; the range ends on day 30 of the current
        // year's December.
        endDate.set(endDate.get(Calendar.YEAR), 11, 30);

        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mSelectedDateParams = mFormat.format(date);
                mDate.setText(mSelectedDateParams);
                // Resetting to 0 makes the request fetch page 1, so setData clears the previous
                // month's rows.
                mPage = 0;
                getDutyStaList();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("月份选择")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setDate(Calendar.getInstance())// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();

        // A dialog exists only in dialog mode; its container is stretched to full width and
        // anchored to the bottom.
        Dialog mDialog = mPvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            mPvTime.getDialogContainerLayout().setLayoutParams(params);

            // Sets the slide animation, bottom placement and a light 0.1 dim behind the picker.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }
}
