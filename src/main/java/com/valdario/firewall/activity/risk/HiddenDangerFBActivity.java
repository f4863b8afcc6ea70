/*
 * Screen for reporting a hazard: the user picks a hazard type on a wheel, picks an area from a
 * tree whose children are fetched on tap, types an address and optional content, and attaches
 * photos or videos. Media paths live in mSelectImageList, which always ends with one null entry
 * that the grid adapter shows as its add cell, so every size check and loop here allows for that
 * extra slot. Submitting validates the fields, uploads the files as one multipart request, and
 * only after that upload succeeds sends the report with the server's returned file paths. The
 * hazard type list and the root area are loaded asynchronously in initData, and the pickers fall
 * back to local data when those loads have not filled their fields.
 */
package com.valdario.firewall.activity.risk;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.FullyGridLayoutManager;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.adapter.BaseTreeRecyclerViewAdapter;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.CommonMediaAdapter;
import com.valdario.firewall.bean.site.ProvinceBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.tree.Node;
import com.valdario.firewall.view.PLEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 隐患上报
 */
@YJViewInject(contentViewId = R.layout.activity_hidden_danger_fb,
        isParentHandleBack = false,
        title = "隐患上报")
public class HiddenDangerFBActivity extends ToolbarAppBaseActivity implements CommonMediaAdapter.OnClickListener{

