/*
 * Holds one magazine issue's details as string fields, plus a recommendation list and a
 * focus-article list, with Lombok generating accessors. Three helper methods read the
 * focus-article list: two copy its titles and ids into new lists in list order, and one finds an
 * id by exact title.
 */
package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Deprecated
@Data
public class IssueDetailCopy implements Serializable {
    private String result;
    private String message;
    private String picture;//期刊封面图片
    private String id;
    private String title;//期刊标题
    private String headline;//期刊副标题
    private String period;//杂志期号
    private String size;//电子版本大小
    private String score;//得分
    private String profile;//期刊内容简介
    private String price;//期刊单价
    private String printId;//期刊印刷Id
    private String printDiscount;//期刊印刷折扣
    private String readingNumber;
    private String address;
    private String freeNumber;//按照规则前这么多篇文章可免费阅读
    private String isBuy;//是否购买
    private List<PaperProductDetail.RecommendIssue> recommendList;//期刊推荐
    private List<FocusArticle> focusArticleList;//重点文章

    public static final String HAS_BUY = "1";
    public static final String NOT_BUY = "0";
    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing IssueDetailCopy,
     * and serializing it also serializes that outer object.
     */
    public class FocusArticle implements Serializable {
        @Getter
        @Setter
        private String id;

        @Getter
        @Setter
        private String title;
    }

    /**
     * Yields an empty list, never null, when focusArticleList is null; element i here pairs with
     * element i of getIds().
     */
    public List<String> getTitles() {
        List<String> list = new ArrayList<>();
        if (focusArticleList != null) {
            for (int i = 0; i < focusArticleList.size(); i++) {
                list.add(focusArticleList.get(i).title);
            }

        }
        return  list;
    }

    public List<String> getIds() {
        List<String> list = new ArrayList<>();
        if (focusArticleList != null) {
            for (int i = 0; i < focusArticleList.size(); i++) {
                list.add(focusArticleList.get(i).id);
            }

        }
        return  list;
    }

    /**
     * Calls equals on title, so title must not be null; with duplicate titles the first match
     * wins, and "" comes back when the list is null or nothing matches.
     */
    public String getFocusArticleId(String title) {
        if (focusArticleList != null) {
            for (int i = 0; i < focusArticleList.size(); i++) {
                if (title.equals(focusArticleList.get(i).title)) {
                    return focusArticleList.get(i).id;
                }
            }

        }
        return "";
    }
}
