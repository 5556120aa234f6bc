/*
 * Supplies the pager with one fragment per Article in a shared list. getItem builds a
 * recommendation fragment when the article has no id, and a reading fragment otherwise. When the
 * adapter was created with download set, getItem first rewrites the article's picture paths so
 * they point under fileDir. Because of this, setFileDir must be called before any downloaded page
 * is built.
 */
package com.welratec.reader.adpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.welratec.reader.ui.entity.magazine.Article;
import com.welratec.reader.ui.entity.magazine.Section;
import com.welratec.reader.ui.entity.magazine.Section.SectionImage;
import com.welratec.reader.fragment.ReaderFragement;
import com.welratec.reader.fragment.ReaderRecommendFragement;

import java.util.List;

public class ReaderStateAdapter extends FragmentStatePagerAdapter{

    private List<Article> mDatas;
    private boolean download;
    /**
     * Holds the reading fragment that getItem built most recently. This is not necessarily the
     * page on screen, and it is never set for recommendation pages.
     */
    private ReaderFragement fragement;
    private String fileDir;

    public ReaderFragement getFragement() {
        return fragement;
    }

    public void setFragement(ReaderFragement fragement) {
        this.fragement = fragement;
    }

    public void setFileDir(String mFileDir){
        this.fileDir = mFileDir;
    }

    public ReaderStateAdapter(FragmentManager fm) {
        super(fm);
    }

    public ReaderStateAdapter(FragmentManager fm, List<Article> datas, boolean download) {
        super(fm);
        this.mDatas = datas;
        this.download = download;
    }

    @Override
    public Fragment getItem(int index) {
        Article article = mDatas.get(index);

        // A null id selects the recommendation page; no path rewriting happens for it.
        if (article.getId() == null) {
            return ReaderRecommendFragement.getInstanse(article);
        } else {
            if (download)
                initArticle(article);
            fragement = ReaderFragement.getInstanse(article);
            return fragement;
        }
    }

    /**
     * Prefixes the header picture and every section image with fileDir. The startsWith check makes
     * a repeat call a no-op: with fileDir "/d", "a.jpg" becomes "/d/a.jpg" once, and a later
     * rebuild of the same page leaves it unchanged. getPicture, getImage and the section list must
     * be non-null, but a section's image list may be null.
     */
    private void initArticle(Article article) {
        String image = article.getPicture().trim();
        if (!image.isEmpty() && !image.startsWith(fileDir))
            article.setPicture(fileDir + "/" + article.getPicture());
        List<Section> sections = article.getArticleSection();
        for (int i = 0; i < sections.size(); i++) {
            List<SectionImage> sectionImages = sections.get(i).getImages();
            for (int j = 0; sectionImages != null && j < sectionImages.size(); j++) {
                SectionImage sectionImage = sectionImages.get(j);
                String sImage = sectionImage.getImage().trim();
                if (!sImage.isEmpty() && !sImage.startsWith(fileDir))
                    sectionImage.setImage(fileDir + "/" + sectionImage.getImage());
            }
        }
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    public Article getArticle(int index) {
        return mDatas.get(index);
    }

    /**
     * Appends to the same list that getCount reads. The pager only sees the new pages once
     * notifyDataSetChanged is called.
     */
    public void addArticleList(List<Article> list){
        mDatas.addAll(list);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        super.destroyItem(container,position,object);
    }
}
