package com.galbelix.base.widget.flow;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a FlowListView: one view per item, made by getView and filled by initView. setNewData
 * replaces the items and makes the attached FlowListView rebuild its children.
 */
public abstract class FlowAdapter<T> {

    /**
     * Never null; setNewData(null) leaves an empty list.
     */
    private List<T> data = new ArrayList<>();

    /**
     * The FlowListView this adapter is set on, told to rebuild when the data changes.
     */
    private OnDataChangedListener onDataChangedListener;

    /**
     * Keeps the given list itself, as the adapter's data.
     */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (onDataChangedListener != null) {
            onDataChangedListener.onDataChanged();
        }
    }

    /**
     * Creates the view for one item; parent is the FlowListView.
     */
    public abstract View getView(ViewGroup parent, T item, int position);

    /**
     * Fills the view getView made for the item.
     */
    public abstract void initView(View view, T item, int position);

    int getCount() {
        return data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onDataChanged();
    }
}
