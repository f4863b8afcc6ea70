/*
 * Lets the user pick one installation place from a server list and returns it to the caller.
 * initView reads the "nameId" extra and builds the list, initEvent wires the search box and the
 * letter side bar, and initData sends the request that needs that id. The fetched rows are kept
 * whole in mAllSelectNameList, while mSearchResultList holds the rows currently shown. Tapping a
 * row indexes mSearchResultList, puts the row into the result Intent as "addressBean" with
 * RESULT_OK, and closes the screen.
 */
package com.valdario.firewall.activity.scan;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.SelectInstallAddrAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.SelectAddressListBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.view.SearchEditText;
import com.valdario.firewall.view.WaveSideBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_select_install_address, title = "安装信息录入")
public class SelectInstallAddressActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.et_search)
    SearchEditText mEtSearch;
    @BindView(R.id.ll_search_content)
    LinearLayout mLlSearchContent;
    @BindView(R.id.side_view)
    WaveSideBarView mSideView;
    @BindView(R.id.rv_search_result)
    RecyclerView mRvSearchResult;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_search_content)
    TextView mTvSearchContent;

    /**
     * Only the adapter's initial empty data; this class fills it nowhere, because rows reach the
     * adapter through refreshData.
     */
    private List<SelectAddressListBean> mSelectAddrList;
    private SelectInstallAddrAdapter mSelectInstallAddrAdapter;
    /**
     * Read from the launching Intent's "nameId" extra and sent to the server under the "addressId"
     * key.
     */
    private String mNameId;
    /**
     * Complete server result, never filtered, and the source that every search re-scans.
     */
    private List<SelectAddressListBean> mAllSelectNameList = new ArrayList<>();
    /**
     * Rows currently handed to the adapter; the list object is reused and refilled in place, so
     * click positions index the same rows the user sees.
     */
    private List<SelectAddressListBean> mSearchResultList = new ArrayList<>();

    @Override
    protected void initView() {
        // The launching Intent must carry extras; getExtras() returns null when it has none, and
        // this line would then throw.
        mNameId = getIntent().getExtras().getString("nameId");
        setToolBarHide();
        initRv();
    }

    private void initRv() {
        mRvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        mSelectInstallAddrAdapter = new SelectInstallAddrAdapter(this);
        mSelectAddrList = new ArrayList<>();
        mSelectInstallAddrAdapter.setData(mSelectAddrList);
        // The position is looked up in mSearchResultList, not in the full list, so after filtering
        // the returned bean is the visible row. For putExtra to accept the bean, its type must be
        // Parcelable or Serializable.
        mSelectInstallAddrAdapter.setOnItemClickListener(position -> {
            SelectAddressListBean bean = mSearchResultList.get(position);
            Intent intent = new Intent();
            intent.putExtra("addressBean", bean);
            setResult(Activity.RESULT_OK, intent);
            closeActivity();
        });
        mRvSearchResult.setAdapter(mSelectInstallAddrAdapter);
    }

    @Override
    protected void initEvent() {
        // 为EditText组件注册一个内容变化的监听器
        mEtSearch.addTextChangedListener(new TextWatcher() {
            // 在内容变化之前触发
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            //在内容变化时触发
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke. Trimming makes whitespace-only input count as empty,
                // which restores the full list.
                String searchContent = s.toString().trim();
                handleSearchContent(searchContent);
            }

            //在内容变化后触发
            public void afterTextChanged(Editable s) {
            }
        });
        mSideView.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // The adapter gives -1 when no row starts with the touched letter, and then the
                // list does not move.
                int position = mSelectInstallAddrAdapter.getLetterPosition(letter);
                if (position != -1) {
                    mRvSearchResult.scrollToPosition(position);
                    // scrollToPositionWithOffset with offset 0 puts the matched row at the top
                    // edge, whereas scrollToPosition alone only brings it somewhere into view.
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRvSearchResult.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }

            }
        });
    }

    /**
     * Rebuilds the shown rows from the full list with a case-sensitive substring match on getName.
     * For example, with names "A1", "B2" and "A3", typing "A" leaves [A1, A3], and tapping
     * position 1 then returns A3.
     */
    private void handleSearchContent(String searchContent) {
        if (searchContent.isEmpty()) {
            mSearchResultList.clear();
            mSearchResultList.addAll(mAllSelectNameList);
            mSelectInstallAddrAdapter.refreshData(mSearchResultList);
        } else {
            mSearchResultList.clear();
            for (int i = 0; i < mAllSelectNameList.size(); i++) {
                SelectAddressListBean bean = mAllSelectNameList.get(i);
                if (bean.getName().contains(searchContent)) {
                    mSearchResultList.add(bean);
                }
            }
            mSelectInstallAddrAdapter.refreshData(mSearchResultList);
        }
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("addressId", mNameId);
        // The loading state ends through showLoadSuccess on any delivered response, or through
        // showException on a transport failure.
        showLoading();
        ReqUtils.getService().getPlaceByAddressId(map).enqueue(new Callback<EntityObject<List<SelectAddressListBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<SelectAddressListBean>>> call, Response<EntityObject<List<SelectAddressListBean>>> response) {
                try {
                    // Called before the body is examined, so error codes also dismiss the loading
                    // state.
                    showLoadSuccess();
                    // Retrofit gives a null body for non-2xx responses; the exception from getCode
                    // is then caught below and shown as the error state.
                    EntityObject<List<SelectAddressListBean>> body = response.body();
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        List<SelectAddressListBean> infoList = body.getResult();
                        // Results are appended to both lists. Since initData requests only once,
                        // both start out holding the same rows.
                        mAllSelectNameList.addAll(infoList);
                        mSearchResultList.addAll(infoList);
                        mSelectInstallAddrAdapter.refreshData(mSearchResultList);
                    } else {
                        // Only this code shows the "no data" notice. Other unsuccessful codes show
                        // nothing and leave the list empty.
                        if (code == 9004){
                            showInfo("暂无数据");
                        }
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<SelectAddressListBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Closes without setting a result here, so no "addressBean" is returned.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        closeActivity();
    }
}
