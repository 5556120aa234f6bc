/*
 * Keeps a list of download entries and its on-screen list in step with progress broadcasts from
 * the download service. onReceive accepts only the download action and finds the matching
 * DownloadConInfo in the list given to setDownloadList, first by the broadcast position and
 * otherwise by download name. updateItemView then copies the new status and progress into that
 * list object. It redraws the row's download view, found by getDownloadViewAt, only when
 * isPositionVisible says the row is on screen. Broadcasts that arrive before a list is set are
 * ignored.
 */
package com.welratec.reader.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;

import com.welratec.base.widget.load.SpiderRecyclerView;
import com.welratec.reader.service.DownloadService;
import com.welratec.reader.ui.adapter.BookselfGridAdapter;
import com.welratec.reader.ui.adapter.PurchaseRecycleAdapter;
import com.welratec.reader.ui.entity.DownloadConInfo;
import com.welratec.reader.ui.widget.dl.BaseDownloadView;

import java.util.List;

/**
 * 下载全局广播接收器<br />
 *
 * 广播的信息中包含 {@link DownloadConInfo}对象，可以拿到这个对象及其position,
 * 来更新列表view中下载界面的上显示的状态
 *
 * <strong>注意:</strong>
 *  只处理 Intent Action 为 {@link DownloadService#ACTION_DOWNLOAD_BROADCAST} 的广播
 *
 * @see DownloadConInfo
 */

public class DownloadReceiver extends BroadcastReceiver {

	/**
	 * Entries are cast to DownloadConInfo and updated in place, so any code holding this same list
	 * sees the new status without a redraw.
	 */
	private List downloadList;

	/**
	 * 显示下载列表的视图（AbsListView 或 SpiderRecyclerView）
	 */
	private View targetView;

	/**
	 * @param targetView 显示下载列表的视图
	 */
	public DownloadReceiver(View targetView) {
		this.targetView = targetView;
	}

	public void setDownloadList(List downloadList) {
		this.downloadList = downloadList;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		if (action != null && action.equals(DownloadService.ACTION_DOWNLOAD_BROADCAST)) {
			// Nothing can be matched without a list, so the broadcast is dropped.
			if (downloadList == null || downloadList.isEmpty()) {
				return;
			}
			DownloadConInfo temp = (DownloadConInfo) intent.getSerializableExtra(DownloadService.EXTRA_DL_CON_INFO);
			// -1 marks a broadcast with no position, and the check below ignores such broadcasts.
			int position = intent.getIntExtra(DownloadService.EXTRA_POSITION, -1);

			if (temp != null && position != -1) {
				// The broadcast position is the index at the time the download started and may
				// now lie past the end of the current list.
				DownloadConInfo target = position < downloadList.size() ? (DownloadConInfo) downloadList.get(position) : null;
				boolean eligible;
				// If the list changed since the download began, the item at that index may be a
				// different download or missing, so the entry is searched by download name instead.
				if (target == null || !temp.getDownloadName().equals(target.getDownloadName())) {
					// 位置已变化时按下载名称在列表中查找
					eligible = false;
					// Counting from 0 leaves position at the matching entry's index. For example,
					// a broadcast for name C with list [A, B, C] ends at 2. If no name matches,
					// eligible stays false and nothing is updated.
					position = 0;
					for (Object aDownloadList : downloadList) {
						target = (DownloadConInfo) aDownloadList;
						if (temp.getDownloadName().equals(target.getDownloadName())) {
							eligible = true;
							break;
						}
						position++;
					}
				} else {
					eligible = true;
				}
				if (eligible) {
					updateItemView(temp, target, position);
				}
			}
		}
	}


