/*
 * Shows a help answer for the question title passed in the launching intent. initView reads the
 * title extra and sets up an empty list. initData then puts the title in mTvTitle, adds the one
 * answer paragraph whose case matches the title exactly, and refreshes the adapter.
 */
package com.valdario.firewall.activity.feedback;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.IssueDetailsAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;

import java.util.ArrayList;
import java.util.List;

@YJViewInject(contentViewId = R.layout.activity_issue_details, title = "问题详情")
public class IssueDetailsActivity extends ToolbarAppBaseActivity {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private IssueDetailsAdapter mIssueDetailsAdapter;
    private String mTitle;
    private List<String> mList;//问题详情数据源

    @Override
    protected void initView() {
        // The intent must carry extras with a title string; getData switches on it, and a null
        // title would throw there.
        mTitle = getIntent().getExtras().getString("title");
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mIssueDetailsAdapter = new IssueDetailsAdapter(this);
        mList = new ArrayList<>();
        mIssueDetailsAdapter.setData(mList);
        mRv.setAdapter(mIssueDetailsAdapter);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(mTitle);
        getData();
    }

    private void getData() {
        // Matches exact text only; a title outside these five leaves the list empty, so only the
        // heading is shown.
        switch (mTitle) {
            case "忘记密码怎么办":
                handleOne();
                break;
            case "如何修改个人信息":
                handleTwo();
                break;
            case "修改账号密码":
                handleThree();
                break;
            case "如何添加设备":
                handleFour();
                break;
            case "如何隐患上报":
                handleFive();
                break;
        }
        // One refresh covers whichever single entry was added.
        mIssueDetailsAdapter.notifyDataSetChanged();
    }

    private void handleOne() {
        mList.add("点击登录页面“忘记密码”按键，进入忘记密码页面，输入手机号获取验证码并输入，可设置新的登录密码");
    }

    private void handleTwo() {
        mList.add("在“我的”页面，点击“设置”按键进入设置页面，选择个人信息，可修改个人相关信息，包括头像、姓名等信息。");
    }

    private void handleThree() {
        mList.add("在“我的”页面，点击“设置”按键进入设置页面，选择修改密码，通过手机验证后设置新密码即可修改。");
    }

    private void handleFour() {
        mList.add("账号登录的情况下，点击工作台“设备管理”图标后，点击“设备安装”按钮。通过扫描设备二维码或者输入设备的IMEI号后，选择区域和位置信息，点击“设备安装”按钮即安装设备成功。");
    }

    private void handleFive() {
        mList.add("在监测页面点击“隐患上报“图标，拍摄您所发现的隐患现场照片或视频点击完成，再选择上传的隐患类型，区域、位置、现场情况描述后点击“提交”，即完成此事件的隐患上报。");
    }


    /**
     * Nothing to register, since the screen only displays text.
     */
    @Override
    protected void initEvent() {

    }
}
