/*
 * Shows attendance statistics for one selected month, loaded from the server a page at a time.
 * initView sets the role-dependent header and an empty list. initData builds the month picker and
 * requests page one. Each month choice and each load-more calls getDutyStaList, which advances
 * mPage, queries the month's first day and passes the result to setData; setData clears the list
 * only for page one and then switches between the list and the no-data text. mPage is shared by
 * the request, its callbacks and setData, so it must be reset to 0 before a fresh first-page
 * query.
 */
package com.valdario.firewall.activity.stat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.DutyStaBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 考勤统计(新)：按月查询，管理员看人数和每人出勤，值班员看自己的出勤
 */
@YJViewInject(contentViewId = R.layout.activity_duty_sta_new, title = "考勤统计")
public class DutyStaNewActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.v_statusbar_fill)
    View mVStatusbarFill;
    @BindView(R.id.title_bar)
    Toolbar mTitleBar;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.owner_ll)
    LinearLayout mOwnerLl;
    @BindView(R.id.manager_counts)
    TextView mManagerCounts;
    @BindView(R.id.dutyer_counts)
    TextView mDutyerCounts;
    @BindView(R.id.duty_days)
    TextView mDutyDays;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.no_data)
    TextView mNoData;

    /**
     * Month picker built in initData; the select_date click shows it.
     */
    private TimePickerView mPvTime;
    /**
     * Display format for the date label; it must be created in initData before the picker callback
     * or any label update uses it.
     */
    private SimpleDateFormat mFormat;
    private Date mSelectedDate;
    /**
     * Rows shown by the adapter; setData grows this same list, so the adapter sees changes after
     * notifyDataSetChanged.
     */
    private List<DutyStaBean.DataBean.UserWorkInfosBean> mList;
    private DutyStaNewAdapter mAdapter;

    @Override
    protected void initView() {
        //透明状态栏，用自己的标题栏
        setToolBarHide();
        // The status-bar filler is sized from a stored height because setToolBarHide leaves the
        // layout's own title bar under the transparent status bar.
        mVStatusbarFill.getLayoutParams().height = ShareUtils.getInt("statusBarHeight");
        mVStatusbarFill.requestLayout();

        // Admins see the manager and operator counts, while an operator sees only the
        // attendance-day count; any other role sees neither header view.
        if (isAdmin() || isSuperAdmin()) {
            mOwnerLl.setVisibility(View.VISIBLE);
        } else if (isOperator()) {
            mDutyDays.setVisibility(View.VISIBLE);
        }

        // Pull-to-refresh is off because a new query starts only from the month picker; the layout
        // is used only for load-more.
        mRefreshLayout.setEnableRefresh(false);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DutyStaNewAdapter(this);
        mList = new ArrayList<>();
        mAdapter.setData(mList);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        mTitleBar.setNavigationOnClickListener(v -> closeActivity());
        // Load-more relies on getDutyStaList incrementing mPage, so each pull asks for the next
        // page.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getDutyStaList());
    }

    @Override
    protected void initData() {
        mFormat = new SimpleDateFormat("yyyy年MM月");
        mSelectedDate = new Date();
        mDate.setText(mFormat.format(mSelectedDate));
        Calendar startDate = Calendar.getInstance();
        // The lower bound of the picker range is fixed and the upper bound is the current moment,
        // so future months cannot be chosen.
        startDate.set(2018, 0, 1);
        mPvTime = new TimePickerBuilder(this, (date, v) -> {
            // 选择月份后从第一页重新查询
            mSelectedDate = date;
            mDate.setText(mFormat.format(date));
            mPage = 0;
            getDutyStaList();
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTitleText("月份选择")
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, Calendar.getInstance())
                .build();
        showLoading();
        // Reset to 0 because getDutyStaList increments first: the first request then asks for page
        // 1, and setData clears the list.
        mPage = 0;
        getDutyStaList();
    }

    @OnClick(R.id.select_date)
    public void onViewClicked() {
        mPvTime.show();
    }

    private void getDutyStaList() {
        // For example, after pages 1 and 2 have loaded, a load-more sends page 3. If that request
        // fails, onFailure brings mPage back to 2, so the next pull asks for page 3 again.
        mPage++;
        // 所选月份的第一天，如 2024-05-01
        String date = new SimpleDateFormat("yyyy-MM-01").format(mSelectedDate);
        // Page and page size are sent as strings; the month is always its first day, whatever day
        // was picked.
        ReqUtils.getService().getDutySta(date, mPage + "", mLimit + "").enqueue(new Callback<EntityObject<DutyStaBean>>() {
            @Override
            public void onResponse(Call<EntityObject<DutyStaBean>> call, Response<EntityObject<DutyStaBean>> response) {
                showLoadSuccess();
                mRefreshLayout.finishLoadMore();
                // A null body or result throws inside this block, and the catch reports it through
                // showException instead of crashing.
                try {
                    EntityObject<DutyStaBean> object = response.body();
                    if (CodeUtils.isSuccess(object.getCode())) {
                        setData(object.getResult().getData());
                    } else {
                        showError(object.getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<DutyStaBean>> call, Throwable t) {
                // Undoes the increment from getDutyStaList so that the failed page is requested
                // again next time.
                mPage--;
                showLoadSuccess();
                mRefreshLayout.finishLoadMore();
                showException();
            }
        });
    }

    private void setData(DutyStaBean.DataBean data) {
        // Page 1 means a new month or the first load, so old rows are dropped; later pages append.
        if (mPage == 1) {
            mList.clear();
        }
        // A null data object leaves the header counts unchanged and adds no rows, but the
        // empty-state check below still runs.
        if (data != null) {
            if (isAdmin() || isSuperAdmin()) {
                mManagerCounts.setText("管理员：" + data.getCountAdmin() + "人");
                mDutyerCounts.setText("值班员：" + data.getCountOperator() + "人");
            } else if (isOperator()) {
                mDutyDays.setText("出勤天数：" + data.getDay() + "天");
            }
            if (data.getUserWorkInfos() != null) {
                mList.addAll(data.getUserWorkInfos());
            }
        }
        mAdapter.notifyDataSetChanged();
        // When the list is empty the refresh layout is hidden, so load-more cannot be triggered
        // until another month is picked.
        boolean isEmpty = mList.isEmpty();
        mNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mRefreshLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
