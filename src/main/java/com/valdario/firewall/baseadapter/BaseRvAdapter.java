/*
 * Provides a generic RecyclerView adapter whose subclasses choose the row layout and click
 * behaviour through an AdapterViewInject annotation on their own class. Each onCreateViewHolder
 * reads that annotation, inflates the first layout id it lists and passes the view to the
 * subclass's setViewHolder. onBindViewHolder then calls the subclass's bindView and, when the
 * annotation flags ask for it, attaches handlers that forward the bound position to the registered
 * listeners. The item list is shared state: setData stores the caller's list, and the other data
 * methods change it in place and redraw every row.
 */
package com.valdario.firewall.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valdario.firewall.base.AdapterViewInject;

import java.util.List;

/**
 * Subclasses must carry AdapterViewInject and implement setViewHolder and bindView.
 */
@Deprecated
public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<BaseRvAdapter<T>.BaseViewHolder> {
    /***
     * 注解中配置的布局id，只使用第一个
     */
    private int[] mContentViewIdList;
    /***
     * 是否设置（点击/长按）事件，由注解决定
     */
    private boolean mOnItemClick, mOnItemLongClick;
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mList;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BaseRvAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);

    }

    /***
     * 创建ViewHolder
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //利用注解加载布局
        if (!this.getClass().isAnnotationPresent(AdapterViewInject.class)) {
            // The exception is thrown when RecyclerView first asks for a holder, not at
            // construction.
            throw new RuntimeException("请设置adapter的注解");
        }
        AdapterViewInject viewInject = this.getClass().getAnnotation(AdapterViewInject.class);
        // Only index 0 is read below, so an annotation with an empty array fails with
        // ArrayIndexOutOfBoundsException.
        mContentViewIdList = viewInject.contentViewId();
        // The flags are set before any bind can happen, because a holder is bound only after
        // onCreateViewHolder has created it.
        mOnItemClick = viewInject.isOnItemClick();
        mOnItemLongClick = viewInject.isOnItemLongClick();
        return setViewHolder(mLayoutInflater.inflate(mContentViewIdList[0], parent, false));
    }

    /**
     * 绑定数据并设置点击事件
     *
     * @param baseViewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, final int position) {
        bindView(baseViewHolder, position);
        if (mOnItemClick)
            //设置点击事件 监听
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up at click time, so one registered after the rows
                    // were bound still receives clicks; the position is the one captured at bind.
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(position);
                }
            });
        if (mOnItemLongClick)
            baseViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemLongClickListener != null) {
                        mOnItemLongClickListener.onItemLongClick(position);
                        return true;
                    }
                    // With no listener the long press is left unconsumed, so a normal click may
                    // also follow it.
                    return false;
                }
            });
    }

    /**
     * 要在子类里重写获取holder和重写绑定
     *
     * @param baseViewHolder
     * @param position
     */
    protected abstract void bindView(BaseViewHolder baseViewHolder, int position);

    public abstract BaseViewHolder setViewHolder(View itemView);

    /**
     * 设置数据 刷新到界面上
     *
     * @param list
     */
    public void setData(List<T> list) {
        this.mList = list;
        // The field holds the caller's list itself, so refreshData, loadMoreData and deleteItem
        // also change the caller's list.
        notifyDataSetChanged();
    }

    public void refreshData(List<T> list) {
        // setData must have run first with a list that supports clear and addAll; with mList still
        // null this throws NullPointerException.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void loadMoreData(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mList;
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    /**
     * 删除数据 刷新
     *
     * @param position
     */
    public void deleteItem(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException.
        mList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 返回条目的数量
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows show before setData.
        return mList == null ? 0 : mList.size();
    }

    /**
     * 点击回调接口
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 点击长按监听回调
     * @param listener
     */
    public void OnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }


    /**
     * 得到viewholder
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the subclass's @BindView fields from itemView here, so they are
            // usable as soon as the holder exists.
            ButterKnife.bind(this, itemView);
        }
    }
}
