/*
 * Shows the current project's members as an alphabetical list with a letter side bar, a separate
 * list of super owners, and an area tree whose drill-down path appears as a horizontal breadcrumb.
 * Area changes from tree clicks, breadcrumb clicks or the back key all set selectedNode, reload
 * one tree level through getProvince and refresh members through getData. The role filter dialog
 * sets roleCode, which getData also reads. getData runs on every onResume, so coming back from the
 * add or detail screens reloads the list, and stored permission flags gate the add button, search,
 * member list and detail navigation.
 */
package com.valdario.firewall.activity.person;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdario.firewall.R;
import com.valdario.firewall.adapter.BaseTreeRecyclerViewAdapter;
import com.valdario.firewall.adapter.PersonProjectListAdapter;
import com.valdario.firewall.adapter.SelectedAreaAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.PersonProjectBean;
import com.valdario.firewall.bean.RoleListBean;
import com.valdario.firewall.bean.site.ProvinceBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.GetPingYinUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.Utils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.tree.Node;
import com.valdario.firewall.view.ContactComparator;
import com.valdario.firewall.view.WaveSideBarView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@YJViewInject(contentViewId = R.layout.activity_person_list, title = "成员管理")
public class PersonListActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_person_counts)
    TextView mTvPersonCounts;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private PersonProjectListAdapter mPersonListAdapter;
    /**
     * Backing list shared with mPersonListAdapter; getData clears and refills it in place, and the
     * item click handler indexes into it by adapter position.
     */
    private List<PersonProjectBean.RecordsBean> mList;
    @BindView(R.id.side_view)
    WaveSideBarView mSideView;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.rv_super)
    RecyclerView mRvSuper;
    private PersonProjectListAdapter mPersonSuperListAdapter;
    /**
     * Replaced wholesale by getSuperOwnerList; the super list click handler reads this field at
     * click time, so it indexes the latest response.
     */
    private List<PersonProjectBean.RecordsBean> mListSuper;
    @BindView(R.id.rv_area)
    RecyclerView mRvArea;
    @BindView(R.id.rv_selected_area)
    RecyclerView mRvSelectedArea;
    private SelectedAreaAdapter mSelectedAreaAdapter;
    /**
     * Breadcrumb path: index 0 is the project node built in initRvSelectedArea, and each later
     * entry is an area node pushed by a tree click, so the last entry is the deepest selected
     * area.
     */
    private List<Node> mSelectedNodeList;
    private BaseTreeRecyclerViewAdapter adapter;
    private LinearLayoutManager mSelectedAreaManager;
    private List<ProvinceBean> mProvinceBeans;
    /**
     * Area used to filter members in getData; null means no area filter is sent, so the whole
     * project is listed.
     */
    private Node selectedNode;
    private TagAdapter<String> mRoleAdapter;
    private TagFlowLayout tagFlowLayout;
    /**
     * Index into mRoleList of the chosen tag, or -1 when none is chosen; 0 is the leading "all"
     * tag, so role p of roleList sits at position p+1.
     */
    private int selectRolePosition = -1;
    private List<String> mRoleList;
    private List<RoleListBean.RecordsBean> roleList;
    /**
     * Id of the chosen role sent to the server; null leaves the roleCode parameter out of the
     * request.
     */
    private String roleCode;

    @Override
    protected void initView() {
        // The add text is shown only with add permission, but onToolBarRightFirstClick checks the
        // flag again before opening the add screen.
        if (ShareUtils.getIBoolean("hasPersonnelAddPermission")) {
            setToolBarRightText("添加成员");
            setToolBarRightTextColor("#3B7DED");
        }
        // Without list permission the side bar is hidden and getData returns early, so the member
        // list stays empty.
        if (!ShareUtils.getIBoolean("hasPersonnelListPermission")) {
            mSideView.setVisibility(View.GONE);
        }
        // initRvSelectedArea creates mSelectedNodeList and mSelectedAreaAdapter, which the tree
        // listeners and onKeyDown use.
        initRv();
        initRvSuper();
        initRvSelectedArea();
        // Only the layout manager is set here; the tree adapter is created in setDataList after
        // each getProvince response.
        mRvArea.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initEvent() {
        tvSearch.setOnClickListener(view -> {
            if (!ShareUtils.getIBoolean("hasPersonnelListPermission")) {
                showInfo("暂无权限");
                return;
            }
            skipActivity(PersonSearchActivity.class);
        });

        tvFilter.setOnClickListener(view -> {
            // roleList starts empty from initData, so the first tap fetches roles and opens the
            // dialog when they arrive; later taps reuse the cached list, unless the fetch returned
            // no roles, in which case each tap fetches again.
            if (roleList.size() > 0) {
                selectRole();
            } else {
                getRoleList();
            }
        });

        mSideView.setOnTouchLetterChangeListener(letter -> {
            //返回该字母开头的第一条数据的下标，返回-1就是没有
            int pos = mPersonListAdapter.getLetterPosition(letter);
            if (pos != -1) {
                mRv.scrollToPosition(pos);
                // scrollToPosition alone only brings the item into view;
                // scrollToPositionWithOffset with offset 0 puts the letter's first member at the
                // top of the list.
                LinearLayoutManager mLayoutManager =
                        (LinearLayoutManager) mRv.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(pos, 0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so members added or changed on
        // other screens show up.
        getData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pops one breadcrumb level instead of leaving; a repeat count of 0 keeps a held key
        // from popping several levels.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mSelectedNodeList.size() > 0) {
                if (mSelectedNodeList.size() == 1) {
                    closeActivity();
                } else {
                    // Example: path [project, A, B] drops B, nodeListSize is 1, and A becomes
                    // selectedNode with its children reloaded; path [project, A] drops A,
                    // nodeListSize is 0, and the root level is reloaded with no area filter.
                    mSelectedNodeList.remove(mSelectedNodeList.size() - 1);
                    mSelectedAreaAdapter.notifyDataSetChanged();
                    int nodeListSize = mSelectedNodeList.size() - 1;
                    if (nodeListSize == 0) {
                        selectedNode = null;
                        getProvince("100000000000", adapter, 0, 0);
                    } else {
                        selectedNode = mSelectedNodeList.get(nodeListSize);
                        getProvince(selectedNode.getId(), adapter, nodeListSize,
                                selectedNode.getLevels());
                    }
                    getData();
                }
            } else {
                closeActivity();
            }
            // Returning true consumes the back event so the base class does not also handle it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        // Created here so the filter click's size check has a list to read before any role
        // request.
        roleList = new ArrayList<>();
        getSuperOwnerList();
        // Loads the top level of the area tree from the fixed root region code at level 0, the
        // same call the back key and breadcrumb use to return to the root.
        getProvince("100000000000", adapter,0,  0);
    }

    private void getRoleList() {
        // Requests one page of up to 100 roles; no further pages are fetched.
        Call<EntityObject<RoleListBean>> roleList = ReqUtils.getService().getRoleList(1,
                100);
        roleList.enqueue(new Callback<EntityObject<RoleListBean>>() {
            @Override
            public void onResponse(Call<EntityObject<RoleListBean>> call,
                                   Response<EntityObject<RoleListBean>> response) {
                try {
                    // An error code, a null body or a null result shows an error, and the dialog
                    // is not opened.
                    if (response.body().getCode() == 0) {
                        RoleListBean result = response.body().getResult();
                        // Qualified with the class name because the local Call variable is also
                        // named roleList and hides the field.
                        PersonListActivity.this.roleList = result.getRecords();
                        mRoleList = new ArrayList<>();
                        // The leading "all" tag shifts each role by one position, which is why the
                        // confirm handler reads roleList at selectRolePosition - 1.
                        mRoleList.add("全部");
                        for (int i = 0; i < PersonListActivity.this.roleList.size(); i++) {
                            mRoleList.add(PersonListActivity.this.roleList.get(i).getRoleName());
                        }
                        selectRole();
                    } else {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<RoleListBean>> call, Throwable t) {
                showException();
            }
        });
    }

    /**
     * Builds a new bottom dialog on each call; tagFlowLayout is pointed at the new dialog's layout
     * before initRoleTfl fills it.
     */
    private void selectRole() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.selelct_role_dialog, null);
        ImageButton ibClose = inflate.findViewById(R.id.ib_close);
        tagFlowLayout = inflate.findViewById(R.id.tfl_role);
        TextView tvReset = inflate.findViewById(R.id.tv_reset);
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        initRoleTfl();
        ibClose.setOnClickListener(view -> {
            dismissBottomDialog();
        });
        // Confirm closes the dialog, colors the filter label blue when a tag is chosen or black
        // when none is, then reloads members with the current roleCode.
        tvSure.setOnClickListener(view -> {
            dismissBottomDialog();
            if (selectRolePosition != -1) {
                tvFilter.setTextColor(Color.parseColor("#3B7DED"));
                YJUtils.setTextViewDrawable(tvFilter, R.drawable.ic_filtrate_blue, 1);
            } else {
                tvFilter.setTextColor(Color.parseColor("#000000"));
                YJUtils.setTextViewDrawable(tvFilter, R.drawable.ic_filtrate, 1);
            }
            // roleCode is set only for real role tags; tag 0 and -1 are cleared by onSelected,
            // unSelected or reset. Example: mRoleList [all, R1, R2], tapping R2 gives position 2
            // and roleList.get(1), the id of R2.
            if (roleList != null && selectRolePosition != 0 && selectRolePosition != -1) {
                roleCode = roleList.get(selectRolePosition - 1).getId();
            }

            getData();

        });
        // Reset clears the choice and rebuilds the tags unselected, but the list is reloaded only
        // when confirm is tapped.
        tvReset.setOnClickListener(view -> {
            selectRolePosition = -1;
            roleCode = null;
            initRoleTfl();
        });
        showBottomDialog(inflate);
    }

    private void initRoleTfl() {
        // A maximum of one selected tag makes the tags behave as a single choice.
        tagFlowLayout.setMaxSelectCount(1);
        // A new adapter is built on each call; its selection callbacks write selectRolePosition
        // and roleCode at once, before confirm is tapped.
        mRoleAdapter = new TagAdapter<String>(mRoleList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_fb_flowtag,
                        tagFlowLayout,
                        false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                selectRolePosition = position;
                if (selectRolePosition == 0) {
                    roleCode = null;
                }
                view.setBackgroundResource(R.drawable.blue_small_radius_solid);
            }

            @Override
            public void unSelected(int position, View view) {
                roleCode = null;
                selectRolePosition = -1;
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
            }
        };
        tagFlowLayout.setAdapter(mRoleAdapter);
        // When the dialog is reopened, the earlier choice is highlighted again.
        if (selectRolePosition != -1) {
            mRoleAdapter.setSelectedList(selectRolePosition);
        }
    }

    private void getProvince(String regionCode,
                             BaseTreeRecyclerViewAdapter adapter,
                             int position, int levels) {
        // Fetches the area nodes for regionCode at the given level; a successful response replaces
        // the whole tree with them.
        Call<EntityObject<List<ProvinceBean>>> provinceList =
                ReqUtils.getService().getAppPersonnelList(regionCode, levels);
        provinceList.enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call,
                                   Response<EntityObject<List<ProvinceBean>>> response) {
                try {
                    // A non-success code is ignored without a message, leaving the tree as it was.
                    if( CodeUtils.isSuccess(response.body().getCode())){
                        List<ProvinceBean> result = response.body().getResult();
                        setDataList(result);
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ProvinceBean>>> call, Throwable t) {
                // A network failure shows the throwable's message instead of the generic exception
                // message.
                showError(t.getMessage());
            }
        });
    }

    /**
     * Turns each ProvinceBean into a Node, marking it as expandable when it has children and
     * carrying its personnel count, then builds a fresh tree adapter so the view shows only the
     * current area's child level.
     */
    private void setDataList(List<ProvinceBean> mProvinceBeans) {
        List<Node> nodeArr = new ArrayList<>();
        for (int i = 0; i < mProvinceBeans.size(); i++) {
            Node node = null;
                node =
                        new Node<>(mProvinceBeans.get(i).getId(),
                                mProvinceBeans.get(i).getParentId(),
                                mProvinceBeans.get(i).getTitle(),
                                mProvinceBeans.get(i).getChildren().size() > 0,
                                mProvinceBeans.get(i).getLevel(), mProvinceBeans.get(i).getAreaPersonnelCount());
            nodeArr.add(node);
        }
        adapter =
                new BaseTreeRecyclerViewAdapter(mRvArea, this, nodeArr, 0,
                        R.drawable.ic_black_down_arrow,
                        R.drawable.ic_black_right_arrow, false);
        adapter.dismissIcon();
        adapter.showLine();
        mRvArea.setAdapter(adapter);
        // Tapping a node drills down: it becomes selectedNode, is pushed onto the breadcrumb, its
        // children replace the tree, and members are reloaded for that area.
        adapter.setOnTreeNodeClickListener((node, pos) -> {

            selectedNode = node;
            mSelectedNodeList.add(node);
            mSelectedAreaAdapter.notifyDataSetChanged();
            getProvince(node.getId(), adapter, pos, node.getLevels());
            getData();
        });
        // The info listener repeats the node click handling, so both taps lead to the same
        // drill-down.
        adapter.setOnInfoListener((node, pos) -> {
            selectedNode = node;
            mSelectedNodeList.add(node);
            mSelectedAreaAdapter.notifyDataSetChanged();
            getProvince(node.getId(), adapter, pos, node.getLevels());
            getData();
        });
    }

    private void getData() {
        // Without list permission no request is made, and whatever the list shows is left in
        // place.
        if (!ShareUtils.getIBoolean("hasPersonnelListPermission")){
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if (selectedNode != null) {
            // The area filter is sent as a one-element list holding the selected node's id, level
            // and name.
            List<Map<String, Object>> areaDTOS = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            map.put("areaId", selectedNode.getId());
            map.put("level", selectedNode.getLevels());
            map.put("completeName", selectedNode.getName());
            areaDTOS.add(map);
            params.put("areaDTOS", areaDTOS);
        }
        // Only page 1 of up to 500 records is requested, so the count label shows at most 500.
        params.put("pageNo", 1);
        params.put("pageSize", 500);
        if (roleCode != null){
            params.put("roleCode", roleCode);
        }
        // The loading state ends with showLoadSuccess on any response, or with showException on
        // failure.
        showLoading();
        Call<EntityObject<PersonProjectBean>> areaPersonLists =
                ReqUtils.getService().getAreaPersonLists(params);
        areaPersonLists.enqueue(new Callback<EntityObject<PersonProjectBean>>() {
            @Override
            public void onResponse(Call<EntityObject<PersonProjectBean>> call,
                                   Response<EntityObject<PersonProjectBean>> response) {
                try {
                    showLoadSuccess();
                    EntityObject<PersonProjectBean> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        mRv.setVisibility(View.VISIBLE);
                        List<PersonProjectBean.RecordsBean> records = body.getResult().getRecords();
                        mTvPersonCounts.setText("全部成员(" + records.size() + ")");
                        // Clearing and refilling mList rather than replacing it keeps the list
                        // that the adapter and click handler share.
                        mList.clear();
                        mList.addAll(records);
                        // Rebuilds the side bar letters from the new records before the adapter is
                        // refreshed.
                        setPy(mList);
                        mPersonListAdapter.setData(mList);
                        mPersonListAdapter.notifyDataSetChanged();
                        mTvPersonCounts.setVisibility(View.VISIBLE);
                        mSideView.setVisibility(View.VISIBLE);
                        mLlNoData.setVisibility(View.GONE);
                    } else if (body.getCode() == 9004) {
                        mTvPersonCounts.setVisibility(View.GONE);
                        mRv.setVisibility(View.GONE);
                        mLlNoData.setVisibility(View.VISIBLE);
                        mSideView.setVisibility(View.GONE);
                    } else  {
                        showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<PersonProjectBean>> call, Throwable t) {
                showException();
            }
        });
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mPersonListAdapter = new PersonProjectListAdapter(this);
        mList = new ArrayList<>();
        mPersonListAdapter.setData(mList);
        mRv.setAdapter(mPersonListAdapter);
        mPersonListAdapter.setOnItemClickListener(position -> {
            PersonProjectBean.RecordsBean personProjectBean = mList.get(position);
            //未接受邀请
            if (personProjectBean.getState().equals("3")) {
                ToastUtils.showInfo("该人员暂未接受邀请");
                return;
            }
            if (!ShareUtils.getIBoolean("hasPersonnelDetailPermission")){
                showInfo("暂无权限");
                return;
            }
            // The detail screen receives the member id, the stored project id and the whole record
            // as a Serializable.
            Intent intent = new Intent(PersonListActivity.this, PersonInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("userId", personProjectBean.getId());
            bundle.putString("projectId", ShareUtils.getString("projectId"));
            bundle.putSerializable("data", personProjectBean);
            intent.putExtras(bundle);
            startActivity(intent);

        });
    }

    /**
     * Collects the distinct uppercase first letters of member names for the side bar, skips
     * digits, sorts them with ContactComparator and always appends "#" last.
     */
    private void setPy(List<PersonProjectBean.RecordsBean> data) {
        List<String> letterList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            //没有名字时用手机号
            String name = "";
            if (data.get(i).getName().equals("")) {

                name = data.get(i).getPhone();
            } else {
                name = data.get(i).getName();
            }

            // Example: if GetPingYinUtils.getPingYin returns "zhangsan", the letter is "Z"; a
            // member with an empty name whose phone starts with "1" gives "1", which isNumeric
            // drops.
            String letter = GetPingYinUtils.getPingYin(name).charAt(0) + "";
            //转大写
            letter = letter.toUpperCase();
            //数字不加入索引
            if (!letterList.contains(letter)) {
                if (!Utils.isNumeric(letter)) {
                    letterList.add(letter);
                }
            }
        }
        Collections.sort(letterList, new ContactComparator());
        //最后放一个#号
        letterList.add("#");
        //设置索引英文字母
        mSideView.setLetters(letterList);
    }

    private void initRvSuper() {
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mPersonSuperListAdapter = new PersonProjectListAdapter(this);
        mListSuper = new ArrayList<>();
        // Called before data is set so this adapter shows the super owner rows.
        mPersonSuperListAdapter.isSuperOwner();
        mPersonSuperListAdapter.setSuperData(mListSuper);
        mRvSuper.setAdapter(mPersonSuperListAdapter);
        mPersonSuperListAdapter.setOnItemClickListener(position -> {
            // Only a super admin can open a super owner's details; for anyone else the tap does
            // nothing.
            if (isSuperAdmin()) {
                PersonProjectBean.RecordsBean personProjectBean = mListSuper.get(position);
                Intent intent = new Intent(PersonListActivity.this, PersonInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userId", personProjectBean.getId());
                bundle.putString("projectId", ShareUtils.getString("projectId"));
                bundle.putSerializable("data", personProjectBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });
    }

    private void initRvSelectedArea() {
        // Horizontal layout so the breadcrumb reads left to right from the project to the deepest
        // area.
        mSelectedAreaManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvSelectedArea.setLayoutManager(mSelectedAreaManager);
        mSelectedNodeList = new ArrayList<>();
        //第一级为当前项目
        Node projectNode = new Node<>();
        projectNode.setName(ShareUtils.getString("projectName"));
        projectNode.setId("");
        mSelectedNodeList.add(projectNode);
        mSelectedAreaAdapter = new SelectedAreaAdapter(this);
        mSelectedAreaAdapter.setData(mSelectedNodeList);
        mSelectedAreaAdapter.setOnItemClickListener(position -> {
            //移除点击位置之后的层级
            for (int i = mSelectedNodeList.size() - 1; i > position; i--) {
                mSelectedNodeList.remove(i);
            }
            mSelectedAreaAdapter.notifyDataSetChanged();
            Node clickedNode = mSelectedNodeList.get(position);
            // Clicking the project entry clears the area filter and reloads the root level, as the
            // back key does.
            if (position == 0) {
                selectedNode = null;
                getProvince("100000000000", adapter, 0, 0);
            } else {
                selectedNode = clickedNode;
                getProvince(clickedNode.getId(), adapter, position, clickedNode.getLevels());
            }
            getData();
        });
        mSelectedAreaAdapter.setCountsVisible(true);
        mRvSelectedArea.setAdapter(mSelectedAreaAdapter);
    }

    private void getSuperOwnerList() {
        // Fetched only from initData, so the super owner list is not refreshed on onResume.
        Call<EntityObject<List<PersonProjectBean.RecordsBean>>> superOwnerList =
                ReqUtils.getService().getSuperOwnerList();
        superOwnerList.enqueue(new Callback<EntityObject<List<PersonProjectBean.RecordsBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<PersonProjectBean.RecordsBean>>> call,
                                   Response<EntityObject<List<PersonProjectBean.RecordsBean>>> response) {
                try {
                    EntityObject<List<PersonProjectBean.RecordsBean>> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        mListSuper = body.getResult();
                        // An empty result leaves the super list in its layout-defined visibility.
                        if (mListSuper.size() > 0) {
                            mRvSuper.setVisibility(View.VISIBLE);
                            mPersonSuperListAdapter.setSuperData(mListSuper);
                            mPersonSuperListAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<PersonProjectBean.RecordsBean>>> call,
                                  Throwable t) {
                showException();
            }
        });
    }


    @Override
    protected void onToolBarRightFirstClick() {
        // The click is checked again here because the handler runs even when the add text was not
        // shown.
        if (!ShareUtils.getIBoolean("hasPersonnelAddPermission")) {
            showInfo("暂无权限");
            return;
        }
        skipActivity(PersonAddActivity.class);
    }
}
