/*
 * Shows a dialog with a four-column media grid and two tabs that toggle only their look. The
 * grid's list always ends with a null entry, which the adapter uses as the add slot. Tapping that
 * slot hands the live list to an AddImageListener. The caller picks images and passes them back
 * through addPath, which inserts them ahead of the slot. Tapping a picture opens
 * PreviewMediaActivity on a copy of the list without the slot.
 */
package com.valdario.firewall.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdario.firewall.R;
import com.valdario.firewall.activity.alarm.FullyGridLayoutManager;
import com.valdario.firewall.activity.common.PreviewMediaActivity;
import com.valdario.firewall.baseadapter.CommonMediaAdapter;
import com.valdario.firewall.view.dialogSourceFile.RxDialog;

import java.util.ArrayList;
import java.util.List;

public class AlarmMsgDialog extends RxDialog implements CommonMediaAdapter.OnClickListener{

    private RecyclerView rv;
    private CommonMediaAdapter mAdapter;
    private List<String> mSelectImageList;
    /**
     * Upper bound on pictures, handed to the adapter through setSelectMax in initRv.
     */
    private int maxSelectNum = 8;
    private TextView tvLeft;
    private TextView tvRight;
    private ImageButton btnClose;

    public AlarmMsgDialog(Context context) {
        super(context);
        initView();
    }
    private void initView(){
        setWidth(290);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_alarm_msg, null);
        btnClose = view.findViewById(R.id.ib_close);
        tvLeft = view.findViewById(R.id.tv_left);
        tvRight = view.findViewById(R.id.tv_right);
        rv = view.findViewById(R.id.rv);
        initRv();
        btnClose.setOnClickListener(v -> {
            dismiss();
        });
        // The two tabs only swap background and text colour. Which tab is chosen is not stored
        // anywhere in this class.
        tvLeft.setOnClickListener(v -> {
            tvLeft.setBackgroundResource(R.drawable.blue_small_radius_solid);
            tvRight.setBackgroundResource(R.drawable.gray_small_radius_solid);
            tvLeft.setTextColor(Color.parseColor("#FFFFFF"));
            tvRight.setTextColor(Color.parseColor("#000000"));
        });

        tvRight.setOnClickListener(v -> {
            tvLeft.setBackgroundResource(R.drawable.gray_small_radius_solid);
            tvRight.setBackgroundResource(R.drawable.blue_small_radius_solid);
            tvLeft.setTextColor(Color.parseColor("#000000"));
            tvRight.setTextColor(Color.parseColor("#FFFFFF"));
        });
        setContentView(view);
    }


    private void initRv() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, FullyGridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        mAdapter = new CommonMediaAdapter(mContext);
        mSelectImageList = new ArrayList<>();
        // trailing null entry is the "add image" slot
        mSelectImageList.add(null);
        mAdapter.setData(mSelectImageList);
        mAdapter.setSelectMax(maxSelectNum);
        mAdapter.setOnClickListener(this);
        rv.setAdapter(mAdapter);
    }

    @Override
    public void onAddClick(int position) {
        if (addImageListener!=null){
            addImageListener.addImage(mSelectImageList);
        }
    }

    @Override
    public void onPreClick(int position) {
        List<String> images = new ArrayList<>();
        images.addAll(mSelectImageList);
        // Drops the last element, which is the null add slot, so the preview sees only real paths.
        // For example, [a, b, null] is previewed as [a, b] and starts at the tapped position.
        images.remove(images.size() - 1);
        PreviewMediaActivity.statAct(mContext, 0, images, position);
    }

    public void addPath(List<String> imageList){
        // Inserting at size-1 keeps the null slot last. For example, [a, null] plus [b, c] becomes
        // [a, b, c, null].
        mSelectImageList.addAll(mSelectImageList.size()-1,imageList);
        mAdapter.notifyDataSetChanged();
    }

    private AddImageListener addImageListener;

    public void setAddImageListener(AddImageListener addImageListener) {
        this.addImageListener = addImageListener;
    }

    public interface AddImageListener{
        void addImage(List<String> mSelectImageList);
    }
}
