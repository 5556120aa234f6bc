/*
 * Runs the gender step of the guide flow. Once the view exists, it fills a styled hint and two
 * image buttons. A tap marks the chosen button, writes "m" or "f" into the hosting GuideActivity's
 * sex field and asks the activity to go to step 2. The @Bind fields must already be filled when
 * initViews runs, because it uses them without null checks.
 */
package com.welratec.reader.ui.fragment;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welratec.base.ui.fragment.BaseFragment;
import com.welratec.reader.R;
import com.welratec.reader.util.PriceFormatter;
import com.welratec.reader.ui.activity.GuideActivity;
import com.welratec.reader.ui.widget.ImageTextButton;

/**
 * 引导流程－－性别选择
 */
public class GuideChooseSexFragment extends BaseFragment {
    @Bind(R.id.chooseset_hint)
    TextView choosesetHint;
    @Bind(R.id.itb_boy)
    ImageTextButton itbBoy;
    @Bind(R.id.itb_girl)
    ImageTextButton itbGirl;

    private View rootView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide_choosesex;
    }

    @Override
    protected void onViewCreated(View rootView) {
        this.rootView = rootView;
        initViews();
    }

    private void initViews() {
        // PriceFormatter.buildHint merges the two string resources into one styled span that
        // becomes the hint text.
        SpannableString spannableString = PriceFormatter.buildHint(getActivity(), getString(R.string.guide_sex_hint3),
                getString(R.string.guide_sex_hint4));
        choosesetHint.setText(spannableString);

        setupButton(itbBoy, R.mipmap.male, getString(R.string.guide_sex_boy));
        setupButton(itbGirl, R.mipmap.female, getString(R.string.guide_sex_girl));
    }

    /**
     * Sets only the button's resting image and label; the chosen look is switched later by
     * showUpImage in onClickEvent.
     */
    private void setupButton(ImageTextButton buttonView, int defaultImageresId, String text) {
        buttonView.setDefaultImageResource(defaultImageresId);
        buttonView.setDefaultTextViewText(text);
    }

    @OnClick({R.id.itb_boy, R.id.itb_girl})
    void onClickEvent(View clickView) {
        // Any other view id falls to default and does nothing, so only the two bound buttons
        // advance the flow.
        switch (clickView.getId()) {
            case R.id.itb_boy:
                itbBoy.showUpImage();
                onSexSelected("m");
                break;
            case R.id.itb_girl:
                itbGirl.showUpImage();
                onSexSelected("f");
                break;
            default:
                break;
        }
    }

    /**
     * 保存性别并跳到下一个步骤
     *
     * @param sex 性别
     */
    private void onSexSelected(String sex) {
        // The cast requires GuideActivity as host. The sex value is stored before goToStep(2) so
        // that later steps, such as the hobby step, can read it from the activity.
        GuideActivity activity = (GuideActivity) getActivity();
        activity.sex = sex;
        activity.goToStep(2);
    }
}
