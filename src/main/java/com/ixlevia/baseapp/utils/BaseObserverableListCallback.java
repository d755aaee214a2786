/*
 * Forwards each ObservableList change to the matching RecyclerView.Adapter notify call, so
 * inserted, removed and changed ranges update and animate on their own. It is attached with
 * addOnListChangedCallback on the list that the adapter displays.
 */
package com.ixlevia.baseapp.utils;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes the changes of an ObservableList on to the adapter that shows it.
 */
public class BaseObserverableListCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {

    private final RecyclerView.Adapter adapter;

    public BaseObserverableListCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(ObservableList<T> sender) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
        // A moved range of itemCount items has no single notifyItemMoved equivalent, so the whole
        // list is refreshed instead.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }
}