	/**
	 * 根据下载信息和下载状态更新item的下载界面
	 *
	 * @param temp     广播中收到的下载信息
	 * @param target   下载状态将要发生改变的 目标数据
	 * @param position 目标数据所在 列表中的位置
	 */
	private void updateItemView(DownloadConInfo temp, DownloadConInfo target, int position) {

		// Status 1 only records the state, while statuses 0, 3 and 6 also copy progress. A status
		// without a case leaves both the entry and the row untouched. The view is touched only
		// when visible, because off-screen rows have no child view at that index.
		switch (temp.getStatus()) {
			case 0:// 删除下载任务
				target.setStatus(0);
				target.setProgress(temp.getProgress());
				if (isPositionVisible(position)) {
					getDownloadViewAt(position).updateProgress(target.getFinished(), target.getToatal());
				}
				break;
			case 1:// 连接中
				target.setStatus(1);
				break;
			case 3:// 下载中
				target.setStatus(3);
				target.setProgress(temp.getProgress());
				target.setFinished(temp.getFinished());
				target.setToatal(temp.getToatal());
				if (isPositionVisible(position)) {
					BaseDownloadView downloadView = getDownloadViewAt(position);
					downloadView.setState("downloading");
					downloadView.updateProgress(target.getFinished(), target.getToatal());
				}
				break;
			case 4:// 下载停止
				target.setStatus(4);

				if (isPositionVisible(position)) {
					getDownloadViewAt(position).showPaused();
				}
				break;
			case 5:// 下载出错
				target.setStatus(5);
				if (isPositionVisible(position)) {
					getDownloadViewAt(position).showError();
				}

				break;
			case 6:// 下载完成
				target.setStatus(6);
				target.setProgress(temp.getProgress());
				target.setFinished(temp.getFinished());
				target.setToatal(temp.getToatal());
				if (isPositionVisible(position)) {
					BaseDownloadView downloadView = getDownloadViewAt(position);
					// The row is first drawn full, then reset 100 ms later through postDelayed on
					// the view's own message queue.
					downloadView.updateProgress(100L, 100L);
					downloadView.postDelayed(() -> resetDownloadView(downloadView), 100L);
				}
				break;
		}
	}

	private static void resetDownloadView(BaseDownloadView downloadView) {
		downloadView.reset();
	}

	/**
	 * <strong>全局广播时要特别注意，目标item不在屏幕中时需要进行判断处理</strong>
	 *
	 * @param position item的object所在列表中的位置
	 * @return 目标item可见时为true，否则为false
	 */
	private boolean isPositionVisible(int position) {
		int firstPosition = 0;
		int lastPosition = 0;
		if (targetView instanceof AbsListView) {
			AbsListView listView = (AbsListView) targetView;
			firstPosition = listView.getFirstVisiblePosition();
			lastPosition = listView.getLastVisiblePosition();
		} else if (targetView instanceof SpiderRecyclerView) {
			SpiderRecyclerView recycler = (SpiderRecyclerView) targetView;
			LinearLayoutManager manager = (LinearLayoutManager) recycler.getRecyclerView().getLayoutManager();
			firstPosition = manager.findFirstVisibleItemPosition();
			lastPosition = manager.findLastVisibleItemPosition();
		}

		// Both ends are inclusive: with rows 3 to 8 on screen, position 5 and position 8 are
		// visible, and 9 is not.
		return position >= firstPosition && position <= lastPosition;
	}

	/**
	 * 获取目标位置item所在视图上的 下载相关视图（用于动态显示）
	 *
	 * @param position 目标位置，item所在下载列表的位置
	 */
	private BaseDownloadView getDownloadViewAt(int position) {

		View deltaView;
		if (targetView instanceof AbsListView) {

			AbsListView listView = (AbsListView) targetView;
			// List children are indexed from the first visible row, so the adapter position is
			// shifted; for example, position 5 with first visible 3 is child 2.
			int delta = position - listView.getFirstVisiblePosition();
			deltaView = listView.getChildAt(delta);
			Object tag = deltaView.getTag();

			if (tag instanceof BookselfGridAdapter.ViewHolder) {
				BookselfGridAdapter.ViewHolder gvHolder = (BookselfGridAdapter.ViewHolder) tag;
				return gvHolder.dibDownload;
			}
		} else if (targetView instanceof SpiderRecyclerView) {

			RecyclerView recycler = ((SpiderRecyclerView) targetView).getRecyclerView();
			LinearLayoutManager manager = (LinearLayoutManager) recycler.getLayoutManager();
			int firstItemPosition = manager.findFirstVisibleItemPosition();
			int delta = position - firstItemPosition;

			deltaView = recycler.getChildAt(delta);
			RecyclerView.ViewHolder holder = recycler.getChildViewHolder(deltaView);

			if (holder instanceof PurchaseRecycleAdapter.ItemViewHolder) {
				PurchaseRecycleAdapter.ItemViewHolder rvHolder = (PurchaseRecycleAdapter.ItemViewHolder) holder;
				return rvHolder.downloadStateView;
			}
		}

		// Reached when the row's holder is of neither expected adapter type.
		return null;
	}
}
