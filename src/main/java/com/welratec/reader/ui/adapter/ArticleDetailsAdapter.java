/*
 * Renders one article for review. Position 0 is a header with the article picture and title, and
 * each later position shows one section's images, captions and text. The constructor chooses the
 * section list, and getItemCount adds one row for the header. All text goes through
 * setHighlightedText. When setHighlightSensitive(true) is set, it wraps each sensitive word in a
 * red font tag before Html.fromHtml. That flag is read only at bind time, so rows that are already
 * bound keep their earlier rendering until they are rebound.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.lib.common.StringUtils;
import com.welratec.reader.R;
import com.welratec.reader.util.ImageLoader;
import com.welratec.reader.ui.entity.creative.ArticleSensitive;
import com.welratec.reader.ui.entity.magazine.Section;

import java.util.List;

public class ArticleDetailsAdapter extends BaseRecyclerAdapter {

    private final int TYPE_HEADER = 0;
    private final int TYPE_CHILD = 1;
    private boolean highlightSensitive;
    private ArticleSensitive sensitive;
    private List<ArticleSensitive.SensitiveWord> sensitiveWords;
    private List<Section> sections;

    public ArticleDetailsAdapter(Context context, ArticleSensitive sensitive) {
        // No item list is passed because the rows come from sections, and getItemCount is
        // overridden to match.
        super(context, null);
        this.sensitive = sensitive;
        this.sensitiveWords = sensitive.getSensitiveWords();
        List<Section> sectionOne = sensitive.getArticleSection();
        List<Section> sectionTwo = sensitive.getArticleSections();
        // The list from getArticleSections is preferred, and the list from getArticleSection is
        // used only when the former is null.
        sections = sectionTwo == null ? sectionOne : sectionTwo;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header row. Null sections give 1 row, and 3 sections give 4 rows.
        return sections == null ? 1 : sections.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        int layout = 0;
        // Only the two view types from getItemViewType reach this switch.
        switch (viewType) {
            case TYPE_HEADER:
                layout = R.layout.lay_article_content;
                break;
            case TYPE_CHILD:
                layout = R.layout.lay_article_child_content;
                break;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            bindHeader(holder);
        } else {
            // A recycled child view still holds the image views of its previous section, so they
            // are cleared before new ones are appended.
            holder.llImageContainer.removeAllViews();
            bindChild(position, holder);
        }
    }

    private void bindHeader(ItemViewHolder holder) {
        String picture = sensitive.getPicture();
        if (!StringUtils.isEmpty(picture)) {
            ImageLoader.load(context, picture, holder.ivImage);
        } else {
            holder.ivImage.setVisibility(View.GONE);
        }
        setHighlightedText(holder.tvTitle, sensitive.getTitle());
    }

    /**
     * The header takes position 0, so position 1 maps to sections.get(0). When a section has an
     * image list, each non-empty image is added in order. Otherwise the section's own image and
     * caption are used.
     */
    private void bindChild(int position, ItemViewHolder holder) {
        Section section = sections.get(position - 1);
        List<Section.SectionImage> sectionImages = section.getImages();
        if (sectionImages != null) {
            for (Section.SectionImage image : sectionImages) {
                if (!StringUtils.isEmpty(image.getImage())) {
                    bindImage(holder, image, null);
                }
            }
        } else {
            bindImage(holder, null, section);
        }
        String content = formatText(section.getText());
        setHighlightedText(holder.tvChildContent, content);
    }

    // Indents every paragraph and turns line breaks into HTML breaks
    private String formatText(String content) {
        // A null result becomes an empty string, which setHighlightedText then hides.
        if (content == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        return buffer.append("\u3000\u3000").append(content).toString()
                .replace("\r\n", "<br/>\u3000\u3000")
                .replace("\r\r", "<br/>\u3000\u3000")
                .replace("\n\n", "<br/>\u3000\u3000")
                .replace("\n\r", "<br/>\u3000\u3000")
                .replace("\n", "<br/>\u3000\u3000")
                .replace("\r", "<br/>\u3000\u3000");
    }

    /**
     * Exactly one of the two sources is read: sectionImage when it is non-null, otherwise section.
     */
    private void bindImage(ItemViewHolder holder, Section.SectionImage sectionImage, Section section) {
        String image;
        String imagePara;
        if (sectionImage != null) {
            image = sectionImage.getImage();
            imagePara = sectionImage.getiHead();
        } else {
            image = section.getImage();
            imagePara = section.getiHead();
        }
        if (!StringUtils.isEmpty(image)) {
            // The inflated layout appends an image followed by its caption
            inflater.inflate(R.layout.lay_read_child_image, holder.llImageContainer, true);
            // The two newest children are the image and its caption. If the container had 2
            // children and has 4 after inflating, the image is at index 2 and the caption at index
            // 3.
            int childImageIndex = holder.llImageContainer.getChildCount() - 2;
            int childImageParaIndex = holder.llImageContainer.getChildCount() - 1;
            ImageView ivImage = (ImageView) holder.llImageContainer.getChildAt(childImageIndex);
            TextView tvImagePara = (TextView) holder.llImageContainer.getChildAt(childImageParaIndex);
            ImageLoader.load(context, image, ivImage);
            setHighlightedText(tvImagePara, imagePara);
        }
    }

    /**
     * Empty text hides the view. Otherwise the view is set visible again, because a recycled view
     * may have been hidden. With highlighting on, "abc" with the sensitive word "b" becomes
     * "a<font color='#FF4747'>b</font>c".
     */
    private void setHighlightedText(TextView tv, String text) {
        if (StringUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            if (highlightSensitive) {
                for (ArticleSensitive.SensitiveWord sensitiveWord : sensitiveWords) {
                    String sensitive = sensitiveWord.getSensitiveTxt();
                    StringBuffer buffer = new StringBuffer();
                    text = text.replace(sensitive, buffer.append("<font color=\'#FF4747\'>").append(sensitive).append("</font>").toString());
                }
            }
            tv.setVisibility(View.VISIBLE);
            tv.setText(Html.fromHtml(text));
        }
    }

    public void setHighlightSensitive(boolean highlightSensitive) {
        this.highlightSensitive = highlightSensitive;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Nullable
        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Nullable
        @Bind(R.id.tv_child_content)
        TextView tvChildContent;
        @Nullable
        @Bind(R.id.ll_image_container)
        LinearLayout llImageContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
