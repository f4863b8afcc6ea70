/*
 * Collects feedback on an exception record. The user picks a feedback type from tags loaded from
 * the server, types optional text and attaches up to eight media files, while the screen tracks
 * the current location. Selecting a tag sets that option's checked flag, and submit reads those
 * flags back. Submit first uploads any media in one multipart request, then posts the feedback
 * with the returned paths, the record id from the launching intent and the stored location, if one
 * was stored. A click-blocking view stays up while these calls run and is hidden again on each
 * failure path.
 */
package com.valdario.firewall.activity.exception;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.TimeUtils;
import com.socks.library.KLog;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.FullyGridLayoutManager;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.base.ToolbarAppBaseActivity;
import com.valdario.firewall.base.YJViewInject;
import com.valdario.firewall.baseadapter.CommonMediaAdapter;
import com.valdario.firewall.bean.ExceptionFbOptionBean;
import com.valdario.firewall.http.EntityObject;
import com.valdario.firewall.http.ReqUtils;
import com.valdario.firewall.map.GaoDeHelper;
import com.valdario.firewall.utils.CodeUtils;
import com.valdario.firewall.utils.SoftKeyboardHelper;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.PLEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The layout comes from the annotation and the fields are filled by the binding class; location
 * fixes and media grid clicks are delivered back to this activity.
 */
