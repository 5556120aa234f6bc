/*
 * A full-width popup with three share targets and a cancel row. Every tap first dismisses the
 * popup. A target tap maps to a share-type string, then asks the ArticleListener for the current
 * article. The article's title, share URL, text and any locally cached picture path are packed as
 * extras for ShareInfoActivity. The owner must call setArticleListener, or every share ends in the
 * error toast.
 */
package com.welratec.reader.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.net.spider.util.Utility;
import com.welratec.reader.R;
import com.welratec.reader.ShareInfoActivity;
import com.welratec.reader.ui.entity.magazine.Article;
import com.welratec.reader.util.BitmapUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 分享弹窗：新浪微博、微信好友、微信朋友圈。选择后把当前文章交给 ShareInfoActivity 编辑并发送。
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

	/**
	 * 提供要分享的文章
	 */
	public interface ArticleListener {
		Article getCurrentArticle();
	}

	private Activity activity;
	/**
	 * May stay null; onClick then treats it as an article that has not loaded yet.
	 */
	private ArticleListener articleListener;

	public SharePopupWindow(Activity activity) {
		super(activity);
		this.activity = activity;
		View contentView = LayoutInflater.from(activity).inflate(R.layout.share_popup_window, null);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// A non-null background is what lets outside touches dismiss a PopupWindow on older
		// platform versions; colour 0 keeps it transparent.
		setBackgroundDrawable(new ColorDrawable(0));
		contentView.findViewById(R.id.share_xl).setOnClickListener(this);
		contentView.findViewById(R.id.share_wx).setOnClickListener(this);
		contentView.findViewById(R.id.share_pyq).setOnClickListener(this);
		contentView.findViewById(R.id.share_cancle).setOnClickListener(this);
	}

	public void setArticleListener(ArticleListener articleListener) {
		this.articleListener = articleListener;
	}

	@Override
	public void onClick(View v) {
		// Runs before the id switch, so cancel and all three targets close the popup alike.
		dismiss();
		String shareType;
		switch (v.getId()) {
		case R.id.share_xl:
			shareType = "SINA";
			break;
		case R.id.share_wx:
			shareType = "WEIXIN";
			break;
		case R.id.share_pyq:
			shareType = "WEIXIN_CIRCLE";
			break;
		// Reached for share_cancle and any other id: the popup closes and nothing is started.
		default:
			return;
		}
		Article article = articleListener == null ? null : articleListener.getCurrentArticle();
		if (article == null) {
			// 文章尚未加载完成
			Toast.makeText(activity, R.string.share_error, Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(activity, ShareInfoActivity.class);
		intent.putExtra(ShareInfoActivity.SHARE_TYPE, shareType);
		intent.putExtra(ShareInfoActivity.EXTRA_SHARE_TITLE, getTitle(article));
		intent.putExtra(ShareInfoActivity.EXTRA_SHARE_URL, article.getShareurl());
		intent.putExtra(ShareInfoActivity.EXTRA_SHARE_CONTENT, getContent(article));
		// Always a list, possibly empty when no picture file is cached.
		intent.putStringArrayListExtra(ShareInfoActivity.EXTRA_PIC_URI, getPictureFiles(article));
		activity.startActivity(intent);
	}

	/**
	 * 分享标题：文章标题；图集里的单张图片没有标题，用应用名
	 */
	private String getTitle(Article article) {
		// A null, empty or whitespace-only title falls back to the app name, so the extra is never
		// blank.
		if (article.getTitle() != null && article.getTitle().trim().length() > 0) {
			return article.getTitle();
		}
		return activity.getString(R.string.app_name);
	}

	/**
	 * 分享文字：摘要，没有摘要时用副标题，再没有用标题
	 */
	private String getContent(Article article) {
		if (article.getSummary() != null && article.getSummary().trim().length() > 0) {
			return article.getSummary();
		}
		if (article.getSubTitles() != null && article.getSubTitles().trim().length() > 0) {
			return article.getSubTitles();
		}
		// The last fallback is the raw title, which may itself be null or blank.
		return article.getTitle();
	}

	/**
	 * 文章配图已下载到本地缓存时，作为可选的分享图片
	 */
	private ArrayList<String> getPictureFiles(Article article) {
		ArrayList<String> files = new ArrayList<String>();
		String picture = article.getPicture();
		if (picture == null || picture.trim().length() == 0) {
			// A blank picture name returns the empty list without touching either cache.
			return files;
		}
		// BitmapUtils' cache is checked first and Utility's cache second. The first file that
		// exists wins, so at most one path is added.
		File cached = BitmapUtils.getInstanse().getFile(false, false, picture);
		if (cached == null || !cached.exists()) {
			cached = Utility.getCacheFile(picture);
		}
		if (cached != null && cached.exists()) {
			files.add(cached.getAbsolutePath());
		}
		return files;
	}
}
