/*
 * Shows a grid of picked LocalMedia items in which a null entry stands for the add slot. Callers
 * pass the list with setList, which stores the reference without redrawing, and may change the cap
 * with setSelectMax. Each bind picks the image path from the item's crop and compression state,
 * then shows either an audio placeholder or a Glide-loaded thumbnail with a duration label. Taps
 * on a row report onAddPicClick for the null entry or onPrePicClick for media, and the delete
 * button removes the entry from the shared list and redraws.
 */
package com.valdario.firewall.baseadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.valdario.firewall.R;

import java.util.List;

public class CommonGImgAdapter extends RecyclerView.Adapter<CommonGImgAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<LocalMedia> list;
    /**
     * Defaults to 9; the row whose index equals this value is hidden in onBindViewHolder.
     */
    private int selectMax = 9;
    private OnClickListener mOnClickListener;

    public CommonGImgAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public CommonGImgAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_common_gimg, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // No redraw is triggered here, so the caller must notify the adapter after setting or
        // changing the list.
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        final LocalMedia media = list.get(i);
        // For example, with ten entries and the default cap of 9, the tenth row (index 9) is
        // hidden.
        if (i == selectMax) {
            viewHolder.itemView.setVisibility(View.GONE);
        } else {
            viewHolder.itemView.setVisibility(View.VISIBLE);
        }
        // A null entry hides the picture area, leaving only what the layout shows outside mPicRl.
        if (media == null) {
            viewHolder.mPicRl.setVisibility(View.GONE);
        } else {
            viewHolder.mPicRl.setVisibility(View.VISIBLE);
            // 图片
            String path = "";
            int mimeType = media.getMimeType();
            // A crop without compression uses the cropped file, any compressed item uses the
            // compressed file, and anything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            // 视频总时长
            long duration = media.getDuration();
            // The label starts visible only when isPictureType returns 2; the audio branch below
            // forces it visible.
            viewHolder.mDurationTv.setVisibility(
                pictureType == 2 ? View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.mDurationTv.setVisibility(View.VISIBLE);
                Drawable drawable =
                    ContextCompat.getDrawable(mContext, R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(viewHolder.mDurationTv, drawable, 0);
            } else {
                Drawable drawable =
                    ContextCompat.getDrawable(mContext, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(viewHolder.mDurationTv, drawable, 0);
            }
            // The duration text is set even when the label is hidden.
            viewHolder.mDurationTv.setText(DateUtils.timeParse(duration));
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.mPic.setImageResource(R.drawable.audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6f6f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
                // Glide loads with center crop, a flat colour placeholder and disk caching of both
                // the source and the resized image.
                Glide.with(viewHolder.itemView.getContext()).load(path).apply(options).into(viewHolder.mPic);
            }
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    if (media == null) {
                        mOnClickListener.onAddPicClick(i);
                    } else {
                        mOnClickListener.onPrePicClick(i);
                    }
                }
            }
        });
        viewHolder.mDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by the position captured at bind from the caller's list, then redraws
                // every row so later rows get their new positions.
                list.remove(i);
                notifyDataSetChanged();
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.camara)
        ImageView mCamara;
        @BindView(R.id.pic)
        ImageView mPic;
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
        void onAddPicClick(int index);

        /**
         * 预览图片
         */
        void onPrePicClick(int index);
    }
}
