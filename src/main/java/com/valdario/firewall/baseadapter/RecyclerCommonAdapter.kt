package com.valdario.firewall.baseadapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 通用RecyclerView适配器
 * 支持自定义布局、数据源和视图绑定逻辑
 * @property layoutId 布局资源ID
 * @property items 数据集合（var可动态更新）
 */
class RecyclerCommonAdapter<T> (
    context: Context,
    private val layoutId: Int,
    var items: List<T>,
    val init: (View, T) -> Unit  //自定义视图初始化逻辑（在适配器创建时直接实现内部编写如何处理传递过来的数据，数据类型不变）
) : RecyclerBaseAdapter<RecyclerCommonAdapter.ItemHolder<in T>>(context) {

    /** 返回数据集合大小 */
    override fun getItemCount(): Int = items.size

    /**
     * viewType is ignored; every row inflates the same layoutId and gets the same init callback.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        //使用基类提供的inflater加载布局
        val itemView = inflater.inflate(layoutId, parent, false)
        return ItemHolder(itemView, init)
    }

    /**
     * 绑定视图数据
     * @param holder ViewHolder实例
     * @param position 当前位置
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 将当前位置绑定数据项holder绑定给当前布局（在init中对布局内容视图绑定）
        (holder as ItemHolder<T>).bind(items[position])
    }

    /**
     * ViewHolder内部类
     * @param view 布局根视图
     * @param init 视图初始化回调
     */
    class ItemHolder<T>(
        val view: View,
        val init: (View, T) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        /**
         * 绑定数据到视图
         * @param item 当前数据项
         */
        fun bind(item: T) {
            // This runs on every bind, including for recycled holders, so init must set every view
            // state it touches or values from an earlier row remain visible.
            init(view, item)
        }
    }
}
