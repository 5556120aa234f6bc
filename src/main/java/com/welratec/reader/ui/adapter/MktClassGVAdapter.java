/*
 * Fills a grid with market classes, each cell showing the icon resource and the title of one
 * MarketClassInfo from items. Cells are reused through a holder kept in the view's tag.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.reader.R;
import com.welratec.reader.ui.entity.MarketClassInfo;

import java.util.List;

public class MktClassGVAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List items;
    private Context context;

    public MktClassGVAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids do not follow an entry when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final MarketClassInfo marketClass = (MarketClassInfo) items.get(position);
        // A new cell stores its holder as the tag. A recycled convertView hands the holder back,
        // which skips the view lookups.
        if (convertView == null) {
            // Inflating with a null parent drops the root's layout_ attributes, so the grid gives
            // the cell default layout parameters.
            convertView = inflater.inflate(R.layout.grid_item_class, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.ivClassIcon.setImageResource(marketClass.getIconRes());
        viewHolder.tvClassTitle.setText(marketClass.getTitle());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_class_icon)
        ImageView ivClassIcon;
        @Bind(R.id.tv_class_title)
        TextView tvClassTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
