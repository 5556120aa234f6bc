/*
 * Shows the first guide screen with a cover image loaded from the image base URL plus a fixed
 * path. It offers two exits: skip straight to MainActivity and finish the guide, or move
 * GuideActivity on to step 1.
 */
package com.welratec.reader.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welratec.base.ui.fragment.BaseFragment;
import com.welratec.reader.R;
import com.welratec.reader.api.ApiConfig;
import com.welratec.reader.util.ImageLoader;
import com.welratec.reader.ui.activity.GuideActivity;
import com.welratec.reader.ui.activity.MainActivity;

/**
 * 引导界面
 */
public class GuideOpenMainFragment extends BaseFragment {
    private static final String GUIDE_IMAGE_PATH = "static/img/guide_img.png";

    @Bind(R.id.iv_guid_cover)
    ImageView ivGuidCover;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide_open;
    }

    @Override
    protected void onViewCreated(View rootView) {
        //背景封面
        StringBuffer sb = new StringBuffer();
        // The base URL and the relative path are joined with no separator added, so the base must
        // end with a slash for the full path to form.
        sb.append(ApiConfig.imageBaseUrl).append(GUIDE_IMAGE_PATH);
        ImageLoader.display(getActivity(), sb.toString(), ivGuidCover);
    }

    @OnClick({R.id.tv_skip, R.id.btn_openmain})
    void onClickEvent(View clickView) {
        switch (clickView.getId()) {
            case R.id.tv_skip:
                // Opening MainActivity and finishing the guide host skips all remaining guide
                // steps.
                MainActivity.launch(getActivity(), 0);
                ((GuideActivity) getActivity()).finish();
                break;
            case R.id.btn_openmain:
                openMainPage();
                break;
            default:
                break;
        }
    }

    private void openMainPage() {
        //跳转到下一个界面
        ((GuideActivity) getActivity()).goToStep(1);
    }
}
