/*
 * Fetches the bulletin list with one signed POST and shows it in listView. loadData runs once from
 * onCreate and opens a progress dialog that both callbacks close; on success it fills the list
 * with a new BulletinListAdapter. Item taps read the clicked Bulletin back from the adapter and
 * start WapBannerActivity or ReaderMagazineActivity. With no network nothing is requested, and
 * Constant.setNetwork is called instead.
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
import com.welratec.reader.adpater.BulletinListAdapter;
import com.welratec.reader.bean.Bulletin;
import com.welratec.reader.bean.BulletinList;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;

import java.util.List;

/**
 * 活动公告列表：点一条打开它链接的网页，没有链接时打开它的文章。
 */
public class BulletinListActivity extends BaseActivity {
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.legacy_list_activity);
		setTitleName(R.string.bulletin);
		View backBtn = findViewById(R.id.back_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// As the main screen's banners: a web page when the bulletin links one, else its article.
				Bulletin bulletin = (Bulletin) parent.getAdapter().getItem(position);
				Intent intent = new Intent();
				String path = bulletin.getAdvlinkpath();
				// A null or empty link falls through to the article branch; a bulletin with
				// neither a link nor an id does nothing on tap.
				if (path != null && !"".equals(path)) {
					intent.setClass(BulletinListActivity.this, WapBannerActivity.class);
					intent.putExtra("bannerURL", path);
					startActivity(intent);
				} else if (bulletin.getId() != null && !"".equals(bulletin.getId())) {
					// download=false makes the reader fetch the article online; because no
					// probation extra is sent, ReaderMagazineActivity reads just this one article.
					intent.setClass(BulletinListActivity.this, ReaderMagazineActivity.class);
					intent.putExtra("download", false);
					intent.putExtra("articleId", bulletin.getId());
					intent.putExtra("jouralId", bulletin.getJouralId());
					intent.putExtra("issueId", bulletin.getIssueId());
					intent.putExtra("isbanner", true);
					startActivity(intent);
				}
			}
		});
		loadData();
	}

	private void loadData() {
		if (!NetWorkTool.isAccessNetwork(this)) {
			Constant.setNetwork(this);
			return;
		}
		openDialog();
		RequestParams params = new RequestParams();
		params.put("method", getString(R.string.getBulletinList));
		params.put("mobileType", "0");
		params.put("pos", "0");
		params.put("clientType", "0");
		// The sign is the MD5 of Constant.KEY followed by a fixed string, and it is sent alongside
		// the key itself.
		params.put("sign", MD5Util.getMD5Encoding(Constant.KEY + "SIGN_SALT_PLACEHOLDER"));
		params.put("key", Constant.KEY);
		params.put("fileType", "json");
		SpiderHttpClient.post(this, getString(R.string.readerUserMethod), params,
				new GsonHttpResponseHandler<BulletinList>(BulletinList.class) {
					@Override
					public void onSuccess(BulletinList bean) {
						closeDialog();
						// A result the server marks as failed shows its message and leaves the
						// list as it was.
						if (!isRequestSuccess(bean.getResult())) {
							showToast(bean.getMessage());
							return;
						}
						List<Bulletin> bulletins = bean.getBulletinList();
						// A null list leaves listView without an adapter, so the screen stays
						// empty.
						if (bulletins != null) {
							listView.setAdapter(new BulletinListAdapter(BulletinListActivity.this, bulletins, listView));
						}
					}

					@Override
					public void onFailure(Throwable error) {
						closeDialog();
						networkHint();
					}
				});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_btn) {
			finish();
		}
	}
}
