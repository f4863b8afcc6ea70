/*
 * Shows the vendors of one device, lets the user pick one, and shows two event type pages for the
 * picked vendor. initView reads the intent extras and binds an empty horizontal list. initData
 * then loads the vendor list from the server, preselects the first vendor when it is enabled, and
 * calls initVp to build the two pages. The horizontal list, the dropdown popup and the tag layout
 * all change the select flags on the same mDeviceVendorBeans objects and write the picked id to
 * selectId, which is pushed into both fragments once they exist. The popup keeps a snapshot index
 * so that a change which is not confirmed is rolled back when the popup closes.
 */
package com.valdario.firewall.activity.mine.event;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.DeviceSelectAdapter;
import com.valdario.firewall.adapter.PopDeviceSelectAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.BaseFmAdapter;
import com.valdario.firewall.bean.DeviceVendorBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The layout and title come from this annotation, but initView then replaces the toolbar title
 * with the device name from the intent.
 */
@YJViewInject(contentViewId = R.layout.activity_rule_charge, title = "电感(含违规充电识别)")
public class ChargeRuleActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.rl)
    RecyclerView mRecyclerView;
    @BindView(R.id.ib_select)
    ImageButton mIbSelect;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tb)
    XTabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.tfl_type)
    TagFlowLayout mTflType;
    private BaseFmAdapter mAdapter;
    private List<String> mTabTitles;
    private List<Fragment> mPageList;
    private String mProjectId;
    private TagAdapter<DeviceVendorBean> mTflAdapter;
    private DeviceSelectAdapter mSelectAdapter;
    private List<DeviceVendorBean> mDeviceVendorBeans;
    /**
     * Id of the picked vendor; it starts as the intent extra, is overwritten by each selection
     * path, and is passed to both fragments.
     */
    private String selectId;
    private String deviceName;
    private String deviceId;
    private String name;
    /**
     * Page created with statue 1 and shown under the first tab title.
     */
    private EventCauseFragment mCauseFragment;
    /**
     * Page created with statue 2; onChangeTb switches the pager to it.
     */
    private EventCauseFragment mConfigFragment;
    /**
     * True until initVp has built the two fragments; every selection path checks it, so setId is
     * never called on a null fragment.
     */
    private boolean isFirst = true;

    @Override
    protected void initView() {
        deviceId = getIntent().getStringExtra("deviceId");
        mProjectId = getIntent().getStringExtra("mProjectId");
        selectId = getIntent().getStringExtra("selectId");
        name = getIntent().getStringExtra("name");
        deviceName = getIntent().getStringExtra("deviceName");
        setToolBarTitle(deviceName);


        // Created before the adapter, so the adapter and the click handlers hold a non-null list
        // even before initData answers.
        mDeviceVendorBeans = new ArrayList<>();

        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        mSelectAdapter = new DeviceSelectAdapter(R.layout.item_device_select, mDeviceVendorBeans, deviceName);
        mRecyclerView.setAdapter(mSelectAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
        // The request is asynchronous and answers after initView and initEvent have run, so the
        // pager is only built here, once the list is known.
        ReqUtils.getService().getDeviceVendorList(deviceId, mProjectId).enqueue(new Callback<EntityObject<List<DeviceVendorBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<DeviceVendorBean>>> call, Response<EntityObject<List<DeviceVendorBean>>> response) {
                // A null body makes the dereference throw, which lands in the catch below and
                // shows the generic server error.
                try {
                    if (response.body().getCode() == 200) {
                        // A null result keeps the current empty list, so the size check below
                        // skips the rest and the pager is never built.
                        if (response.body().getResult() != null) {
                            mDeviceVendorBeans = response.body().getResult();
                        }
                        if (mDeviceVendorBeans != null && mDeviceVendorBeans.size() > 0) {
                            // The adapter is handed the new list object, because the assignment
                            // above replaced the one it was built with.
                            mSelectAdapter.setData(mDeviceVendorBeans);
                            // Only an enabled first vendor is picked automatically; for example,
                            // with enable 0 on entry 0 nothing is selected, the pages are hidden,
                            // the hint shows, and selectId keeps its intent value.
                            if (mDeviceVendorBeans.get(0).getEnable() == 1) {
                                mDeviceVendorBeans.get(0).setSelect(true);
                                selectId = mDeviceVendorBeans.get(0).getId();
                            } else {
                                mTb.setVisibility(View.GONE);
                                mVp.setVisibility(View.GONE);
                                mTvHint.setVisibility(View.VISIBLE);
                            }

                            // Runs in both branches, so the fragments exist even while hidden, and
                            // later selections only need to call setId.
                            initVp();
                        }

                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showError("服务器异常");
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<DeviceVendorBean>>> call, Throwable t) {
                showError("服务器异常");
            }
        });
    }

    /**
     * Builds both event pages with the same vendor and project ids, differing only in statue; it
     * must run before any setId call, which is why it clears isFirst at the end.
     */
    private void initVp() {
        mTabTitles = new ArrayList<>();
        mPageList = new ArrayList<>();

        // Titles match mPageList by index: index 0 holds the default types and index 1 the
        // configured types.
        mTabTitles.add("默认事件类型");
        mTabTitles.add("配置事件类型");

        Bundle bundle = new Bundle();
        bundle.putString("statue", "1");
        bundle.putString("selectId", selectId);
        bundle.putString("mProjectId", mProjectId);
        mCauseFragment = new EventCauseFragment();
        mCauseFragment.setArguments(bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putString("statue", "2");
        bundle1.putString("selectId", selectId);
        bundle1.putString("mProjectId", mProjectId);
        mConfigFragment = new EventCauseFragment();
        mConfigFragment.setArguments(bundle1);

        mPageList.add(mCauseFragment);
        mPageList.add(mConfigFragment);
        mAdapter = new BaseFmAdapter(getSupportFragmentManager(), mPageList, mTabTitles);
        mVp.setAdapter(mAdapter);
        mTb.setupWithViewPager(mVp);
        isFirst = false;


    }


    /**
     * Another single-choice picker over the same vendor list, shown as a flow of tags; the
     * selected tag turns blue and an unselected one turns gray.
     */
    private void initTflFeedbackType() {
        // With a maximum of one, selecting a tag replaces the previous selection, and unSelected
        // clears that vendor's flag.
        mTflType.setMaxSelectCount(1);
        mTflAdapter = new TagAdapter<DeviceVendorBean>(mDeviceVendorBeans) {
            @Override
            public View getView(FlowLayout parent, int position, DeviceVendorBean device) {
                TextView tvDropdownOption = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_reason_filter_flowtag, mTflType, false);
                tvDropdownOption.setText(device.getName());
                return tvDropdownOption;
            }

            @Override
            public void onSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.blue_small_radius_solid);
                mDeviceVendorBeans.get(position).setSelect(true);
                selectId = mDeviceVendorBeans.get(position).getId();
                mTb.setVisibility(View.VISIBLE);
                mVp.setVisibility(View.VISIBLE);
                // Before initVp the fragments are null; they get selectId from their arguments
                // when they are created.
                if (!isFirst) {
                    mCauseFragment.setId(selectId);
                    mConfigFragment.setId(selectId);
                }
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                mDeviceVendorBeans.get(position).setSelect(false);
                // Clearing the only selection leaves no vendor picked, so the pages are hidden.
                mTb.setVisibility(View.GONE);
                mVp.setVisibility(View.GONE);
            }
        };
        mTflType.setAdapter(mTflAdapter);
        // Restores the highlighted tag from the select flags; with only index 0 flagged, the set
        // is {0}.
        Set<Integer> preSelectedSet = new HashSet<>();
        for (int i = 0; i < mDeviceVendorBeans.size(); i++) {
            if (mDeviceVendorBeans.get(i).isSelect()) {
                preSelectedSet.add(i);
            }
        }
        mTflAdapter.setSelectedList(preSelectedSet);
    }


    @Override
    protected void initEvent() {
        // A tap in the horizontal list leaves exactly one vendor selected, shows the pages, hides
        // the hint and points both fragments at the new id.
        mSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mDeviceVendorBeans.size(); i++) {
                    mDeviceVendorBeans.get(i).setSelect(false);
                }
                mDeviceVendorBeans.get(position).setSelect(true);
                selectId = mDeviceVendorBeans.get(position).getId();
                mTb.setVisibility(View.VISIBLE);
                mVp.setVisibility(View.VISIBLE);
                mTvHint.setVisibility(View.GONE);
                if (!isFirst) {
                    mCauseFragment.setId(selectId);
                    mConfigFragment.setId(selectId);
                }
                // Passing the same list again re-renders the selection highlight.
                mSelectAdapter.setData(mDeviceVendorBeans);
            }
        });


        mIbSelect.setOnClickListener(view -> {

            // Snapshot of the selection when the popup opens, -1 when nothing is selected; the
            // index is also stored under mSelectDevice for the reset button.
            int selected = -1;
            for (int i = 0; i < mDeviceVendorBeans.size(); i++) {
                if (mDeviceVendorBeans.get(i).isSelect()) {
                    ShareUtils.putInt("mSelectDevice", i);
                    selected = i;
                    break;
                }
            }
            final int openedIndex = selected;
            // A one-element array, so the lambdas and the dismiss listener can share a changeable
            // flag that records whether Sure closed the popup.
            final boolean[] confirmed = {false};
            final PopupWindow popupWindow = new PopupWindow(this);
            final View popupView = LayoutInflater.from(this).inflate(R.layout.pop_device_select, null);

            RecyclerView mRecyclerView = popupView.findViewById(R.id.id_recycler);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));

            // The popup adapter works on the same bean objects, so taps inside the popup change
            // the main list's flags at once; the dismiss listener undoes them when they are not
            // confirmed.
            PopDeviceSelectAdapter popDeviceSelectAdapter = new PopDeviceSelectAdapter(R.layout.item_device_select, mDeviceVendorBeans, deviceName);

            mRecyclerView.setAdapter(popDeviceSelectAdapter);

            View select_view = popupView.findViewById(R.id.ll_view);

            Button mBtnReset = popupView.findViewById(R.id.btn_reset);
            Button mBtnSure = popupView.findViewById(R.id.btn_sure);

            popupWindow.setContentView(popupView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Being focusable and outside touchable, with a background drawable set, lets a tap
            // outside or the back key close the popup, and that close also runs the dismiss
            // listener.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAsDropDown(mToolBar);

            popDeviceSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single choice inside the popup: clear every flag, set the tapped one, and
                    // refresh only the popup list.
                    for (int i = 0; i < mDeviceVendorBeans.size(); i++) {
                        mDeviceVendorBeans.get(i).setSelect(false);
                    }
                    mDeviceVendorBeans.get(position).setSelect(true);

                    popDeviceSelectAdapter.notifyDataSetChanged();
                }
            });

            mBtnReset.setOnClickListener(v -> {
                // Puts back the selection stored when the popup opened; a stored -1, which the
                // dismiss listener writes, leaves every flag cleared.
                int mSelectDevice = ShareUtils.getInt("mSelectDevice");
                for (int i = 0; i < mDeviceVendorBeans.size(); i++) {
                    mDeviceVendorBeans.get(i).setSelect(false);
                }
                if (mSelectDevice != -1) {
                    mDeviceVendorBeans.get(ShareUtils.getInt("mSelectDevice")).setSelect(true);
                }
                popDeviceSelectAdapter.notifyDataSetChanged();
            });

            mBtnSure.setOnClickListener(v -> {
                // Set first, so the dismiss below keeps the new choice; if no flag is set, the
                // loop does nothing and the pages stay as they were.
                confirmed[0] = true;
                for (int i = 0; i < mDeviceVendorBeans.size(); i++) {
                    if (mDeviceVendorBeans.get(i).isSelect()) {
                        selectId = mDeviceVendorBeans.get(i).getId();
                        mTb.setVisibility(View.VISIBLE);
                        mVp.setVisibility(View.VISIBLE);
                        mTvHint.setVisibility(View.GONE);
                        if (!isFirst) {
                            mCauseFragment.setId(selectId);
                            mConfigFragment.setId(selectId);
                        }
                        // The main list shares the beans, so refreshing it is enough to show the
                        // new highlight.
                        mSelectAdapter.notifyDataSetChanged();
                        break;
                    }
                }

                popupWindow.dismiss();
            });

            // Tapping this view closes the popup like an outside tap, without confirming.
            select_view.setOnClickListener(v -> {
                popupWindow.dismiss();
            });

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Rolls back unconfirmed taps: with openedIndex 2, tapping entry 0 and then
                    // closing leaves only entry 2 flagged again; with openedIndex -1 every flag
                    // ends up cleared.
                    if (!confirmed[0]) {
                        for (int i = 0; i < mDeviceVendorBeans.size(); i++) {
                            mDeviceVendorBeans.get(i).setSelect(i == openedIndex);
                        }
                        mSelectAdapter.notifyDataSetChanged();
                    }
                    // Cleared on every close, so a later reset never restores an index left over
                    // from an earlier popup.
                    ShareUtils.putInt("mSelectDevice", -1);
                }
            });


        });
    }

    /**
     * Shows the configured event types page, which is index 1 in mPageList.
     */
    public void onChangeTb() {
        mVp.setCurrentItem(1);
    }
}