@YJViewInject(contentViewId = R.layout.activity_exception_fb)
public class ExceptionFBActivity extends ToolbarAppBaseActivity implements AMapLocationListener, CommonMediaAdapter.OnClickListener {

    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.tfl_feedback_type)
    TagFlowLayout mTflFeedbackType;
    @BindView(R.id.feadback_content)
    PLEditText mFeadbackContent;
    @BindView(R.id.current_length)
    TextView mCurrentLength;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_location_address)
    TextView mTvLocationAddress;
    @BindView(R.id.tv_feedback)
    TextView mTvFeedback;
    @BindView(R.id.click_enable_view)
    Button mClickEnableView;
    @BindView(R.id.iv_refresh_location)
    ImageView mIvRefreshLocation;
    @BindView(R.id.ll_refresh_location)
    LinearLayout mLlRefreshLocation;

    /**
     * Request code that matches the camera screen's result in onActivityResult.
     */
    private static final int REQUEST_PHOTO_OR_VIDEO = 100;
    private CommonMediaAdapter mAdapter;
    /**
     * Caps the attached media; onAddClick also uses it to work out how many more the camera may
     * return.
     */
    private int maxSelectNum = 8;
    /**
     * Every edit keeps the null add slot as the last entry, so the real media count is size minus
     * one; preview, upload and submit all rely on this.
     */
    private List<String> mSelectImageList;
    private GaoDeHelper mGaoDeHelper;
    private List<ExceptionFbOptionBean> mExceptionFbOptionList;
    private TagAdapter<ExceptionFbOptionBean> mTflFeedbackAdapter;
    /**
     * Set on submit from the checked option's content and handed back to the caller on success.
     */
    private String mSelectedFeedbackParams;
    private String mLocationAddressParams;
    /**
     * Stays 0.0 until onLocationChanged accepts a fix; handleSubmit treats 0.0 as no location.
     */
    private double mLatParams;
    private double mLonParams;
    /**
     * Sent as anomalyLogId in the feedback request.
     */
    private String mExceptionId;
    /**
     * Server paths of the uploaded media; cleared before a submit with no media so paths from an
     * earlier upload are not sent again.
     */
    private List<String> mUploadImgList = new ArrayList<>();

    @Override
    protected void initView() {
        setToolBarHide();
        // The launching intent must carry extras with the record id.
        mExceptionId = getIntent().getExtras().getString("exceptionId");
        initRv();
        SoftKeyboardHelper.assistActivity(this);
    }

    private void initRv() {
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(gridLayoutManager);
        mAdapter = new CommonMediaAdapter(this);
        mSelectImageList = new ArrayList<>();
        // trailing null is the "add" slot of the media grid
        mSelectImageList.add(null);
        mAdapter.setData(mSelectImageList);
        mAdapter.setSelectMax(maxSelectNum);
        mAdapter.setOnClickListener(this);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getFbOption();
    }

    /**
     * On success the tag adapter is built from the returned options. Until then the option list is
     * null, and the reset and the submit handlers then skip it.
     */
    private void getFbOption() {
        HashMap<String, String> params = new HashMap<>();
        ReqUtils.getService().getAnomalyFilterOption(params).enqueue(new Callback<EntityObject<List<ExceptionFbOptionBean>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<ExceptionFbOptionBean>>> call, Response<EntityObject<List<ExceptionFbOptionBean>>> response) {
                try {
                    EntityObject<List<ExceptionFbOptionBean>> body = response.body();
                    if (CodeUtils.isSuccess(body.getCode())) {
                        mExceptionFbOptionList = body.getResult();
                        initTflFeedbackType();
                    }
                } catch (Exception e) {
                    showException();
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<ExceptionFbOptionBean>>> call, Throwable t) {
                showException();
            }
        });
    }

    @Override
    protected void initEvent() {
        mGaoDeHelper = GaoDeHelper.Builder.with(this)
                .setLocListener(this)
                .build();
        mGaoDeHelper.startLocation();

        mFeadbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the trimmed length, so "  ab " shows 2; the reset's setText("") also
                // passes through here and shows 0.
                mCurrentLength.setText("" + charSequence.toString().trim().length());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Only changes the message; the location request started above keeps running.
        if (!YJUtils.checkLocOpen(this)) {
            mTvLocationAddress.setText("获取不到定位");
        }
    }

    @OnClick({R.id.tv_reset, R.id.close, R.id.ll_refresh_location, R.id.tv_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // The null check in the loop condition covers a reset pressed before the options
                // have loaded.
                for (int i = 0; mExceptionFbOptionList != null && i < mExceptionFbOptionList.size(); i++) {
                    mExceptionFbOptionList.get(i).setZeroChecked(false);
                }
                if (mTflFeedbackAdapter != null) {
                    mTflFeedbackAdapter.setSelectedList(new HashSet<>());
                }
                mFeadbackContent.setText("");
                // Restores the single null add slot so the grid again shows only the add button.
                mSelectImageList.clear();
                mSelectImageList.add(null);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.close:
                closeActivity();
                break;
            case R.id.ll_refresh_location:
                Animation refreshLocationAnim = AnimationUtils.loadAnimation(this, R.anim.location_refresh);
                mIvRefreshLocation.startAnimation(refreshLocationAnim);
                // Restarts updates; onLocationChanged stops them again after the next usable fix.
                mGaoDeHelper.startLocation();
                break;
            case R.id.tv_feedback:
                boolean isSelected = false;
                // If more than one option is checked, the last one in list order supplies the
                // feedback value.
                for (int i = 0; mExceptionFbOptionList != null && i < mExceptionFbOptionList.size(); i++) {
                    ExceptionFbOptionBean optionBean = mExceptionFbOptionList.get(i);
                    if (optionBean.isZeroChecked()) {
                        isSelected = true;
                        mSelectedFeedbackParams = optionBean.getContent();
                    }
                }
                if (isSelected) {
                    // Blocks further clicks before any request starts; each failure path below
                    // calls setDisable(false).
                    setDisable(true);
                    // Size 1 means only the add slot is present, so the upload is skipped and the
                    // feedback is posted at once.
                    if (mSelectImageList.size() == 1) {
                        mUploadImgList.clear();
                        handleSubmit();
                    } else {
                        upLoadMedia(mSelectImageList);
                    }
                } else {
                    showInfo("请选择反馈类型");
                }
                break;
        }
    }

    private void initTflFeedbackType() {
        // The option list is the adapter's data, so the position passed to the callbacks indexes
        // that same list.
        mTflFeedbackAdapter = new TagAdapter<ExceptionFbOptionBean>(mExceptionFbOptionList) {
            @Override
            public View getView(FlowLayout parent, int position, ExceptionFbOptionBean optionBean) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_alarm_fb_flowtag, mTflFeedbackType, false);
                tv.setText(optionBean.getContent());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                TextView tv = (TextView) view;
                view.setBackgroundResource(R.drawable.blue_small_radius_solid);
                ExceptionFbOptionBean optionBean = mExceptionFbOptionList.get(position);
                // Submit and reset read this flag, not the layout's own selection set.
                optionBean.setZeroChecked(true);
                tv.setTextColor(Color.parseColor("#ffffff"));
            }

            @Override
            public void unSelected(int position, View view) {
                TextView tv = (TextView) view;
                view.setBackgroundResource(R.drawable.gray_small_radius_solid);
                ExceptionFbOptionBean optionBean = mExceptionFbOptionList.get(position);
                optionBean.setZeroChecked(false);
                tv.setTextColor(Color.parseColor("#666666"));
            }
        };
        mTflFeedbackType.setAdapter(mTflFeedbackAdapter);

        // Options already marked checked in the server response are shown as selected when the
        // tags first appear.
        Set<Integer> preSelectedList = new HashSet<>();
        for (int i = 0; i < mExceptionFbOptionList.size(); i++) {
            if (mExceptionFbOptionList.get(i).isZeroChecked()) {
                preSelectedList.add(i);
            }
        }
        mTflFeedbackAdapter.setSelectedList(preSelectedList);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        String address = aMapLocation.getAddress();
        double latitude = aMapLocation.getLatitude();
        double longitude = aMapLocation.getLongitude();
        // A fix with an empty address or a zero coordinate stores nothing and leaves updates
        // running, so a later callback can still succeed.
        if (address.isEmpty() || latitude == 0.0 || longitude == 0.0) {
            mTvLocationAddress.setText("定位失败，请检查网络或GPS！");
        } else {
            mLocationAddressParams = address;
            mLatParams = latitude;
            mLonParams = longitude;
            mTvLocationAddress.setText(address);
            // Updates stop after the first usable fix; the values stored above are what submit
            // sends.
            mGaoDeHelper.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops updates before teardown so no further fix reaches this activity.
        if (mGaoDeHelper != null) {
            mGaoDeHelper.stopLocation();
        }
        super.onDestroy();
    }

    @Override
    public void onAddClick(int addSelectImg) {
        // Drops focus from the text field before the camera screen opens.
        getWindow().getDecorView().clearFocus();
        Bundle bundle = new Bundle();
        bundle.putInt("takeType", 3);
        // Passes the remaining capacity: with 3 media the list size is 4, so 8 - 4 + 1 = 5 more
        // are allowed.
        bundle.putInt("takeLimitCounts", maxSelectNum - mSelectImageList.size() + 1);
        skipActivityForResult(CameraActivity.class, bundle, REQUEST_PHOTO_OR_VIDEO);
    }

    @Override
    public void onPreClick(int preSelectImg) {
        List<String> data = new ArrayList<>();
        data.addAll(mSelectImageList);
        // Removes the trailing null so the preview gets only real paths; the clicked index is
        // unchanged because the null is last.
        data.remove(data.size() - 1);
        PreviewMediaActivity.statAct(this, 0, data, preSelectImg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PHOTO_OR_VIDEO) {
                // Inserts before the add slot, so [a, null] plus [b, c] becomes [a, b, c, null].
                mSelectImageList.addAll(mSelectImageList.size() - 1, data.getStringArrayListExtra("mediaPath"));
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The visible view sits over the form and stops repeat submits while requests are in flight.
     */
    public void setDisable(boolean isDisable) {
        if (isDisable) {
            mClickEnableView.setVisibility(View.VISIBLE);
        } else {
            mClickEnableView.setVisibility(View.GONE);
        }
    }

    private void upLoadMedia(List<String> medias) {
        showLoading();
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The bound size - 1 skips the trailing null add slot.
        for (int i = 0; i < medias.size() - 1; i++) {
            File file = new File(medias.get(i));
            RequestBody imgBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
            // Every part shares the form field name "files" and takes its file name from the path.
            requestBuilder.addFormDataPart("files", file.getName(), imgBody);
        }
        KLog.e("upLoadImg_beginTime:" + TimeUtils.getNowString());
        ReqUtils.getService().uploads(requestBuilder.build()).enqueue(new Callback<EntityObject<List<String>>>() {
            @Override
            public void onResponse(Call<EntityObject<List<String>>> call, Response<EntityObject<List<String>>> response) {
                try {
                    // Dismisses the loading indicator before the result is checked, on both the
                    // success and the error paths.
                    showLoadSuccess();
                    EntityObject<List<String>> body = response.body();
                    // On success the returned paths replace the upload list and the feedback post
                    // follows; any other code only re-enables the form.
                    if (body.getCode() == 200) {
                        mUploadImgList.clear();
                        mUploadImgList.addAll(body.getResult());
                        KLog.e("upLoadImg_endTime:" + TimeUtils.getNowString());
                        handleSubmit();
                    } else {
                        setDisable(false);
                    }
                } catch (Exception e) {
                    setDisable(false);
                }
            }

            @Override
            public void onFailure(Call<EntityObject<List<String>>> call, Throwable t) {
                showLoadSuccess();
                showException();
                KLog.e("onFailure:" + t.getMessage());
                setDisable(false);
            }
        });
    }

    private void handleSubmit() {
        Map<String, Object> params = new HashMap<>();
        params.put("anomalyLogId", mExceptionId);
        params.put("feedback", mSelectedFeedbackParams);
        params.put("content", mFeadbackContent.getText().toString().trim());
        params.put("pictures", mUploadImgList);
        // A zero coordinate means no fix was stored, so a fixed text is sent in place of the
        // address and the latlon key is left out.
        if (mLatParams == 0.0 || mLonParams == 0.0) {
            params.put("presentAddress", "反馈时未开启定位");
        } else {
            params.put("presentAddress", mLocationAddressParams);
            // Sent as one "lat,lon" string, for example 30.5 and 114.3 give "30.5,114.3".
            params.put("latlon", mLatParams + "," + mLonParams);
        }
        ReqUtils.getService().feedbackAnomalyEventAndComment(params).enqueue(new Callback<EntityObject<Object>>() {
            @Override
            public void onResponse(Call<EntityObject<Object>> call, Response<EntityObject<Object>> response) {
                try {
                    EntityObject<Object> body = response.body();
                    int code = body.getCode();
                    // On success the activity returns RESULT_OK with the chosen feedback type and
                    // closes, so the click-blocking view is not hidden.
                    if (CodeUtils.isSuccess(code)) {
                        showSuccess("反馈成功");
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("feedbackType", mSelectedFeedbackParams);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        closeActivity();
                    } else if (code == 9999) {
                        showError("尚未到达现场，无法进行反馈");
                        setDisable(false);
                    } else {
                        showError(body.getMessage());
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
                KLog.e("onFailure:" + t.getMessage());
                setDisable(false);
            }
        });
    }
}
