/*
 * Renders one article as a list. A header row holds the article picture, title and subtitle,
 * followed by one row per section with its inline images, captions and HTML text. Two view types
 * keep header and section rows from being recycled into each other. Images load through
 * BitmapUtils at the screen width less 24dp, and every row is passed to the ScaleTextListener so
 * its text follows the current scale. Tapping a loaded image opens AtlasActivity on a picture list
 * built lazily from the header and section images; tapping one not yet loaded retries the load.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.reader.AtlasActivity;
import com.welratec.reader.R;
import com.welratec.reader.ui.entity.magazine.Article;
import com.welratec.reader.ui.entity.magazine.Section;
import com.welratec.reader.ui.entity.magazine.Section.SectionImage;
import com.welratec.reader.listener.ScaleTextListener;
import com.welratec.reader.util.BitmapUtils;
import com.welratec.reader.util.Constant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MagazineArticleAdapter extends BaseAdapter implements View.OnClickListener {

    private LayoutInflater inflater;
    private Context context;
    private Article article;
    /**
     * Gallery list, built lazily; null until the first loaded-image click or the first recyle()
     * call.
     */
    private List<Article> pictures;
    private List<Section> sections;
    private ScaleTextListener listener;
    private int PIC_WIDTH;
    private final int TYPE_HEAD = 0;
    private final int TYPE_ITEM = 1;

    public MagazineArticleAdapter(Context context, Article article, ScaleTextListener listener) {
        this.context = context;
        this.article = article;
        sections = article.getArticleSection();
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        // Target image width in pixels: the screen width minus 24dp.
        PIC_WIDTH = context.getResources().getDisplayMetrics().widthPixels - Constant.dip2px(context, 24);
    }

    class Holder {
        ImageView image;
        TextView childTitleTv;
        TextView childContentTv;
        LinearLayout group;

    }

    @Override
    public int getCount() {
        // One header row plus one row per section; a null section list still yields the header.
        return sections == null ? 1 : sections.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 is the article itself, and position n is section n - 1.
        return position == 0 ? article : sections.get(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_ITEM;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_HEAD) {
            if (convertView == null) {
                Holder holder = new Holder();
                ViewGroup head = (ViewGroup) inflater.inflate(R.layout.read_content, null);
                // Header views are found by child index, so read_content must keep the picture at
                // 0, title at 2 and subtitle at 3.
                holder.image = (ImageView) head.getChildAt(0);
                holder.childTitleTv = (TextView) head.getChildAt(2);
                holder.childContentTv = (TextView) head.getChildAt(3);
                convertView = head;
                convertView.setTag(holder);
            }
            Holder holder = (Holder) convertView.getTag();
            String headPicAddr = article.getPicture();
            if (headPicAddr != null && !headPicAddr.trim().equals("")) {
                // onClick reads this URL tag to find the picture in the gallery or to reload it.
                holder.image.setTag(headPicAddr);
                BitmapUtils.getInstanse().setImageBitmap(headPicAddr, holder.image, PIC_WIDTH, -1);
                holder.image.setOnClickListener(this);
            } else {
                holder.image.setVisibility(View.GONE);
                convertView.findViewById(R.id.line).setVisibility(View.GONE);
            }
            holder.childTitleTv.setText(article.getTitle());
            holder.childContentTv.setText(article.getSubTitles());
            setVisibility(holder.childTitleTv, article.getTitle());
            setVisibility(holder.childContentTv, article.getSubTitles());
        } else {
            if (convertView == null) {
                Holder holder = new Holder();
                convertView = (ViewGroup) inflater.inflate(R.layout.read_child_content, null);
                holder.childContentTv = (TextView) convertView.findViewById(R.id.child_tv);
                holder.group = (LinearLayout) convertView.findViewById(R.id.image_container);
                convertView.setTag(holder);
            }
            Holder holder = (Holder) convertView.getTag();
            // A recycled section row still holds the previous section's inflated images, so the
            // container is emptied before rebuilding.
            holder.group.removeAllViews();
            Section section = sections.get(position - 1);
            List<SectionImage> images = section.getImages();
            if (images == null) {
                images = new ArrayList<SectionImage>();
            }
            for (SectionImage image : images) {
                String imageUrl = image.getImage();
                if (imageUrl != null && !imageUrl.equals("")) {
                    // Attaching adds the inflated views to the group. The next two lines take its
                    // last two children as the image and its caption, so the layout must add an
                    // ImageView followed by a TextView.
                    inflater.inflate(R.layout.read_child_image, holder.group, true);
                    ImageView childIv = (ImageView) holder.group.getChildAt(holder.group.getChildCount() - 2);
                    TextView imageTitleTv = (TextView) holder.group.getChildAt(holder.group.getChildCount() - 1);

                    if (imageUrl != null && !imageUrl.trim().equals("")) {
                        BitmapUtils.getInstanse().setImageBitmap(imageUrl, childIv, PIC_WIDTH, -1);
                        childIv.setOnClickListener(this);
                    } else {
                        childIv.setVisibility(View.GONE);
                    }

                    if (TextUtils.isEmpty(image.getiHead()))
                        imageTitleTv.setText("");
                    else
                        imageTitleTv.setText(Html.fromHtml(image.getiHead()));
                    // Captions are rendered as HTML, and the caption view is hidden when the raw
                    // caption is blank.
                    setVisibility(imageTitleTv, image.getiHead());
                }
            }
            String text = section.getText() == null ? "" : section.getText();
            holder.childContentTv.setText(Html.fromHtml(text));
            // Visibility is judged on the rendered text, so text made only of markup leaves the
            // view hidden.
            setVisibility(holder.childContentTv, Html.fromHtml(text).toString());
        }
        // Applied on every call so recycled rows pick up the current text scale.
        listener.changeRatio(listener.getCurrentScale(), convertView);
        return convertView;
    }

    /**
     * Shared handler for the header picture and every section image, each tagged with its URL.
     */
    @Override
    public void onClick(View v) {
        ImageView iv = (ImageView) v;
        Drawable d = iv.getDrawable();
        // A drawable holding a bitmap means the image has loaded; only then is the gallery opened.
        if (d != null && ((BitmapDrawable) d).getBitmap() != null) {
            if (pictures == null)
                getPictrues();
            Intent intent = new Intent(context, AtlasActivity.class);
            intent.putExtra("title", article.getTitle());
            intent.putExtra("position", getPicIndex((String) v.getTag()));
            intent.putExtra("articleList", (Serializable) pictures);
            context.startActivity(intent);
        } else
            BitmapUtils.getInstanse().setImageBitmap((String) v.getTag(), (ImageView) v);
    }

    /**
     * Builds the gallery in display order. The header picture comes first if present, captioned
     * with the article title, then every section image with a non-empty URL, captioned with its
     * heading. Each entry is labelled with its page, e.g. 3 pictures give "1/3", "2/3", "3/3".
     */
    private void getPictrues() {
        if (article != null) {
            pictures = new ArrayList<Article>();
            if (article.getPicture() != null && !article.getPicture().isEmpty()) {
                Article headPicture = new Article();
                headPicture.setPicture(article.getPicture());
                headPicture.setSummary(article.getTitle());
                pictures.add(headPicture);
            }
            if (sections != null && !sections.isEmpty()) {
                Article picture;
                List<SectionImage> images;
                for (int i = 0; i < sections.size(); i++) {
                    images = sections.get(i).getImages();
                    if (images != null) {
                        for (int j = 0; j < images.size(); j++) {
                            picture = new Article();
                            SectionImage image = images.get(j);
                            if (image.getImage() != null && !image.getImage().equals("")) {
                                picture.setPicture(image.getImage());
                                picture.setSummary(image.getiHead());
                                pictures.add(picture);
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < pictures.size(); i++) {
                pictures.get(i).setPage((i + 1) + "/" + pictures.size());
            }
        }
    }

    /**
     * Linear search for the first matching URL; if none matches it returns 0, so the gallery opens
     * on the first picture.
     */
    private int getPicIndex(String picAddress) {
        int index = 0;
        for (int i = 0; i < pictures.size(); i++) {
            if (pictures.get(i).getPicture().equals(picAddress)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Builds the picture list if needed, so every image URL this adapter shows, header included,
     * is passed to recycleBitmap.
     */
    public void recyle() {
        if (pictures == null)
            getPictrues();
        if (pictures != null && !pictures.isEmpty()) {
            for (Article article : pictures) {
                BitmapUtils.getInstanse().recycleBitmap(article.getPicture(), false, false, true);
            }
        }
    }

    /**
     * Sets the state in both directions, so a recycled view hidden for blank content is shown
     * again for real content.
     */
    private void setVisibility(View view, String content) {
        if (content == null || content.trim().isEmpty())
            view.setVisibility(View.GONE);
        else
            view.setVisibility(View.VISIBLE);
    }

}
