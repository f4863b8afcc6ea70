/*
 * Gives subclasses a Context and a LayoutInflater created once from it, for inflating rows;
 * creating and binding view holders stays abstract.
 */
package com.valdario.firewall.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 适配器基类：提供 context 与 inflater，子类（RecyclerCommonAdapter）自行创建和绑定 ViewHolder
 */
public abstract class RecyclerBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected LayoutInflater inflater;

    public RecyclerBaseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
