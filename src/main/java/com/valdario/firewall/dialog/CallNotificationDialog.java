/*
 * Runs a two-step dialog for reporting a fire. In step one the user picks one of two fire states;
 * the Next button refuses to continue until one is picked, then swaps the first panel for the
 * second. Step two is a four-column picture grid whose list ends with a null add slot. Tapping
 * that slot starts CameraActivity on the host activity with request code 188, and the host must
 * feed the resulting paths back through setPaths. The notify button passes the chosen state and
 * the picture list to the listener and closes the dialog.
 */
package com.valdario.firewall.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.FullyGridLayoutManager;
import com.valdario.firewall.activity.common.CameraActivity;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.baseadapter.CommonMediaAdapter;
import com.valdario.firewall.utils.ToastUtils;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

import java.util.ArrayList;
import java.util.List;

public class CallNotificationDialog extends RxDialog implements CommonMediaAdapter.OnClickListener {

    private RecyclerView mRvPic;
    private CommonMediaAdapter mAdapter;
    private List<String> mSelectImageList;
    /**
     * Limit passed to the adapter. onAddClick repeats the same 4 when it works out how many shots
     * remain.
     */
    private int maxSelectNum = 4;
    /**
     * Assigned from the constructor argument before initView runs, because initRvPic passes it to
     * the layout manager and the adapter.
     */
    private Context mContext;
    private TextView tvNotification;
    private TextView tvLeft;
    private TextView tvRight;
    private LinearLayout llOne;
    private TextView tvNext;
    private TextView tvTitle;
    private ImageView ivTitle;
    private LinearLayout llTwo;
    /**
     * Null until one of the two options is tapped. The Next button checks it for null before
     * allowing step two.
     */
    private String fire;

    public CallNotificationDialog(Context context, Activity activity) {
        super(context);
        this.mContext = context;
        this.activity = activity;
        initView();
    }

    /**
     * Host activity that starts CameraActivity and receives its result under request code 188.
     */
    private Activity activity;

    public void setOnNotificationListener(OnNotificationListener onNotificationListener) {
        this.onNotificationListener = onNotificationListener;
    }

    public OnNotificationListener onNotificationListener;

    public interface OnNotificationListener{
        /**
         * Receives the chosen state and the live picture list, which still ends with the null add
         * slot.
         */
        void onNotificationListener(String fire,List<String> imgs);
    }

    private void initView(){
        setWidth(320);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_call_notification, null);
        ImageButton btnClose = view.findViewById(R.id.ib_close);
        mRvPic = view.findViewById(R.id.rv_pic);
        tvLeft = view.findViewById(R.id.tv_left);
        tvRight = view.findViewById(R.id.tv_right);
        llOne = view.findViewById(R.id.ll_one);
        tvNext = view.findViewById(R.id.tv_next);
        tvTitle = view.findViewById(R.id.tv_title);
        ivTitle = view.findViewById(R.id.iv_notification);
        llTwo = view.findViewById(R.id.ll_two);
        tvNotification = view.findViewById(R.id.tv_notification);

        initRvPic();


        btnClose.setOnClickListener(v -> {
           dismiss();
        });
        tvLeft.setOnClickListener(v -> {
            // Stores a fixed text for the left option and styles the left tab as selected and the
            // right tab as not. The right handler mirrors this.
            fire = "正在控制初期";
            tvLeft.setTextColor(Color.parseColor("#FFFFFF"));
            tvLeft.setBackgroundResource(R.drawable.blue_small_radius_solid);
            tvRight.setTextColor(Color.parseColor("#333333"));
            tvRight.setBackgroundResource(R.drawable.gray_small_radius_solid);
        });
        tvRight.setOnClickListener(v -> {
            fire = "熊熊大火";
            tvRight.setTextColor(Color.parseColor("#FFFFFF"));
            tvRight.setBackgroundResource(R.drawable.blue_small_radius_solid);
            tvLeft.setTextColor(Color.parseColor("#333333"));
            tvLeft.setBackgroundResource(R.drawable.gray_small_radius_solid);
        });

        tvNext.setOnClickListener(v -> {
            // Stops at step one with a toast until an option has set fire.
            if (fire==null){
                ToastUtils.showInfo("请先选择火情情况！");
                return;
            }
            // Hides the option panel and shows the picture panel, and swaps the text title for the
            // image title.
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            ivTitle.setVisibility(View.VISIBLE);
        });

        tvNotification.setOnClickListener(v -> {
            // The dialog is dismissed whether or not a listener is set, so without one the report
            // is dropped.
            if (onNotificationListener!=null){
                onNotificationListener.onNotificationListener(fire,mSelectImageList);
            }
            dismiss();
        });

        setContentView(view);
    }


    private void initRvPic() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, FullyGridLayoutManager.VERTICAL, false);
        mRvPic.setLayoutManager(manager);
        mAdapter = new CommonMediaAdapter(mContext);
        mSelectImageList = new ArrayList<>();
        // trailing null entry is the "add image" slot
        mSelectImageList.add(null);
        mAdapter.setData(mSelectImageList);
        mAdapter.setSelectMax(maxSelectNum);
        // Icon type value passed to the adapter as is.
        mAdapter.setAddPicIconType(1);
        mAdapter.setOnClickListener(this);
        mRvPic.setAdapter(mAdapter);
    }

    public void setPaths(List<String> paths){
        // New paths go in at index 0, ahead of existing ones, so the null slot stays last. For
        // example, [a, null] plus [b] becomes [b, a, null].
        mSelectImageList.addAll(0,paths);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddClick(int position) {
        getWindow().getDecorView().clearFocus();
        Bundle bundle = new Bundle();
        bundle.putInt("takeType", 3);
        // The list size counts the null slot, so this gives the remaining room out of four. With
        // two pictures the size is 3, and 4 - 3 + 1 = 2.
        bundle.putInt("takeLimitCounts", 4 - mSelectImageList.size() + 1);
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtras(bundle);
        // The result reaches the host activity's onActivityResult, not this dialog, so the host
        // must call setPaths with the new paths.
        activity.startActivityForResult(intent, 188);
    }

    @Override
    public void onPreClick(int position) {
        List<String> images = new ArrayList<>();
        images.addAll(mSelectImageList);
        // Removes the trailing null slot before previewing, as in AlarmMsgDialog.
        images.remove(images.size() - 1);
        PreviewMediaActivity.statAct(mContext, 0, images, position);
    }

    /**
     * Opens the library gallery in multi-select image mode with compression, returning to the
     * given activity under code 188. The maximum is 9 minus the list size, which includes the add
     * slot: with one slot and no pictures, 8 may be picked.
     */
    private void initPictureSelector(Activity activity) {

        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9 - mSelectImageList.size())
                .minSelectNum(0)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(200, 200)
                .hideBottomControls(true)
                .isGif(false)
                .openClickSound(false)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(false)
                .forResult(188);


    }
}
