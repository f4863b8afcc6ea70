/*
 * Shows a grid of media file paths in which a null entry stands for the add slot. setData stores
 * the caller's list without redrawing, setSelectMax caps how many rows are counted, and
 * setAddPicIconType chooses the add-slot icon. Each bind loads the path's thumbnail with Glide and
 * marks .mp4 paths with a play icon. A tap reports onAddClick for the null entry or onPreClick
 * otherwise, and the delete button removes the entry from the shared list and redraws.
 */
package com.valdario.firewall.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valdario.firewall.R;

import java.util.List;

public class CommonMediaAdapter extends RecyclerView.Adapter<CommonMediaAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> list;
    private int selectMax = 9;
    private OnClickListener mOnClickListener;
    /**
     * Values other than 1 and 2 leave the camera image as the layout, or a recycled row, last set
     * it.
     */
    private int addPicIconType;//1：拍照和相册    2：摄像照相

    public CommonMediaAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }



    public void setAddPicIconType(int addPicIconType) {
        this.addPicIconType = addPicIconType;
    }

    @Override
    public CommonMediaAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_common_media, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setData(List<String> data) {
        this.list = data;
    }

    // 如果选择最大值达到图片个数，则最后一张图片不显示+图标
    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            // Once the list is longer than the cap, its last entry is not counted; for example,
            // with a cap of 9 and ten entries, nine rows are shown.
            if (list.size() > selectMax) {
                return list.size() - 1;
            } else {
                return list.size();
            }
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        if (addPicIconType == 1) {//选择相册
            viewHolder.mCamara.setImageResource(R.drawable.take_photo_and_album_icon);
        } else if (addPicIconType == 2) {//摄像照片
            viewHolder.mCamara.setImageResource(R.drawable.camera_take_icon);
        }
        final String path = list.get(i);
        // Combined with the count above, index selectMax is bound only when the list holds at
        // least selectMax + 2 entries.
        if (i == selectMax) {
            //隐藏+图标
            viewHolder.itemView.setVisibility(View.GONE);
        } else {
            viewHolder.itemView.setVisibility(View.VISIBLE);
        }
        if (path == null) {
            viewHolder.mPicRl.setVisibility(View.GONE);
        } else {
            viewHolder.mPicRl.setVisibility(View.VISIBLE);
            // This is a case-sensitive suffix match, so a path ending in .MP4 gets no play icon.
            if (path.endsWith(".mp4")) {
                viewHolder.mPlayIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mPlayIcon.setVisibility(View.GONE);
            }
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6f6f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(viewHolder.itemView.getContext()).load(path).apply(options).into(viewHolder.mPic);
        }
        viewHolder.itemView.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                if (path == null) {
                    mOnClickListener.onAddClick(i);
                } else {
                    mOnClickListener.onPreClick(i);
                }
            }
        });
        viewHolder.mDel.setOnClickListener((view) -> {
            // Removes by the position captured at bind, changing the caller's list, then redraws
            // every row.
            list.remove(i);
            notifyDataSetChanged();
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.camara)
        ImageView mCamara;
        @BindView(R.id.pic)
        ImageView mPic;
        @BindView(R.id.play_icon)
        ImageView mPlayIcon;
        @BindView(R.id.del)
        RelativeLayout mDel;
        @BindView(R.id.pic_rl)
        RelativeLayout mPicRl;
        @BindView(R.id.duration_tv)
        TextView mDurationTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickListener {
        /**
         * 添加图片
         */
        void onAddClick(int index);

        /**
         * 预览图片
         */
        void onPreClick(int index);
    }
}
