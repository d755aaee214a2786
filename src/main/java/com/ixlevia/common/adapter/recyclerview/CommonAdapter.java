package com.ixlevia.common.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevia.common.adapter.CommonViewHolder;

import java.util.List;

/**
 * RecyclerView adapter for one item layout; subclasses fill each item in {@link #convert}.
 * The list is used as given (not copied), so changes to it show after a notify call. A null list
 * shows no items.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    private final Context mContext;
    private final int mLayoutId;
    private List<T> mDatas;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new CommonViewHolder(mContext, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        holder.setItemPosition(position);
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Replaces the list and refreshes all items.
     */
    public void setDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Fills one item.
     */
    public abstract void convert(CommonViewHolder holder, T t);
}
