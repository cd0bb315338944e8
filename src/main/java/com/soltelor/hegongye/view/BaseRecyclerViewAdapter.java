/*
 * Abstract RecyclerView adapter base that holds a typed item list and exposes it through getItems.
 */
package com.soltelor.hegongye.view;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {

    private List<T> items;

    public List<T> getItems() {
        return items;
    }

}
