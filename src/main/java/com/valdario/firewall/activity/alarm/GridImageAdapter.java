/*
 * Shows a picture-picking grid in which cell 0 is an add button and cell i shows list entry i-1,
 * so the cell count is one more than the list size. The caller supplies the list through setList
 * and shares it with the adapter: tapping a delete label removes the entry from that same list and
 * refreshes the whole grid. The add cell hides itself once selectMax pictures are chosen, and
 * tapping it calls the add listener given to the constructor.
 */
package com.valdario.firewall.activity.alarm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.valdario.firewall.R;

import java.util.List;

/**
 * 选图网格：第 0 格为添加按钮（达到 selectMax 后隐藏），第 i 格为第 i-1 张已选图片
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private Context mContext;
    private List<LocalMedia> list;
    /**
     * Defaults to 9, so with 9 pictures chosen the add cell is hidden.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mOnItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mContext = context;
        mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list still yields one cell, the add button.
        return list == null ? 1 : list.size() + 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (position == 0) {
            holder.mTvDel.setVisibility(View.GONE);
            holder.mIvPic.setImageResource(R.drawable.take_photo_and_album_icon);
            // getItemCount() - 1 is the picture count: with selectMax 9 and 8 pictures, 8 < 9
            // keeps the add cell visible; with 9 pictures it becomes GONE.
            holder.itemView.setVisibility(getItemCount() - 1 < selectMax ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position - 1);
        // Visibility is reset because a recycled holder may previously have been the hidden add
        // cell.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.mTvDel.setVisibility(View.VISIBLE);
        // 压缩过的以压缩图为准
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(mContext).load(path).apply(new RequestOptions().centerCrop().placeholder(R.color.color_f6f6f6)).into(holder.mIvPic);
        holder.mTvDel.setOnClickListener(v -> {
            list.remove(position - 1);
            // A full refresh rebinds every cell, so the shifted positions captured by the click
            // lambdas and the add cell's visibility are all recomputed.
            notifyDataSetChanged();
        });
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, v);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView mIvPic;
        @BindView(R.id.tv_del)
        TextView mTvDel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
