/*
 * Shows the children of one site address as a paged list. A horizontal breadcrumb
 * (mSelectedNodeList) records the levels the user has drilled into, and a bottom-sheet catalog
 * tree lets the user jump to any level. The breadcrumb starts with the root site taken from the
 * intent, and parentId holds the id of the level being listed, which getSiteList sends as its
 * query key. Drilling in, tapping a breadcrumb entry, picking a catalog node and pressing Back
 * each reshape the breadcrumb, set parentId and reload from page 1. In relevancy mode a tap
 * selects a single record, and the confirm button or a search result returns that record to the
 * caller through setResult.
 */
package com.valdario.firewall.activity.site.node;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdario.firewall.R;
import com.valdario.firewall.adapter.SiteNodeManageAdapter;
import com.valdario.firewall.adapter.SiteNodeSelectAdapter;
import com.valdario.firewall.adapter.SiteTreeRecyclerViewAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.bean.AddressListBean;
import com.valdario.firewall.bean.SiteAddressBean;
import com.valdario.firewall.bean.SiteCatalogBean;
import com.valdario.firewall.bean.SiteNodeSelectBean;
import com.valdario.firewall.events.RefreshDataEvent;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.utils.tree.Node;
import com.valdario.firewall.view.CommonButtonTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 场所节点管理
 */
@YJViewInject(contentViewId = R.layout.activity_site_node_manage,
        title = "场所子节点")
public class SiteNodeManageActivity extends ToolbarAppBaseActivity {

