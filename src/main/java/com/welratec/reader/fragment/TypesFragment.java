/*
 * Builds the magazine category screen once and reuses it. It tags each category cell with a
 * TypeBean that holds an id and a name. A single shared listener reads the tag and opens
 * JournalActivity with that id and name. onClick handles the menu button, which opens the host's
 * sliding menu, and btn_tv, which starts PaperFragmentActivity. Analytics page events bracket
 * onResume and onPause.
 */
package com.welratec.reader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welratec.reader.JournalActivity;
import com.welratec.reader.PaperFragmentActivity;
import com.welratec.reader.R;
import com.welratec.reader.ReadFragmentActivity;
import com.welratec.reader.bean.MagazineType;
import com.welratec.reader.util.ViewUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

/***
 * 分类
 */
public class TypesFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The cached root view, kept across onCreateView calls.
     */
    private View mContentView;

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and listener binding happen only once. Later calls return the same view.
        if (mContentView == null) {
            mContentView = inflator.inflate(R.layout.type_activity, container, false);
            setTitle(mContentView, getResources().getString(R.string.magazine_type));
            initPage();
        }
        return mContentView;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_btn:
                // This cast assumes the host activity is a ReadFragmentActivity.
                ReadFragmentActivity activity = (ReadFragmentActivity) getActivity();
                activity.getSlidingMenu().showBehind();
                break;
            case R.id.btn_tv:
                Intent pagerIntent = new Intent();
                pagerIntent.setClass(getActivity(), PaperFragmentActivity.class);
                startActivity(pagerIntent);
                break;
        }
    }

    private void initPage() {
        mContentView.findViewById(R.id.menu_btn).setOnClickListener(this);

        // Content margins are applied before the category cells are bound.
        ViewUtil.setContentMargin(getActivity(),mContentView);
        bindClickEvent();
    }

    private void bindClickEvent() {

        TypeOnclickListener typeOnclickListener = new TypeOnclickListener();
        // The free-reading button uses fixed type id "1" with a literal name, not MagazineType.
        View freePic = mContentView.findViewById(R.id.read_btn);
        TypeBean typeBean = new TypeBean();
        typeBean.setTypeId("1");
        typeBean.setTypeName("免费");
        freePic.setTag(typeBean);
        freePic.setOnClickListener(typeOnclickListener);

        LinearLayout typesLayout = (LinearLayout) mContentView.findViewById(R.id.typelayout);
        int count = typesLayout.getChildCount();
        // Each row of typelayout holds two cells. Row i, column j maps to typeIds[i*2+j], so row
        // 2, column 1 gets index 5, which is "16". The ten ids cover five rows.
        String[] typeIds = {"8", "2", "3000", "512", "4", "16", "32", "64", "3002", "3004"};
        for (int i = 0; i < count; i++) {
            ViewGroup childAt = (ViewGroup) typesLayout.getChildAt(i);
            for (int j = 0; j < 2; j++) {
                int position = i * 2 + j;
                View childAtIn = childAt.getChildAt(j);
                childAtIn.setOnClickListener(typeOnclickListener);
                TypeBean bean = new TypeBean();
                bean.setTypeId(typeIds[position]);
                // The display name is looked up from the id, so the cell's own text is not used.
                bean.setTypeName(MagazineType.getTypeName(typeIds[position]));
                childAtIn.setTag(bean);
            }
        }
    }

    /**
     * Tags cells the same way as bindClickEvent, but uses its own id table.
     */
    private void setTypesLayoutHight(LinearLayout typesLayout, int widthMode) {

        TypeOnclickListener typeOnclickListener = new TypeOnclickListener();
        int count = typesLayout.getChildCount();
        String[] typeIds = {"8", "2", "3000", "3000", "4", "16", "32", "64", "3002", "3002"};
        for (int i = 0; i < count; i++) {
            ViewGroup childAt = (ViewGroup) typesLayout.getChildAt(i);
            for (int j = 0; j < 2; j++) {
                int position = i * 2 + j;
                View childAtIn = childAt.getChildAt(j);
                childAtIn.setOnClickListener(typeOnclickListener);
                TypeBean bean = new TypeBean();
                bean.setTypeId(typeIds[position]);
                bean.setTypeName(MagazineType.getTypeName(typeIds[position]));
                childAtIn.setTag(bean);
            }
        }
    }

    /**
     * 分类对象
     */
    private class TypeBean implements Serializable {

        /**
         * Category id, sent as the "typeId" extra.
         */
        String typeId;

        /**
         * Category name, sent as the "typeName" extra.
         */
        String typeName;

        private String getTypeId() {
            return typeId;
        }

        private void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        private String getTypeName() {
            return typeName;
        }

        private void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    /**
     * 分类列表点击事件监听类
     */
    private class TypeOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Expects the TypeBean placed on the view in bindClickEvent.
            TypeBean bean = (TypeBean) v.getTag();
            Intent intent = new Intent(getActivity(), JournalActivity.class);
            intent.putExtra("typeName", bean.getTypeName());
            intent.putExtra("typeId", bean.getTypeId());
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        // Ends the analytics page record before the fragment pauses.
        MobclickAgent.onPageEnd("TypesFragment");
        super.onPause();
    }

    @Override
    public void onResume() {
        // Starts the analytics page record when the fragment resumes.
        MobclickAgent.onPageStart("TypesFragment");
        super.onResume();
    }
}
