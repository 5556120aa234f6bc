/*
 * Fetches pages of articles over HTTP and shows them in a ViewPager with a 3D tilt effect.
 * loadListData sends a signed request; a successful reply goes to setData, which appends to
 * sArticles. The first batch builds the pager through initViewPager, and later batches only notify
 * the adapter. Selecting the last loaded page calls loadListData again until isFinishedAll is set.
 * A progress dialog is opened before each request and closed in onFinish.
 */
package com.welratec.reader.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.R;
import com.welratec.reader.adpater.SelectionPicAdapter;
import com.welratec.reader.bean.SArticle;
import com.welratec.reader.bean.SArticleList;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.ViewUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SelectionPicFragment extends BaseFragment {

    private ViewGroup mContentView;
    private ViewPager viewPager;
    private TextView title;

    private SelectionPicAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = (ViewGroup) inflater.inflate(R.layout.selection_pic_layout, container, false);
        viewPager = (ViewPager) mContentView.findViewById(R.id.viewpager);
        title = (TextView) mContentView.findViewById(R.id.selection_pic_title);
        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The first page is requested when the activity is ready, before the superclass call.
        loadListData(FIRSTLOAD_INDEX);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * pageNum is 1-based. It moves up on load-more, resets on any other load, and moves back on
     * failure.
     */
    private int pageNum = 1;
    private String sinceId = "0";
    private String maxId = "0";
    /**
     * Set when the server returns no articles or fewer than the 5 requested. After that, the pager
     * stops asking for more.
     */
    private boolean isFinishedAll;
    /**
     * Only LOADMORE_INDEX is handled differently. The other two both reset pageNum to 1.
     */
    private final int REFRESH_INDEX = 0x10000101;
    private final int LOADMORE_INDEX = 0x10000102;
    private final int FIRSTLOAD_INDEX = 0x10000103;
    private List<SArticle> sArticles;
    private String currentSpType = "3";

    private List<String> ids;

    public void loadListData(final int refreshIndex) {
        // With no network, Constant.setNetwork is called, and no request or dialog follows.
        if (!NetWorkTool.isAccessNetwork(getActivity())) {
            Constant.setNetwork(getActivity());
        } else {
            openDialog();
            // For example, a load-more from page 1 asks for page 2, while a refresh asks for page
            // 1 again.
            if (refreshIndex == LOADMORE_INDEX) {
                pageNum += 1;
            } else {
                pageNum = 1;
            }

            String spType = currentSpType;
            String number = "5";
            String key = Constant.KEY;
            String param = "SIGN_SALT_PLACEHOLDER";
            // The sign is the MD5 of type, count, key and the fixed param string joined in that
            // order. If spType or count changes in the request, this string must change to match.
            String sign = MD5Util.getMD5Encoding(spType + number + key + param);

            RequestParams requestParams = new RequestParams();
            requestParams.put("mobileType", "0");
            requestParams.put("width", String.valueOf(getResources().getDisplayMetrics().widthPixels));
            requestParams.put("spType", currentSpType);
            requestParams.put("page", "" + pageNum);
            requestParams.put("count", "5");
            requestParams.put("sinceId", sinceId);
            requestParams.put("maxId", maxId);
            requestParams.put("key", Constant.KEY);
            requestParams.put("sign", sign);

            SpiderHttpClient.get(getActivity(),
                    getActivity().getString(R.string.getSArticleList),
                    requestParams,
                    new GsonHttpResponseHandler<SArticleList>(SArticleList.class) {

                        @Override
                        public void onSuccess(SArticleList response) {
                            // Replies that are null or whose result fails isRequestSuccess leave
                            // the list and the flags unchanged.
                            if (response != null && isRequestSuccess(response.getResult())) {
                                if (response.getArticleList() == null || response.getArticleList().size() == 0) {
                                    isFinishedAll = true;
                                } else {
                                    setData(response);
                                    // A short page marks the end. For example, 3 articles against
                                    // a count of 5 sets isFinishedAll after appending them.
                                    if (response.getArticleList().size() < Integer.valueOf("5")) {
                                        isFinishedAll = true;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
                                // Moves pageNum back, so the next load-more asks for the same page
                                // again. This is skipped when the fragment is detached.
                                pageNum -= 1;
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Runs after both success and failure, so the dialog opened in
                            // loadListData is always closed.
                            closeDialog();
                        }
                    });
        }
    }


    /**
     * New articles are appended rather than replacing the list. The adapter is given this same
     * list object, so notifyDataSetChanged shows the additions.
     */
    private void setData(SArticleList response) {
        if (sArticles == null) {
            sArticles = new ArrayList<SArticle>();
        }
        sArticles.addAll(response.getArticleList());
        if (adapter == null) {
            initViewPager();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initViewPager() {
        adapter = new SelectionPicAdapter(sArticles, getActivity());
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With 5 articles loaded, selecting position 4 fetches the next page.
                if (position == sArticles.size() - 1 && !isFinishedAll) {
                    loadListData(LOADMORE_INDEX);
                }
                CharSequence pageTitle = adapter.getPageTitle(position);
                title.setText(pageTitle != null ? pageTitle : "");
            }
        });
        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
                // Moves position so that a page aligned to the padded area reads 0. Example:
                // paddingLeft 100, width 1000 and paddingRight 100 give an offset of 100/800 =
                // 0.125, so a raw 0.125 becomes 0. The tilt is then 10 degrees per page of
                // distance.
                float newNewPositon = (float) (position - getViewPagerPaddingLeft() * 1.0 / getViewPagerClientWidth());
                // Rotation is about the page's centre.
                view.setPivotX(view.getWidth() / 2);
                view.setPivotY(view.getHeight() / 2);
                view.setRotationY(newNewPositon * 10);

                setImageZDistance(view, newNewPositon);
            }

            private int getViewPagerPaddingLeft() {
                return viewPager.getPaddingLeft();
            }

            private int getViewPagerClientWidth() {
                return viewPager.getWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
            }
        });

        // The title for the first page is set here, because the listener only updates it when the
        // selection changes.
        if (sArticles.get(0) != null) {
            title.setText(sArticles.get(0).getTitle());
        }

        viewPager.setAdapter(adapter);
        //延时设置前两页图片的初始Z距离
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 300 ms, the first two children get the distances for positions 0 and 1.
                // Child 1 exists only when more than one page is laid out.
                setImageZDistance(((ImageView) viewPager.getChildAt(0)), 0);
                if ((ImageView) viewPager.getChildAt(1) != null) {
                    setImageZDistance((ImageView) viewPager.getChildAt(1), 1);
                }
            }
        }, 300);
    }

    /**
     * The distance is |90 × position × scaledDensity|. For example, position 1 at density 2 gives
     * 180, and the centred page gives 0.
     */
    private void setImageZDistance(View view, float newNewPositon) {
        float screenDensity_1 = getResources().getDisplayMetrics().scaledDensity;
        ViewUtil.setImageViewZdistance(((ImageView) view), Math.abs(90 * newNewPositon * screenDensity_1));
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("SelectionPicFragment");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("SelectionPicFragment");
        super.onResume();
    }
}