    @BindView(R.id.cd)
    CardView mCd;
    /**
     * Looked up with findViewById in initView rather than bound, so it is null until initView has
     * run.
     */
    SmartRefreshLayout mSm;
    private SiteAddressBean siteAddressBean;
    private SiteTreeRecyclerViewAdapter siteNodeAdapter;
    /**
     * Flattened tree built by getSiteCatalog; it stays null until that request first succeeds, and
     * showCatalogBottomDialog hands it to the tree adapter as is.
     */
    private List<Node> catalogList;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    private boolean isRelevancy;//是否关联场所
    @BindView(R.id.rv_selected)
    RecyclerView rvSelected;
    @BindView(R.id.tv_catalog)
    TextView tvCatalog;
    /**
     * Breadcrumb path: index 0 is the root site at level 0, and each drill-in appends an entry one
     * level deeper than the current last one.
     */
    private List<SiteNodeSelectBean> mSelectedNodeList;
    private LinearLayoutManager mSelectedManager;
    private SiteNodeSelectAdapter mSiteNodeSelectAdapter;
    CommonButtonTextView tvSure;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv)
    RecyclerView rv;
    LinearLayout llNoData;
    /**
     * Records of every page loaded so far; page 1 replaces the contents and later pages append to
     * them.
     */
    private List<AddressListBean.RecordsBean> mList;
    private SiteNodeManageAdapter mSiteNodeManageAdapter;
    /**
     * Index into mList, valid only until the next list response, which disables the confirm button
     * again.
     */
    private int selectRelevancyIndex;//选择关联的index
    /**
     * Id of the node whose children are listed; it is changed before every reload.
     */
    private String parentId;
    private long lastClickTime = 0L;
    /**
     * Minimum gap between accepted taps on the distance button.
     */
    private int FAST_CLICK_DELAY_TIME = 500;// 500毫秒内按钮不可重复点击

    @Override
    protected void initView() {
        // The toolbar action is shown only with the add permission flag; onToolBarRightFirstClick
        // checks the same flag again before acting.
        if (ShareUtils.getIBoolean("hasSiteAddressAddEdtDelPermission")) {
            setToolBarRightText("添加子节点");

            setToolBarRightTextColor("#3B7DED");
        }

        isRelevancy = getIntent().getBooleanExtra("isRelevancy", false);
        // The caller must pass a SiteAddressBean under "data"; its id is read on the next line, so
        // the page cannot open without it.
        siteAddressBean = (SiteAddressBean) getIntent().getSerializableExtra("data");
        parentId = siteAddressBean.getId();
        mSm = findViewById(R.id.sm);
        tvSure = findViewById(R.id.tv_sure);
        llNoData = findViewById(R.id.ll_no_data);
        initRvSelect();
        iniRv();
        setToolBarTitle(isRelevancy ? "选择关联场所" : "场所子节点");
        mCd.setVisibility(isRelevancy ? View.VISIBLE : View.GONE);
        // Confirm stays disabled until a record is tapped in relevancy mode.
        tvSure.setEnable(false);
    }

    private void initRvSelect() {
        mSelectedNodeList = new ArrayList<>();
        // Root entry of the breadcrumb, at level 0; the root's name also fills the fourth
        // argument, as it does for every entry added later.
        mSelectedNodeList.add(new SiteNodeSelectBean(siteAddressBean.getAddressName()
                , siteAddressBean.getId()
                , siteAddressBean.getType()
                , siteAddressBean.getAddressName()
                , 0
                , siteAddressBean.getAddressDetailed()
                , siteAddressBean.getLat()
                , siteAddressBean.getLon()));
        mSelectedManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvSelected.setLayoutManager(mSelectedManager);
        mSiteNodeSelectAdapter = new SiteNodeSelectAdapter(R.layout.item_site_node_select, mSelectedNodeList);
        rvSelected.setAdapter(mSiteNodeSelectAdapter);
        mSiteNodeSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Truncates the breadcrumb to the tapped entry, e.g. [A,B,C,D] tapped at position 1
            // drops indexes 3 then 2, leaving [A,B], and B's children are reloaded.
            for (int i = mSelectedNodeList.size() - 1; i > position; i--) {
                mSelectedNodeList.remove(i);
            }
            mSiteNodeSelectAdapter.notifyDataSetChanged();
            parentId = mSelectedNodeList.get(position).getId();
            refreshData();
        });
    }

    @Override
    protected void onToolBarRightFirstClick() {
        if (!ShareUtils.getIBoolean("hasSiteAddressAddEdtDelPermission")) {
            return;
        }
        // A root site with status "3" blocks adding; the same check guards the tv_add button and
        // the confirm button.
        if (siteAddressBean.getAddressStatus().equals("3")) {
            showInfo("主体场所已作废无法添加！");
        } else {
            Bundle bundle = new Bundle();
            //被选中场所的层级Object
            bundle.putSerializable("data", mSelectedNodeList.get(mSelectedNodeList.size() - 1));
            // The last breadcrumb entry is passed, so the new node goes under the level currently
            // listed.
            skipActivity(AddSiteNodeTypeActivity.class, bundle);
        }
    }

    private void iniRv() {
        mList = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(this));
        mSiteNodeManageAdapter = new SiteNodeManageAdapter(R.layout.item_site_node, mList);
        mSiteNodeManageAdapter.setIsRelevancy(isRelevancy);
        rv.setAdapter(mSiteNodeManageAdapter);
        mSiteNodeManageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_look://查看子节点
                    // Drill-in: the record becomes the new current level, with level one above the
                    // last entry, e.g. last at 2 gives 3, and its children load from page 1.
                    parentId = mList.get(position).getId();
                    mSelectedNodeList.add(new SiteNodeSelectBean(mList.get(position).getAddressName()
                            , mList.get(position).getId()
                            , mList.get(position).getType()
                            , siteAddressBean.getAddressName()
                            , mSelectedNodeList.get(mSelectedNodeList.size() - 1).getLevel() + 1
                            , mList.get(position).getAddressDetailed()
                            , mList.get(position).getLat()
                            , mList.get(position).getLon()));
                    mSiteNodeSelectAdapter.notifyDataSetChanged();
                    refreshData();
                    break;
                case R.id.tv_detail://查看详情
                    Bundle bundle = new Bundle();
                    // Sends the whole record, as the normal item click does.
                    bundle.putSerializable("data", mList.get(position));
                    skipActivity(SiteNodeDetailActivity.class, bundle);
                    break;
                case R.id.tv_id:
                    YJUtils.copyText("场所ID", mList.get(position).getIdentify());
                    ToastUtils.showSuccess("复制成功");
                    break;
                case R.id.tv_distance:
                    // Taps within 500 ms of the last accepted tap are ignored. The time is stored
                    // before the relevancy check, so in relevancy mode taps are used up without
                    // starting navigation.
                    if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    if (isRelevancy) {
                        return;
                    }
                    // Starts navigation to the record's own coordinates.
                    YJUtils.handleQuickNavigation(SiteNodeManageActivity.this, mList.get(position).getLat(), mList.get(position).getLon(), "场所子节点位置", "");
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        // First load: page 1 of the root's children plus the catalog tree.
        refreshData();
    }

    @Override
    protected void initEvent() {
        //目录切换
        tvCatalog.setOnClickListener(view -> {
            showCatalogBottomDialog();
        });

        //下拉刷新加数据
        mSm.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh restarts at page 1 for the current parentId and reloads the catalog.
            refreshData();
        });

        //上拉加载更多
        mSm.setOnLoadMoreListener(refreshLayout -> {
            // Load-more requests the next page without resetting mPage or the list.
            getSiteList();
        });

        //添加子节点
        tvAdd.setOnClickListener(view -> {
            // Repeats the toolbar action's checks, but reports a missing permission instead of
            // ignoring the tap.
            if (!ShareUtils.getIBoolean("hasSiteAddressAddEdtDelPermission")) {
                showInfo("暂无权限");
            } else {
                if (siteAddressBean.getAddressStatus().equals("3")) {
                    showInfo("主体场所已作废无法添加！");
                } else {
                    Bundle bundle = new Bundle();
                    //被选中场所的层级Object
                    bundle.putSerializable("data", mSelectedNodeList.get(mSelectedNodeList.size() - 1));
                    skipActivity(AddSiteNodeTypeActivity.class, bundle);
                }
            }
        });

        //跳转搜索页面
        llSearch.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", siteAddressBean);
            // The search page gets both the root site and the current level; its pick comes back
            // through request 1001 in onActivityResult.
            bundle.putSerializable("selectBean", mSelectedNodeList.get(mSelectedNodeList.size() - 1));
            bundle.putBoolean("isRelevancy", isRelevancy);
            skipActivityForResult(SiteNodeSearchActivity.class, bundle, 1001);
        });

        //item绑定
        mSiteNodeManageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Relevancy mode turns the tap into a single selection; otherwise it opens the detail
            // page.
            if (isRelevancy) {
                //关联场所,高亮所选数据已经index，下方确定按钮变为可点击
                for (int i = 0; i < mList.size(); i++) {
                    // Clears every flag first so at most one record is shown as selected.
                    mList.get(i).setSelect(false);
                }
                selectRelevancyIndex = position;
                mList.get(position).setSelect(true);
                // Redraws the list so the new highlight shows.
                mSiteNodeManageAdapter.setNewData(mList);
                tvSure.setEnable(true);
            } else {
                //正常进入详情
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mList.get(position));
                skipActivity(SiteNodeDetailActivity.class, bundle);
            }
        });

        //关联场所确定
        tvSure.setOnClickListener(view -> {
            if (siteAddressBean.getAddressStatus().equals("3")) {
                showInfo("主体场所已作废，暂无法关联！");
            } else {
                Intent intent = new Intent();
                // Returns the record at the index stored by the last tap; confirm is only enabled
                // after such a tap on the current list.
                intent.putExtra("data", mList.get(selectRelevancyIndex));
                setResult(Activity.RESULT_OK, intent);
                closeActivity();
            }
        });

        tvCancel.setOnClickListener(view -> {
            // Posts an event tagged for SiteManageActivity with "finishActivity" before closing
            // this page.
            EventBus.getDefault().post(new RefreshDataEvent("SiteManageActivity", "finishActivity"));
            closeActivity();
        });
    }

    //刷新数据
    private void refreshData() {
        showLoading();
        // Resetting to 0 makes getSiteList ask for page 1, which clears mList before the new
        // records are added.
        mPage = 0;
        getSiteList();
        getSiteCatalog();
    }

    //获取场所列表
    private void getSiteList() {
        // The page number is raised before the request; onFailure lowers it again, so a failed
        // load-more of page 2 is asked for again next time.
        mPage++;
        Map<String, Object> maps = new HashMap<>();
        maps.put("pageNo", mPage);
        maps.put("pageSize", 20);
        maps.put("parentId", parentId);
        // The stored device coordinates go with every page request.
        maps.put("lat", ShareUtils.getDouble("myLocationLat"));//我的当前位置经纬度
        maps.put("lon", ShareUtils.getDouble("myLocationLon"));//我的当前位置经纬度
        ReqUtils.getService()
                .queryAddressNodeList(maps)
                .enqueue(new Callback<EntityObject<AddressListBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<AddressListBean>> call, Response<EntityObject<AddressListBean>> response) {
                        showLoadSuccess();
                        // Every response disables confirm, because the stored selection index may
                        // no longer match the reloaded list.
                        tvSure.setEnable(false);
                        mSm.setVisibility(View.VISIBLE);
                        mSm.finishRefresh();
                        mSm.finishLoadMore();
                        try {
                            if (CodeUtils.isSuccess(response.body().getCode())) {
                                AddressListBean addressListBean = response.body().getResult();
                                // Only page 1 replaces the list; later pages are appended to it.
                                if (mPage == 1) {
                                    mList.clear();
                                }
                                setCentreViewDismiss();
                                // A null records list makes addAll throw, which lands in the catch
                                // below.
                                mList.addAll(addressListBean.getRecords());
                                mSiteNodeManageAdapter.setNewData(mList);
                                // The empty view replaces the list only when the first page is
                                // empty; an empty later page leaves the loaded records shown.
                                if (mPage == 1 && addressListBean.getRecords() != null && addressListBean.getRecords().isEmpty()) {
                                    //暂无数据
                                    mSm.setVisibility(View.GONE);
                                    llNoData.setVisibility(View.VISIBLE);
                                } else {
                                    mSm.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                }
                            } else {
                                showError(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            // Covers a null body or result as well as a failing parse.
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<AddressListBean>> call, Throwable t) {
                        // Undoes the increment from the start of getSiteList so the same page is
                        // asked for again.
                        mPage--;
                        mSm.finishRefresh();
                        mSm.finishLoadMore();
                        showLoadSuccess();
                        showException();
                    }
                });
    }

    //获取场所目录
    private void getSiteCatalog() {
        // Always queries by the root id, not parentId, so the catalog covers the whole tree
        // whatever level is listed.
        ReqUtils.getService()
                .listAddressNode(siteAddressBean.getId())
                .enqueue(new Callback<EntityObject<List<SiteCatalogBean>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<SiteCatalogBean>>> call, Response<EntityObject<List<SiteCatalogBean>>> response) {
                        try {
                            if (CodeUtils.isSuccess(response.body().getCode())) {

                                List<SiteCatalogBean> siteCatalogBeanList = new ArrayList<>();
                                List<SiteCatalogBean> beanList = response.body().getResult();
                                // Synthetic root node at level 0 that wraps the server's list as
                                // its children, giving the tree a single top.
                                SiteCatalogBean siteCatalogBean = new SiteCatalogBean();
                                siteCatalogBean.setId(siteAddressBean.getId());
                                siteCatalogBean.setLevel(0);
                                siteCatalogBean.setAddressName(siteAddressBean.getAddressName());
                                // A non-numeric root type throws here; the empty catch then leaves
                                // catalogList as it was.
                                siteCatalogBean.setType(Integer.parseInt(siteAddressBean.getType()));
                                siteCatalogBean.setTreeAddressNodeVOS(beanList);
                                siteCatalogBeanList.add(siteCatalogBean);
                                // A fresh list replaces the old one only on success; failures
                                // leave the previous catalog, or null if none was loaded.
                                catalogList = new ArrayList<>();
                                catalogList.addAll(convertToListOfNodes(siteCatalogBeanList));

                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<SiteCatalogBean>>> call, Throwable t) {

                    }
                });
    }

    private List<Node> convertToListOfNodes(List<SiteCatalogBean> siteNodeList) {
        List<Node> nodes = new ArrayList<>();
        // Top-level entries are flattened depth-first: each node is added before all of its
        // descendants.
        Map<String, SiteCatalogBean> map = new HashMap<>();
        for (SiteCatalogBean bean : siteNodeList) {
            map.put(bean.getId(), bean);
        }
        for (SiteCatalogBean siteNode : siteNodeList) {
            // A top-level node's parent id is its level as text, e.g. "0" for the root, so
            // findParentNodes stops there unless some node has id "0".
            String s = String.valueOf(siteNode.getLevel());
            // The children flag is true only for a non-null, non-empty child list.
            Node childNode = new Node(siteNode.getId(), siteNode.getId(), s, siteNode.getAddressName(), siteNode.getTreeAddressNodeVOS() != null && siteNode.getTreeAddressNodeVOS().size() > 0, siteNode.getType(), siteNode.getLevel());
            nodes.add(childNode);
            // 递归转换子节点
            if (siteNode.getTreeAddressNodeVOS() != null) {
                nodes.addAll(convertTreeAddressNodeVOS(siteNode.getTreeAddressNodeVOS(), siteNode.getId()));
            }
        }

        return nodes;
    }

    /**
     * Recursive step: each child gets the given parentId as its pid. E.g. root R with child A,
     * which has child B, flattens to [R, A, B] with pids "0", R and A.
     */
    private List<Node> convertTreeAddressNodeVOS(List<SiteCatalogBean> treeAddressNodeVOS, String parentId) {
        List<Node> nodes = new ArrayList<>();
        for (SiteCatalogBean treeAddressNodeVO : treeAddressNodeVOS) {
            Node childNode = new Node(treeAddressNodeVO.getId(), treeAddressNodeVO.getId(), parentId, treeAddressNodeVO.getAddressName(), treeAddressNodeVO.getTreeAddressNodeVOS() != null && treeAddressNodeVO.getTreeAddressNodeVOS().size() > 0, treeAddressNodeVO.getType(), treeAddressNodeVO.getLevel());
            nodes.add(childNode);
            // 递归转换子节点
            if (treeAddressNodeVO.getTreeAddressNodeVOS() != null) {
                nodes.addAll(convertTreeAddressNodeVOS(treeAddressNodeVO.getTreeAddressNodeVOS(), treeAddressNodeVO.getId()));
            }
        }
        return nodes;
    }


    private List<Node> findParentNodes(String childId, List<Node> allNodes) {
        // Index by id; if two nodes share an id, the later one wins.
        Map<String, Node> nodeMap = new HashMap<>();
        for (Node node : allNodes) {
            nodeMap.put(node.getId(), node);
        }

        List<Node> parentNodes = new ArrayList<>();
        // Walks up the pid chain until an id is not in the map. E.g. from B: B, then A, then R,
        // then "0" is missing, giving [B, A, R].
        while (childId != null) {
            Node childNode = nodeMap.get(childId);
            if (childNode == null) {
                break;
            }
            parentNodes.add(childNode);
            childId = childNode.getPid();
        }

        // 按层级从上到下排列
        Collections.reverse(parentNodes);
        return parentNodes;
    }

    private void showCatalogBottomDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_site_node_catalog, null);
        ImageButton ibClose = view.findViewById(R.id.ib_close);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets catalogList, which can still be null, and the current breadcrumb tail.
        siteNodeAdapter = new SiteTreeRecyclerViewAdapter(rv, this, catalogList, 2, R.drawable.ic_gray_down_arrow, R.drawable.ic_gray_right_arrow, true, mSelectedNodeList.get(mSelectedNodeList.size() - 1));
        rv.setAdapter(siteNodeAdapter);
        showBottomDialog(view);
        siteNodeAdapter.setOnNodeClickListener(((node, position) -> {
            // Nodes of type 8 cannot be listed, so they only produce a message and leave the page
            // unchanged.
            if (node.getType() == 8) {
                showInfo("子空间下没有场所列表数据！");
            } else {
                parentId = node.getNodeId();
                // 按所选节点重建层级路径
                List<Node> parentNodes = findParentNodes(parentId, catalogList);
                mSelectedNodeList = new ArrayList<>();
                for (int i = 0; i < parentNodes.size(); i++) {
                    // Name, id, type and level come from each tree node, but the detailed address
                    // and coordinates all come from the root site.
                    mSelectedNodeList.add(new SiteNodeSelectBean(parentNodes.get(i).getName()
                            , parentNodes.get(i).getId()
                            , String.valueOf(parentNodes.get(i).getType())
                            , siteAddressBean.getAddressName()
                            , parentNodes.get(i).getLevel()
                            , siteAddressBean.getAddressDetailed()
                            , siteAddressBean.getLat()
                            , siteAddressBean.getLon()));
                }
                // A new list object replaces the old breadcrumb, so the adapter is given it with
                // setNewData.
                mSiteNodeSelectAdapter.setNewData(mSelectedNodeList);
                // Reloads only the list, from page 1, without the loading overlay or a catalog
                // reload.
                mPage = 0;
                getSiteList();
                dismissBottomDialog();
            }
        }));
        ibClose.setOnClickListener(view1 -> {
            dismissBottomDialog();
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled; held-key repeats go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mSelectedNodeList.size() > 0) {
                // A breadcrumb holding only the root closes the page; deeper breadcrumbs step up
                // one level.
                if (mSelectedNodeList.size() == 1) {
                    //默认跟目录，只有一个目录时
                    closeActivity();
                } else {
                    // E.g. size 3: entry 2 is removed, parentId becomes entry 1's id, and that
                    // level reloads from page 1.
                    int position = mSelectedNodeList.size() - 1;
                    mSelectedNodeList.remove(position);//删除最后一层
                    mSiteNodeSelectAdapter.notifyDataSetChanged();
                    parentId = mSelectedNodeList.get(position - 1).getId();//更新直接父层id
                    refreshData();
                }
            } else {
                closeActivity();
            }
            // Consumes the key so the default back action does not also close the page.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search page (request 1001) returns its choice with RESULT_OK. It is passed on to
        // this page's caller as RESULT_OK, which also ends this page.
        if (requestCode == 1001 && data != null) {
            // Forwarding depends only on request 1001 and a non-null Intent; resultCode is not
            // examined.
            AddressListBean.RecordsBean bean = (AddressListBean.RecordsBean) data.getSerializableExtra("data");
            Intent intent = new Intent();
            intent.putExtra("data", bean);
            setResult(Activity.RESULT_OK, intent);
            closeActivity();
        }
    }
}
