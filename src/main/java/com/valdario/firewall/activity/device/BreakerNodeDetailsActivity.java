/*
 * Shows one breaker node's details. initView reads deviceId, nodeId and deviceType from the intent
 * extras and sets up a tabbed pager with no pages, and initData then requests the node's base
 * info. A successful reply first fills the header and the state fields (switch status, property,
 * name, code, status), and only then creates the tab fragments with those values as arguments, so
 * no tabs appear unless that request succeeds. The remote-permission flag, read once at start,
 * decides whether the quick-operation tab exists and whether the name can be edited. The overflow
 * button opens a popup whose entries lead to settings or history screens, chosen by deviceType.
 */
package com.valdario.firewall.activity.device;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.socks.library.KLog;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.layout.IXUILayout;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.device.micro.MicroHistoryActivity;
import com.valdario.firewall.activity.device.micro.MicroNodeActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.BaseFmAdapter;
import com.valdario.firewall.bean.HardWareBaseInfoBean;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.fragment.BreakerNodeEmerContactFragment;
import com.valdario.firewall.fragment.BreakerNodeFastOprFragment;
import com.valdario.firewall.fragment.HardwareMonitorDataFragment;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.LittleCircleTextView;
import com.valdario.firewall.view.SignalView;
import com.valdario.firewall.view.dialogSourceFile.RxDialogEditSureCancel;
import com.valdario.firewall.view.popupWindow.BreakerNodeDetailsPopWin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_breaker_node_details, title = "硬件详情")
public class BreakerNodeDetailsActivity extends ToolbarAppBaseActivity {

