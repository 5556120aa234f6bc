/*
 * Fills a list in which each row is a ClassInfo showing up to three Journal cells. Row 0 uses the
 * recommendation layout, and every other row uses a common-line layout sized from the screen
 * width. getView inflates a row and wraps it in a LineViewHolder, which also tags each of the
 * three cells with an ItemViewHolder; fillLineData then binds the journals into those cells. Cover
 * images load through BitmapHttpClient, and the late result is matched back to its view by URL tag
 * through the ListView. Cell taps go to the registered OnItemClickListener.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.spider.http.AsyncBitmapRequest;
import com.welratec.reader.R;
import com.welratec.reader.bean.ClassInfo;
import com.welratec.reader.ui.entity.magazine.Journal;
import com.welratec.reader.bean.MagazineType;
import com.welratec.reader.util.BitmapHttpClient;
import com.welratec.reader.view.ClassLabel;

import java.util.List;

public class RecMagazineAdapter extends BaseAdapter {
    private OnItemClickListener listener;
    private static final int TYPE_REC_MAGAZINE = 0;
    private static final int TYPE_COMMON_LINE = 1;
    /**
     * Read once in the constructor; resizeColumn uses the width for every common-line row.
     */
    private int screenHeight;
    private int screenWidth;

    private ListView listView;
    private Context context;
    /**
     * Kept by reference, so removeAll empties the caller's own list.
     */
    private List<ClassInfo> magazineList;

    public RecMagazineAdapter(Context context, ListView listView,List<ClassInfo> magazineList) {
        this.context = context;
        this.listView = listView;

        WindowManager wm = (WindowManager) context.getSystemService(Context.
                WINDOW_SERVICE);
        screenHeight = wm.getDefaultDisplay().getHeight();
        screenWidth = wm.getDefaultDisplay().getWidth();

        this.magazineList = magazineList;

    }

    @Override
    public int getCount() {
        return magazineList == null ? 0 : magazineList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LineViewHolder holder = null;
        // Declaring two view types makes the ListView recycle only rows of the same type. That is
        // why the cached LineViewHolder always matches the layout it came from.
        int type = getItemViewType(position);
        if (convertView == null) {
            int layId = getLayoutId(position);
            convertView = LayoutInflater.from(context).inflate(layId,parent,false);
            // The constructor stores itself as the row's tag, which is what the recycled branch
            // below reads back.
            holder = new LineViewHolder(convertView,type);
        }else{
            holder = (LineViewHolder) convertView.getTag();
        }
        fillLineData(type,position, holder);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is a recommendation row; every later position is a common line.
        return position == 0 ? TYPE_REC_MAGAZINE : TYPE_COMMON_LINE;
    }

    private int getLayoutId(int position){
        int type = getItemViewType(position);
        return type == TYPE_REC_MAGAZINE ? R.layout.rec_magzine_item : R.layout.rect_common_line;
    }

    /**
     * Binds each journal of the row's ClassInfo into the cell at the same index. The list may hold
     * at most three journals, because LineViewHolder has exactly three cells. Null journals skip
     * binding for their cell.
     */
    private void fillLineData(int type,int position, LineViewHolder holder) {

        if (magazineList != null){
            ClassInfo classInfo = magazineList.get(position);
            if (classInfo != null){
                List<Journal> jouralList = classInfo.getJouralList();
                if (jouralList != null){
                    // Hides unused columns on TYPE_COMMON_LINE rows before filling; TYPE_REC_MAGAZINE
                    // rows always keep all three.
                    holder.adjustColumnCount(jouralList.size());
                    for (int i=0;i<jouralList.size();i++){
                        final Journal journal = jouralList.get(i);
                        if (journal != null){
                            String imageUrl = journal.getPicture();
                            ItemViewHolder ih = (ItemViewHolder) holder.items[i].getTag();

                            displayImage(ih.itemImg,imageUrl);
                            ih.title1.setText(journal.getTitle());
                            if (ih.title2 != null){
                                //标签
                                ih.title2.setText(journal.getNewestPeroid());
                            }

                            if (ih.typeImg != null){
                                //杂志类型
                                String type2 = MagazineType.getTypeName(journal.classId);
                                if (TextUtils.isEmpty(type2)) {
                                    ih.typeImg.setVisibility(View.GONE);
                                } else {
                                    ih.typeImg.setVisibility(View.VISIBLE);
                                    ih.typeImg.setText(type2);
                                }
                            }
                            if (ih.readCount != null){
                                String readcount = journal.getReadcount();
                                // Only a non-empty, all-digit count is shown. The span runs from
                                // where the number starts in the combined text to its end, so only
                                // the number is coloured: for "120", it covers the last three
                                // characters.
                                if (!TextUtils.isEmpty(readcount) && TextUtils.isDigitsOnly(readcount)) {
                                    String temp = "阅读:"+readcount;
                                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder("阅读:"+ readcount);
                                    stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.read_count_color)), temp.indexOf(readcount), temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    ih.readCount.setText(stringBuilder);
                                }
                            }
                            // The listener is replaced on every bind, so a recycled cell reports
                            // the journal it currently shows rather than an earlier one.
                            holder.items[i].setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null){
                                        listener.onClick(v,journal);
                                    }
                                }
                            });
                        }
                    }

                    if(jouralList.size() == 3 && TYPE_COMMON_LINE == type) {

                    }
                }
            }
        }
    }

    /**
     * Tags the ImageView with its URL before requesting the image. The callback then looks the
     * view up by that URL, so a view that has since been recycled for another URL is left alone. A
     * synchronous result is shown at once, and a null result clears any bitmap left over from the
     * recycled row.
     */
    private void displayImage(ImageView imageView,String picUrl){
        if (imageView != null){
            imageView.setTag(picUrl);
            Bitmap bitmap = BitmapHttpClient.image(context,imageView, picUrl, new AsyncBitmapRequest.Callback() {

                @Override
                public void imageLoaded(String imageUrl, Bitmap bitmap) {
                    ImageView imageView = (ImageView) listView.findViewWithTag(imageUrl);
                    if (imageView != null) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setImageBitmap(bitmap);
                    }
                }
            });
            if (bitmap == null) {
                imageView.setImageBitmap(null);
            } else {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Does nothing when no list was given. Otherwise it clears the shared list and redraws the
     * list as empty.
     */
    public void removeAll() {
        if (magazineList != null){
            magazineList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The title2, readCount and typeImg fields stay null when the cell layout lacks those ids, and
     * fillLineData checks each one before use. The holder is stored as the cell's tag.
     */
    public class ItemViewHolder{
        public ImageView itemImg;
        public TextView title1;
        public TextView title2;
        public TextView readCount;
        public ClassLabel typeImg;

        public ItemViewHolder(View contentView){
            if (contentView != null){
                itemImg = (ImageView) contentView.findViewById(R.id.rect_img);
                title1 = (TextView) contentView.findViewById(R.id.rect_title1);

                View title2View = contentView.findViewById(R.id.rect_title2);
                if (title2View != null){
                    title2 = (TextView)title2View;
                }
                View readCountView = contentView.findViewById(R.id.rect_read_count);
                if(readCountView != null) {
                    readCount = (TextView)readCountView;
                }

                View typeImgView = contentView.findViewById(R.id.rect_type);
                if (typeImgView != null){
                    typeImg = (ClassLabel) typeImgView;
                }

                contentView.setTag(this);
            }
        }
    }

    /**
     * Every layout used here must contain rect_item1 to rect_item3, because each one is tagged
     * without a null check.
     */
    public class LineViewHolder{
        public int type;
        public View contentView;
        public View[] items;

        public LineViewHolder(View contentView, int type){
            this.type = type;
            items = new View[3];
            items[0] = contentView.findViewById(R.id.rect_item1);
            items[1] = contentView.findViewById(R.id.rect_item2);
            items[2] = contentView.findViewById(R.id.rect_item3);

            items[0].setTag(new ItemViewHolder(items[0]));
            items[1].setTag(new ItemViewHolder(items[1]));
            items[2].setTag(new ItemViewHolder(items[2]));

            this.contentView = contentView;

            resizeColumn();

            contentView.setTag(this);
        }

        /**
         * Only common lines are resized; recommendation rows keep their layout's sizes. For a
         * screen width of 1080, itemWidth is 290, itemHeight is (int)(290 × 1.5116279) = 438, and
         * the side padding is 42. The row height is 438 plus the divider, with the divider also
         * used as top padding. The three cells are placed at the left edge, the centre and the
         * right edge.
         */
        private void resizeColumn(){
            if (TYPE_COMMON_LINE == type) {
                int itemWidth = (int)(screenWidth * 0.26875f);
                int itemHeight = (int)(itemWidth * 1.5116279f);
                int padding = (int)(screenWidth * 0.039583333f);
                int padTop = (int)(screenWidth * 0.052083332f);
                int divider = context.getResources().getDimensionPixelSize(R.dimen.magazine_divider_height);
                AbsListView.LayoutParams lineParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,itemHeight+divider);
                contentView.setLayoutParams(lineParams);
                contentView.setPadding(padding,divider,padding,0);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth,itemHeight);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                items[0].setLayoutParams(params);

                params = new RelativeLayout.LayoutParams(itemWidth,itemHeight);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                items[1].setLayoutParams(params);

                params = new RelativeLayout.LayoutParams(itemWidth,itemHeight);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                items[2].setLayoutParams(params);

            }
        }

        /**
         * On common lines, cells at an index of size or above are hidden. With size 2, cells 0 and
         * 1 are visible and cell 2 is gone. Recycled rows get their cells shown again when a
         * longer list arrives.
         */
        public void adjustColumnCount(int size){
            if (TYPE_COMMON_LINE == type){
                for (int i=0;i<items.length;i++){
                    if (i < size){
                        items[i].setVisibility(View.VISIBLE);
                    }else{
                        items[i].setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Receives the tapped cell view together with the journal bound to it.
     */
    public interface OnItemClickListener{
        public void onClick(View view, Journal journal);
    }

    public void setOnItemClickListener(OnItemClickListener l){
        this.listener = l;
    }
}
