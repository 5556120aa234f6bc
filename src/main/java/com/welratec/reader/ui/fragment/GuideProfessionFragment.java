/*
 * Runs the profession step of the guide. It shows a styled hint and four image buttons. A tap
 * marks the chosen button, stores that button's code string in GuideActivity.profession and moves
 * the activity to step 3. The gender step moves to step 2, so the two values are filled in order,
 * and the hobby step reads both from the activity.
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

public class GuideProfessionFragment extends BaseFragment {
    @Bind(R.id.tv_profession_hint)
    TextView tvProfessionHint;
    @Bind(R.id.itb_working)
    ImageTextButton itbWorking;
    @Bind(R.id.itb_student)
    ImageTextButton itbStudent;
    @Bind(R.id.itb_retire)
    ImageTextButton itbRetire;
    @Bind(R.id.itb_freedom)
    ImageTextButton itbFreedom;

    private View rootView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide_profession;
    }

    @Override
    protected void onViewCreated(View rootView) {
        this.rootView = rootView;
        initViews();
    }

    private void initViews() {
        // The hint reuses the first resource of the gender step, guide_sex_hint3, and pairs it
        // with guide_sex_hint7 through the same PriceFormatter.buildHint call.
        SpannableString spannableString = PriceFormatter.buildHint(getActivity(), getString(R.string.guide_sex_hint3),
                getString(R.string.guide_sex_hint7));
        tvProfessionHint.setText(spannableString);

        setupButton(itbWorking, R.mipmap.officeworker, getString(R.string.guide_profession_hint1));
        setupButton(itbStudent, R.mipmap.student, getString(R.string.guide_profession_hint2));
        setupButton(itbRetire, R.mipmap.retire, getString(R.string.guide_profession_hint3));
        setupButton(itbFreedom, R.mipmap.male, getString(R.string.guide_profession_hint4));
    }

    @OnClick({R.id.itb_working, R.id.itb_student, R.id.itb_retire, R.id.itb_freedom})
    void onClickEvent(View clickView) {
        // Each case pairs a button with the code it stores: working gives "20010", student
        // "20020", retire "20030" and freedom "20040". Any other id does nothing.
        switch (clickView.getId()) {
            case R.id.itb_working:
                itbWorking.showUpImage();
                onProfessionSelected("20010");
                break;
            case R.id.itb_student:
                itbStudent.showUpImage();
                onProfessionSelected("20020");
                break;
            case R.id.itb_retire:
                itbRetire.showUpImage();
                onProfessionSelected("20030");
                break;
            case R.id.itb_freedom:
                itbFreedom.showUpImage();
                onProfessionSelected("20040");
                break;
            default:
                break;
        }
    }

    /**
     * Sets only the resting image and label; showUpImage in onClickEvent switches the chosen look.
     */
    private void setupButton(ImageTextButton buttonView, int defaultImageresId, String text) {
        buttonView.setDefaultImageResource(defaultImageresId);
        buttonView.setDefaultTextViewText(text);
    }

    /**
     * 保存职业并跳到下一个步骤
     *
     * @param profession 职业
     */
    private void onProfessionSelected(String profession) {
        // Step 3 follows this step, just as the gender step passes 2.
        int nextStepIndex = 3;
        // The cast requires GuideActivity as host, and the profession must be stored before
        // goToStep so the next step can read it.
        GuideActivity guideActivity = (GuideActivity) getActivity();
        guideActivity.profession = profession;
        guideActivity.goToStep(nextStepIndex);
    }
}
