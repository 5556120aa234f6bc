/*
 * Shows a paged list of one journal's issues, asking the server for ten at a time and appending
 * more as the user scrolls to the bottom. onCreate reads the journal id and title from the
 * launching intent, then loadData(true) fetches the first page behind a progress dialog and builds
 * the adapter. A ListScrollListener is installed only after that first non-empty result, and it
 * calls loadData(false) for later pages while a footer row is shown. The page counter and the
 * loading and loadfinish flags are shared by the scroll listener and the response callbacks, so
 * paging does not restart mid-request and stops after a short page.
 */
package com.welratec.reader;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.adpater.IssueAdapter;
import com.welratec.reader.ui.entity.magazine.Issue;
import com.welratec.reader.ui.entity.magazine.IssueList;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class IssueActivity extends BaseActivity {

    private IssueAdapter adapter;
    private ListView listView;
    private View loadMore;

    /**
     * Taken from the "jouralId" intent extra, sent with every request and passed on to the detail
     * screen.
     */
    private String jouralId;
    /**
     * Next page to request. It starts at 1 and advances only after a response that has items, so a
     * failed or empty response asks for the same page again.
     */
    private int page = 1;
    /**
     * Position one past the last visible row, kept current by onScroll and used to restore the
     * scroll position after the footer is added.
     */
    private int lastItem;
    /**
     * Set once the server returns fewer than ten issues or none, which stops all further
     * scroll-triggered loads.
     */
    private boolean loadfinish = false;
    /**
     * Set by the scroll listener before a page request and cleared in both callbacks.
     */
    private boolean loading = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.issue_activity);

        initPage();
        loadData(true);

    }

    private void initPage() {
        String titleName = getIntent().getStringExtra("title");
        jouralId = getIntent().getStringExtra("jouralId");
        setTitle(titleName);

        View view = findViewById(R.id.back_btn);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(this);

        findViewById(R.id.menu_btn).setVisibility(View.GONE);

        listView = (ListView) findViewById(R.id.issue_list);
        listView.setOnItemClickListener(new IssueOnItemClickListener());

        // Inflated once and reused: it is added to the list while a later page loads and removed
        // when the response arrives.
        loadMore = LayoutInflater.from(this).inflate(R.layout.load_more, null);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.back_btn) {
            finish();
        }
    }

    /**
     * 加载数据
     * @param fristLoad
     */
    private void loadData(final boolean fristLoad) {

        // Only the first load checks the network and shows the blocking dialog; later pages rely
        // on the footer row instead.
        if (fristLoad) {
            if (!NetWorkTool
                    .isAccessNetwork(IssueActivity.this)) {
                Constant.setNetwork(IssueActivity.this);
                return;
            }
            openDialog();
        }

        String jouralId = this.jouralId;
        int page = this.page;
        String key = Constant.KEY;
        RequestParams requestParams = new RequestParams();
        requestParams.put("mobileType", "0");
        requestParams.put("fileType", "json");
        requestParams.put("jouralId", this.jouralId);
        requestParams.put("count", "10");
        requestParams.put("page", String.valueOf(this.page));
        requestParams.put("key", Constant.KEY);
        // The signature joins journal id, count, page, key and a fixed suffix in that order. For
        // example, journal "7" on page 2 gives "7"+"10"+"2"+key+suffix. The count "10" must match
        // the count parameter.
        requestParams.put("sign", MD5Util.getMD5Encoding(jouralId + "10" + page + key + "YOUR_SIGN_SECRET"));
        SpiderHttpClient.get(IssueActivity.this,
                getString(R.string.getIssueList), requestParams, new GsonHttpResponseHandler<IssueList>(IssueList.class) {
                    @Override
                    public void onSuccess(IssueList result) {
                        loading = false;
                        // onDestroy sets listView to null, so a response that arrives after the
                        // screen is destroyed is ignored.
                        if(listView == null) {
                            return;
                        }
                        if(fristLoad) {
                            closeDialog();
                        } else {
                            listView.removeFooterView(loadMore);
                        }

                        List<Issue> beans = result.getIssueList();
                        if(beans != null && !beans.isEmpty()) {
                            // Advancing only here means page 1 becomes 2 after the first
                            // successful load, and a failure leaves the counter unchanged.
                            IssueActivity.this.page++;
                            if(fristLoad) {
                                adapter = new IssueAdapter(IssueActivity.this, listView, beans);
                                // Older ListView versions allow footers only when added before
                                // setAdapter. Adding and then removing one here lets the scroll
                                // listener add the footer again later.
                                listView.addFooterView(loadMore);
                                listView.setAdapter(adapter);
                                listView.removeFooterView(loadMore);
                                // Attaching the listener only now ensures paging never runs before
                                // the adapter exists.
                                listView.setOnScrollListener(new ListScrollListener());
                            } else {
                                adapter.addItems(beans);
                                adapter.notifyDataSetChanged();
                                listView.removeFooterView(loadMore);
                            }

                           int size = beans.size();
                            // A page shorter than the requested ten means there are no more pages.
                            // Seven items set loadfinish, while exactly ten leave paging open.
                            if(size < Integer.parseInt("10")) {
                                loadfinish = true;
                            }
                        } else {
                            loadfinish = true;
                        }

                    }

                    @Override
                    public void onFailure(Throwable error) {
                        loading = false;
                        if(listView == null) {
                            return;
                        }
                        if(fristLoad) {
                           closeDialog();
                        } else {
                            listView.removeFooterView(loadMore);
                        }
                        // The page counter is untouched, so the next scroll to the bottom retries
                        // the same page.
                        showToast(R.string.network_error);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadMore = null;
        listView = null;
        adapter = null;
    }


    private class IssueOnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The null check skips rows that carry no Issue, such as the footer row.
            Issue issue = (Issue) parent.getAdapter().getItem(position);
            if(issue != null) {
                Intent intent = new Intent(IssueActivity.this, IssueDetailActivity.class);
                intent.putExtra("jouralId", jouralId);
                intent.putExtra("issueId", issue.getId());
                startActivity(intent);
            }
        }
    }

    private class  ListScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Loads only when scrolling has stopped on the last row, more pages may exist, and no
            // request is in flight.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    && view.getLastVisiblePosition() == view.getCount() - 1 && !loadfinish && !loading) {
                loading = true;
                listView.addFooterView(loadMore);
                loadData(false);
                // Jumps back to the saved position so that adding the footer does not leave the
                // view at an odd offset.
                listView.setSelection(lastItem);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            lastItem = firstVisibleItem + visibleItemCount;
        }
    }

    @Override
    public void onPause() {
        // Analytics page and session tracking is paired with onResume.
        MobclickAgent.onPageEnd("IssueActivity");
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("IssueActivity");
        MobclickAgent.onResume(this);
        super.onResume();
    }
}
