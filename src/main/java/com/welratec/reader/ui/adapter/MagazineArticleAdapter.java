/*
 * Lays out one magazine article as a ListView. Row 0 is a header with the article's picture,
 * label, title, author, subtitle and page, and each later row renders one Section's text plus its
 * images. The section list is chosen once in the constructor, and the count and every position
 * lookup shift by one to skip the header. Both row types share one ViewHolder, with each branch
 * touching only the views it needs. Every row view is handed to the ReadProgressTracker before it
 * is returned.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.lib.common.AppUtils;
import com.welratec.lib.common.DensityUtils;
import com.welratec.lib.common.StringUtils;
import com.welratec.reader.R;
import com.welratec.reader.util.ImageLoader;
import com.welratec.reader.ui.reading.ReadProgressTracker;
import com.welratec.reader.ui.entity.magazine.Article;
import com.welratec.reader.ui.entity.magazine.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * 杂志内容详情
 */
@NBSInstrumented
public class MagazineArticleAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Receives every row view produced by getView.
     */
    private ReadProgressTracker tracker;
    private Article article;
    /**
     * May be null when the article has neither section list, and then the adapter shows the header
     * row only.
     */
    private List<Section> sections;
    private int contentWidth;
    private List<Article> articles;

    private final int TYPE_HEADER = 0;
    private final int TYPE_CONTENT = 1;


    public MagazineArticleAdapter(Context context, Article article, ReadProgressTracker tracker) {
        this.context = context;
        this.article = article;
        inflater = LayoutInflater.from(context);
        this.tracker = tracker;
        this.contentWidth = AppUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 24.0F);

        List<Section> articleSection = article.getArticleSection();
        // 防止articleSections为空的处理
        List<Section> articleSections = article.getArticleSections();
        // getArticleSections wins whenever it is non-null, even if it is empty, and
        // getArticleSection is used only when it is null.
        sections = articleSections == null ? articleSection : articleSections;
    }


    @Override
    public int getCount() {
        // One header row plus one row per section, e.g. 3 sections give 4 rows, and a null list
        // still gives the header.
        return sections == null ? 1 : sections.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Positions after the header map back by one, so position 1 returns sections.get(0).
        return position == 0 ? article : sections.get(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_CONTENT;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let the ListView recycle header and section rows separately. Each getView
        // branch therefore only receives a convertView inflated from its own layout, and its tag
        // holds the matching holder.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.lay_read_content, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // 标题
            bindHeader(holder);
        } else {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.lay_read_child_content, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // 子项内容
            holder.llImageContainer.removeAllViews();
            // The container is emptied just before this call because a recycled row still holds
            // the images of the section it showed before, and bindSection only appends.
            bindSection(position, holder);
        }

        // Each row view, header or section, is passed with the tracker's own current position
        // rather than this row's position.
        tracker.bindView(tracker.getPosition(), convertView);

        return convertView;
    }

    /**
     * 绑定头部
     */
    private void bindHeader(ViewHolder holder) {
        // 标题图片
        String picture = article.getPicture();
        // With no picture, both the image and the line below it are hidden.
        if (!StringUtils.isEmpty(picture)) {
            ImageLoader.load(context, picture, holder.ivImage, R.mipmap.place_holder_article);
        } else {
            holder.ivImage.setVisibility(View.GONE);
            holder.tvLine.setVisibility(View.GONE);
        }
        // 文章标签
        if ("y".equals(article.getIsAddedLabel())) {
            holder.ivLabel.setVisibility(View.VISIBLE);
        } else {
            holder.ivLabel.setVisibility(View.GONE);
        }
        // 标题
        setTextOrHide(holder.tvTitle, article.getTitle());
        // 作者
        setTextOrHide(holder.tvAuthor, article.getAuthor());
        // 副标题
        setTextOrHide(holder.tvSubTitle, article.getSubTitles());
        // 页码
        setTextOrHide(holder.tvPageNum, article.getPage());
    }

    /**
     * 绑定子项
     */
    private void bindSection(int position, ViewHolder holder) {
        Section section = sections.get(position - 1);
        List<Section.SectionImage> images = section.getImages();
        // When a section has an image list, each non-empty entry is appended and the section's own
        // image fields are ignored. With no list, the section's own image and caption are used
        // instead. An empty list appends nothing.
        if (images != null) {
            // 紧跟着文字内容下面的图片
            for (Section.SectionImage image : images) {
                if (!StringUtils.isEmpty(image.getImage())) {
                    addSectionImage(holder, image, null);
                }
            }
        } else {
            // 没有紧跟着文字内容下面的图片
            addSectionImage(holder, null, section);
        }

        // 内容前是否有空格
        String delStatus = article.getDelStatus();
        // "0" pairs top-start alignment with the leading indent that formatText adds. Any other
        // value, including null, centres the paragraph without that leading indent.
        if ("0".equals(delStatus)) {
            holder.tvChildContent.setGravity(Gravity.TOP | Gravity.START);
        } else {
            holder.tvChildContent.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        // 一段内容
        String text = formatText(section.getText(), delStatus);
        // Html.fromHtml turns the inserted <br/> tags into line breaks and toString strips the
        // remaining markup. A null text becomes an empty string here and hides the view.
        setTextOrHide(holder.tvChildContent, Html.fromHtml(text).toString());
    }

    /**
     * 处理文字
     */
    private String formatText(String text, String delStatus) {
        StringBuffer content = new StringBuffer();
        // Null text yields an empty string before any indent is added.
        if (text == null) {
            return "";
        }
        if ("0".equals(delStatus)) {
            content.append("\u3000\u3000");
        }
        // Two-character breaks are replaced before single ones, so \r\n becomes one break, not
        // two. For example "A\r\nB" with delStatus "0" becomes two ideographic spaces, A, <br/>,
        // two ideographic spaces, B. Every break gets the indent whatever delStatus is.
        return content.append(text).toString()
                      .replace("\r\n", "<br/>\u3000\u3000")
                      .replace("\r\r", "<br/>\u3000\u3000")
                      .replace("\n\n", "<br/>\u3000\u3000")
                      .replace("\n\r", "<br/>\u3000\u3000")
                      .replace("\n", "<br/>\u3000\u3000")
                      .replace("\r", "<br/>\u3000\u3000");
    }

    /**
     * 读取图片链接和描述
     */
    private void addSectionImage(ViewHolder holder, Section.SectionImage image, Section section) {
        String picture, iHead;
        // A non-null image takes precedence. Otherwise section must be non-null, and it supplies
        // its own picture and caption.
        if (image != null) {
            picture = image.getImage();
            iHead = image.getiHead();
        } else {
            picture = section.getImage();
            iHead = section.getiHead();
        }

        if (!StringUtils.isEmpty(picture)) {
            // attachToRoot true appends the inflated views straight into the container, so the new
            // views are then found by index rather than through the returned view.
            inflater.inflate(R.layout.lay_read_child_image, holder.llImageContainer, true);
            // 新加入的图片和描述是容器中的最后两个子view
            int ivPosition = holder.llImageContainer.getChildCount() - 2;
            int tvPosition = holder.llImageContainer.getChildCount() - 1;
            ImageView iv = (ImageView) holder.llImageContainer.getChildAt(ivPosition);
            TextView tv = (TextView) holder.llImageContainer.getChildAt(tvPosition);
            // 图片
            ImageLoader.load(context, picture, iv, R.mipmap.place_holder_article);
            // 描述信息
            setTextOrHide(tv, iHead == null ? null : Html.fromHtml(iHead).toString());
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        NBSEventTraceEngine.onClickEventExit();
    }

    private int indexOfPicture(String picture) {
        for (int i = 0; i < articles.size(); i++) {
            if (articles.get(i).getPicture().equals(picture))
                return i;
        }

        return 0;
    }

    public void refreshArticles() {
        if (articles == null) {
        }
        if (articles != null && !articles.isEmpty()) {
            for (Article item : articles) {
            }
        }
    }

    private void buildArticleList() {
        if (article == null) return;
        articles = new ArrayList<>();
        if (article.getPicture() != null && !article.getPicture().isEmpty()) {
            Article one = new Article();
            one.setPicture(article.getPicture());
            one.setSummary(article.getTitle());
            articles.add(one);
        }

        if (sections != null && !sections.isEmpty()) {
            for (int j = 0; j < sections.size(); j++) {
                Section section = sections.get(j);
                List<Section.SectionImage> images = section.getImages();
                if (images == null) continue;
                for (int i = 0; i < images.size(); i++) {
                    Article one = new Article();
                    Section.SectionImage image = images.get(i);
                    if (image.getImage() != null && !image.getImage().equals("")) {
                        one.setPicture(image.getImage());
                        one.setSummary(image.getiHead());
                        articles.add(one);
                    }
                }
            }

            for (int i = 0; i < sections.size(); i++) {
                Section section = sections.get(i);
                Article one = new Article();
                one.setPicture(section.getImage());
                one.setSummary(section.getiHead());
                articles.add(one);
            }
        }

        for (int i = 0; i < articles.size(); i++) {
            articles.get(i).setPage((i + 1 + "/" + articles.size()));
        }
    }

    /**
     * Setting VISIBLE again matters because rows are recycled, and a view hidden for an earlier
     * item would otherwise stay hidden. Empty text hides the view.
     */
    private void setTextOrHide(TextView tv, String text) {
        if (StringUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
    }

    /**
     * 列表项holder
     */
    static class ViewHolder {
        /**
         * Every field is optional because one holder serves both row layouts. The header branch
         * uses only the first seven fields and the section branch only tvChildContent and
         * llImageContainer, and fields absent from the inflated layout stay null.
         */
        @Nullable
        @Bind(R.id.tv_page_num)
        TextView tvPageNum;
        @Nullable
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Nullable
        @Bind(R.id.tv_author)
        TextView tvAuthor;
        @Nullable
        @Bind(R.id.tv_sub_title)
        TextView tvSubTitle;
        @Nullable
        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Nullable
        @Bind(R.id.tv_line)
        TextView tvLine;
        @Nullable
        @Bind(R.id.iv_label)
        ImageView ivLabel;
        @Nullable
        @Bind(R.id.tv_child_content)
        TextView tvChildContent;
        @Nullable
        @Bind(R.id.ll_image_container)
        LinearLayout llImageContainer;

        ViewHolder(View view) {
            // Fills the fields through the generated ViewHolder$$ViewBinder, and the holder keeps
            // no reference to the view itself.
            ButterKnife.bind(this, view);
        }
    }
}
