/*
 * Searches by a typed query for hardware devices, for place names, or for both, and shows the
 * results in two lists. initView reads the launching intent's extras and builds both lists;
 * tapping the search text or pressing Enter runs handleSearch, or handleSearchSiteDevice when
 * isSite is true. These build a request map and enqueue Retrofit calls whose callbacks refill the
 * shared lists in place and toggle each result section. mIsHaveHardware and mIsHaveName track
 * which sections got results, so the no-data view can depend on both responses. mSearchType is set
 * by the type buttons and reset to 0 when the field is cleared, and it decides which requests
 * handleSearch sends.
 */
package com.valdario.firewall.activity.device;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.HardwareAddressAdapter;
import com.valdario.firewall.adapter.HardwareListAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.HardwareListBean;
import com.valdario.firewall.bean.HardwareNameListBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.DisplayUtil;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.view.SearchEditText;
import com.valdario.firewall.view.spacedevider.CommonSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_hardware_search, title = "硬件搜索")
public class HardwareSearchActivity extends ToolbarAppBaseActivity implements View.OnKeyListener {

    /**
     * The generated HardwareSearchActivity_ViewBinding fills these view fields and sets them back
     * to null on unbind, so they are only usable between those two points.
     */
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.et_search)
    SearchEditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.ll_select_search_type)
    LinearLayout mLlSelectSearchType;
    @BindView(R.id.rv_hardware_result)
    RecyclerView mRvHardwareResult;
    @BindView(R.id.ll_hardware_search_result)
    LinearLayout mLlHardwareSearchResult;
    @BindView(R.id.rv_name_result)
    RecyclerView mRvNameResult;
    @BindView(R.id.ll_name_search_result)
    LinearLayout mLlNameSearchResult;
    @BindView(R.id.scroll_search_result)
    NestedScrollView mScrollSearchResult;
    @BindView(R.id.rl_to_more_hardware)
    RelativeLayout mRlToMoreHardware;
    @BindView(R.id.rl_to_more_address)
    RelativeLayout mRlToMoreAddress;
    @BindView(R.id.tv_harcware_type)
    TextView mTvHarcwareType;
    @BindView(R.id.tv_name_type)
    TextView mTvNameType;

    /**
     * Read from the "areaId" extra; sent with every non-site search and forwarded to
     * HardwareMoreSearchActivity.
     */
    private String mAreaId;
    /**
     * The last trimmed query that passed the empty check; it stays null until the first such
     * search, and the More rows forward it as it stands.
     */
    private String mSearchContent;
    /**
     * The adapter is handed this same list instance, so the callbacks clear and refill it rather
     * than replace it; both searchHardware and searchSiteDevice write into it.
     */
    private List<HardwareListBean.RecordsBean> mHardwareResultList;
    private HardwareListAdapter mHardwareListAdapter;

    //0按照全部2类查询，1按照硬件查询，2按照场所名称在查询
    private int mSearchType;
    /**
     * Shared the same way with mNameResultAdapter; only searchName writes into it.
     */
    private List<HardwareNameListBean.RecordsBean> mNameResultList;
    private HardwareAddressAdapter mNameResultAdapter;
    /**
     * Both flags start false and are set by the latest callback of their section; the no-data view
     * is shown only when both are false.
     */
    private boolean mIsHaveHardware;
    private boolean mIsHaveName;
    /**
     * From the "isSite" extra (false if absent); when true every search goes to searchSiteDevice
     * with addressId, and mSearchType is ignored.
     */
    private boolean isSite;
    private String addressId;

    @Override
    protected void initData() {

    }
    /**
     * getIntent().getExtras() returns null when the intent has no extras, so this screen must be
     * launched with an extras bundle. Extras are read before the lists are built and the hint is
     * chosen.
     */
    @Override
    protected void initView() {
        addressId = getIntent().getStringExtra("addressId");
        isSite = getIntent().getBooleanExtra("isSite",false);
        mAreaId = getIntent().getExtras().getString("areaId");
        setToolBarHide();
        initRvHardwareResult();
        initRvNameResult();
        mEtSearch.setShowNormal();

        // Focus is requested first so the keyboard call posted 100 ms later targets a focused
        // field.
        mEtSearch.requestFocus();
        mHandler.postDelayed(() -> showSoftKeyBoard(mEtSearch), 100);
        // Site mode sets its own hint and hides the type selector; clearing the text later makes
        // the selector visible again and restores the general hint.
        if (isSite) {
            mEtSearch.setHint("设备编码号/关联场所名称");
            mLlSelectSearchType.setVisibility(View.GONE);
        }
    }

    /**
     * Positions from the adapter's click index into mHardwareResultList, the list the adapter was
     * given, so it must not be swapped for another instance.
     */
    private void initRvHardwareResult() {
        mRvHardwareResult.setLayoutManager(new LinearLayoutManager(this));
        mRvHardwareResult.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));
        mHardwareListAdapter = new HardwareListAdapter(this);
        mHardwareResultList = new ArrayList<>();
        mHardwareListAdapter.setData(mHardwareResultList);
        mHardwareListAdapter.setOnItemClickListener(position -> {
            // The permission flag is read from ShareUtils on every click, so a changed value
            // applies without recreating the screen.
            if (!ShareUtils.getIBoolean("hasHardwareLookPermission")) {
                showInfo("暂无权限");
                return;
            }
            HardwareListBean.RecordsBean recordsBean = mHardwareResultList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("deviceId", recordsBean.getId());
            // isVideo is true when the device type string contains "camera" anywhere, for example
            // a value with that word as a suffix.
            bundle.putBoolean("isVideo", recordsBean.getDeviceType().contains("camera"));
            skipActivity(HardwareInfoActivity.class, bundle);
        });
        mRvHardwareResult.setAdapter(mHardwareListAdapter);
    }

    /**
     * A name row passes its whole record, serialized, to HardwareAddrDevListActivity instead of
     * just an id.
     */
    private void initRvNameResult() {
        mRvNameResult.setLayoutManager(new LinearLayoutManager(this));
        mRvNameResult.addItemDecoration(new CommonSpacesItemDecoration(this, DisplayUtil.dip2px(this, 8)));
        mNameResultAdapter = new HardwareAddressAdapter(this);
        mNameResultList = new ArrayList<>();
        mNameResultAdapter.setData(mNameResultList);
        mNameResultAdapter.setOnItemClickListener(position -> {
            HardwareNameListBean.RecordsBean recordsBean = mNameResultList.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("recordsBean", recordsBean);
            skipActivity(HardwareAddrDevListActivity.class, bundle);
        });
        mRvNameResult.setAdapter(mNameResultAdapter);
    }

    /**
     * The hardware-type view also gets a click listener from the binding class, and a View holds
     * only one, so whichever is set later wins; both set mSearchType to 1 with the same hint, so
     * the outcome is the same.
     */
    @Override
    protected void initEvent() {
        mEtSearch.setOnKeyListener(this);
        mTvHarcwareType.setOnClickListener(v -> {
            mSearchType = 1;
            mEtSearch.setHint("搜索硬件");
            mLlSelectSearchType.setVisibility(View.GONE);
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only an empty or whitespace-only text acts here; non-empty text never searches by
            // itself. Clearing resets the screen to its starting state and mSearchType to 0, but
            // leaves the result lists and the two flags as they were.
            @Override
            public void afterTextChanged(Editable s) {
                String content = mEtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    mScrollSearchResult.setVisibility(View.GONE);
                    mLlHardwareSearchResult.setVisibility(View.GONE);
                    mLlNameSearchResult.setVisibility(View.GONE);
                    mTvNoData.setVisibility(View.GONE);
                    mLlSelectSearchType.setVisibility(View.VISIBLE);
                    mSearchType = 0;
                    mEtSearch.setHint("请输入IMEI/地址/名称");
                }
            }
        });
    }


    /**
     * Reached through the binding class's debounced listeners for the six listed ids.
     */
    @OnClick({R.id.rl_back, R.id.tv_search, R.id.rl_to_more_hardware, R.id.rl_to_more_address, R.id.tv_harcware_type, R.id.tv_name_type})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rl_back:
                closeActivity();
                break;

            // The same isSite routing is used by onKey, so a tap and Enter behave alike.
            case R.id.tv_search:
                if (isSite) {
                    handleSearchSiteDevice();
                } else {
                    handleSearch();
                }
                break;
            case R.id.rl_to_more_hardware:
                bundle = new Bundle();
                // type 0 asks the more-results screen for hardware, and type 1 below asks for
                // place names; both carry the last query and areaId.
                bundle.putInt("type", 0);
                bundle.putString("searchContent", mSearchContent);
                bundle.putString("areaId", mAreaId);
                skipActivity(HardwareMoreSearchActivity.class, bundle);
                break;
            case R.id.rl_to_more_address:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("searchContent", mSearchContent);
                bundle.putString("areaId", mAreaId);
                skipActivity(HardwareMoreSearchActivity.class, bundle);
                break;
            case R.id.tv_harcware_type:
                mSearchType = 1;
                mEtSearch.setHint("搜索硬件");
                mLlSelectSearchType.setVisibility(View.GONE);

                break;
            case R.id.tv_name_type:
                mSearchType = 2;
                mEtSearch.setHint("搜索名称");
                mLlSelectSearchType.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Acting only on ACTION_DOWN keeps the matching ACTION_UP from starting a second search;
     * returning false for other keys lets normal typing through.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isSite) {
                handleSearchSiteDevice();
            } else {
                handleSearch();
            }
            return true;
        }
        return false;
    }

    /**
     * Always requests page 1 of 10 scoped to addressId, whatever mSearchType holds; an empty query
     * only shows a prompt and sends nothing.
     */
    private void handleSearchSiteDevice() {
        mSearchContent = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(mSearchContent)) {
            showInfo("请输入搜索内容");
            return;
        }
        // The query goes to both adapters before the request, even though only the hardware list
        // is filled in site mode.
        mHardwareListAdapter.setKeywords(mSearchContent);
        mNameResultAdapter.setKeywords(mSearchContent);
        mLlSelectSearchType.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("content", mSearchContent);
        params.put("addressId", addressId);
        searchSiteDevice(params);
    }

    /**
     * Requests page 1 with pageSize 3, the same number the callbacks compare against to decide
     * whether a More row is shown.
     */
    private void handleSearch() {
        mSearchContent = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(mSearchContent)) {
            showInfo("请输入搜索内容");
            return;
        }
        mHardwareListAdapter.setKeywords(mSearchContent);
        mNameResultAdapter.setKeywords(mSearchContent);
        mLlSelectSearchType.setVisibility(View.GONE);

        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "3");
        params.put("content", mSearchContent);
        params.put("areaId", mAreaId);
        // Type 0 sends both requests with the same map. Type 1 clears the name flag and hides that
        // section first, so only the hardware response decides the no-data view; for example a
        // 9004 reply then leaves both flags false and shows it. Any other value searches names
        // only.
        if (mSearchType == 0) {
            searchHardware(params);
            searchName(params);
        } else if (mSearchType == 1) {
            mIsHaveName = false;
            mLlNameSearchResult.setVisibility(View.GONE);
            searchHardware(params);
        } else {
            mIsHaveHardware = false;
            mLlHardwareSearchResult.setVisibility(View.GONE);
            searchName(params);
        }
    }


    /**
     * The call is asynchronous; the callback writes to the shared list, the flags and the views
     * when the response arrives.
     */
    private void searchHardware(Map<String, Object> params) {
        Call<EntityObject<HardwareListBean>> entityObjectCall = ReqUtils.getService().hardwareSearch(params);
        entityObjectCall.enqueue(new Callback<EntityObject<HardwareListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareListBean>> call, Response<EntityObject<HardwareListBean>> response) {
                // A null body, result or record list throws inside this try. The exception is
                // logged and the hardware results are hidden.
                try {
                    EntityObject<HardwareListBean> body = response.body();
                    int code = body.getCode();
                    HardwareListBean result;
                    // On success the list is replaced and the More row appears only for a full
                    // page: 3 records show it, 2 hide it.
                    if (CodeUtils.isSuccess(code)) {
                        mIsHaveHardware = true;
                        mTvNoData.setVisibility(View.GONE);
                        result = body.getResult();
                        List<HardwareListBean.RecordsBean> records = result.getRecords();
                        mHardwareResultList.clear();
                        mHardwareResultList.addAll(records);
                        mHardwareListAdapter.notifyDataSetChanged();
                        if (mHardwareResultList.size() < 3) {
                            mRlToMoreHardware.setVisibility(View.GONE);
                        } else {
                            mRlToMoreHardware.setVisibility(View.VISIBLE);
                        }
                        mScrollSearchResult.setVisibility(View.VISIBLE);
                        mLlHardwareSearchResult.setVisibility(View.VISIBLE);
                    } else if (code == 9004) {
                        mIsHaveHardware = false;
                        mLlHardwareSearchResult.setVisibility(View.GONE);
                        // With both requests running, this reads whatever mIsHaveName holds now:
                        // if this reply comes first it may show the no-data view, and a later
                        // successful name reply hides it again.
                        if (!mIsHaveHardware && !mIsHaveName) {
                            mTvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage() + e.getCause());
                    mIsHaveHardware = false;
                    mLlHardwareSearchResult.setVisibility(View.GONE);
                    showException();
                }
            }

            // A failed call only shows the error; previous results and flags stay as they were.
            @Override
            public void onFailure(Call<EntityObject<HardwareListBean>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Same handling as searchHardware against the address device endpoint, filling the same
     * hardware list.
     */
    private void searchSiteDevice(Map<String, Object> params) {
        Call<EntityObject<HardwareListBean>> entityObjectCall = ReqUtils.getService().getAddressDeviceList(params);
        entityObjectCall.enqueue(new Callback<EntityObject<HardwareListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareListBean>> call, Response<EntityObject<HardwareListBean>> response) {
                try {
                    EntityObject<HardwareListBean> body = response.body();
                    int code = body.getCode();
                    HardwareListBean result;
                    if (CodeUtils.isSuccess(code)) {
                        mIsHaveHardware = true;
                        mTvNoData.setVisibility(View.GONE);
                        result = body.getResult();
                        List<HardwareListBean.RecordsBean> records = result.getRecords();
                        mHardwareResultList.clear();
                        mHardwareResultList.addAll(records);
                        mHardwareListAdapter.notifyDataSetChanged();
                        // The threshold 10 matches the pageSize sent by handleSearchSiteDevice: 10
                        // records show the More row, 9 hide it.
                        if (mHardwareResultList.size() < 10) {
                            mRlToMoreHardware.setVisibility(View.GONE);
                        } else {
                            mRlToMoreHardware.setVisibility(View.VISIBLE);
                        }
                        mScrollSearchResult.setVisibility(View.VISIBLE);
                        mLlHardwareSearchResult.setVisibility(View.VISIBLE);
                    } else if (code == 9004) {
                        mIsHaveHardware = false;
                        mLlHardwareSearchResult.setVisibility(View.GONE);
                        if (!mIsHaveHardware && !mIsHaveName) {
                            mTvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage() + e.getCause());
                    mIsHaveHardware = false;
                    mLlHardwareSearchResult.setVisibility(View.GONE);
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<HardwareListBean>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Mirrors searchHardware for place names, filling mNameResultList and toggling
     * mRlToMoreAddress with the same threshold of 3.
     */
    private void searchName(Map<String, Object> params) {
        Call<EntityObject<HardwareNameListBean>> entityObjectCall = ReqUtils.getService().nameSearch(params);
        entityObjectCall.enqueue(new Callback<EntityObject<HardwareNameListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<HardwareNameListBean>> call, Response<EntityObject<HardwareNameListBean>> response) {

                try {
                    EntityObject<HardwareNameListBean> body = response.body();
                    int code = body.getCode();
                    HardwareNameListBean result;
                    if (CodeUtils.isSuccess(code)) {
                        mIsHaveName = true;
                        mTvNoData.setVisibility(View.GONE);
                        result = body.getResult();
                        List<HardwareNameListBean.RecordsBean> records = result.getRecords();
                        mNameResultList.clear();
                        mNameResultList.addAll(records);
                        mNameResultAdapter.notifyDataSetChanged();
                        if (mNameResultList.size() < 3) {
                            mRlToMoreAddress.setVisibility(View.GONE);
                        } else {
                            mRlToMoreAddress.setVisibility(View.VISIBLE);
                        }
                        mScrollSearchResult.setVisibility(View.VISIBLE);
                        mLlNameSearchResult.setVisibility(View.VISIBLE);
                    } else if (code == 9004) {
                        mIsHaveName = false;
                        mLlNameSearchResult.setVisibility(View.GONE);
                        // Mirrors the hardware check, so whichever of the two replies arrives last
                        // decides whether the no-data view stays.
                        if (!mIsHaveHardware && !mIsHaveName) {
                            mTvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Only the name flag and section are reset here; the hardware section is left
                    // alone.
                    KLog.e(e.getMessage() + e.getCause());
                    mIsHaveName = false;
                    mLlNameSearchResult.setVisibility(View.GONE);
                    showException();
                }
            }

            // As for hardware, a failure leaves the name section and flag unchanged.
            @Override
            public void onFailure(Call<EntityObject<HardwareNameListBean>> call, Throwable t) {
                showException();
            }
        });
    }
}
