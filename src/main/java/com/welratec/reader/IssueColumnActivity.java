/*
 * Lists the columns of one magazine issue and returns the chosen column's page to the calling
 * activity as its result. The columns come from the "columns" extra when it holds a non-empty
 * list, and otherwise from a signed server request. In both cases they go into an
 * IssueColumnAdapter along with the free-page count and page number. Tapping a top-level column
 * that lies beyond the free pages opens a purchase dialog instead. Its buy choice leads to the
 * order screen when the user is logged in, or to login otherwise.
 */
package com.welratec.reader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.adpater.IssueColumnAdapter;
import com.welratec.reader.ui.entity.magazine.IssueColumn;
import com.welratec.reader.bean.IssueColumns;
import com.welratec.reader.fragment.IssueDetailDialogFragment;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class IssueColumnActivity extends BaseActivity {

    private ListView listview;
    private String jouralId;
    private int pageNum;
    /**
     * Extras of the launching intent, kept so onCreate can read "columns" after initPage has run.
     */
    private Bundle bundle;
    private String title;
    /**
     * Number of pages readable without buying. A value of 0 or less turns off the purchase check
     * entirely.
     */
    private int freeNumber;
    private String issueId;
    /**
     * Created on the first tap of a locked column and reused for every later one.
     */
    private IssueDetailDialogFragment dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.issue_column_activity);
        initPage();

        // This depends on initPage having set bundle first. A null or empty list falls back to
        // loadData.
        IssueColumns columns = (IssueColumns) bundle.getSerializable("columns");
        if(columns == null || columns.getColumnList() == null || columns.getColumnList().isEmpty()){
            loadData();
        }else{
            List<IssueColumn> simpleList = columns.getColumnList();
            IssueColumnAdapter simpleAdapter = new IssueColumnAdapter(
                    this, simpleList, freeNumber, pageNum);
            listview.setAdapter(simpleAdapter);
        }
    }

    public void initPage(){

        listview = (ListView) findViewById(R.id.issue_column);

        setTitleName(R.string.list);

        View view = findViewById(R.id.back_btn);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(this);

        findViewById(R.id.menu_btn).setVisibility(View.GONE);


        Intent intent = getIntent();
        bundle = intent.getExtras();
        pageNum = bundle.getInt("page_num");
        jouralId = bundle.getString("jouralId");
        issueId = bundle.getString("issueId");
        title = bundle.getString("buy_title");
        freeNumber = bundle.getInt("freeNumber");

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                IssueColumn column = (IssueColumn) parent.getAdapter().getItem(position);
                // Example: with freeNumber 5, a top-level column on page 8 opens the dialog, while
                // one on page 3 returns a result. Columns whose parent is not 0 do nothing when
                // tapped.
                if(column.getParent() == 0 && freeNumber > 0 && column.getPage() > freeNumber){
                    if (dialog == null) {
                        dialog = new IssueDetailDialogFragment();
                        dialog.setText(getString(R.string.column_message));
                        dialog.setBtnRightText(getString(R.string.column_buy_later));
                    }
                    dialog.show(getSupportFragmentManager(),"column_dialog");
                }else  if(column.getParent() == 0){
                    Intent intent = new Intent(IssueColumnActivity.this, ReaderMagazineActivity.class);
                    // The caller receives the column page minus one, so page 3 is sent back as 2.
                    intent.putExtra("page", column.getPage()-1);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
            // This is reachable only after a locked column was tapped, because dialog is assigned
            // only then.
            case R.id.tv_buy:
                dialog.dismiss();
                buyDz();
                break;
            case R.id.tv_read:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    private void loadData() {
        // With no network, the user is only prompted. No request is sent and the list stays empty.
        if  ( !NetWorkTool.isAccessNetwork(IssueColumnActivity.this)) {
            Constant.setNetwork(IssueColumnActivity.this);
        } else {
            openDialog();

            String jouralId = this.jouralId;
            String issueId = this.issueId;
            String key = Constant.KEY;
            RequestParams requestParams = new RequestParams();
            requestParams.put("mobileType", "0");
            requestParams.put("jouralId", this.jouralId);
            requestParams.put("issueId", this.issueId);
            requestParams.put("key", Constant.KEY);
            requestParams.put("fileType", "json");
            // The signature joins journal id, issue id, key and a fixed suffix in the same order
            // as the sign rule in the issue list request.
            requestParams.put("sign", MD5Util.getMD5Encoding(jouralId + issueId + key + "YOUR_SIGN_SECRET"));
            SpiderHttpClient.get(IssueColumnActivity.this,
                    getString(R.string.issueColumn), requestParams, new GsonHttpResponseHandler<IssueColumns>(IssueColumns.class) {
                        @Override
                        public void onSuccess(IssueColumns result) {
                            List<IssueColumn> simpleList = result.getColumnList();
                            IssueColumnAdapter simpleAdapter = new IssueColumnAdapter(
                                    IssueColumnActivity.this, simpleList, freeNumber, pageNum);
                            listview.setAdapter(simpleAdapter);
                            closeDialog();
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            // On failure only the progress dialog closes: the list stays empty and
                            // no message is shown.
                            closeDialog();
                        }
                    });
        }
    }

    private void buyDz() {
        // The order screen receives the issue, the journal and the "buy_title" extra under the key
        // "title".
        if(AppSetting.isLogin(IssueColumnActivity.this)){
            Intent intent = new Intent(IssueColumnActivity.this,
                    OrderBuyTypeActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("issueId", issueId);
            bundle.putString("jouralId", jouralId);
            bundle.putString("title", title);
            intent.putExtras(bundle);

            startActivity(intent);
        }else{
            Intent intent = new Intent(IssueColumnActivity.this,
                    LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        // This reports the same analytics page name as the issue list screen.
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
