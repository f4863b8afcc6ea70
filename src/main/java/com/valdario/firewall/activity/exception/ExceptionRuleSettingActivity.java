/*
 * Lets the user choose when a new event is generated, from seven fixed durations or a separate row
 * meaning "do not generate a new event", and returns the choice to the calling screen. The rows go
 * through ExceptionRuleSettingAdapter, which reports taps to onItemClick. That method checks only
 * the tapped row, unchecks the others, and returns the row's time text. Both paths put the choice
 * under the extra "selectedOption", set RESULT_OK and close, so the caller must start this screen
 * for a result in order to read it.
 */
package com.valdario.firewall.activity.exception;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.TimeSelectBean;

import java.util.ArrayList;
import java.util.List;

@YJViewInject(contentViewId = R.layout.activity_exception_rule_setting, title = "规则设置")
public class ExceptionRuleSettingActivity extends ToolbarAppBaseActivity implements ExceptionRuleSettingAdapter.OnItemClickListener {

    @BindView(R.id.rl_no_gener)
    RelativeLayout mRlNoGener;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private ExceptionRuleSettingAdapter mExceptionRuleSettingAdapter;
    private List<TimeSelectBean> mList;
    @BindView(R.id.iv_checked)
    ImageView mIvChecked;

    @Override
    protected void initView() {
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mExceptionRuleSettingAdapter = new ExceptionRuleSettingAdapter(this);
        mList = new ArrayList<>();

        // These labels are exactly what gets returned, so tapping the second row sends "1小时".
        mList.add(new TimeSelectBean("30分钟"));
        mList.add(new TimeSelectBean("1小时"));
        mList.add(new TimeSelectBean("2小时"));
        mList.add(new TimeSelectBean("3小时"));
        mList.add(new TimeSelectBean("4小时"));
        mList.add(new TimeSelectBean("5小时"));
        mList.add(new TimeSelectBean("6小时"));

        mExceptionRuleSettingAdapter.setData(mList);
        mExceptionRuleSettingAdapter.setOnItemClickListener(this);
        mRv.setAdapter(mExceptionRuleSettingAdapter);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
    }

    @OnClick(R.id.rl_no_gener)
    public void onViewClicked() {
        // Unchecks every row, so no duration stays checked once the no-new-event row is chosen.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setChecked(false);

        }
        mExceptionRuleSettingAdapter.notifyDataSetChanged();

        // 返回选中的数据给上一级页面
        Intent intent = new Intent();
        intent.putExtra("selectedOption", "不生成新事件");
        setResult(RESULT_OK, intent);
        closeActivity();

    }

    @Override
    public void onItemClick(int position) {
        // 点击其中一条后返回上层页面并把参数给到上层页面

        for (int i = 0; i < mList.size(); i++) {
            TimeSelectBean bean = mList.get(i);
            // Only the tapped position ends up checked; tapping position 2 checks the "2小时" row
            // and unchecks the other six.
            if (i != position){//不是点击的当前item
                bean.setChecked(false);
            }else{//点击的是当前item 设置选中
                bean.setChecked(true);
            }
        }
        //刷新adapter
        mExceptionRuleSettingAdapter.notifyDataSetChanged();

        // 返回选中的数据给上一级页面
        TimeSelectBean entity = mList.get(position);
        Intent intent = new Intent();
        intent.putExtra("selectedOption", entity.getTime());
        setResult(RESULT_OK, intent);
        // 关闭当前页面
        closeActivity();

    }
}
