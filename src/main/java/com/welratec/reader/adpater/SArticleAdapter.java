/*
 * Renders one Article as a list. Position 0 is a header with the picture, title and subtitle, and
 * each later position is one Section with its images above its HTML text. Image views carry their
 * URL as a tag. Tapping a loaded image opens AtlasActivity with a gallery list, which getPictrues
 * builds lazily from the header picture followed by every section image. recyle releases the
 * bitmaps of that same list. Every bound row is passed to ScaleTextListener.changeRatio with the
 * current scale.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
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

public class SArticleAdapter extends BaseAdapter implements View.OnClickListener {
    private final int TYPE_HEAD = 0;
    private final int TYPE_ITEM = 1;
    private Context context;
    private List<Section> sections;
    private LayoutInflater inflater;
    private Article article;
    private ScaleTextListener listener;
    private List<Article> pictures;
    /**
     * Target width for loaded images: the screen width less Constant.dip2px of 24.
     */
    private int PIC_WIDTH;

    public SArticleAdapter(Context context, Article article, ScaleTextListener listener,int screenWidth) {
        this.context = context;
        this.article = article;
        sections = article.getArticleSection();
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        PIC_WIDTH = screenWidth - Constant.dip2px(context,24);
    }

    @Override
    public int getCount() {
        // The extra row is the header, so a null section list still gives one row.
        return sections == null ? 1 : sections.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Later positions are shifted by one, because the header occupies position 0.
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
                convertView = inflater.inflate(
                        R.layout.sarticle_content_head, null);
                // The header views are taken by child index (0, 2 and 3), so reordering the
                // children of sarticle_content_head breaks these casts.
                holder.image = (ImageView) ((ViewGroup) convertView)
                        .getChildAt(0);
                holder.childTitleTv = (TextView) ((ViewGroup) convertView)
                        .getChildAt(2);
                holder.childContentTv = (TextView) ((ViewGroup) convertView)
                        .getChildAt(3);
                convertView.setTag(holder);
            }
            Holder holder = (Holder) convertView.getTag();
            String headPicAddr = article.getPicture();
            if (headPicAddr == null || headPicAddr.trim().equals("")) {
                holder.image.setVisibility(View.GONE);
                convertView.findViewById(R.id.line).setVisibility(View.GONE);
            } else {
                // The URL tag is what onClick uses to locate the picture in the gallery and to
                // retry the load.
                holder.image.setTag(headPicAddr);
                BitmapUtils.getInstanse().setImageBitmap(headPicAddr,
                        holder.image, PIC_WIDTH, -1);
                holder.image.setOnClickListener(this);
            }
            holder.childTitleTv.setText(article.getTitle());
            holder.childContentTv.setText(article.getSubTitles());
            setVisibility(holder.childTitleTv, article.getTitle());
            setVisibility(holder.childContentTv, article.getSubTitles());
        } else {
            if (convertView == null) {
                Holder holder = new Holder();
                convertView = inflater.inflate(
                        R.layout.selection_read_child_content, null);
                holder.childContentTv = (TextView) convertView
                        .findViewById(R.id.child_tv);
                holder.group = (LinearLayout) convertView
                        .findViewById(R.id.image_container);
                convertView.setTag(holder);
            }
            Holder holder = (Holder) convertView.getTag();
            // The container is reused across sections, so the image views from the previous
            // binding are removed before this section's images are added.
            holder.group.removeAllViews();
            Section section = sections.get(position - 1);
            List<SectionImage> images = section.getImages();
            if (images == null) {
                images = new ArrayList<SectionImage>();
            }
            for (SectionImage image : images) {
                String imageUrl = image.getImage();
                if (imageUrl!=null&&!imageUrl.equals("")) {
                    // Each non-empty URL appends one selection_read_child_image. That layout must
                    // add exactly two top-level views, the image and then its caption, because
                    // they are read back as the last two children.
                    inflater.inflate(R.layout.selection_read_child_image,
                            holder.group, true);
                    ImageView childIv = (ImageView) holder.group
                            .getChildAt(holder.group.getChildCount() - 2);
                    TextView imageTitleTv = (TextView) holder.group
                            .getChildAt(holder.group.getChildCount() - 1);

                    if (imageUrl == null || imageUrl.trim().equals("")) {
                        childIv.setVisibility(View.GONE);
                    } else {
                        BitmapUtils.getInstanse().setImageBitmap(imageUrl,
                                childIv, PIC_WIDTH, -1);
                        childIv.setOnClickListener(this);
                    }
                    // If parsing the caption throws for any reason, the caption text is left
                    // blank, and setVisibility below hides it when the caption is null or blank.
                    try {
                        imageTitleTv.setText(Html.fromHtml(image.getiHead()));
                    } catch (Exception e) {
                        imageTitleTv.setText("");
                    }
                    setVisibility(imageTitleTv, image.getiHead());
                }
            }
            String text = section.getText() == null ? "" : section.getText();
            holder.childContentTv.setText(Html.fromHtml(text));
            // Visibility is judged on the rendered text, so markup with no visible text, such as
            // "<p></p>", hides the view after trim.
            setVisibility(holder.childContentTv,
                    Html.fromHtml(text).toString());
        }
        // Runs for both row types, so every row reflects the current text scale when it is bound
        // or recycled.
        listener.changeRatio(listener.getCurrentScale(), convertView);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes that any loaded drawable is a BitmapDrawable. With no bitmap yet, the
        // tap instead retries loading from the URL tag.
        Drawable drawable = ((ImageView) v).getDrawable();
        if (drawable != null && ((BitmapDrawable) drawable).getBitmap() != null) {
            if (pictures == null) {
                getPictrues();
            }
            Intent intent = new Intent(context, AtlasActivity.class);
            intent.putExtra("title", article.getTitle());
            // Maps the tapped URL to its index in the gallery list, so the gallery opens on that
            // picture.
            intent.putExtra("position", getPicIndex((String) v.getTag()));
            intent.putExtra("articleList", (Serializable) pictures);
            context.startActivity(intent);
        } else {
            BitmapUtils.getInstanse().setImageBitmap((String) v.getTag(),
                    (ImageView) v);
        }
    }

    /**
     * The list is built in on-screen order: the header picture first, with the title as its
     * caption, then each non-empty section image, with its caption. Each entry is then labelled
     * with its page, so three pictures give "1/3", "2/3" and "3/3".
     */
    private void getPictrues() {
        if (article != null) {
            pictures = new ArrayList<Article>();
            if (article != null && article.getPicture() != null
                    && !article.getPicture().isEmpty()) {
                Article a = new Article();
                a.setPicture(article.getPicture());
                a.setSummary(article.getTitle());
                pictures.add(a);
            }
            if (sections != null && !sections.isEmpty()) {
                for (int i = 0; i < sections.size(); i++) {
                    List<SectionImage> images = sections.get(i).getImages();
                    if (images != null) {
                        for (int j = 0; j < images.size(); j++) {
                            Article a = new Article();
                            SectionImage image = images.get(j);
                            if (image.getImage() == null
                                    || image.getImage().equals("")) {
                                continue;
                            }
                            a.setPicture(image.getImage());
                            a.setSummary(image.getiHead());
                            pictures.add(a);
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
     * Returns the first entry whose picture equals the address, and 0 when there is no match.
     * Duplicate URLs therefore always resolve to the earliest copy.
     */
    private int getPicIndex(String picAddress) {
        for (int i = 0; i < pictures.size(); i++) {
            if (pictures.get(i).getPicture().equals(picAddress)) {
                return i;
            }
        }
        return 0;
    }

    class Holder {
        ImageView image;
        TextView childTitleTv;
        TextView childContentTv;

        LinearLayout group;
    }

    /**
     * Builds the gallery list if no tap has built it yet. It then asks BitmapUtils to recycle the
     * bitmap for every header and section image URL, and returns early when the article has no
     * images.
     */
    public void recyle() {
        if (pictures == null) {
            getPictrues();
        }
        if (pictures == null || pictures.isEmpty()) {
            return;
        }
        for (Article picture : pictures) {
            BitmapUtils.getInstanse().recycleBitmap(picture.getPicture(), false, false,
                    true);
        }
    }

    /**
     * A null or whitespace-only value removes the view from the layout; anything else shows it
     * again, which also restores rows that were hidden earlier.
     */
    private void setVisibility(View view, String content) {
        if (content == null || content.trim().isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
