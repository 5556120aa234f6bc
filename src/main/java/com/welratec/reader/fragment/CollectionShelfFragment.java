/*
 * Shows the favorite bookshelf as a grid and opens a tapped book in ReaderMagazineActivity.
 * refresh reads the book list from SQLiteUtil on a worker thread into newBooks, then posts
 * executeRefreshPage. That step copies the list into the displayed books list and builds or
 * notifies the adapter. A refresh asked for before onCreateView only sets the static needRefresh
 * flag, and onCreateView then runs it. Tapping a book that has a saved page first asks whether to
 * continue from there.
 */
package com.welratec.reader.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.welratec.reader.R;
import com.welratec.reader.ReaderMagazineActivity;
import com.welratec.reader.adpater.ShelfGridViewAdapter;
import com.welratec.reader.bean.BookShelf;
import com.welratec.reader.util.SQLiteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏的书架 Fragment
 */
public class CollectionShelfFragment extends BaseFragment {
	private View mContentView;
	private GridView gridView;
	/**
	 * Static, so one value is shared by every instance; CollectionFragment also reads it to decide
	 * on a reload.
	 */
	private static boolean needRefresh = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContentView = inflater.inflate(R.layout.collection_shelf_layout, container, false);
		
		// dbHelper also shows that the view exists, since refresh checks it before loading.
		dbHelper = new SQLiteUtil(getActivity());
		gridView = (GridView) mContentView.findViewById(R.id.gridview_shelf);
		gridView.setSelector(getResources().getDrawable(R.drawable.listitem_selector));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Taps do nothing in edit mode; otherwise the position indexes the displayed books
				// list.
				if (!adapter.isEdit()) {
					tryRead(books.get(position));
				}
			}
		});
		if (needRefresh) {
			refresh();
		}
		return mContentView;
	}
	
	@Override
	public void loadData() {
		openDialog();
		refresh();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// the page starts hidden; CollectionFragment shows it when it is selected (the support
		// library no longer wraps a fragment's view in a FrameLayout, so the view is the page)
		mContentView.setAlpha(0);
		super.onActivityCreated(savedInstanceState);
	}

	public void refresh() {
		// Asked before the view is made (CollectionFragment loads both pages at once): load when it is.
		if (dbHelper == null) {
			needRefresh = true;
			return;
		}
		new Thread() {
			@Override
			public void run() {
				List<BookShelf> loaded = dbHelper.getBookList();
				// newBooks is filled under its lock on the worker thread and read under the same
				// lock on the UI thread, so the copy never sees it half filled.
				synchronized (newBooks) {
					newBooks.clear();
					newBooks.addAll(loaded);
				}
				// Posting to the view runs the display update on the UI thread.
				mContentView.post(executeRefreshPage);
				super.run();
			}
		}.start();
	}
	
	public static boolean isNeedRefresh() {
		return needRefresh;
	}
	
	public static void setNeedRefresh(boolean needRefresh) {
		CollectionShelfFragment.needRefresh = needRefresh;
	}
	
	/**
	 * 书架的Book的集合，用于显示
	 */
	private List<BookShelf> books = new ArrayList<BookShelf>();
	private final List<BookShelf> newBooks = new ArrayList<BookShelf>();
	/**
	 * 适配器，用于填充GridView
	 */
	private ShelfGridViewAdapter adapter;
	/**
	 * 数据库操作类
	 */
	private SQLiteUtil dbHelper;
	/**刷新页面**/
	private final Runnable executeRefreshPage=new Runnable() {
		@Override
		public void run() {
			// books is cleared and refilled in place, so the list object passed to the adapter
			// stays the same.
			books.clear();
			synchronized (newBooks) {
				books.addAll(newBooks);
			}
			if(adapter==null){
				adapter = new ShelfGridViewAdapter(getActivity(), books);
				adapter.setGridView(gridView);
				gridView.setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
			// Clears the flag and closes the dialog that loadData opened.
			needRefresh = false;
			closeDialog();
		}
	};
	
	public void setEdit() {
		if(adapter != null) adapter.setEdit();
		// Only grid cells currently attached are updated; each delete mark follows the adapter's
		// new edit state.
		int count = gridView.getChildCount();
		for(int i = 0;i < count;i++) {
			gridView.getChildAt(i).findViewById(R.id.item_delete).setVisibility(
					adapter.isEdit() ? View.VISIBLE : View.INVISIBLE);
		}
	}
	
	public boolean isEdit() {
		return adapter == null ? false : adapter.isEdit();
	}
	
	private void tryRead(BookShelf book) {
		String issueId = book.getIssueid();
		String bookPage = dbHelper.getReadBookPage(issueId);
		// With no saved page, either null or empty, the book opens from the start; otherwise the
		// user chooses.
		if (bookPage == null || "".equals(bookPage)) {
			startReaderActivity(null, book);
		} else {
			bookmarkDialog(bookPage, book);
		}
	}
	
	protected void bookmarkDialog(final String bookPage, final BookShelf book) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// OK resumes at the saved page; cancel opens the book without a bookmark.
		builder.setMessage(R.string.continue_to_the_last_reading);
		
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				startReaderActivity(bookPage, book);
			}
		});

		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				startReaderActivity(null, book);
			}
		});
		builder.show();
	}
	
	private void startReaderActivity(final String bookMark, final BookShelf book) {
		Intent readIntent = new Intent(getActivity(), ReaderMagazineActivity.class);
		if(bookMark != null) readIntent.putExtra("bookmark", bookMark);
		boolean probation = false;
		// A book is a trial when it is neither bought ("1") nor free ("true"). For example, bought
		// "0" with free "false" gives probation true, and only then is freeNumber added.
		if(!book.getBookBuy().equals("1") && !book.getBookFree().equals("true")) {
			probation = true;
		}
		if(probation) readIntent.putExtra("freeNumber", book.getFreeNumber());
		// download is true only when the stored download state equals "finished".
		readIntent.putExtra("download", dbHelper
				.getBookDownState(book.getIssueid()).equals("finished") ? true : false);
		readIntent.putExtra("title", book.getTitle());
		readIntent.putExtra("filePath", book.getBookPath());
		readIntent.putExtra("jouralId", book.getJouralid());
		readIntent.putExtra("issueId", book.getIssueid());
		readIntent.putExtra("probation", probation);
		readIntent.putExtra("jouralImage", book.getBookUrl());
		readIntent.putExtra("period", book.getPeriod());
		startActivity(readIntent);
	}

}
