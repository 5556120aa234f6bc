/*
 * Shows past search strings as a list and reports which row the user tapped. getView reuses
 * recycled row views through a ViewHolder kept in the view's tag, fills in the text and hides the
 * divider on the last row. It also attaches a click handler that passes the row position to the
 * listener given through setListener. The expected order is to construct the adapter, call
 * setListener, and only then let rows be tapped.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.reader.R;

import java.util.List;

/**
 * 描述 历史记录适配器
 */
public class SearchHistoryAdapter extends BaseAdapter {
    /**
     * The caller's list is read directly on every call, so the count and the rows shown follow
     * whatever that list holds at the time.
     */
    private List<String> historyList;
    private LayoutInflater inflater;
    private Context context;

    public SearchHistoryAdapter(Context context, List<String>
            historyList) {
        this.historyList = historyList;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return historyList.size();
    }

    @Override
    public Object getItem(int position) {
        return historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id belongs to a slot rather than to a particular
        // search string.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A fresh view gets a new holder stored as its tag; a recycled view returns the holder
        // that was stored when it was first inflated.
        if (convertView == null) {
            view = inflater.inflate(R.layout.list_item_search_history, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvSearchHistory.setText(historyList.get(position));
        // Only the last row loses its divider: with 3 entries, position 2 is GONE and positions 0
        // and 1 are VISIBLE. The else branch is needed because a recycled view may still be GONE
        // from an earlier last row.
        if (position == historyList.size() - 1) {
            holder.llLine.setVisibility(View.GONE);
        } else {
            holder.llLine.setVisibility(View.VISIBLE);
        }
        // The handler is replaced on every bind, so a recycled row reports its current position
        // rather than the one it was first built for.
        holder.llSearchHistory.setOnClickListener(v -> onHistoryClick(position, v));

        return view;
    }

    /**
     * 通知点击事件
     */
    final void onHistoryClick(int position, View v) {
        listener.onItemClick(position);
    }

    private OnHistoryClickListener listener;

    public void setListener(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    public interface OnHistoryClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds the row's text, its clickable container and its divider, filled by ButterKnife.bind
     * from the inflated view.
     */
    static class ViewHolder {

        @Bind(R.id.tv_search_history)
        TextView tvSearchHistory;
        @Bind(R.id.ll_search_history)
        LinearLayout llSearchHistory;
        @Bind(R.id.ll_line)
        LinearLayout llLine;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
