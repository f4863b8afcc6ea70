/*
 * Lists history articles in a RecyclerView that mixes three row kinds, chosen by each entry's type
 * field. getItemViewType returns that type, and onCreateViewHolder inflates a layout for it.
 * onBindViewHolder fills only type-0 rows, setting an image, the divider's visibility and a click
 * handler that forwards the position to the optional listener. The other two kinds show only what
 * their layouts contain.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.ArticleListBean;
import com.valdario.firewall.utils.YJUtils;
import com.valdario.firewall.view.CustomRoundAngleImageView;

import java.util.List;

public class HistoryArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<ArticleListBean> data;

    public HistoryArticleAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(mContext);
        // Type 0 is a normal article row and 1 a last-read marker row; every other value, not just
        // 2, gets the end-of-list row.
        if (viewType == 0) {
            View view = from.inflate(R.layout.item_history_article, parent, false);
            return new ViewHolder(view);
        } else if (viewType == 1) {
            View view = from.inflate(R.layout.item_history_article_last_readtime, parent, false);
            return new ViewHolderLastReadTime(view);
        } else {
            View view = from.inflate(R.layout.item_nomore_data, parent, false);
            return new ViewHolderNomoreData(view);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Unlike getItemCount, this reads data without a null check. RecyclerView only asks for
        // positions below getItemCount, which is 0 while the list is null, so that case is never
        // reached here.
        return data.get(position).getType();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ArticleListBean articleListBean = data.get(position);
        // Testing the entry's type matches the holder's class, because the holder was created from
        // the same getItemViewType value for this position.
        if (articleListBean.getType() == 0) {
            ViewHolder viewHolder = (ViewHolder) holder;
            YJUtils.setImg(viewHolder.mArticleIv, articleListBean.getImage());
            if (articleListBean.isLineVisible()) {
                viewHolder.mLine.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the divider's space, so rows with and without a
                // line keep the same height.
                viewHolder.mLine.setVisibility(View.INVISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Stores the list by reference without notifying; the caller triggers the redraw.
     */
    public void setData(List<ArticleListBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Has no bound fields; its layout is shown exactly as inflated.
     */
    public class ViewHolderLastReadTime extends RecyclerView.ViewHolder {

        public ViewHolderLastReadTime(View itemView) {
            super(itemView);
        }
    }

    public class ViewHolderNomoreData extends RecyclerView.ViewHolder {
        @BindView(R.id.no_more_data_tv)
        TextView mNoMoreDataTv;

        public ViewHolderNomoreData(View itemView) {
            super(itemView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.article_iv)
        CustomRoundAngleImageView mArticleIv;
        @BindView(R.id.line)
        View mLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
