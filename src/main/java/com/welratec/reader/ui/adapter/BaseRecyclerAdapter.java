/*
 * Base for RecyclerView adapters: the constructor keeps the context, an inflater built from it and
 * the caller's list, and the item count always follows that same list.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, with the context and inflater its rows use.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected LayoutInflater inflater;
    protected List items;

    public BaseRecyclerAdapter(Context context, List items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Binds with no payloads; an adapter overrides this form or the one with payloads.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView's own payload form calls back into the two-argument form, so a subclass
        // that overrides neither would recurse without end.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
