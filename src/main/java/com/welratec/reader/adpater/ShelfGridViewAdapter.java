/*
 * Binds a list of shelf books to grid cells that show a cover, title and period, a delete button
 * in edit mode and a download-progress view. Each time a row is bound, initLoad either reuses the
 * loader that FileLoaderManager holds for the book's address or, if the stored download state is
 * not "finished", builds a new unstarted loader. Tapping the progress view starts, pauses or
 * resumes that loader. Loader events come back through Callback, which finds the visible cell with
 * getSpecifiedHolder and, when the download completes, unzips the archive and marks the book
 * finished. setGridView must be called before any loader event, because the cell lookup reads the
 * grid's first visible position.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welratec.reader.R;
import com.welratec.reader.bean.BookShelf;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.BitmapUtils;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.FileLoader;
import com.welratec.reader.util.FileLoaderManager;
import com.welratec.reader.util.FileUtils;
import com.welratec.reader.util.SQLiteUtil;
import com.welratec.reader.util.ZipUtil;
import com.welratec.reader.view.IssueDetailDownloaderView;
import com.welratec.reader.view.RatioImageView;

import java.io.File;
import java.util.List;

/**
 * 我的期刊书架期刊展示
 * 
 */
public class ShelfGridViewAdapter extends BaseAdapter {
	/**
	 * Ratio passed to setRatio on every cover image.
	 */
	private final float H_W_RATIO = 1.267f;

	private LayoutInflater inflater;
	private List<BookShelf> books;
	private Context context;
	private GridView gridView;
	private int paddingLeft;
	private int paddingRight;

	// 数据库帮助对象
	private SQLiteUtil dbHelper;
	/**
	 * Toggled by setEdit; controls whether each bound cell shows its delete button.
	 */
	private boolean isEdit = false;

	public ShelfGridViewAdapter(Context context, List<BookShelf> books) {
		inflater = LayoutInflater.from(context);
		this.books = books;
		this.context = context;
		// 15 dp converted to pixels; used as the outer padding on both sides of the grid.
		paddingLeft = Constant.dip2px(context, 15);
		paddingRight = paddingLeft;
		dbHelper = new SQLiteUtil(context);
	}

	@Override
	public int getCount() {
		return books.size();
	}

	@Override
	public Object getItem(int position) {
		return books.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Issue ids are text (not always digits) and nothing reads the item id, so the position
		// serves; parsing the issue id threw on a tap.
		return position;
	}

	/**
	 * Only flips the flag and does not notify, so visible cells change only when the grid next
	 * rebinds them.
	 */
	public void setEdit() {
		if (isEdit) {
			isEdit = false;
		} else {
			isEdit = true;
		}
	}

	public boolean isEdit() {
		return isEdit;
	}

