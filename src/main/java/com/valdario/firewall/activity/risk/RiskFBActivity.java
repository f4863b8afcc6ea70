/*
 * Lets the user file feedback on one hidden-danger record. It loads the record's summary using the
 * riskId extra and collects a status tag, text, and photos or videos, then submits with two
 * network calls. Submit first uploads the picked media as a multipart form and stores the returned
 * server paths in mUploadImgList. Only after that does it post the feedback with those paths; on
 * success it sets RESULT_OK and closes. mSelectImageList always ends with a null placeholder, and
 * the validation, add, preview and upload code all depend on that last slot. setDisable shows an
 * overlay view for the whole chain, and each failure branch hides it again.
 */
package com.valdario.firewall.activity.risk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.FullyGridLayoutManager;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.CommonMediaAdapter;
import com.valdario.firewall.bean.RiskInfoBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.ShareUtils;
import com.valdario.firewall.utils.SoftKeyboardHelper;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.PLEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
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
 * Serves as the media adapter's click listener, receiving taps on the add slot and on picked items
 * for preview.
 */
@YJViewInject(contentViewId = R.layout.activity_risk_fb)
public class RiskFBActivity extends ToolbarAppBaseActivity implements CommonMediaAdapter.OnClickListener {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.address_details)
    TextView mAddressDetails;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.risk_status_tfl)
    TagFlowLayout mRiskStatusTfl;
    @BindView(R.id.risk_status_hint)
    TextView mRiskStatusHint;
    @BindView(R.id.feadback_content)
    PLEditText mFeadbackContent;
    @BindView(R.id.counts)
    TextView mCounts;
    @BindView(R.id.current_length)
    TextView mCurrentLength;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.click_enable_view)
    Button mClickEnableView;
    private CommonMediaAdapter mAdapter;
    /**
     * Cap on media items; it is given to the adapter and used to work out how many more items the
     * camera screen may return.
     */
    private int maxSelectNum = 8;
    private static final int REQUEST_PHOTO_OR_VIDEO = 100;
    /**
     * Local paths of picked media followed by one trailing null entry, so size 1 means nothing has
     * been picked yet.
     */
    private ArrayList<String> mSelectImageList;
    private RiskInfoBean mRiskInfoBean;
    private String mRiskId;
    private List<String> mRiskStatusList;
    /**
     * Text of the selected status tag, or null when none is selected; submit refuses to continue
     * while it is null.
     */
    private String mSelectedRiskStatus;
    private TagAdapter<String> mRiskStatusAdapter;
    /**
     * Trimmed feedback text captured when submit is tapped, so edits typed during the upload are
     * not sent.
     */
    private String mFeadbackContentStr;
    /**
     * Server paths returned by the upload call, sent as the images field of the feedback.
     */
    private List<String> mUploadImgList = new ArrayList<>();

    @Override
    protected void initView() {
        setToolBarHide();
        // The launching intent must carry extras containing riskId; if getExtras() returns null,
        // this line throws.
        mRiskId = getIntent().getExtras().getString("riskId");
        mFeadbackContentStr = "";
        initRiskStateTfl();
        initRv();
        SoftKeyboardHelper.assistActivity(this);
    }

    private void initRv() {
        // 需要根据项目实际使用场景来传入spanCount
        FullyGridLayoutManager mgr = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(mgr);
        mAdapter = new CommonMediaAdapter(this);
        mSelectImageList = new ArrayList<>();
        // The trailing null placeholder is added first and stays last through every later
        // insertion.
        mSelectImageList.add(null);
        mAdapter.setData(mSelectImageList);
        mAdapter.setSelectMax(maxSelectNum);
        mAdapter.setOnClickListener(this);
        mRv.setAdapter(mAdapter);
    }

    private void initRiskStateTfl() {
        // Only one status option exists, so index 0 is the only possible selection.
        mRiskStatusList = Arrays.asList(new String[]{"已解决"});
        mRiskStatusAdapter = new TagAdapter<String>(mRiskStatusList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_fb_flowtag,
                        mRiskStatusTfl, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                mSelectedRiskStatus = mRiskStatusList.get(position);
                // Selection is shown by swapping the tag's background drawable.
                view.setBackgroundResource(R.drawable.blue_small_radius_solid);
            }

            @Override
            public void unSelected(int position, View view) {
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                // Clears the stored status only if the tag being deselected is the stored one, so
                // deselecting a different tag does not erase the current choice.
                if (mRiskStatusList.get(position).equals(mSelectedRiskStatus)) {
                    mSelectedRiskStatus = null;
                }
            }
        };
        mRiskStatusTfl.setAdapter(mRiskStatusAdapter);
        // Preselects the only tag.
        mRiskStatusAdapter.setSelectedList(0);
    }

    @Override
    protected void initEvent() {
        mFeadbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, so leading and trailing spaces do not add to the
                // displayed length.
                mCurrentLength.setText("" + s.toString().trim().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initData() {
        getRiskBaseInfo();
    }

    private void getRiskBaseInfo() {
        showLoading();
        Map<String, String> parmas = new HashMap<>();
        parmas.put("riskId", mRiskId);
        ReqUtils.getService()
                .getRiskBaseInfo(parmas)
                .enqueue(new Callback<EntityObject<RiskInfoBean>>() {
                    @Override
                    public void onResponse(Call<EntityObject<RiskInfoBean>> call, Response<EntityObject<RiskInfoBean>> response) {
                        try {
                            showLoadSuccess();
                            EntityObject<RiskInfoBean> body = response.body();
                            // A non-success code leaves the header fields blank and shows no
                            // message; a null body throws into the catch.
                            if (CodeUtils.isSuccess(body.getCode())) {
                                mRiskInfoBean = body.getResult();
                                setInfoData();
                            }
                        } catch (Exception e) {
                            showException();
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<RiskInfoBean>> call, Throwable t) {
                        showLoadSuccess();
                        showException();
                    }
                });
    }

    private void setInfoData() {
        mAddress.setText(mRiskInfoBean.getAreaAddress());
        // Area name and street address share one line, separated by a space.
        mAddressDetails.setText(mRiskInfoBean.getAreaName() + " " + mRiskInfoBean.getAddress());
        mType.setText(mRiskInfoBean.getRiskType());
        String createAt = mRiskInfoBean.getCreateAt();
        // The creation time string is reformatted by a shared helper before it is displayed.
        mTime.setText(YJUtils.formatSpecialTime(createAt));
    }

    @OnClick({R.id.close, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                closeActivity();
                break;
            case R.id.submit:
                mFeadbackContentStr = mFeadbackContent.getText().toString().trim();
                if (mSelectedRiskStatus == null) {
                    showInfo("请选择隐患情况");
                    return;
                }
                // Size 1 means only the placeholder is present, so no media has been picked.
                if (mSelectImageList.size() == 1) {
                    showInfo("请上传现场照片或视频");
                    return;
                }

                // The screen is disabled before the upload starts and re-enabled only on failure
                // paths; on success the activity closes instead.
                setDisable(true);
                upLoadMedia(mSelectImageList);
                break;
        }
    }

    /**
     * Called only from the upload success callback, so mUploadImgList already holds the new server
     * paths; userId and projectId are read from shared preferences.
     */
    private void handleSubmit() {
        Map<String, Object> params = new HashMap<>();
        params.put("riskId", mRiskId);
        params.put("content", mFeadbackContentStr);
        params.put("images", mUploadImgList);
        params.put("userId", ShareUtils.getString("userId"));
        params.put("projectId", ShareUtils.getString("projectId"));
        showLoading();
        ReqUtils.getService()
                .hiddenDangerFeedback(params)
                .enqueue(new Callback<EntityObject<Object>>() {
                    @Override
                    public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                        try {
                            showLoadSuccess();
                            EntityObject<Object> body = response.body();
                            if (CodeUtils.isSuccess(body.getCode())) {
                                showSuccess("隐患反馈成功");
                                setResult(Activity.RESULT_OK);
                                closeActivity();
                            } else {
                                setDisable(false);
                            }
                        } catch (Exception e) {
                            showException();
                            setDisable(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<Object>> call, Throwable t) {
                        showException();
                        setDisable(false);
                    }
                });
    }


    /**
     * 上传图片
     *
     * @param list
     */
    private void upLoadMedia(final List<String> list) {
        showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型
        File file;
        // Stops before the last index to skip the null placeholder; with 3 picks the list has 4
        // entries and indexes 0 to 2 are uploaded. Every part is sent under the same field name,
        // files.
        for (int i = 0; i < list.size() - 1; i++) {
            file = new File(list.get(i));
            builder.addFormDataPart("files", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")));
        }
        ReqUtils.getService()
                .uploads(builder.build())
                .enqueue(new Callback<EntityObject<List<String>>>() {
                    @Override
                    public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                        showLoadSuccess();
                        EntityObject<List<String>> body = response.body();
                        // Success here means a non-null body with code 200; anything else shows
                        // the error and re-enables the screen.
                        if (body != null && body.getCode() == 200) {
                            List<String> list = body.getResult();
                            // Replaced rather than appended, so paths from an earlier upload are
                            // dropped.
                            mUploadImgList.clear();
                            mUploadImgList.addAll(list);
                            handleSubmit();
                        } else {
                            showException();
                            setDisable(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                        KLog.e("onFailure:" + t.getMessage());
                        showLoadSuccess();
                        showException();
                        setDisable(false);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, so a cancelled camera screen leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PHOTO_OR_VIDEO:
                    // New paths are inserted before the last index so the placeholder stays at the
                    // end; for example, [a, null] plus [b, c] becomes [a, b, c, null].
                    mSelectImageList.addAll(mSelectImageList.size() - 1, data.getStringArrayListExtra("mediaPath"));
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onAddClick(int position) {
        // Clears focus from the window's views before opening the camera screen.
        getWindow().getDecorView().clearFocus();
        Bundle bundle = new Bundle();
        bundle.putInt("takeType", 3);
        // Remaining capacity; size includes the placeholder, hence the +1. With 3 picks (size 4)
        // and a maximum of 8, the camera may return 5 more.
        bundle.putInt("takeLimitCounts", maxSelectNum - mSelectImageList.size() + 1);
        skipActivityForResult(CameraActivity.class, bundle, REQUEST_PHOTO_OR_VIDEO);
    }

    @Override
    public void onPreClick(int position) {
        List<String> list = new ArrayList<>();
        list.addAll(mSelectImageList);
        // Removes the placeholder from a copy so the preview gets only real paths, and positions
        // of picked items still line up with it.
        list.remove(list.size() - 1);
        PreviewMediaActivity.statAct(this, 0, list, position);
    }

    /**
     * Shows the overlay button while disabled and removes it otherwise; the submit flow toggles it
     * around the upload and feedback calls.
     */
    public void setDisable(boolean isDisable) {
        if (isDisable) {
            mClickEnableView.setVisibility(View.VISIBLE);
        } else {
            mClickEnableView.setVisibility(View.GONE);
        }
    }
}
