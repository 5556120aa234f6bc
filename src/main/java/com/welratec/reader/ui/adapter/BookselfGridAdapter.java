/*
 * Shows a list of shelf magazines as a three-column grid, where each item has a cover, title,
 * current issue, reading percentage and download control. The constructor first copies each
 * entry's download state from the download manager or the database, then sizes one selection flag
 * per position. getView reuses holders and binds in a fixed order: bottom divider, then mode, then
 * item info. Mode "x" wires the download button and opens the issue on a cover tap; mode "y"
 * toggles selection flags and reports counts. setSelectedCountListener must be called before rows
 * bind in mode "y", because select-mode binding calls the listener with no null check.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welratec.lib.common.DensityUtils;
import com.welratec.lib.common.StringUtils;
import com.welratec.multithreaddownload.DownloadManager;
import com.welratec.multithreaddownload.DownloadTask;
import com.welratec.reader.R;
import com.welratec.reader.data.db.dao.DbHelper;
import com.welratec.reader.data.model.IssueDownloadInfo;
import com.welratec.reader.ui.activity.magazine.MagazineDetailsActivity;
import com.welratec.reader.ui.entity.BookShelfInfo.Magazines;
import com.welratec.reader.ui.entity.DownloadConInfo;
import com.welratec.reader.ui.entity.magazine.IssueColumns;
import com.welratec.reader.ui.entity.magazine.IssueIntent;
import com.welratec.reader.ui.widget.dl.DownloadImageButton;
import com.welratec.reader.util.ImageLoader;
import com.welratec.reader.util.IssueNavigator;
import com.welratec.reader.util.LogoutHelper;
import com.welratec.reader.util.Unzipper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.List;

public class BookselfGridAdapter extends BaseAdapter {
    private Context context;
    private OnSelectedCountListener selectedCountListener;
    private LayoutInflater inflater;
    private List<Magazines> magazines;
    /**
     * Holds one selection flag per position, sized once from the list given to the constructor;
     * getView indexes it directly by position.
     */
    private final Boolean[] selectedFlags;
    /**
     * "x" is the normal mode and "y" the selection mode; any other value skips mode-specific
     * binding, so a recycled row keeps its previous visibility settings.
     */
    private String mode = "x";

    /**
     * filePath, pageInfo and issueColumns are scratch state shared by all rows; bindReadProgress
     * overwrites them for each row before scanIssueFiles and readIssueColumns read them.
     */
    private String filePath;
    private String pageInfo;
    private IssueColumns issueColumns;

    /**
     * These are status codes stored on entries; updateDownloadState and bindDownloadState also use
     * the literal codes 4 and 6.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_ACTIVE = 3;
    private static final int STATE_PAUSED = 2;

    public BookselfGridAdapter(Context context, List<Magazines> magazines) {
        this.context = context;
        this.magazines = magazines;
        // Download states are loaded before any row can bind, so bindDownloadState sees current
        // statuses from the first getView.
        loadDownloadStates(magazines);
        selectedFlags = new Boolean[magazines.size()];
        // Fills every Boolean with false; otherwise the boxed entries would be null and unboxing
        // them in bindSelectMode would throw.
        selectAll(false);
        inflater = LayoutInflater.from(context);
    }

    private void loadDownloadStates(List<Magazines> magazines) {
        // Each Magazines entry is treated as a DownloadConInfo, so the state setters below write
        // straight onto the shelf entries.
        for (DownloadConInfo con : magazines) {
            updateDownloadState(con);
        }
    }

    /**
     * If the download manager has a task for the entry's URL, the task's counts are copied and
     * status 4 is set, which bindDownloadState shows as "pause". Otherwise a database status of
     * "finished" gives 6, which hides the button, and any other status gives STATE_IDLE. On an
     * SQLException the status is left unchanged.
     */
    private void updateDownloadState(DownloadConInfo con) {
        String downloadUrl = con.getDownloadUrl();
        DownloadTask task = DownloadManager.getInstance().getTask(downloadUrl);
        if (task != null) {
            con.setFinished(task.getFinished());
            con.setToatal(task.getTotal());
            con.setProgress(task.getProgress());
            con.setStatus(4);
        } else {
            try {
                String status = DbHelper.getInstance().getStatusByUrl(downloadUrl);
                if(status.equals("finished")){
                    con.setStatus(6);
                }else {
                    con.setStatus(STATE_IDLE);
                }
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
        }
    }


    @Override
    public int getCount() {
        return magazines.size();

    }

    @Override
    public Object getItem(int position) {
        return magazines.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when there is no view to recycle. Its holder binds the views
        // once and is stored as the tag, so recycled rows get the holder back from the tag without
        // another lookup.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_bookshelf, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The divider is set on every bind because a recycled row may have been the last row
        // before.
        bindBottomLine(holder, position);

        //绑定序列模式下的不同状态
        bindByMode(position, holder);
        //绑定书籍信息
        bindItemInfo(position, holder);
        return convertView;
    }

    private void bindItemInfo(int position, ViewHolder holder) {
        // Cover, title and current issue are reset on every bind, so recycled rows never show
        // another entry's data.
        ImageLoader.display(context, magazines.get(position).getPicture(), holder.ivPic);
        holder.tvTitle.setText(magazines.get(position).getTitle());
        holder.tvCurPeriod.setText(magazines.get(position).getCurPeroid());

        //绑定读取进度
        bindReadProgress(position, holder);
    }

    private void bindByMode(final int position, final ViewHolder holder) {

        switch (mode) {
            case "x":
                bindNormalMode(position, holder);
                break;
            case "y":
                bindSelectMode(position, holder);
                break;
        }
    }

    private void bindSelectMode(final int position, final ViewHolder holder) {
        // Selection mode shows the select mark and removes the download button from the layout.
        holder.ivSelect.setVisibility(View.VISIBLE);
        holder.dibDownload.setVisibility(View.GONE);
        //绑定查看新样式下图标的选择状态
        if (selectedFlags[position] == false) {
            //未选择
            holder.ivSelect.setBackgroundResource(R.drawable.shape_round_white);
        } else {
            //已选择
            holder.ivSelect.setBackgroundResource(R.mipmap.select);
        }
        //添加封面的点击事件
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedFlags[position]) {
                    //取消选择
                    holder.ivSelect.setBackgroundResource(R.drawable.shape_round_white);
                } else {
                    //选择
                    holder.ivSelect.setBackgroundResource(R.mipmap.select);
                }
                selectedFlags[position] = !selectedFlags[position];
                int selectedCount = 0;
                for (int i = 0; i < selectedFlags.length; i++) {
                    if (selectedFlags[i]) {
                        selectedCount++;
                    }
                }
                selectedCountListener.onSelectedCountChanged(selectedCount);
            }
        });
        //添加根布局的点击事件
        holder.llItemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedFlags[position]) {
                    //取消选择
                    holder.ivSelect.setBackgroundResource(R.drawable.shape_round_white);
                } else {
                    //选择
                    holder.ivSelect.setBackgroundResource(R.mipmap.select);
                }
                selectedFlags[position] = !selectedFlags[position];
                int selectedCount = 0;
                for (int i = 0; i < selectedFlags.length; i++) {
                    if (selectedFlags[i]) {
                        selectedCount++;
                    }
                }
                selectedCountListener.onSelectedCountChanged(selectedCount);
            }
        });

        //统计已选择的个数
        int selectedCount = 0;
        for (int i = 0; i < selectedFlags.length; i++) {
            if (selectedFlags[i]) {
                selectedCount++;
            }
        }
        selectedCountListener.onSelectedCountChanged(selectedCount);
    }

    private void bindNormalMode(final int position, final ViewHolder holder) {
        //设置选择选项为隐藏
        holder.ivSelect.setVisibility(View.INVISIBLE);
        //设置下载框和显示隐藏
        if (magazines.get(position).getIsFree().equals("y") || magazines.get(position).getIsBuy().equals("y") || magazines.get(position).getIsViva().equals("y")) {
            bindDownloadButton(position, holder);
        } else {
            //设置下载框隐藏
            holder.dibDownload.setVisibility(View.GONE);
            //设置是否免费显示
            holder.ivIsfree.setVisibility(View.VISIBLE);
        }
        //添加封面点击事件
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openIssue(position);
            }
        });
        //绑定下载状态
        bindDownloadState(holder, magazines.get(position), position);
    }

    //读取进度
    private void bindReadProgress(final int position, final ViewHolder holder) {
        //1、查找当前期刊期次信息  2、读取出当前期刊当前阅读信息
        holder.tvCurRead.setText("");
        // The progress text is cleared first, so a recycled row shows nothing unless this entry's
        // issue is recorded as finished.
        try {
            // Looks up the current issue's download record. Only a "finished" record supplies the
            // archive path and the saved page info used to compute the percentage.
            IssueDownloadInfo issueDownloadInfo = DbHelper.getInstance().findByIssueId(magazines.get(position).getCurPeroidID());
            if (issueDownloadInfo != null && "finished".equals(issueDownloadInfo.getStatus())) {
                filePath = issueDownloadInfo.getFilePath();
                pageInfo = issueDownloadInfo.getPageInfo();
                scanIssueFiles(position, holder);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    //扫描当前期刊文件夹是否存在
    private void scanIssueFiles(final int position, final ViewHolder holder) {
        // The folder path is the archive path without its extension, for example "/a/123.zip"
        // gives "/a/123". If that folder is missing, the archive is unzipped into it. On failure
        // the method returns with no progress shown; on success the archive is deleted, so later
        // binds use the folder.
        String info = filePath.substring(0, filePath.lastIndexOf("."));
        File file = new File(info);
        if (!file.exists()) {
           boolean isZipSuccess =  new Unzipper().unzip(filePath, info);
            if(!isZipSuccess) return ;
            new File(filePath).delete();
        }
        // listFiles returns null when the path is not a readable directory, and the check covers
        // that case. Subdirectories are skipped and only plain files are passed on.
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            for (File temp : files) {
                if (temp.isDirectory()) {

                    continue;
                } else {
                    readIssueColumns(holder, temp);
                }

            }
        }
    }

    //读取期刊数据
    private void readIssueColumns(final ViewHolder holder, File temp) {
        String columnName = temp.getName();
        // A file is used only if ".json" appears after its first character and the second
        // "_"-separated part starts with "1". For example "abc_1.json" qualifies but "abc_2.json"
        // and "abc.json" do not.
        if (columnName.toLowerCase().indexOf(".json") > 0) {
            String fileName[] = columnName.split("_");
            if (fileName.length >= 2 && fileName[1].startsWith("1")) {
                String columns = readFileText(temp);
                issueColumns = (new Gson()).fromJson(columns, IssueColumns.class);
                //显示阅读进度
                if (!issueColumns.getColumnList().isEmpty()) {
                    // The percentage is pages read over the number of columns. A pageInfo with no
                    // "#" is a page count, so "3" with 12 columns gives 25. Otherwise pageInfo is
                    // split on "##" and the pieces are counted, so "a##b##c" also gives 3. Float
                    // division cast to int truncates, so 1 of 3 gives 33.
                    float columnsNum = issueColumns.getColumnList().size();
                    if (!StringUtils.isEmpty(pageInfo)) {
                        float readProgess = 0;
                        if (!pageInfo.contains("#")) {
                            readProgess += Integer.parseInt(pageInfo);
                        } else {
                            String[] page = pageInfo.split("#" + "#");
                            readProgess += page.length;
                        }
                        int percentReaded = (int) (readProgess / columnsNum * 100);
                        holder.tvCurRead.setText(percentReaded + context.getString(R.string.persent));
                        holder.tvCurRead.setTextColor(context.getResources().getColor(R.color.color_909090));
                    }
                }
            }
        }
    }
    /**
     * Reads the file as UTF-8 line by line and joins the lines with no separators, because
     * readLine drops line endings. This still leaves valid JSON text for Gson.
     */
    public String readFileText(File file) {
        StringBuilder sb = null;
        try {
            FileInputStream inputStream = new FileInputStream(file);
            String charset = "UTF-8";
            InputStreamReader streamReader = new InputStreamReader(inputStream, charset);
            BufferedReader br = new BufferedReader(streamReader);
            sb = new StringBuilder();
            String temp = "";
            while (temp != null) {
                temp = br.readLine();
                if (temp != null) {
                    sb.append(temp);
                }
            }
            // The streams are closed only on the success path.
            br.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    /**
     * A finished download opens the reader directly with toPage 257. Any other state, including no
     * record, opens the details screen for the journal and issue. On an SQLException the error is
     * printed and nothing opens.
     */
    private void openIssue(int position) {
        final Magazines magazines1 = magazines.get(position);
        final String journalId = magazines1.getId();
        final String issueId = magazines1.getCurPeroidID();

        try {
            IssueDownloadInfo issueDownloadInfo = DbHelper.getInstance().findByIssueId(issueId);
            //判断当前期刊状态(完成or未完成)
            if (issueDownloadInfo != null && "finished".equals(issueDownloadInfo.getStatus())) {
                //打开期刊详情
                int toPage = 257;
                startIssueActivity(toPage, magazines1);
            } else {
                MagazineDetailsActivity.start(context, journalId, issueId);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    private void startIssueActivity(int toPage, Magazines magazines1) {
        // 打开期刊
        IssueIntent intent = new IssueIntent();
        intent.setToPage(toPage);
        intent.setSelectedIndex(0);
        intent.setProbation(false);
        intent.setPrice(0);
        intent.setJournalId(magazines1.getId());
        intent.setIssueId(magazines1.getCurPeroidID());
        intent.setDownloadUrl(magazines1.getDownloadUrl());
        intent.setIsAddedShelf("y");
        intent.setTitle(magazines1.getTitle());
        intent.setImage(magazines1.getPicture());
        intent.setProfile(magazines1.getProfile());
        intent.setPeriod(magazines1.getCurPeroid());
        IssueNavigator.openIssue(context, intent);
    }


    /**
     * Shows the download button in place of the free marker. A down click saves a download record
     * for this position, and the other click hides the button.
     */
    private void bindDownloadButton(final int position, final ViewHolder holder) {
        //显示下载框
        holder.ivIsfree.setVisibility(View.GONE);
        holder.dibDownload.setVisibility(View.VISIBLE);

        holder.dibDownload.setDownClickListener(new DownloadImageButton.DownClickListener() {
            @Override
            public void click() {
                //插入数据库
                insertRecordAt(position);
            }
        });
        holder.dibDownload.setClickListener(new DownloadImageButton.ClickListener() {
            @Override
            public void click() {
                //隐藏下载框
                hideDownloadButton(holder);
            }
        });
    }

    /**
     * 将期刊id保存到数据库
     */
    private void insertRecordAt(int position) {
        Magazines magazines1 = magazines.get(position);
        insertRecord(position, magazines1);

    }

    /**
     * Static because it only touches the holder passed in.
     */
    private static void hideDownloadButton(ViewHolder holder) {
        holder.dibDownload.setVisibility(View.GONE);
    }


    /**
     * 保存下载信息到本地数据库
     */
    private void insertRecord(int position, Magazines magazines1) {
        // A null entry is ignored. The record starts with status "undownload" and uses the path
        // LogoutHelper gives for the issue id. An SQLException is printed and the insert is
        // dropped.
        if (magazines1 != null) {
            IssueDownloadInfo downloadInfo = new IssueDownloadInfo(magazines1.getTitle(), magazines1.getCurPeroidID(),
                    magazines1.getId(), magazines1.getPicture(),
                    1, 0, 1, "undownload", 0L,
                    1, "", Integer.MAX_VALUE, magazines1.getCurPeroid(), LogoutHelper.getIssuePath(magazines1.getCurPeroidID()), magazines1.getDownloadUrl(),
                    ""
            );
            //插入数据到数据库
            try {
                DbHelper.getInstance().insert(downloadInfo);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

    }

    private void bindDownloadState(ViewHolder holder, Magazines magazines1, int position) {

        // The issue id is used as the download name, and the button gets the entry and position so
        // its own handlers can act on this item.
        magazines1.setDownloadName(magazines1.getCurPeroidID());
        holder.dibDownload.setDownloadConInfo(magazines1);
        holder.dibDownload.setPosition(position);
        // Status 4 shows "pause", 3 shows "downloading" and 6 hides the button; every other
        // status, including STATE_IDLE, shows "undownload".
        int status = magazines1.getStatus();
        if (4 == status) {
            holder.dibDownload.updateState("pause");
        } else if (3 == status) {
            holder.dibDownload.updateState("downloading");
        } else if (6 == status) {
            hideDownloadButton(holder);
        } else {
            holder.dibDownload.updateState("undownload");
        }
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        // Only rows bound after this call use the new mode.
        this.mode = mode;
    }

    public void selectAll(boolean flag) {
        // Only the flags change; rows are not redrawn and the listener is not told.
        for (int i = 0; i < selectedFlags.length; i++) {
            selectedFlags[i] = flag;
        }
    }

    public Boolean[] getSelectedFlags() {
        // Returns the adapter's own array, so changes made by the caller change the selection.
        return selectedFlags;
    }

    private String zipFileName(Magazines magazines1) {
        return magazines1.getCurPeroidID() + ".zip";
    }

    public void setSelectedCountListener(OnSelectedCountListener listener) {
        selectedCountListener = listener;
    }

    /**
     * 设置底部分割线
     */
    private void bindBottomLine(ViewHolder holder, int position) {
        //所在列
        int column = (int) (position % 3);
        // The divider is hidden on the last grid row. If the size divides by 3, the last three
        // positions are hidden, so 9 items hide 6 to 8. Otherwise only the last size % 3 positions
        // are hidden, so 7 items hide only 6.
        int lines = magazines.size() % 3;//最后一行的个数
        if (lines == 0) {//正好整除
            if (position >= magazines.size() - 3) {
                holder.bottomLine.setVisibility(View.GONE);
            } else {
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
        } else {
            if (magazines.size() - position <= lines) {
                holder.bottomLine.setVisibility(View.GONE);
            } else {
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
        }
        //左右留一定的空间
        int leftMargin = 0;
        int rightMargin = 0;
        // A 6dp inset is added on the outer side of the left and right columns; the middle column
        // spans the full width.
        if (column == 0) {
            leftMargin = DensityUtils.dip2px(context, 6f);
        }
        if (column == 2) {
            rightMargin = DensityUtils.dip2px(context, 6f);
        }
        //设置分割线的宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // The divider is 1 pixel tall and as wide as its parent, minus the margins.
        params.setMargins(leftMargin, 0, rightMargin, 0);
        holder.bottomLine.setLayoutParams(params);
    }

    /**
     * Receives the total number of selected flags after each toggle and each select-mode bind.
     */
    public interface OnSelectedCountListener {
        void onSelectedCountChanged(int count);
    }


    /**
     * The fields are filled through the generated binder when the constructor runs, so they are
     * set before getView uses them.
     */
    public static class ViewHolder {
        @Bind(R.id.dib_download)
        public DownloadImageButton dibDownload;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_cur_period)
        TextView tvCurPeriod;
        @Bind(R.id.tv_cur_read)
        TextView tvCurRead;
        @Bind(R.id.ll_item_content)
        LinearLayout llItemContent;
        @Bind(R.id.iv_select)
        ImageView ivSelect;
        @Bind(R.id.bottom_line)
        View bottomLine;
        @Bind(R.id.ll_item_root)
        LinearLayout llItemRoot;
        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Bind(R.id.iv_isfree)
        ImageView ivIsfree;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