	public void setGridView(GridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.collection_shelf_item, null);
			Holder holder = new Holder();
			holder.image = (RatioImageView) convertView.findViewById(R.id.item_image);
			holder.image.setRatio(H_W_RATIO);
			holder.title = (TextView) convertView.findViewById(R.id.item_title);
			holder.date = (TextView) convertView.findViewById(R.id.item_date);
			holder.delete = (ImageView) convertView.findViewById(R.id.item_delete);
			holder.loadView = (IssueDetailDownloaderView) convertView.findViewById(R.id.shelf_load_view);
			convertView.setTag(holder);
		}
		// Even positions get left padding and odd positions get right padding, so in a two-column
		// grid only the outer edges are inset.
		if (position % 2 == 0) {
			convertView.setPadding(paddingLeft, 0, 0, 0);
		} else {
			convertView.setPadding(0, 0, paddingRight, 0);
		}
		Holder holder = (Holder) convertView.getTag();
		final BookShelf book = books.get(position);
		BitmapUtils.getInstanse().setImageBitmap(book.getBookUrl(), holder.image);
		holder.title.setText(book.getTitle());
		holder.date.setText(book.getPeriod());

		// The progress view is rebound every time because a recycled holder may still show another
		// book's download.
		initLoad(holder,book);
		
		
		// The listener is set again on each bind so that it reads the position this cell now
		// holds.
		holder.delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BookShelf book = books.get(position);
				if (book.isPreIntall()) {
					AppSetting.setPreInstallDeleted(context, book.getIssueid());
				}
				dbHelper.deleteBook(book.getIssueid());
				String book_path = book.getBookPath();

				// The unzipped folder is the book path minus its extension, for example
				// "/x/book.zip" gives "/x/book", the same derivation unZip uses; the path must
				// contain a dot.
				String fileDir = book_path.substring(0, book_path.lastIndexOf("."));

				File file = new File(fileDir);
				// The folder is emptied first because File.delete removes only an empty directory.
				// The toast reports that delete alone; the database row is already gone and the
				// book leaves the list either way.
				FileUtils.clearCacheFolder(file);
				boolean isClear = file.delete();
				if (isClear) {
					Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
				}
				books.remove(position);
				notifyDataSetChanged();
			}
		});

		if (isEdit) {
			holder.delete.setVisibility(View.VISIBLE);
		} else {
			holder.delete.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	class Holder {
		RatioImageView image; // 封面
		TextView title; // 期刊名
		TextView date; // 期刊日期
		ImageView delete; // 删除按钮
		
		IssueDetailDownloaderView loadView;//下载的进度
	}

	private void  initLoad(Holder holder,BookShelf book){
		final BookShelf mBook=book;
		// A loader registered for this address stays in the manager, as the grid binds a row more
		// than once. A new one is added only from the click handler, when not yet started.
		FileLoader fileLoader = FileLoaderManager.getFileLoader(book.getBookAddress());
		final IssueDetailDownloaderView loadView = holder.loadView;
		// 未下载完成且没有正在进行的下载时，新建下载器
		if (fileLoader == null) {
			// A book that is not finished gets a fresh loader that is not yet registered;
			// registration happens on the first tap.
			if (!dbHelper.getBookDownState(mBook.getIssueid()).equals("finished")) {
				fileLoader = createNewFileLoader(mBook);
			}
		}
		final FileLoader loader = fileLoader;
		if (loader != null) {
			Callback callBack = new Callback(loader, mBook);
			// Replaces any earlier callback so that events update the cell and book from this
			// bind.
			loader.setOnChangeCallBack(callBack);
			holder.loadView.setVisibility(View.VISIBLE);
			holder.loadView.resume();
			holder.loadView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A cancelled loader, as set by downFailed, only triggers a rebind of the
					// grid.
					if (loader.isCancel()) {
						notifyDataSetChanged();
					} else if (loader.isPause()) {
						loadView.resume();
						loader.resume();
					} else if (!loader.isPause()) {
						// An unstarted loader is registered in the manager under the book address;
						// a running one is paused together with its view.
						if (!loader.isStarted()) {
							FileLoaderManager.addFileLoader(mBook.getBookAddress(), loader);
						} else {
							loadView.pause();
							loader.pause();
						}
					}
				}
			});
			// Keeps the view in step with a loader that is still paused after the unconditional
			// resume() above.
			if (loader.isPause()) {
				loadView.pause();
			}

		} else {
			holder.loadView.setVisibility(View.INVISIBLE);
		}
	
	}
	
	private FileLoader createNewFileLoader(BookShelf mBook) {
		FileLoader loader = new FileLoader(context, mBook.getBookAddress());
		loader.setFullPath(mBook.getBookPath());
		return loader;
	}

	/**
	 * The cell is looked up by path on every event because recycled views move. If the book is off
	 * screen, its progress is not shown; unzip and the "finished" state still happen.
	 */
	private class Callback implements FileLoader.onChangeCallBack {
		private FileLoader loader;
		private BookShelf mBook;

		/**
		 * The holder is found through the loader's full path, so the callback is not bound to one
		 * cell.
		 */
		public Callback(FileLoader loader, BookShelf mBook) {
			this.loader = loader;
			this.mBook = mBook;
		}

		@Override
		public void keepUpdateDownLoadProgress(String fileName, int fileLength, int finished) {
			Holder holder = getSpecifiedHolder(loader);

			// Completion is reached when the finished byte count equals the file length; unzipping
			// and the state change run even when the cell is off screen.
			if (fileLength == finished) {
				unZip(mBook.getBookPath());
				dbHelper.setBookDownState(mBook.getBookAddress(), "finished");
			}
			if (holder != null) {
				holder.loadView.setFileLength(fileLength);
				holder.loadView.setProgress(finished);
			}
		}

		@Override
		public void initDownLoadProgress(String fileName, int fileLength, int finished) {

		}

		@Override
		public void downFailed(FileLoader fileLoader) {
			// All failure handling, including cancel and the "stopdownload" state, runs only when
			// the book's cell is on screen.
			Holder holder = getSpecifiedHolder(loader);
			if (holder != null) {
				holder.loadView.pause();
				Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();

				if (loader != null) {
					loader.cancel();
				}
				dbHelper.setBookDownState(mBook.getBookAddress(), "stopdownload");
			}
		}
	}

	/**
	 * Turns the book's list index into a child index of the grid: a book at index 7 with first
	 * visible position 4 is child 3. A negative result gives null, and getChildAt returns null
	 * beyond the visible children.
	 */
	private Holder getSpecifiedHolder(FileLoader loader) {
		Holder holder = null;

		int postion = getPostion(loader.getFullPath());
		postion = postion - gridView.getFirstVisiblePosition();
		if (postion >= 0) {
			View view = gridView.getChildAt(postion);
			if (view != null) {
				holder = (Holder) view.getTag();
			}
		}
		return holder;
	}

	/**
	 * Linear scan that returns the first book whose path matches, or -1 if none does.
	 */
	private int getPostion(String path) {
		int index = -1;
		for (int i = 0; i < books.size(); i++) {
			if (books.get(i).getBookPath().equals(path)) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Unzips only when the target folder does not exist yet; on success the archive is deleted and
	 * on failure it is kept.
	 */
	private void unZip(String book_path) {
		String fileDir = book_path.substring(0, book_path.lastIndexOf("."));
		File downFile = new File(fileDir);
		if (!downFile.exists()) {

			boolean isUnZip = new ZipUtil().unZip(book_path, fileDir);
			if (!isUnZip) {
				Toast.makeText(context, "解压内容为空", Toast.LENGTH_SHORT).show();
			} else {
				new File(book_path).delete();
				Toast.makeText(context, "解压成功", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