    //状态栏填充颜色的view
    @BindView(R.id.v_status_bar_fill)
    View mVStatusBarFill;
    //标题
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    //右侧浮动按钮
    @BindView(R.id.btn_right)
    FrameLayout mBtnRight;
    //标题栏
    @BindView(R.id.title_bar)
    Toolbar mTitleBar;
    //name
    @BindView(R.id.tv_node_name)
    TextView mTvNodeName;
    @BindView(R.id.iv_edit_node_name)
    ImageView mIvEditNodeName;
    @BindView(R.id.signal_view)
    SignalView mSignalView;
    //设备状态
    @BindView(R.id.tv_circle_status)
    LittleCircleTextView mTvCircleStatus;
    //设备图片
    @BindView(R.id.iv_dev_pic)
    ImageView mIvDevPic;
    @BindView(R.id.tb)
    XTabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.ll_tab_page)
    XUILinearLayout mLlTabPage;
    //背景颜色改变时的view
    @BindView(R.id.color_bg)
    View mColorBg;
    @BindView(R.id.ll_node_name)
    LinearLayout mLlNodeName;
    @BindView(R.id.tv_node_num)
    TextView mTvNodeNum;

    /**
     * Filled together in getHardwareBaseInfo, so each page's title sits at the same index as the
     * page; both lists are empty until base info loads.
     */
    private List<Fragment> pageList;
    private List<String> tabTitles;
    private BaseFmAdapter adapter;
    private BreakerNodeFastOprFragment mBreakerNodeFastOprFragment;
    private BreakerNodeEmerContactFragment mBreakerNodeEmerContactFragment;
    private HardwareMonitorDataFragment mHardwareMonitorDataFragment;
    //imei
    private String mImei;
    /**
     * mNodeId is sent as "deviceId" in the base-info query and as "nodeId" when renaming;
     * mDeviceId is only passed on to the tab fragments and the history screen.
     */
    private String mNodeId;
    private String mDeviceId;

    /**
     * Copied from the last base-info reply by setBaseInfo; mSwitchStatus goes to the tab fragments
     * and mProperty to the settings screen.
     */
    private int mSwitchStatus;
    private String mProperty;
    //deviceType
    private String deviceType;
    //节点名
    private String mNodeName;
    //节点编号
    private String mNodeCode;

    /**
     * Read once in initView; when false the edit icon is hidden, the quick-operation tab is left
     * out and tapping the name only shows a message.
     */
    private boolean mHasRemotePermission;
    private HardWareBaseInfoBean mHardWareBaseInfoBean;

    /**
     * Last status string from the server; "alarm" or "offline", in any letter case, blocks the
     * settings entry of the popup. changeStatus changes only the indicator, not this field.
     */
    private String mStatus;

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // nodeId is the key of both server calls; deviceType picks between the two families of
        // settings and history screens in handleMoreFunction.
        mDeviceId = bundle.getString("deviceId");
        mNodeId = bundle.getString("nodeId");
        deviceType = bundle.getString("deviceType");

        mHasRemotePermission = ShareUtils.getIBoolean("hasHardwarePermission");
        if (!mHasRemotePermission) {
            mIvEditNodeName.setVisibility(View.GONE);
        }
        setToolBarHide();
        //设置状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVStatusBarFill.getLayoutParams();
        // The filler view takes the stored status bar height so the title bar starts below the
        // system status bar; requestLayout is needed because the existing params object is changed
        // in place, not set again.
        layoutParams.height = ShareUtils.getInt("statusBarHeight");
        //修改属性并重新布局
        mVStatusBarFill.requestLayout();
        mTitleBar.setNavigationOnClickListener(v -> closeActivity());

        setShadow(mLlTabPage);
        initVp();
    }

    /**
     * Gives the tab area a 3dp corner radius and a 6dp shadow at 0.5 alpha, with dp converted to
     * pixels for this screen's density.
     */
    private void setShadow(IXUILayout iqLayout) {
        iqLayout.setRadiusAndShadow(
                DensityUtils.dp2px(this, 3),
                DensityUtils.dp2px(this, 6),
                0.5f);
    }

    /**
     * The pager starts with no pages; the tab layout is linked now so pages added later and
     * announced with notifyDataSetChanged show up as tabs.
     */
    private void initVp() {
        tabTitles = new ArrayList<String>();
        pageList = new ArrayList<Fragment>();
        adapter = new BaseFmAdapter(getSupportFragmentManager(), pageList, tabTitles);
        mVp.setAdapter(adapter);
        mTb.setupWithViewPager(mVp);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        getHardwareBaseInfo();
    }

    /**
     * Each successful run appends pages without clearing the lists; it runs once, from initData.
     */
    public void getHardwareBaseInfo() {
        Map<String, String> baseMap = new HashMap<>();
        baseMap.put("deviceId", mNodeId);
        ReqUtils.getService().getHardwareBaseInfo(baseMap).enqueue(new Callback<EntityObject<HardWareBaseInfoBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardWareBaseInfoBean>> call, Response<EntityObject<HardWareBaseInfoBean>> response) {
                try {
                    EntityObject<HardWareBaseInfoBean> bean = response.body();
                    int code = bean.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        mHardWareBaseInfoBean = bean.getResult();
                        // setBaseInfo must run before the bundle is built, because the bundle
                        // reads mNodeCode, mSwitchStatus and mStatus, which it sets.
                        setBaseInfo(mHardWareBaseInfoBean);
                        // All three fragments get this same bundle; "deviceType" is always
                        // "disconnector", the intent's deviceType travels under "type", and the
                        // node code goes under "imei".
                        Bundle bundle = new Bundle();
                        bundle.putString("deviceId", mDeviceId);
                        bundle.putString("nodeId", mNodeId);
                        bundle.putString("imei", mNodeCode);
                        bundle.putInt("switchStatus", mSwitchStatus);
                        bundle.putString("deviceType", "disconnector");
                        bundle.putString("type", deviceType);
                        bundle.putString("status", mStatus);

                        // With permission there are three tabs (quick operation, emergency
                        // contacts, monitoring data); without it the first page is skipped,
                        // leaving two, and the tab strip is narrowed to 200dp.
                        if (mHasRemotePermission) {
                            tabTitles.add("快捷操作");
                            mBreakerNodeFastOprFragment = new BreakerNodeFastOprFragment();
                            mBreakerNodeFastOprFragment.setArguments(bundle);
                            pageList.add(mBreakerNodeFastOprFragment);
                        } else {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTb.getLayoutParams();
                            params.width = DisplayUtil.dip2px(BreakerNodeDetailsActivity.this, 200);
                            mTb.setLayoutParams(params);
                            mTb.requestLayout();
                        }
                        tabTitles.add("紧急联系人");
                        tabTitles.add("监测数据");
                        mBreakerNodeEmerContactFragment = new BreakerNodeEmerContactFragment();
                        mBreakerNodeEmerContactFragment.setArguments(bundle);
                        pageList.add(mBreakerNodeEmerContactFragment);

                        mHardwareMonitorDataFragment = new HardwareMonitorDataFragment();
                        mHardwareMonitorDataFragment.setArguments(bundle);
                        pageList.add(mHardwareMonitorDataFragment);

                        // Lets the pager and its linked tab layout pick up the pages just
                        // appended.
                        adapter.notifyDataSetChanged();
                    } else if (code == 9005) {
                        showError(bean.getMessage());
                        closeActivity();
                    }
                } catch (Exception e) {
                    // Any exception while handling the reply, such as a null body or a node code
                    // without a hyphen in setBaseInfo, is only logged, so no tabs are built and no
                    // message is shown.
                    KLog.e(e.getMessage() + e.getCause());
                }

            }

            @Override
            public void onFailure(Call<EntityObject<HardWareBaseInfoBean>> call, Throwable t) {
                // On network failure the generic error is shown and the pager stays empty.
                showException();
            }
        });
    }

    /**
     * Stores the values other methods read later, then fills the header views.
     */
    private void setBaseInfo(HardWareBaseInfoBean bean) {
        mSwitchStatus = bean.getSwitchStatus();
        mProperty = bean.getProperty();
        mNodeName = bean.getNodeName();
        mNodeCode = bean.getNodeCode();
        mTvNodeName.setText(mNodeName);
        // Only the segment after the first hyphen is shown: a code "AB-07-X" displays "07".
        mTvNodeNum.setText(mNodeCode.split("-")[1]);
        //set信号强度
        mSignalView.setSignal(bean.getSignal());
        mStatus = bean.getStatus();
        mTvCircleStatus.setDevStatus(mStatus);
    }

    /**
     * Tints mColorBg translucent black when true and fully transparent when false;
     * handleMoreFunction turns it on when its popup opens, and the popup's dismiss listener turns
     * it off.
     */
    public void setDark(boolean b) {
        if (b) {
            mColorBg.setBackgroundColor(Color.parseColor("#60000000"));
        } else {
            mColorBg.setBackgroundColor(Color.parseColor("#00ffffff"));
        }
    }

    /**
     * Both clicks arrive through the debounced listeners that the view binding sets.
     */
    @OnClick({R.id.btn_right, R.id.ll_node_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                handleMoreFunction();
                break;
            case R.id.ll_node_name:
                if (!mHasRemotePermission) {
                    showInfo("暂无权限");
                    return;
                } else {
                    // The dialog is prefilled with the name currently shown, trimmed.
                    RxDialogEditSureCancel dialogSure = new RxDialogEditSureCancel(this);
                    EditText editText = dialogSure.getEditText();
                    editText.setText(mTvNodeName.getText().toString().trim());
                    //确认
                    dialogSure.setSureListener(view1 -> {
                        String name = editText.getText().toString().trim();
                        // The input is trimmed first; blank input or more than 16 characters is
                        // rejected with a message, and the dialog stays open because dismiss is
                        // skipped. For example, "  Pump A  " is accepted as "Pump A".
                        if (TextUtils.isEmpty(name)) {
                            showInfo("输入不能为空");
                            return;
                        }
                        if (name.length() > 16) {
                            showInfo("名称长度不能超过16个字");
                            return;
                        }
                        // The dialog closes as soon as the request is queued, not after it
                        // succeeds.
                        handleSubmit(name);
                        dialogSure.dismiss();
                    });
                    //取消
                    dialogSure.setCancelListener(view12 -> dialogSure.dismiss());
                    dialogSure.show();
                }
                break;
        }
    }

    /**
     * On success the shown name is updated locally and a refresh event is posted for
     * BreakerNodeListActivity's getNodeList. Exceptions in the response handler are logged and
     * shown as a generic error.
     */
    private void handleSubmit(String name) {
        Map<String, String> map = new HashMap<>();
        map.put("nodeId", mNodeId);
        map.put("nodeName", name);
        showLoading();
        ReqUtils.getService().updateNodeName(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    // The loading indicator is cleared first, so it ends even when handling the
                    // body below throws.
                    showLoadSuccess();
                    EntityObject<Object> objectEntityObject = response.body();
                    int code = objectEntityObject.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        // Only the label changes; mNodeName keeps the value from the last
                        // base-info load.
                        mTvNodeName.setText(name);
                        EventBus.getDefault().post(new RefreshDataEvent("BreakerNodeListActivity", "getNodeList"));
                        showInfo("修改成功！");
                    } else {
                        showError(objectEntityObject.getMessage());
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage() + e.getCause());
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Opens the menu anchored to the right button and dims the page. Position 0 opens the settings
     * screen unless the status is alarm or offline; position 1 opens the history screen with type
     * 1. For both, deviceType "微羽" picks the Micro activities, and any other value picks the other
     * pair.
     */
    private void handleMoreFunction() {
        BreakerNodeDetailsPopWin win = new BreakerNodeDetailsPopWin(this);
        win.setOnMenuItemClickListener(position -> {
            if (position == 0) {
                if ("alarm".equalsIgnoreCase(mStatus)) {
                    showInfo("设备处于预警状态，暂时无法调控");
                } else if ("offline".equalsIgnoreCase(mStatus)) {
                    showInfo("设备处于离线态，暂时无法调控");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("nodeId", mNodeId);
                    bundle.putString("nodeName", mNodeName);
                    bundle.putString("nodeCode", mNodeCode);
                    bundle.putString("property", mProperty);
                    if (deviceType.equals("微羽")) {
                        skipActivity(MicroNodeActivity.class, bundle);
                    } else {
                        skipActivity(BreakerNodeSettingActivity.class, bundle);
                    }
                }
            } else if (position == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", mDeviceId);
                bundle.putInt("type", 1);
                if (deviceType.equals("微羽")) {
                    skipActivity(MicroHistoryActivity.class, bundle);
                } else {
                    skipActivity(DevHistoryActivity.class, bundle);
                }
            }
            // Runs for every pick, including a blocked settings request, so the menu always closes
            // after a tap.
            win.dismiss();
        });
        win.setOnDismissListener(() -> setDark(false));
        win.showPopupWindow(mBtnRight);
        // Dimming is undone only by the dismiss listener set above.
        setDark(true);
    }

    /**
     * Only the indicator shows offline; mStatus keeps its old value, so the popup's checks still
     * use the last loaded status.
     */
    public void changeStatus() {
        mTvCircleStatus.setDevStatus("offline");
    }
}