    /**
     * Request code used when opening CameraActivity; onActivityResult only merges results that
     * carry this code.
     */
    private static final int REQUEST_PHOTO_OR_VIDEO = 100;

    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.type_ll)
    LinearLayout mTypeLl;
    @BindView(R.id.area)
    TextView mArea;
    @BindView(R.id.area_ll)
    LinearLayout mAreaLl;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.feadback_content)
    PLEditText mFeadbackContent;
    @BindView(R.id.current_text_length)
    TextView mCurrentTextLength;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.submit)
    TextView mSubmit;
    /**
     * Filled from the upload response and cleared before each refill, so a retried submit does not
     * send paths from an earlier upload.
     */
    private List<String> mUploadImgList = new ArrayList<>();                    //上传之后的路径
    private CommonMediaAdapter mAdapter;
    /**
     * Local media paths followed by exactly one trailing null; a size of 1 therefore means nothing
     * is attached yet.
     */
    private ArrayList<String> mSelectImageList;
    /**
     * Upper bound on attachments, shared by the adapter and by the remaining-count sent to the
     * camera screen.
     */
    private int maxSelectNum = 8;
    /**
     * Index into mResult of the wheel item last scrolled to; reset to 0 each time the type dialog
     * opens.
     */
    private int mSelectTypePosition;
    /**
     * Replaced by a new adapter on every opening of the area picker, but its node list is carried
     * over to the next one.
     */
    private BaseTreeRecyclerViewAdapter treeAdapter;      //树形选择器
    private String mTypeStr;                     //上传类型
    private String mAddressStr;                  //详细地址
    private String mFeedbackContent = "";     //反馈内容
    /**
     * Stays null until an area is confirmed or a single-area account supplies one; submit refuses
     * to continue while it is null.
     */
    private String mSelectedAreaId;        //选中的区域
    /**
     * Starts as the project's root area, but getProvince overwrites it with every list of children
     * it fetches, so it holds whatever was loaded last.
     */
    private List<ProvinceBean> mProvinceBeans = new ArrayList<>();   //行政区域
    /**
     * Type names from the server; stays null if that request fails, which makes selectType use its
     * built-in list.
     */
    private List<String> mResult;     //接口数据


    @Override
    protected void initView() {
        initRv();
    }

    private void initRv() {
        // Four media cells per row.
        FullyGridLayoutManager mg = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(mg);
        mAdapter = new CommonMediaAdapter(this);
        mSelectImageList = new ArrayList<>();
        // Placeholder added first, then the incoming paths are inserted ahead of it: extras
        // ["a","b"] give ["a","b",null]. The starting intent must carry a "mediaPath" string list,
        // or this code throws.
        mSelectImageList.add(null);
        ArrayList<String> list = getIntent().getExtras().getStringArrayList("mediaPath");
        mSelectImageList.addAll(0,list);
        mAdapter.setData(mSelectImageList);
        mAdapter.setSelectMax(maxSelectNum);
        mAdapter.setOnClickListener(this);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        mFeadbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, so "  ab " shows 2.
                mCurrentTextLength.setText("" + s.toString().trim().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Back on the toolbar asks first: the sure button (fill in) only closes the dialog and
        // keeps the form, the cancel button (exit) closes the screen.
        mToolBar.setNavigationOnClickListener(v -> {
            initCancelSureRxdialog(0);
            mRxDialogSureCancel.setCancel("退出");
            mRxDialogSureCancel.setContent("如退出将关闭该隐患上报页面，是否继续填写");
            mRxDialogSureCancel.setSure("填写");
            mRxDialogSureCancel.setSureListener(v1 -> mRxDialogSureCancel.dismiss());
            mRxDialogSureCancel.setCancelListener(v12 -> closeActivity());
            mRxDialogSureCancel.show();
        });
    }

    @Override
    protected void initData() {
        // Both requests run at the same time with no ordering between them; the pickers cope with
        // either one still pending.
        getRiskType();                  //获取隐患类型
        getProjectAddress();        //获取项目地址列表
        // A single-area account shows its stored area name and reports under its stored id, and
        // onViewClicked then never opens the area picker.
        if(ShareUtils.getIBoolean("isSingleArea")) {
            mArea.setText(ShareUtils.getString("singleAreaName"));
            mSelectedAreaId = ShareUtils.getString("singleAreaId");
        }
    }

    //获取风险隐患类型
    private void getRiskType() {
        HashMap<String, String> map = new HashMap<>();
        // On a non-success code nothing changes, and any exception (for example a null body) is
        // swallowed, so mResult keeps its previous value.
        ReqUtils.getService().getRiskType(map).enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                try {
                    EntityObject<List<String>> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        mResult = body.getResult();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                // Network failures only show the generic error; the type picker then uses its
                // built-in list.
                showException();
            }
        });
    }

    @OnClick({R.id.type_ll, R.id.area_ll, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type_ll:
                selectType();
                break;
            case R.id.area_ll:
                if(!ShareUtils.getIBoolean("isSingleArea"))
                    selectSite();
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    //提交按钮逻辑
    private void submit() {
        // Values are trimmed and saved in fields because handleSubmit reads them later, after the
        // asynchronous upload finishes.
        mTypeStr = mType.getText().toString().trim();
        mAddressStr = mAddress.getText().toString().trim();
        mFeedbackContent = mFeadbackContent.getText().toString().trim();

        // Checks run in the order type, area, address, media and stop at the first failure; the
        // content text is optional.
        if (mTypeStr.isEmpty()) {
            showInfo("请选择隐患类型");
            return;
        }
        if (mSelectedAreaId == null) {
            showInfo("请选择所在具体区域");
            return;
        }
        if (mAddressStr.isEmpty()) {
            showInfo("请填写详细信息");
            return;
        }
        // Only the trailing null is present, so no media is attached.
        if(mSelectImageList.size() == 1){
            showInfo("请上传现场照片或视频");
            return;
        }
        // The whole list, placeholder included, is passed; upLoadMedia leaves out the last
        // element.
        upLoadMedia(mSelectImageList);          //上传媒体文件
    }

    //选择隐患类型
    private void selectType() {
        // Built-in choices used when the server list has not arrived or failed; once set here they
        // stay unless a later server response replaces them.
        if (mResult == null) {
            mResult = new ArrayList<>();
            mResult.add("消防器材失效");
            mResult.add("用电线路杂乱");
            mResult.add("消防通道堵塞");
            mResult.add("危险物品堆叠");
            mResult.add("消防器材缺失");
            mResult.add("其他");
        }

        View dialogView = LayoutInflater.from(this).inflate(R.layout.select_hidden_danger_type_dialog, null);
        TextView cancel = (TextView) dialogView.findViewById(R.id.cancel);
        TextView sure = (TextView) dialogView.findViewById(R.id.sure);
        WheelView wv = (WheelView) dialogView.findViewById(R.id.wv);
        wv.setTextSize(20);
        wv.setDividerColor(Color.parseColor("#e5e5e5"));
        wv.setCyclic(false);
        wv.setAdapter(new ArrayWheelAdapter<String>(mResult));
        // Reset so that confirming without scrolling picks the first entry, not the index from an
        // earlier dialog.
        mSelectTypePosition = 0;

        wv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                mSelectTypePosition = position;
            }
        });

        cancel.setOnClickListener(v -> dismissBottomDialog());
        sure.setOnClickListener(v -> {
            // The chosen text, not an id, is what submit later sends as riskType.
            mType.setText(mResult.get(mSelectTypePosition));
            dismissBottomDialog();
        });

        showBottomDialog(dialogView);
    }

    //选择地址
    private void selectSite() {
        // Guards against getProvince having stored a null result list.
        if(mProvinceBeans == null){
            showInfo("暂无行政区划");
            return;
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_hidden_select_site, null);
        TextView left = (TextView) dialogView.findViewById(R.id.tv_left);
        TextView right = (TextView) dialogView.findViewById(R.id.tv_right);

        // Unchecks every selected node and redraws, keeping the dialog open.
        left.setOnClickListener(v -> {
            for(Node n : treeAdapter.getSelectedNode())
                treeAdapter.setChildChecked(n,false);
            treeAdapter.notifyDataSetChanged();
        });

        // Confirm takes the first checked node as the area; with nothing checked it shows a hint
        // and keeps the dialog open.
        right.setOnClickListener(v ->{
            List<Node> selectedNode = treeAdapter.getSelectedNode();
            if(selectedNode.size()>0) {
                mSelectedAreaId = selectedNode.get(0).getId();
                mArea.setText(selectedNode.get(0).getName());
                dismissBottomDialog();
            }
            else
                showInfo("请选择区域");
        });

        RecyclerView rv = (RecyclerView) dialogView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        List<Node> nodeList = new ArrayList<>();     //原始树数据

        // On the first opening, or while the previous tree is still empty, the root nodes come
        // from mProvinceBeans. On later openings the nodes of the previous adapter are reused, so
        // loaded children and checks survive. A new adapter is still needed because each dialog
        // inflates a new RecyclerView.
        if(treeAdapter == null || treeAdapter.getAllNodes().isEmpty()) {
            // Each bean becomes a node keyed by its key and parent id; the has-children flag comes
            // from the bean's children list, which must not be null.
            for (int i = 0; i < mProvinceBeans.size(); i++){
                Node node = new Node(mProvinceBeans.get(i).getKey(), mProvinceBeans.get(i).getParentId(),
                        mProvinceBeans.get(i).getTitle(), mProvinceBeans.get(i).getChildren().size() > 0,
                        mProvinceBeans.get(i).getLevel());
                nodeList.add(node);
            }

        }else{
            nodeList = treeAdapter.getAllNodes();
        }

        treeAdapter = new BaseTreeRecyclerViewAdapter(rv, this, nodeList,
                0, R.drawable.ic_black_down_arrow, R.drawable.ic_black_right_arrow, true);
        // setSingle is applied on each new adapter, since a fresh one is made for every opening.
        treeAdapter.setSingle();
        rv.setAdapter(treeAdapter);

        // Every tap on a node that still has no child nodes sends a new request; its children are
        // inserted at that node's position when the response arrives, and the node is marked
        // expanded right away.
        treeAdapter.setOnTreeNodeClickListener((node, position) -> {
            if(node.getChildren().size() == 0){
                getProvince(node.getId(),treeAdapter,position);
                node.setExpand(true);
            }
        });


        showBottomDialog(dialogView);

    }

    //获取项目行政区域
    private void getProjectAddress() {
        // A non-empty root key adds that area as the only root. A null result or an empty key
        // instead loads the list under the fixed key below, and since no adapter is passed, that
        // list only replaces mProvinceBeans and becomes the root list shown the next time the
        // picker opens.
        ReqUtils.getService().getProjectAddress().enqueue(new Callback<EntityObject<ProvinceBean>>() {
            @Override
            public void onResponse(Call<EntityObject<ProvinceBean>> call, Response<EntityObject<ProvinceBean>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        ProvinceBean result = response.body().getResult();
                        if(result == null){
                            //没有对应的区域
                            getProvince("100000000000",null,0);
                        }else
                        if(result.getKey().equals("")){
                            getProvince("100000000000",null,0);
                        }else {
                            showLoadSuccess();
                            mProvinceBeans.add(result);
                        }

                    } else
                        showError(response.body().getMessage());

                } catch (Exception e) {
                    // Covers a null body or a null key on the result.
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<ProvinceBean>> call, Throwable t) {
                showError(t.getMessage());
            }
        });
    }

    //点击树节点获取子地址
    private void getProvince(String key, BaseTreeRecyclerViewAdapter adapter, int selectedParent) {
        // On success the result always replaces mProvinceBeans; nodes are built and inserted only
        // when an adapter is given, that is when the call comes from a tree tap. A non-success
        // code changes nothing.
        ReqUtils.getService().getAddressList(key).enqueue(new Callback<EntityObject<List<ProvinceBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ProvinceBean>>> call, Response<EntityObject<List<ProvinceBean>>> response) {
                try {
                    if (CodeUtils.isSuccess(response.body().getCode())) {
                        mProvinceBeans = response.body().getResult();

                        List<Node> nodeList = new ArrayList<>();     //原始树数据

                        if(adapter != null) {
                            for (int i = 0; i < mProvinceBeans.size(); i++){
                                Node node = new Node(mProvinceBeans.get(i).getKey(), mProvinceBeans.get(i).getParentId(),
                                        mProvinceBeans.get(i).getTitle(), mProvinceBeans.get(i).getChildren().size() > 0,
                                        mProvinceBeans.get(i).getLevel());
                                nodeList.add(node);
                            }

                            // selectedParent is the adapter position of the tapped node, so the
                            // new nodes become its children.
                            adapter.addData(selectedParent,nodeList);
                        }

                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ProvinceBean>>> call, Throwable t) {
                showError(t.getMessage());
            }
        });
    }


    //上传媒体文件
    private void upLoadMedia(List<String> selectImageList) {
        // Both callbacks call showLoadSuccess, so the loading state ends on success and on failure
        // alike.
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The loop stops one short to skip the null placeholder: ["a","b",null] sends two parts,
        // both under the name "files".
        for (int i = 0; i < selectImageList.size() - 1; i++) {
            File file = new File(selectImageList.get(i));
            builder.addFormDataPart("files",
                    file.getName(),
                    RequestBody.create(file, MediaType.parse("multipart/form-data")));
        }

        ReqUtils.getService().uploads(builder.build()).enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                showLoadSuccess();
                EntityObject<List<String>> body = response.body();
                // Success here is code 200, checked directly; a null body or any other code shows
                // the generic error and no report is sent.
                if (body != null && body.getCode() == 200) {
                    mUploadImgList.clear();
                    mUploadImgList.addAll(body.getResult());
                    // The report is sent only after the upload returns its paths, because those
                    // paths are what it sends as images.
                    handleSubmit();
                } else {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                KLog.e("onFailure:" +t.getMessage() );
                showLoadSuccess();
                showException();
            }
        });
    }

    //上报隐患数据
    private void handleSubmit() {
        // Collects the fields stored by submit, the uploaded file paths and the saved device
        // longitude and latitude into one request map.
        Map<String, Object> map = new HashMap<>();
        map.put("address", mAddressStr);
        map.put("areaId", mSelectedAreaId);
        map.put("images", mUploadImgList);
        map.put("content", mFeedbackContent);
        map.put("riskType", mTypeStr);
        map.put("lon", ShareUtils.getDouble("myLocationLon"));
        map.put("lat", ShareUtils.getDouble("myLocationLat"));

        ReqUtils.getService().upLoadRisk(map).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try{
                    EntityObject<Object> body = response.body();
                    // This call treats code 1 as success; on success the screen closes, otherwise
                    // the server's message is shown.
                    if(body.getCode() == 1){
                        showSuccess("隐患上报成功");
                        closeActivity();
                    }else{
                        showError(body.getMessage());
                    }
                }catch (Exception e){
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                showException();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New paths are inserted just before the trailing null so it stays last: [a,null] plus
        // [b,c] gives [a,b,c,null]. The result intent must carry a "mediaPath" list.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PHOTO_OR_VIDEO) {
            //刷新adapter
            mSelectImageList.addAll(mSelectImageList.size() - 1,data.getStringArrayListExtra("mediaPath"));
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onAddClick(int position) {
        //不弹出输入法
        getWindow().getDecorView().clearFocus();

        Bundle bundle = new Bundle();
        bundle.putInt("takeType",3);
        // The size includes the placeholder, hence the +1: with 3 files attached, size is 4 and 8
        // - 4 + 1 = 5 more may be taken.
        bundle.putInt("takeLimitCounts",maxSelectNum-mSelectImageList.size() +1);        //还可上传的数据
        skipActivityForResult(CameraActivity.class,bundle,REQUEST_PHOTO_OR_VIDEO);
    }

    @Override
    public void onPreClick(int position) {
        List<String> mediaPaths = new ArrayList<>();
        mediaPaths.addAll(mSelectImageList);
        // Previews a copy without the trailing null, starting at the tapped position.
        mediaPaths.remove(mediaPaths.size() -1);
        PreviewMediaActivity.statAct(this, 0, mediaPaths, position);
    }
}
