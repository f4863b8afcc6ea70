/*
 * Lists items as rows, each showing an image found by the bean's id and the bean's name. The
 * caller supplies the list through setData and a click listener through setOnItemClickListener.
 * Tapping a row passes its position to the listener.
 */
package com.valdario.firewall.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdario.firewall.R;
import com.valdario.firewall.bean.SmartCheckingInBean;

import java.util.List;

public class SmartCheckingInAdapter extends RecyclerView.Adapter<SmartCheckingInAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Null until setData is called, and getItemCount returns 0 until then. setData swaps the
     * reference without notifying RecyclerView.
     */
    private List<SmartCheckingInBean> data;

    public SmartCheckingInAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_smart_checking_in, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SmartCheckingInBean bean = data.get(position);
        Resources resources = mContext.getResources();
        // Looks up a drawable by name at runtime; for example, id 3 looks for "smart_3".
        // getIdentifier returns 0 when no drawable has that name.
        int resId = resources.getIdentifier("smart_" + bean.getId() , "drawable", mContext.getPackageName());
        holder.mSmartIv.setImageResource(resId);
        holder.mSmartName.setText(bean.getSmartName());
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check, so setOnItemClickListener must be called before any row
                // can be tapped.
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    public void setData(List<SmartCheckingInBean> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.smart_iv)
        ImageView mSmartIv;
        @BindView(R.id.smart_name)
        TextView mSmartName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
