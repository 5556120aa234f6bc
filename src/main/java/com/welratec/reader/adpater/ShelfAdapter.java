/*
 * Shows a list of books as shelf rows of three slots, filling each slot with a cover, status
 * badge, purchase mark and download progress. getView maps row position p to books 3p, 3p+1 and
 * 3p+2. For each filled slot, initDownloader takes a Downloader from the shared DownloaderUtils
 * map and registers that slot's progress bar and percent text under the book's download address.
 * The updateView callback then advances those bars as DownloaderUtils reports bytes. Clicks are
 * routed by the download state stored in SQLite, long clicks reveal delete icons, and deletes
 * shrink the list and refresh. An OnDeleteOrUpdateBookListener must be set before a delete or a
 * click on a new book, or onDeleteOrUpdate throws.
 */
package com.welratec.reader.adpater;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.spider.http.AsyncBitmapRequest;
import com.welratec.reader.R;
import com.welratec.reader.ReaderContentActivity;
import com.welratec.reader.app.ReaderApplication;
import com.welratec.reader.bean.BookShelf;
import com.welratec.reader.bean.LoadInfo;
import com.welratec.reader.store.Downloader;
import com.welratec.reader.util.BitmapHttpClient;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.DownloaderUtils;
import com.welratec.reader.util.FileUtils;
import com.welratec.reader.util.SQLiteUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShelfAdapter extends BaseAdapter {

	/**
	 * getStatus upper-cases the stored status and passes it to valueOf, so "new" maps to NEW. Any
	 * other text than new, online or none throws IllegalArgumentException, and a null status
	 * throws NullPointerException.
	 */
	private enum Status {
		NEW, ONLINE, NONE;
		public static Status getStatus(String status) {
			return Status.valueOf(status.toUpperCase());
		}
	}

	private Context context;
	/**
	 * size is the book count, taken in the constructor and again after each delete; rowNum is that
	 * count divided into rows of three, rounded up.
	 */
	private int size, rowNum;
	private SQLiteUtil dbHelp;
	private LayoutInflater inflater;
	private List<BookShelf> books;
	/**
	 * Shared by getView and the click listeners, so it holds whichever book was handled last, not
	 * the book of any particular row.
	 */
	private BookShelf book = new BookShelf();
	private View view;
	private ViewHolder holder = null;

	/**
	 * setDelShow and setDelGone walk this list, so only frames currently bound to a book get their
	 * delete icon toggled.
	 */
	private ArrayList<View> myViews = new ArrayList<View>();
	// 图书删除按钮是否显示
	public boolean delIconShow = false;
	/**
	 * Rebuilt on every initDownloader call from the application's save directory, with a trailing
	 * slash appended.
	 */
	private String SAVE_DIR;
	/**
	 * Reassigned in the constructor to what DownloaderUtils.getDownloaders returns; frameListener
	 * reads from this field, while the other methods call getDownloaders directly.
	 */
	private Map<String, Downloader> downloaders = new HashMap<String, Downloader>();
	/**
	 * Keyed by download address. initDownloader fills these two maps and updateView reads them. An
	 * entry is dropped when its download completes or when the row holding its view is recycled.
	 */
	private Map<String, ProgressBar> progressBars = new HashMap<String, ProgressBar>();
	private Map<String, TextView> textviews = new HashMap<String, TextView>();
	private DownloaderUtils util = DownloaderUtils.getInstance();
	/**
	 * Written by both initDownloader and updateView, so it only points at the most recently
	 * touched percent label.
	 */
	private TextView percent;
	private Handler handler = DownloaderUtils.getHandler();
	/**
	 * Registered with DownloaderUtils in the constructor and called with a download address and a
	 * byte count. A count of -2 pauses the downloader and shows an error toast. The play icons of
	 * the slot are hidden only while the downloader reports it is downloading and the count is not
	 * -1.
	 */
	DownloaderUtils.UpdateView updateView=new DownloaderUtils.UpdateView(){
		@Override
		public void update(String url, int len) {
			ProgressBar bar=progressBars.get(url);
			Downloader download=DownloaderUtils.getDownloaders().get(url);
			if(len==-2){
				if(download!=null){
					download.pause();
				}
				Toast.makeText(context, context.getResources().getString(R.string.download_error_restart),500).show();
			}
			if(bar!=null){
				// A bar whose downloader has already left the shared map is not advanced.
				if(download==null){
					return;
				}
				bar.incrementProgressBy(len);
				percent=textviews.get(url);
				// For example, progress 512 of max 2048 gives 0.25 and shows "25%". The cast
				// truncates, so 2047 of 2048 still shows "99%" until the bar is full.
				float num= (float)bar.getProgress()/bar.getMax();
				int result = (int)(num*100);
				percent.setText(result+ "%");
				if(download.isdownloading()&&len!=-1){
					if(getplay(bar, R.id.left_play)!=null)
						getplay(bar, R.id.left_play).setVisibility(View.GONE);
					if(getplay(bar, R.id.center_play)!=null)
						getplay(bar, R.id.center_play).setVisibility(View.GONE);
					if(getplay(bar, R.id.right_play)!=null)
						getplay(bar, R.id.right_play).setVisibility(View.GONE);
				}
				// On completion, the bar and text are hidden and dropped from both maps, and the
				// downloader is deleted, reset and removed from the shared map. The state is then
				// stored as "finished" under the download address.
				if(bar.getProgress()==bar.getMax()){
					Toast.makeText(context, R.string.download_success,10).show();
					progressBars.get(url).setVisibility(View.INVISIBLE);
					textviews.get(url).setVisibility(View.INVISIBLE);
					progressBars.remove(url);
					textviews.remove(url);
					download.delete(url);
					download.reset();
					DownloaderUtils.getDownloaders().remove(url);
					dbHelp.setBookDownState(url, "finished");
				}
			}
		}
	};

	/**
	 * Works out the row count from the initial list and hooks updateView into DownloaderUtils. The
	 * context is later cast to Activity in initDownloader, so it has to be an Activity.
	 */
	public ShelfAdapter(Context context, View view,List<BookShelf> books) {
		this.context = context;
		this.view = view;
		this.books = books;
		dbHelp = new SQLiteUtil(context);
		inflater = LayoutInflater.from(context);
		size = this.books.size();

		// For example, 7 books give 7 / 3 + 1 = 3 rows, the last holding one book; 6 books give 2
		// rows, and an empty list gives 0 rows.
		rowNum = (size % 3 == 0 ? (size / 3) : (size / 3 + 1));
		DownloaderUtils.setUptateView(updateView);
		downloaders=DownloaderUtils.getDownloaders();
	}

	@Override
	public int getCount() {
		return rowNum;
	}

	@Override
	public Object getItem(int position) {
		// Returns the row position itself, not a book.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Index of the row's left book. Row 2, for example, shows books 6, 7 and 8.
		int index = position * 3;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.shelf_listview_item, null);
			findViews(holder, convertView);
			convertView.setTag(holder);
		} else {
			// A recycled row is blanked first. Its frames, bars and labels are then removed from
			// myViews and from the progress maps, so updates for its old books no longer reach
			// views that will now show other books.
			holder = (ViewHolder) convertView.getTag();
			// 清除view上的控件
			initHolder(holder);
			myViews.removeAll(Arrays.asList(holder.l_frameLayout, holder.c_frameLayout, holder.r_frameLayout));
			progressBars.values().removeAll(Arrays.asList(holder.l_proBar, holder.c_proBar, holder.r_proBar));
			textviews.values().removeAll(Arrays.asList(holder.l_percent, holder.c_percent, holder.r_percent));
		}

		// Each slot is filled only when its book exists, so trailing slots of the last row stay as
		// initHolder blanked them.
		if (index < size) {
			book = books.get(index);
			String imageUrl = book.getBookUrl();
			// The cover is tagged with its image URL so the asynchronous image callback in
			// setImage can find it again by tag.
			holder.l_Pic.setTag(imageUrl);
			setImage(imageUrl, holder.l_Pic);
			holder.l_Pic.setBackgroundResource(R.drawable.shelf_bg);
			setLeftTag(book.getBookStatus(), holder.l_frameLayout);
			if ("1".equals(book.getBookBuy())) {
				holder.l_Buy.setVisibility(View.VISIBLE);
			}
			initDownloader(book,holder.l_frameLayout);
			// Every slot receives the row's left index; the listeners add 0, 1 or 2 according to
			// which frame or delete icon was clicked.
			setListener(holder.l_frameLayout, index);
			setDelListener(holder.l_del, index);
			// myViews holds the frames of filled slots; a recycled row's frames are removed before
			// the row is filled again, and the list is cleared after a delete.
			myViews.add(holder.l_frameLayout);
			
			setLongListener(holder.l_frameLayout);
		}

		if ((index + 1) < size) {
			book = books.get(index + 1);
			String imageUrl = book.getBookUrl();
			holder.c_Pic.setTag(imageUrl);
			setImage(imageUrl, holder.c_Pic);
			holder.c_Pic.setBackgroundResource(R.drawable.shelf_bg);
			setCenterTag(book.getBookStatus(), holder.c_frameLayout);
			if ("1".equals(book.getBookBuy())) {
				holder.c_Buy.setVisibility(View.VISIBLE);
			}
			initDownloader(book,holder.c_frameLayout);
			setListener(holder.c_frameLayout, index);
			setDelListener(holder.c_del, index);
			myViews.add(holder.c_frameLayout);
			
			setLongListener(holder.c_frameLayout);
		}

		if ((index + 2) < size) {
			book = books.get(index + 2);
			String imageUrl = book.getBookUrl();
			holder.r_Pic.setTag(imageUrl);
			setImage(imageUrl, holder.r_Pic);
			holder.r_Pic.setBackgroundResource(R.drawable.shelf_bg);
			setRightTag(book.getBookStatus(), holder.r_frameLayout);
			if ("1".equals(book.getBookBuy())) {
				holder.r_Buy.setVisibility(View.VISIBLE);
			}
			initDownloader(book,holder.r_frameLayout);
			setListener(holder.r_frameLayout, index);
			setDelListener(holder.r_del, index);
			myViews.add(holder.r_frameLayout);
			
			setLongListener(holder.r_frameLayout);
		}
		// Keeps delete mode on for rows bound after it was switched on.
		if(delIconShow ){
			setDelShow();
		}
		
		return convertView;
	}
	/**
	 * Shows progress only for a book with a download address whose state is neither "finished" nor
	 * "undownload"; every other book returns without touching its slot's bar.
	 */
	private void initDownloader(BookShelf book,FrameLayout v){
		String address= book.getBookAddress();
		String issueId=book.getIssueid();
		if("".equals(address) || address==null){
			return;
		}
		String downstate=book.getDownFinish();
		if("finished".equals(downstate) || "undownload".equals(downstate)){
			return;
		}else{
			// The context cast fails with ClassCastException unless the adapter was built with an
			// Activity.
			SAVE_DIR =((ReaderApplication) ((Activity)context).getApplication()).getSaveDir(context)
					.toString()+"/";
			// The download target is the save directory plus the issue id plus ".zip".
			String bookName=issueId+".zip";
			String localfile = SAVE_DIR+bookName;  
			// An existing downloader for this address is reused, so rebinding a row does not start
			// a second download of the same file.
			Downloader downloader=DownloaderUtils.getDownloaders().get(address);
			if(downloader==null){
				downloader = new Downloader(address, localfile, 1, context, handler); 
				DownloaderUtils.getDownloaders().put(address, downloader);
			}
			LoadInfo loadInfo=downloader.getDownloaderInfors();
			downloader.close();
			// When the completed amount already equals the file size, no bar or play icon is
			// shown.
			if(loadInfo.getFileSize() == loadInfo.getComplete()){
				return;
			}
			ImageView play = null;
			ProgressBar bar=null;
			// The frame id selects which slot's play icon, bar and percent label belong to this
			// book.
			switch (v.getId()) {
			case R.id.left_frameLayout:
				play=(ImageView) v.findViewById(R.id.left_play);
				playListener(v,play,book);
				
				 bar = (ProgressBar) v.findViewById(R.id.left_progressBar);
				 percent =(TextView) v.findViewById(R.id.left_percent);
				break;
			case R.id.center_frameLayout:
				play=(ImageView) v.findViewById(R.id.center_play);
				playListener(v,play,book);
				
				bar = (ProgressBar) v.findViewById(R.id.center_progressBar);
				percent =(TextView) v.findViewById(R.id.center_percent);
				break;
			case R.id.right_frameLayout:
				play=(ImageView) v.findViewById(R.id.right_play);
				playListener(v,play,book);
				
				bar = (ProgressBar) v.findViewById(R.id.right_progressBar);
				percent =(TextView) v.findViewById(R.id.right_percent);
				break;

			default:
				break;
			}
			// The play icon is shown only when the download is idle, so a tap on it can resume.
			if(downloader.isdownloading()){
				play.setVisibility(View.GONE);
			}else{
				play.setVisibility(View.VISIBLE);
			}
			if(bar!=null){
				bar.setVisibility(View.VISIBLE);
				// The bar is measured in the same units as the file size, and it starts from the
				// downloader's finishSize so a rebind resumes at the true position.
				bar.setMax(loadInfo.getFileSize());
				bar.setProgress(downloader.finishSize);
				progressBars.put(address, bar);
				percent.setVisibility(View.VISIBLE);
				float num= (float)bar.getProgress()/bar.getMax();
				int result = (int)(num*100);
				percent.setText(result+ "%");
				textviews.put(address, percent);
			}
			
		}
		
	}

	/**
	 * Climbs from the bar to its parent, which must be a RelativeLayout, then to that one's
	 * parent, which must be a FrameLayout, and looks up the play icon there. It returns null when
	 * the bar is null or detached.
	 */
	private ImageView getplay(ProgressBar mybar,int id) {
		if(mybar==null){
			return null;
		}
		if((RelativeLayout)mybar.getParent()==null){
			return null;
		}
		return (ImageView) ((FrameLayout)((RelativeLayout)mybar.getParent()).getParent()).findViewById(id);
	}

	/**
	 * A tap refuses to start when the shared downloader map holds more than 5 entries, so 6 or
	 * more are turned away with a toast. Otherwise it hides the play icon and starts the
	 * downloader already registered for this address, then hides whichever online badge the frame
	 * contains.
	 */
	private void playListener(final FrameLayout framelayout,final ImageView paly,final BookShelf book) {
		final String address=book.getBookAddress();
		book.getIssueid();
		paly.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				int maxNum=5;
				if(DownloaderUtils.getDownloaders().size()> maxNum){
					Toast.makeText(context,"超出下载数量限制，请稍后！",300).show();
				}else{
					paly.setVisibility(View.GONE);
					Downloader downloader=DownloaderUtils.getDownloaders().get(address);
					if(downloader!=null){
						downloader.getDownloaderInfors();
						downloader.download();
						if(framelayout.findViewById(R.id.left_online)!=null)
							framelayout.findViewById(R.id.left_online).setVisibility(View.GONE);
						if(framelayout.findViewById(R.id.center_online)!=null)
							framelayout.findViewById(R.id.center_online).setVisibility(View.GONE);
						if(framelayout.findViewById(R.id.right_online)!=null)
							framelayout.findViewById(R.id.right_online).setVisibility(View.GONE);
					}
				}
				
			}
			
		});
		
	}

	/**
	 * Resets all three slots of a recycled row: clears the covers and their backgrounds and hides
	 * every badge, delete and play icon, percent label and bar.
	 */
	private void initHolder(ViewHolder holder) {
		// 清除view上的控件
		holder.l_Pic.setImageBitmap(null);
		holder.c_Pic.setImageBitmap(null);
		holder.r_Pic.setImageBitmap(null);

		holder.l_Pic.setBackgroundDrawable(null);
		holder.c_Pic.setBackgroundDrawable(null);
		holder.r_Pic.setBackgroundDrawable(null);

		holder.l_Buy.setVisibility(View.INVISIBLE);
		holder.c_Buy.setVisibility(View.INVISIBLE);
		holder.r_Buy.setVisibility(View.INVISIBLE);

		holder.l_New.setVisibility(View.INVISIBLE);
		holder.c_New.setVisibility(View.INVISIBLE);
		holder.r_New.setVisibility(View.INVISIBLE);

		holder.l_Online.setVisibility(View.INVISIBLE);
		holder.c_Online.setVisibility(View.INVISIBLE);
		holder.r_Online.setVisibility(View.INVISIBLE);

		holder.l_del.setVisibility(View.INVISIBLE);
		holder.c_del.setVisibility(View.INVISIBLE);
		holder.r_del.setVisibility(View.INVISIBLE);

		holder.l_play.setVisibility(View.INVISIBLE);
		holder.c_play.setVisibility(View.INVISIBLE);
		holder.r_play.setVisibility(View.INVISIBLE);
		
		holder.l_percent.setVisibility(View.INVISIBLE);
		holder.c_percent.setVisibility(View.INVISIBLE);
		holder.r_percent.setVisibility(View.INVISIBLE);
		
		holder.l_proBar.setVisibility(View.INVISIBLE);
		holder.c_proBar.setVisibility(View.INVISIBLE);
		holder.r_proBar.setVisibility(View.INVISIBLE);
		
		
	}

	/**
	 * 异步设置图片
	 * 
	 * @param imageUrl
	 * @param iv
	 */
	private void setImage(String imageUrl, final ImageView iv) {
		// BitmapHttpClient returns a bitmap at once when it can. The callback delivers a later
		// load by looking up the ImageView carrying that URL tag under the view passed to the
		// constructor; if the slot has been rebound to another URL, that lookup fails and the late
		// bitmap is dropped.
		Bitmap bitmap = BitmapHttpClient.image(context, iv, imageUrl,
				new AsyncBitmapRequest.Callback() {
					@Override
					public void imageLoaded(String imageUrl, Bitmap bitmap) {
						ImageView imageview = (ImageView) view.findViewWithTag(imageUrl);
						if (imageview != null) {
							imageview.setImageBitmap(bitmap);
						}
					}
				});

		if (bitmap == null) {
			iv.setImageBitmap(null);
		} else {
			iv.setImageBitmap(bitmap);
		}
	}

	/**
	 * 设置左侧标签显示
	 * 
	 * @param tag
	 * @param frameLayout
	 */
	private void setLeftTag(String tag, FrameLayout frameLayout) {
		// Only NEW shows a badge; ONLINE and NONE leave the slot as initHolder left it. The same
		// holds for the center and right versions below.
		switch (Status.getStatus(tag)) {
		case NEW:
			frameLayout.findViewById(R.id.left_new)
					.setVisibility(View.VISIBLE);

			break;

		default:
			break;
		}
	}

	/**
	 * 设置中间标签显示
	 * 
	 * @param tag
	 * @param frameLayout
	 */
	private void setCenterTag(String tag, FrameLayout frameLayout) {
		switch (Status.getStatus(tag)) {
		case NEW:
			frameLayout.findViewById(R.id.center_new).setVisibility(
					View.VISIBLE);
			break;

		default:
			break;
		}
	}

	/**
	 * 设置右侧标签显示
	 * 
	 * @param tag
	 * @param frameLayout
	 */
	private void setRightTag(String tag, FrameLayout frameLayout) {
		switch (Status.getStatus(tag)) {
		case NEW:
			frameLayout.findViewById(R.id.right_new).setVisibility(
					View.VISIBLE);
			break;

		default:
			break;
		}
	}

	/**
	 * 弹出dialog, 提示用户是否继续阅读
	 */
	protected void bookmarkDialog(final String bookPage, final BookShelf book) {
		// The positive button opens the reader at the saved page. The negative button opens it
		// from the start through startReaderActivity. frameListener sets the shelf flag and the
		// read state before showing this dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(R.string.continue_to_the_last_reading);
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// 启动浏览书本界面
						Intent readIntent = new Intent(context,
								ReaderContentActivity.class);
						readIntent.putExtra("bookmark", bookPage);
						// 下载完成标志
						readIntent.putExtra("download", true);
						// 传递书本名称
						readIntent.putExtra("title", book.getTitle());
						// 传递书本本地网址
						readIntent.putExtra("filePath", book.getBookPath());
						readIntent.putExtra("jouralId", book.getJouralid());
						readIntent.putExtra("issueId", book.getIssueid());
						context.startActivity(readIntent);
					}
				});
		builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// 启动浏览书本界面
						startReaderActivity(book, false);
					}
				});
		builder.show();
	}
	
	/**
	 * 启动书本浏览界面
	 * 
	 * @param book
	 * @param isProbation
	 */
	private void startReaderActivity(BookShelf book, boolean isProbation) {
		// Both branches pass title, jouralId and issueId. A probation launch adds freeNumber and
		// marks the book as not downloaded; a full launch passes the local file path, cover URL
		// and period.
		Constant.SHELF_READ_INTENT = true;// 标示是否从书架浏览图书
		
		/*
		 * 更新是否被阅读
		 */
		if ("unread".equals(book.getBookRead())) {
			dbHelp.updateBookRead(book.getIssueid());
		}

		Intent readIntent = new Intent(context, ReaderContentActivity.class);
		if (isProbation) {
			// 启动体验图书
			// 体验图书
			readIntent.putExtra("probation", true);
			// 打开体验版本的标志
			readIntent.putExtra("freeNumber", book.getFreeNumber());
			// 未下载标志
			readIntent.putExtra("download", false);
			//体验过本地也有文件夹
			readIntent.putExtra("shelf", true);
		} else {
			// 已下载标志
			readIntent.putExtra("download", true);
			// 传递书本本地网址
			readIntent.putExtra("filePath", book.getBookPath());
			readIntent.putExtra("jouralImage", book.getBookUrl());
			readIntent.putExtra("period", book.getPeriod());
		}
		// 传递书本名称
		readIntent.putExtra("title", book.getTitle());
		// 传递图书的id
		readIntent.putExtra("jouralId", book.getJouralid());
		// 传递期号的id
		readIntent.putExtra("issueId", book.getIssueid());
		context.startActivity(readIntent);
	}

	/**
	 * 书架图书点击listener
	 * @param v
	 * @param index
	 */
	private void setListener(View v, final int index) {
		// Before reading, the index is checked against the current list size, because deletes may
		// have shrunk the list since this listener was attached. Opening a book whose status is
		// "new" then triggers onUpdate.
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.left_frameLayout:
					if (index < books.size()) {
						book = books.get(index);
						frameListener(book, v);
						// 处理新书接口
						if ("new".equals(book.getBookStatus())) {
							onDeleteOrUpdate(false);
						}
					}
					break;
				case R.id.center_frameLayout:
					if ((index + 1) < books.size()) {
						book = books.get(index + 1);
						frameListener(book, v);
						// 处理新书接口
						if ("new".equals(book.getBookStatus())) {
							onDeleteOrUpdate(false);
						}

					}
					break;
				case R.id.right_frameLayout:
					if ((index + 2) < books.size()) {
						book = books.get(index + 2);
						frameListener(book, v);
						// 处理新书接口
						if ("new".equals(book.getBookStatus())) {
							onDeleteOrUpdate(false);
						}

					}
					break;

				}
			}

			
		});
	}

	/**
	 * 处理初始点击事件
	 * 
	 * @param book
	 */
	private void frameListener(BookShelf book,View v) {
		// Chooses the action from the download state stored for the issue id. "downloading" pauses
		// the download, "finished" opens the book, and "undownload" opens either a probation copy
		// or the online reader. Any other state does nothing.
		String issueId= book.getIssueid();

		String downstate=dbHelp.getBookDownState(issueId);
		if("downloading".equals(downstate)){
			Downloader downloader=downloaders.get(book.getBookAddress());
			if(downloader!=null){
				downloader.pause();
				// The first play icon found in the clicked frame, trying left, center and then
				// right, is made visible so the user can resume.
				if(v.findViewById(R.id.left_play)!=null)
				v.findViewById(R.id.left_play).setVisibility(View.VISIBLE);
				else if(v.findViewById(R.id.center_play)!=null){
					v.findViewById(R.id.center_play).setVisibility(View.VISIBLE);
				}else{
					v.findViewById(R.id.right_play).setVisibility(View.VISIBLE);
				}
			}
		//已经完成下载过程
		}else if("finished".equals(downstate)){
			//处理new按钮,阅读之后，删除new标志
			String status=book.getBookStatus();
			// Opening a new book stores status "none" and hides the new badge, so the badge is not
			// shown on the next bind.
			if("new".equals(status) ){
				dbHelp.setBookStatus(issueId, "none");
				if(v.findViewById(R.id.left_new)!=null)
				v.findViewById(R.id.left_new).setVisibility(View.GONE);
				else if(v.findViewById(R.id.center_new)!=null)
					v.findViewById(R.id.center_new).setVisibility(View.GONE);
				else
					v.findViewById(R.id.right_new).setVisibility(View.GONE);
					
			}
			//是否有书签
			
			String bookPage = dbHelp.getReadBookPage(issueId);

			// With no saved page, the book opens directly; otherwise the user is asked whether to
			// continue from the bookmark.
			if (bookPage == null || "".equals(bookPage)) {

				// 启动浏览书本界面
				startReaderActivity(book, false);
			} else {
				Constant.SHELF_READ_INTENT = true;//标示是否从书架浏览图书
				/*
				 * 更新是否被阅读
				 */
				if ("unread".equals(book.getBookRead())) {
					dbHelp.updateBookRead(book.getIssueid());
				}
				bookmarkDialog(bookPage, book);
			}
		//未下载过
		}else if("undownload".equals(downstate)){
			// 查看是否已经购买的书本
			if (!"1".equals(dbHelp.getBookBuyStatus(issueId)) && !"true".equals(book.getBookFree())) {
				// 启动体验图书
				startReaderActivity(book, true);
			} else {
				Constant.SHELF_READ_INTENT = true;//标示是否从书架浏览图书
				/*
				 * 更新是否被阅读
				 */
				if ("unread".equals(book.getBookRead())) {
					dbHelp.updateBookRead(book.getIssueid());
				}
				Intent readIntent = new Intent(context,
						ReaderContentActivity.class);
				readIntent.putExtra("download", false);// 下载完成标志
				readIntent.putExtra("probation", false);
				readIntent.putExtra("title", book.getTitle());// 传递书本名称
				readIntent.putExtra("jouralId", book.getJouralid());// 传递图书的id
				readIntent.putExtra("issueId", book.getIssueid());// 传递期号的id
				readIntent.putExtra("jouralImage", book.getBookUrl());
				readIntent.putExtra("period", book.getPeriod());
				context.startActivity(readIntent);
			}
			}
	}

	/**
	 * onDelete fires after a book has been removed from the list and the database; onUpdate fires
	 * after a book with status "new" is opened.
	 */
	public interface OnDeleteOrUpdateBookListener {

		/**
		 * 删除图书
		 */
		public void onDelete();

		/**
		 * 更新图书
		 */
		public void onUpdate();
	}

	private OnDeleteOrUpdateBookListener deleteOrUpdateBookListener;

	public void setOnDeleteOrUpdateBookListener(
			OnDeleteOrUpdateBookListener deleteBookListener) {
		this.deleteOrUpdateBookListener = deleteBookListener;
	}

	/**
	 * 更新或删除图书接口
	 * @param isDelete
	 */
	private void onDeleteOrUpdate(boolean isDelete) {
		// Throws IllegalArgumentException when no listener has been set, so the owner must
		// register one before the user can delete or open a new book.
		if (deleteOrUpdateBookListener == null) {
			throw new IllegalArgumentException(
					"ShelfAdapter not set Listener OnDeleteOrUpdateBookListener");
		}
		
		if(isDelete)
			deleteOrUpdateBookListener.onDelete();
		else
			deleteOrUpdateBookListener.onUpdate();

	}

	/**
	 * 删除图书
	 * 
	 * @param index
	 */
	private void setDelListener(ImageView iv, final int index) {
		// Deletes the book's files, its database row and its list entry, then calls onDelete. The
		// row count is recomputed afterwards, so 7 books becoming 6 gives 2 rows. myViews is
		// emptied because the following rebind refills it.
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.left_delete:
					DeleteDownFile(books.get(index).getBookPath());
					dbHelp.deleteBook(books.get(index).getIssueid());
					books.remove(index);
					onDeleteOrUpdate(true);
					break;
				case R.id.center_delete:
					DeleteDownFile( books.get(index + 1).getBookPath());
					dbHelp.deleteBook(books.get(index + 1).getIssueid());
					books.remove(index + 1);
					onDeleteOrUpdate(true);
					break;
				case R.id.right_delete:
					DeleteDownFile( books.get(index + 2).getBookPath());
					dbHelp.deleteBook(books.get(index + 2).getIssueid());
					books.remove(index + 2);
					onDeleteOrUpdate(true);
					break;
				}
				// 更新图书列表
				/*
				 * 判断删除后是否够三张图书
				 */
				size = books.size();
				rowNum = size % 3 == 0 ? size / 3 : size / 3 + 1;
				myViews.clear();
				notifyDataSetChanged();

			}
		});
	}

	/**
	 * Deletes the zip if present, then derives the unpacked folder by cutting the path at its last
	 * dot, so "x/123.zip" gives "x/123". That folder is cleared and then deleted. A path without a
	 * dot makes substring throw.
	 */
	protected void DeleteDownFile(String path) {
		String str=path;
		File delZipFile=new File(str);
		if(delZipFile.exists()){
			delZipFile.delete();
		}
		File delDirFile=new File(str.substring(0, str.lastIndexOf(".")));
		FileUtils.clearCacheFolder(delDirFile);
		delDirFile.delete();
	}
	
	/**
	 * Returning true consumes the long press, so no ordinary click fires after the delete icons
	 * appear.
	 */
	private void setLongListener(View v){
		v.setOnLongClickListener(new View.OnLongClickListener(){

			@Override
			public boolean onLongClick(View v) {
				//删除按钮全部显示
				setDelIconShow(true);
				setDelShow();
				return true;
			}
			
		});
	}
	
	/**
	 * Shows the delete icon in every frame in myViews. Rows bound later get it from the
	 * delIconShow check in getView.
	 */
	public void setDelShow(){
		for (int j = 0; j < myViews.size(); j++) {
			View mView = myViews.get(j);
			if(mView.findViewById(R.id.left_delete )!=null)
				mView.findViewById(R.id.left_delete).setVisibility(View.VISIBLE);
			if(mView.findViewById(R.id.center_delete )!=null)
				mView.findViewById(R.id.center_delete).setVisibility(View.VISIBLE);
			if(mView.findViewById(R.id.right_delete )!=null)
				mView.findViewById(R.id.right_delete).setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Clears the flag before hiding the icons, so rows bound afterwards also stay without delete
	 * icons.
	 */
	public void setDelGone(){
		//删除后 重新设置 参数
		setDelIconShow(false);
		for (int j = 0; j < myViews.size(); j++) {
			View mView = myViews.get(j);
			if(mView.findViewById(R.id.left_delete )!=null)
				mView.findViewById(R.id.left_delete).setVisibility(View.GONE);
			if(mView.findViewById(R.id.center_delete )!=null)
				mView.findViewById(R.id.center_delete).setVisibility(View.GONE);
			if(mView.findViewById(R.id.right_delete )!=null)
				mView.findViewById(R.id.right_delete).setVisibility(View.GONE);
		}

	}

	public boolean isDelIconShow() {
		return delIconShow;
	}

	public void setDelIconShow(boolean delIconShow) {
		this.delIconShow = delIconShow;
	}

	/**
	 * Looks up the nine views of each slot once per inflated row, so recycled rows skip repeated
	 * lookups.
	 */
	private void findViews(ViewHolder vh, View rootView) {
		vh.l_frameLayout = (FrameLayout) rootView
				.findViewById(R.id.left_frameLayout);
		vh.l_Pic = (ImageView) rootView.findViewById(R.id.left_cover);
		vh.l_play = (ImageView) rootView.findViewById(R.id.left_play);
		vh.l_del = (ImageView) rootView
				.findViewById(R.id.left_delete);
		vh.l_Buy = (ImageView) rootView
				.findViewById(R.id.left_buy);
		vh.l_New = (ImageView) rootView.findViewById(R.id.left_new);
		vh.l_Online = (ImageView) rootView
				.findViewById(R.id.left_online);
		vh.l_percent = (TextView) rootView
				.findViewById(R.id.left_percent);
		vh.l_proBar =(ProgressBar) rootView.findViewById(R.id.left_progressBar);

		vh.c_frameLayout = (FrameLayout) rootView
				.findViewById(R.id.center_frameLayout);
		vh.c_Pic = (ImageView) rootView.findViewById(R.id.center_cover);
		vh.c_play = (ImageView) rootView.findViewById(R.id.center_play);
		vh.c_del = (ImageView) rootView
				.findViewById(R.id.center_delete);
		vh.c_Buy = (ImageView) rootView
				.findViewById(R.id.center_buy);
		vh.c_New = (ImageView) rootView.findViewById(R.id.center_new);
		vh.c_Online = (ImageView) rootView
				.findViewById(R.id.center_online);
		vh.c_percent = (TextView) rootView
				.findViewById(R.id.center_percent);
		vh.c_proBar =(ProgressBar) rootView.findViewById(R.id.center_progressBar);

		vh.r_frameLayout = (FrameLayout) rootView
				.findViewById(R.id.right_frameLayout);
		vh.r_Pic = (ImageView) rootView.findViewById(R.id.right_cover);
		vh.r_play = (ImageView) rootView.findViewById(R.id.right_play);
		vh.r_del = (ImageView) rootView
				.findViewById(R.id.right_delete);
		vh.r_Buy = (ImageView) rootView
				.findViewById(R.id.right_buy);
		vh.r_New = (ImageView) rootView.findViewById(R.id.right_new);
		vh.r_Online = (ImageView) rootView
				.findViewById(R.id.right_online);
		vh.r_percent = (TextView) rootView
				.findViewById(R.id.right_percent);
		vh.r_proBar =(ProgressBar) rootView.findViewById(R.id.right_progressBar);
	}

	/**
	 * Holds the nine per-slot views of one row and is attached to the row with setTag.
	 */
	private final class ViewHolder {
		private FrameLayout l_frameLayout;
		private ImageView l_Pic;
		private ImageView l_play;
		private ImageView l_del;
		private ImageView l_Buy;
		private ImageView l_New;
		private ImageView l_Online;
		private TextView l_percent;
		private ProgressBar l_proBar;

		private FrameLayout c_frameLayout;
		private ImageView c_Pic;
		private ImageView c_play;
		private ImageView c_del;
		private ImageView c_Buy;
		private ImageView c_New;
		private ImageView c_Online;
		private TextView c_percent;
		private ProgressBar c_proBar;
		

		private FrameLayout r_frameLayout;
		private ImageView r_Pic;
		private ImageView r_play;
		private ImageView r_del;
		private ImageView r_Buy;
		private ImageView r_New;
		private ImageView r_Online;
		private TextView r_percent;
		private ProgressBar r_proBar;
	}

}
