/*
 * Shows a publisher workroom with article and issue counts and entries to the article, magazine
 * and manuscript screens. Each time the fragment resumes with its views bound, it reads the cached
 * user and asks the presenter for the counts, passing the user id and app version code. It then
 * shows the workroom row for any user type except "0". showCounts and onLoadSuccess are public
 * entry points for the results.
 */
package com.welratec.reader.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welratec.base.ui.fragment.BaseFragment;
import com.welratec.base.widget.TitleBarView;
import com.welratec.lib.common.AppUtils;
import com.welratec.reader.R;
import com.welratec.reader.app.AppContext;
import com.welratec.reader.bean.ReqBase;
import com.welratec.reader.ui.activity.publisher.ManuscriptBaseActivity;
import com.welratec.reader.ui.activity.publisher.MyArticleActivity;
import com.welratec.reader.ui.activity.publisher.MyMagazineActivity;
import com.welratec.reader.ui.presenter.publisher.WorkroomPresenter;
import com.welratec.reader.ui.entity.UserInfo;
import com.welratec.reader.ui.entity.publisher.JournalAndArticleCount;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(WorkroomPresenter.class)
public class WorkroomFragment extends BaseFragment<WorkroomPresenter> {

    @Bind(R.id.titleView)
    TitleBarView titleView;

    @Bind(R.id.tv_article_number)
    TextView tvArticleNumber;

    @Bind(R.id.rl_myarticle)
    RelativeLayout rlMyarticle;

    @Bind(R.id.tv_magazine_number)
    TextView tvMagazineNumber;

    @Bind(R.id.rl_mymagazine)
    RelativeLayout rlMymagazine;

    @Bind(R.id.rl_workroom)
    RelativeLayout rlWorkroom;

    private String userType;
    private String appVersion;
    private UserInfo userInfo;

    /**
     * The new fragment is passed through BaseFragment.setupFragment before it is returned.
     */
    public static BaseFragment newInstance() {
        BaseFragment frag = new WorkroomFragment();
        return setupFragment(frag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workroom;
    }

    @Override
    protected void initView(View view) {
        initBaseView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // titleView is non-null only while the views are bound, so refreshes are skipped before
        // binding and after unbinding.
        if (titleView != null) {
            // requestCounts must run first, because it stores the userInfo that
            // updateWorkroomVisibility reads.
            requestCounts();
            updateWorkroomVisibility();
        }
    }

    /**
     * Nothing is requested when no user is cached. The numeric version code is sent as text, so 12
     * becomes "12".
     */
    private void requestCounts() {
        userInfo = AppContext.getInstance().getUserInfo();
        if (userInfo != null) {
            appVersion = String.valueOf(AppUtils.getVersionCode(getActivity()));
            getPresenter().loadArticleCount(new ReqBase(userInfo.getUserId(), appVersion));
        }
    }

    /**
     * userType "0" hides the workroom row. Any other value, including an empty string, shows it.
     */
    private void updateWorkroomVisibility() {
        if (userInfo != null) {
            userType = userInfo.getUserType();
            if (userType.equals("0")) {
                rlWorkroom.setVisibility(View.GONE);
            } else {
                rlWorkroom.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.rl_myarticle,R.id.rl_mymagazine,R.id.rl_workroom,R.id.rl_title_left})
    public void wookroom(View view){
        switch (view.getId()){
            // Clicks on the title's left area are received but do nothing.
            case R.id.rl_title_left:

                break;
            case R.id.rl_myarticle:
                MyArticleActivity.start(getActivity(), 0);
                break;
            case R.id.rl_mymagazine:
                MyMagazineActivity.start(getActivity(), 0);
                break;
            case R.id.rl_workroom:
                ManuscriptBaseActivity.start(getActivity());
                break;

        }
    }

    /**
     * Each count is followed by its unit string, so an article count of 5 reads "5" plus the piece
     * string. A null body leaves both labels unchanged.
     */
    public void showCounts(JournalAndArticleCount body) {
        if (body != null) {
            tvArticleNumber.setText(body.getArticleCount() + getString(R.string.piece));
            tvMagazineNumber.setText(body.getIssueCount() + getString(R.string.volume));
        }
    }

    /**
     * The loading indicator is dismissed before the result is passed to handleResult.
     */
    public void onLoadSuccess(Object model) {
        dismissLoading();
        handleResult(model);
    }


}
