/*
 * Lists purchased issues with cover, name, period and a DownloadStateView, and turns taps into
 * download or read requests. setData first syncs each item's status from DownloadManager's live
 * tasks or the DownloadDbHelper record, then passes the list to the base class. bindDownloadState
 * later maps that status number to the state string the view shows. A tap on the row reports
 * onStartDownload and inserts a download record. The state view's read and download buttons go
 * straight to the PurchaseActionListener, which must be set before any tap.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.multithreaddownload.DownloadManager;
import com.welratec.multithreaddownload.DownloadTaskInfo;
import com.welratec.reader.R;
import com.welratec.reader.data.db.dao.DownloadDbHelper;
import com.welratec.reader.data.model.IssueDownloadInfo;
import com.welratec.reader.util.ImageLoader;
import com.welratec.reader.util.LogoutHelper;
import com.welratec.reader.ui.entity.DownloadConInfo;
import com.welratec.reader.ui.entity.magazine.PaperInfos;
import com.welratec.reader.ui.widget.dl.DownloadStateView;

import java.sql.SQLException;
import java.util.List;

public class PurchaseRecycleAdapter extends BaseRecyclerAdapter {
    private PurchaseActionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        bindItem(viewHolder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public PurchaseRecycleAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_purchase, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        return viewHolder;
    }

    public void bindItem(ItemViewHolder holder, int position) {
        // Items are cast to PaperInfo. A null item is left unfilled, but its row still gets
        // listeners.
        PaperInfos.PaperInfo paperInfo = (PaperInfos.PaperInfo) list.get(position);
        if (paperInfo != null) {
            fillItem(holder, paperInfo,position);
        }
        // Listeners are rebound on every bind so they carry the current position.
        bindListeners(holder,position);

    }

    private void fillItem(ItemViewHolder viewHolder, PaperInfos.PaperInfo data,int position) {

        String url = data.getCoverUrl();
        ImageLoader.load(context,url,viewHolder.ivCover);

        viewHolder.tvName.setText(data.getName());
        viewHolder.tvPeriods.setText(data.getPaperPeriods());

        bindDownloadState(viewHolder, data, position);

        // The divider is set both ways because a recycled row may have had it hidden.
        if( position == getItemCount() -1){
            viewHolder.horizontalLine.setVisibility(View.GONE);
        }else{
            viewHolder.horizontalLine.setVisibility(View.VISIBLE);
        }
    }

    private void bindDownloadState(ItemViewHolder viewHolder, PaperInfos.PaperInfo data,int position) {

        // The paper id doubles as the download name. The item and its position reach the state
        // view before its state is set.
        String key = data.getPaperId();
        data.setDownloadName(key);
        viewHolder.downloadStateView.setDownloadConInfo(data);
        viewHolder.downloadStateView.setPosition(position);

        int status = data.getStatus();

        // 6 shows finished, 3 downloading and 4 pause. Any other value, including the 0 set by
        // syncDownloadStatus, shows undownload.
        if(6 == status){
            viewHolder.downloadStateView.updateState("finished");
        }else if(3 == status){
            viewHolder.downloadStateView.updateState("downloading");
        }else if(4 == status){
            viewHolder.downloadStateView.updateState("pause");
            //已暂停状态
        }else {
            viewHolder.downloadStateView.updateState("undownload");
        }
    }

    private void bindListeners(ItemViewHolder viewHolder, int position) {
        // A tap anywhere on the row starts a download, separately from the state view's own
        // download button.
        viewHolder.itemView.setOnClickListener(v -> startDownload(position));
        viewHolder.downloadStateView.setReadClickListener(v        -> onReadClick(position,v));
        viewHolder.downloadStateView.setDownClickListener(v -> onDownloadClick(position,v));
    }

    private void onReadClick(int position,View view) {
       listener.onRead(position);
    }

    private void onDownloadClick(int position,View view) {
        listener.onDownload(position);
    }

    /**
     * The listener is notified before the insert. A SQLException is only printed, so the listener
     * has been told even when no record is stored.
     */
    private void startDownload(int position) {
        PaperInfos.PaperInfo data = (PaperInfos.PaperInfo) list.get(position);
        if (data != null) {
            listener.onStartDownload(position);
            IssueDownloadInfo issueDownloadInfo = new IssueDownloadInfo(data.getName(),
                    data.getPaperId(),
                    data.getJournalId(),
                    data.getCoverUrl(), 1, 0, 1, "undownload",
                    0L, 1,
                    "",
                    Integer.MAX_VALUE,
                    data.getPaperPeriods(),
                    LogoutHelper.getSavePath(data.getPaperId()),
                    data.getDownloadUrl(),"0");

            try {
                DownloadDbHelper.getInstance().insert(issueDownloadInfo);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Every element is cast to DownloadConInfo, so any other type throws ClassCastException.
     * Statuses are updated in place before the list reaches super.setData, so the first bind
     * already sees them.
     */
    @Override
    public void setData(List dataList, boolean reload) {

        for (DownloadConInfo downloadInfo : (List<DownloadConInfo>) dataList) {

            syncDownloadStatus(downloadInfo);

        }

        super.setData(dataList, reload);
    }

    private void syncDownloadStatus(DownloadConInfo downloadInfo) {

        // A task still known to DownloadManager copies its finished, total and progress and gets
        // status 4, which binds as pause. Without a task, the database decides: "finished" gives 6
        // and anything else gives 0.
        String downloadUrl = downloadInfo.getDownloadUrl();
        DownloadTaskInfo task = DownloadManager.getInstance().
                getTask(downloadUrl);

        //如果任务再下载队列中
        if (task != null) {
            downloadInfo.setFinished(task.getFinished());
            downloadInfo.setToatal(task.getTotal());
            downloadInfo.setProgress(task.getProgress());
            downloadInfo.setStatus(4);
        } else {
            try {
                String dbStatus = DownloadDbHelper.getInstance().
                        getStatus(downloadUrl);
                if (dbStatus.equals("finished"))
                    downloadInfo.setStatus(6);
                else downloadInfo.setStatus(0);
            } catch (SQLException e) {
                // On a database error the item keeps the status it already had.
                e.printStackTrace();
            }
        }
    }

    public void setListener(PurchaseActionListener listener) {
        this.listener = listener;
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.dib_download)
        ImageView ivCover;

        @Bind(R.id.tv_name)
        TextView tvName;

        @Bind(R.id.tv_periods)
        TextView tvPeriods;

        @Bind(R.id.download_state_view)
        public DownloadStateView downloadStateView;

        @Bind(R.id.horizontal_line)
        View horizontalLine;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onRead and onDownload come from the state view's buttons, and onStartDownload comes from a
     * tap on the row.
     */
    public interface PurchaseActionListener {
        void onRead(int position);
        void onDownload(int position);
        void onStartDownload(int position);
    }
}
