/*
 * Lays out journals two per list row, so the row count is half the journal count rounded up.
 * getView doubles the row position to find the left journal and puts the next one in the right
 * slot, hiding that slot at an odd tail. getCount stores the journal total in count, and getView
 * reads it, so getView relies on getCount having run for the current list. Each slot shows a
 * cover, title, newest period and period count. The cover height comes from the screen width, and
 * a cover click reports the journal tagged on its enclosing layout.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.spider.http.AsyncBitmapRequest;
import com.welratec.reader.R;
import com.welratec.reader.ui.entity.magazine.Journal;
import com.welratec.reader.util.BitmapHttpClient;
import com.welratec.reader.util.Constant;

import java.util.List;

public class JournalAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private List<Journal> journals;
    private Context mContext;
    private boolean isBanner;
    /**
     * Container searched by URL tag when a cover bitmap arrives later.
     */
    private View view;

    private OnItemClickListener mOnItemClickListener;
    /**
     * Journal total, cached by getCount and read by getView to decide which slots get data.
     */
    private int count;

    public JournalAdapter(Context context, View myView, List<Journal> journals) {
        this.mContext = context;
        this.journals = journals;
        this.inflater = LayoutInflater.from(context);
        view = myView;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Read only while a row is first inflated, so it must be set before the list creates rows;
     * recycled rows keep the margins they were built with.
     */
    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    public void removeAll() {
        journals.clear();
    }

    private class ViewHolder {
        ImageView image;
        TextView period;
        TextView periodNumber;
        TextView title;
        LinearLayout itemLinear;
        RelativeLayout itemLayout;
    }

    /**
     * The pair of slot holders for one row, stored as the row view's tag.
     */
    private class ViewItemHolder {
        ViewHolder left;
        ViewHolder right;
    }

    public interface OnItemClickListener {
        void onClick(View view, Journal journal);
    }

    /**
     * The journal is tagged on itemLayout, so the cover click can recover it without keeping the
     * position.
     */
    private void setJournalInfo(ViewHolder holder, int position) {
        final Journal journal = journals.get(position);
        holder.itemLayout.setTag(journal);
        holder.title.setText(journal.getTitle());
        holder.period.setText(journal.getNewestPeroid());
        holder.periodNumber.setText(String.format("共%s期", journal.getPeriodNumber()));

        // Loading Image
        String imageUrl = journal.getPicture();
        holder.image.setTag(imageUrl);
        holder.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The journal tag lives on the cover's parent, so the cover must sit directly
                    // inside itemLayout for this lookup to find it.
                    ViewGroup vv = (ViewGroup) view.getParent();
                    mOnItemClickListener.onClick(view, (Journal) vv.getTag());
                }
            }
        });

        Bitmap bitmap = BitmapHttpClient.image(mContext, holder.image, imageUrl, new AsyncBitmapRequest.Callback() {
            @Override
            public void imageLoaded(String imageUrl, Bitmap imageBitmap) {
                ImageView imageview = (ImageView) view.findViewWithTag(imageUrl);
                if (imageview != null) {
                    imageview.setImageBitmap(imageBitmap);
                }
            }
        });
        // A null result clears the previous cover from a recycled slot until the async callback
        // sets the new one.
        if (bitmap == null)
            holder.image.setImageBitmap(null);
        else {
            holder.image.setImageBitmap(bitmap);
        }
    }

    @Override
    public int getCount() {
        // count holds the number of journals, the result the number of two-column rows
        count = journals.size();
        // Rounds up, e.g. 5 journals give 5 / 2 + 1 = 3 rows and 4 give 2.
        return count % 2 == 0 ? count / 2 : count / 2 + 1;
    }

    @Override
    public Journal getItem(int position) {
        return journals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addItems(List<Journal> items) {
        journals.addAll(items);
    }

    /**
     * Runs only when a row view is created, binding both slots from journal_item and fixing their
     * heights.
     */
    private void hodlerView(ViewItemHolder holder, View convertView) {
        holder.left = new ViewHolder();
        holder.right = new ViewHolder();
        holder.left.image = (ImageView) convertView.findViewById(R.id.l_journal_iv);
        holder.left.title = (TextView) convertView.findViewById(R.id.l_title_name);
        holder.left.period = (TextView) convertView.findViewById(R.id.l_period_number);
        holder.left.periodNumber = (TextView) convertView.findViewById(R.id.l_number_tv);

        holder.left.itemLinear = (LinearLayout) convertView.findViewById(R.id.left_item);
        holder.left.itemLayout = (RelativeLayout) convertView.findViewById(R.id.l_journal_layout);

        holder.right.image = (ImageView) convertView.findViewById(R.id.r_journal_iv);
        holder.right.title = (TextView) convertView.findViewById(R.id.r_title_name);
        holder.right.period = (TextView) convertView.findViewById(R.id.r_period_number);
        holder.right.periodNumber = (TextView) convertView.findViewById(R.id.r_number_tv);

        holder.right.itemLinear = (LinearLayout) convertView.findViewById(R.id.right_item);
        holder.right.itemLayout = (RelativeLayout) convertView.findViewById(R.id.r_journal_layout);

        if (isBanner) {
            int dp = 12;
            int margin = Constant.dip2px(mContext, dp);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.left.itemLayout.getLayoutParams();
            lp.topMargin = margin;
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) holder.right.itemLayout.getLayoutParams();
            lp1.topMargin = margin;

            LinearLayout.LayoutParams rp = (LinearLayout.LayoutParams) holder.left.period.getLayoutParams();
            rp.bottomMargin = margin;
            LinearLayout.LayoutParams rp1 = (LinearLayout.LayoutParams) holder.right.period.getLayoutParams();
            rp1.bottomMargin = margin;
        }
        int lr = Constant.dip2px(mContext, 8);
        int m = Constant.dip2px(mContext, 29);
        int wPixels = mContext.getResources().getDisplayMetrics().widthPixels;
        // The two slots share the screen width after three gaps of m and two of lr. If dip2px
        // gives 87 and 24 on a 1080-pixel screen, width is (1080 - 261 - 48) / 2 = 385 and height
        // is (385 / 4) * 5 = 480. That is a 4:5 portrait shape, with integer truncation.
        int width = (wPixels - (m) * 3 - (lr) * 2) / 2;
        int height = (width / 4) * 5;
        holder.left.itemLayout.getLayoutParams().height = height;
        holder.right.itemLayout.getLayoutParams().height = height;

    }

    private void setViewVisible(ViewHolder viewHolder) {
        viewHolder.itemLinear.setVisibility(View.VISIBLE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // From here, position is the index of the row's left journal, e.g. row 2 starts at journal
        // 4.
        position = position * 2;
        ViewItemHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.journal_item, parent, false);
            holder = new ViewItemHolder();
            hodlerView(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewItemHolder) convertView.getTag();
            // A recycled row may have had its right slot hidden for an odd tail, so both slots are
            // made visible again before filling.
            setViewVisible(holder.left);
            setViewVisible(holder.right);
        }

        if (position < count) {
            setJournalInfo(holder.left, position);
        }

        if (position + 1 < count) {
            setJournalInfo(holder.right, position + 1);
        } else {
            // INVISIBLE keeps the empty slot's space in the layout. With 5 journals, row 2 fills
            // index 4 on the left and hides the right.
            holder.right.itemLinear.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

}
