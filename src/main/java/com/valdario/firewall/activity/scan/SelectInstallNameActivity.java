/*
 * Lets the user pick an installation name within the area passed in the "areaId" extra, and
 * returns the chosen row's id and name. initView reads the area id and builds the list, initEvent
 * wires search filtering and letter jumps, and initData sends the request that depends on that id.
 * mAllSelectNameList keeps every fetched row, while mSearchResultList holds the rows shown.
 * Tapping a row reads it from mSearchResultList, returns "nameId" and "name" with RESULT_OK, and
 * closes the screen.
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
import com.valdario.firewall.adapter.SelectInstallNameAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.SelectNameListBean;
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

@YJViewInject(contentViewId = R.layout.activity_select_install_name, title = "安装信息录入")
public class SelectInstallNameActivity extends ToolbarAppBaseActivity {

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

    private SelectInstallNameAdapter mSelectInstallNameAdapter;
    /**
     * Only the adapter's initial empty data; rows are later supplied through refreshData with
     * mSearchResultList.
     */
    private List<SelectNameListBean> mSelectNameList;
    /**
     * Taken from the "areaId" extra and sent to the server as "companyAreaId".
     */
    private String mAreaId;
    /**
     * Unfiltered server rows, scanned again on every change to the search text.
     */
    private List<SelectNameListBean> mAllSelectNameList = new ArrayList<>();
    /**
     * Shown rows, refilled in place so the adapter and the click handler always refer to the same
     * list object.
     */
    private List<SelectNameListBean> mSearchResultList = new ArrayList<>();

    @Override
    protected void initView() {
        // getExtras() is null when the Intent carries no extras, so callers must always supply
        // "areaId".
        mAreaId = getIntent().getExtras().getString("areaId");
        setToolBarHide();
        initRv();
    }

    private void initRv() {
        mRvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        mSelectInstallNameAdapter = new SelectInstallNameAdapter(this);
        mSelectNameList = new ArrayList<>();
        mSelectInstallNameAdapter.setData(mSelectNameList);
        // Positions come from the adapter and index the filtered list. The caller receives the
        // row's id under "nameId" and its getAddress_name value under "name".
        mSelectInstallNameAdapter.setOnItemClickListener(position -> {
            SelectNameListBean bean = mSearchResultList.get(position);
            Intent intent = new Intent();
            intent.putExtra("nameId", bean.getId());
            intent.putExtra("name", bean.getAddress_name());
            setResult(Activity.RESULT_OK, intent);
            closeActivity();
        });
        mRvSearchResult.setAdapter(mSelectInstallNameAdapter);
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
                // Fires on every edit. Trimmed input that is empty resets the list to all rows.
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
                // The adapter returns -1 for a letter with no matching row, and then no scrolling
                // happens.
                int position = mSelectInstallNameAdapter.getLetterPosition(letter);
                if (position != -1) {
                    mRvSearchResult.scrollToPosition(position);
                    // The offset call pins the matched row to the top; the preceding
                    // scrollToPosition alone only guarantees visibility.
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRvSearchResult.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }

            }
        });
    }


    /**
     * Filters on getAddress_name with case-sensitive String.contains. For example, the names "East
     * Gate", "West Gate" and "Lobby" with the query "Gate" leave two rows, and position 0 is then
     * "East Gate".
     */
    private void handleSearchContent(String searchContent) {
        if (searchContent.isEmpty()) {
            mSearchResultList.clear();
            mSearchResultList.addAll(mAllSelectNameList);
            mSelectInstallNameAdapter.refreshData(mSearchResultList);
        } else {
            mSearchResultList.clear();
            for (int i = 0; i < mAllSelectNameList.size(); i++) {
                SelectNameListBean bean = mAllSelectNameList.get(i);
                if (bean.getAddress_name().contains(searchContent)) {
                    mSearchResultList.add(bean);
                }
            }
            mSelectInstallNameAdapter.refreshData(mSearchResultList);
        }
    }


    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("companyAreaId", mAreaId);
        // Loading ends through showLoadSuccess once a response arrives, or through showException
        // if the call fails.
        showLoading();
        ReqUtils.getService().getAddressNameByCompanyAreaId(map).enqueue(new Callback<EntityObject<List<SelectNameListBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<SelectNameListBean>>> call, Response<EntityObject<List<SelectNameListBean>>> response) {
                try {
                    // Runs before the code check, so even an error response dismisses the loading
                    // state.
                    showLoadSuccess();
                    // For non-2xx responses Retrofit returns a null body; the failure is caught
                    // and reported through showException.
                    EntityObject<List<SelectNameListBean>> body = response.body();
                    int code = body.getCode();
                    if (CodeUtils.isSuccess(code)) {
                        List<SelectNameListBean> infoList = body.getResult();
                        // The same rows seed both lists, so the unfiltered view and the full list
                        // start out equal.
                        mAllSelectNameList.addAll(infoList);
                        mSearchResultList.addAll(infoList);
                        mSelectInstallNameAdapter.refreshData(mSearchResultList);
                    } else {
                        // Only this code produces the "no data" notice. Any other unsuccessful
                        // code leaves the screen empty and silent.
                        if (code == 9004){
                            showInfo("暂无数据");
                        }
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<SelectNameListBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Closes without setting a result here, so no name or id is returned.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        closeActivity();
    }
}
