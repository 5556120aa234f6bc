/*
 * Shows the user's bills as a paged list with a total, a refund button and the next payment
 * deadline. onActivityCreated sets the retry listener, fixes today's date and builds the adapter
 * before the first loadBills; refresh, load-more and the no-network retry all call
 * MyBillsPresenter with the same user id and bill type. showBills keeps each successful page's
 * total and joined order ids for the refund button to pass to AffirmPayActivity, and on the first
 * page shows or hides the button bar and works out the deadline from the first bill's buy time.
 * showError hides that bar.
 */
package com.welratec.reader.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welratec.base.ui.base.BaseListAdapter;
import com.welratec.base.widget.NoNetworkView;
import com.welratec.base.widget.load.SpiderRecyclerView;
import com.welratec.reader.R;
import com.welratec.reader.app.AppContext;
import com.welratec.reader.util.PriceFormatter;
import com.welratec.reader.ui.activity.MainActivity;
import com.welratec.reader.ui.activity.purchase.AffirmPayActivity;
import com.welratec.reader.ui.adapter.MyBillsAdapter;
import com.welratec.reader.ui.presenter.bills.MyBillsPresenter;
import com.welratec.reader.ui.entity.MyBillInfo;
import com.welratec.reader.ui.entity.MyBillList;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 我的账单页面
 */
@RequiresPresenter(MyBillsPresenter.class)
public class MyBillsFragment extends BaseListAdapter<MyBillsPresenter> implements NoNetworkView.OnNoNetRefreshListener {

    private static final String KEY_TYPE = "type";
    /**
     * Used for every page of the "all bills" type, so that type asks for up to 100 rows
     * at once. Other types use the base class pageSize.
     */
    private static final String PAGE_SIZE = "100";
    /**
     * Separates order ids inside the single string that the refund button sends.
     */
    private static final String ORDER_ID_SEPARATOR = "|";
    @Bind(R.id.super_recycler)
    SpiderRecyclerView superRecycler;
    @Bind(R.id.no_net_view)
    NoNetworkView noNetView;
    @Bind(R.id.ll_paydates)
    LinearLayout llPaydate;
    @Bind(R.id.tv_bills_total)
    TextView tvBillsTotal;
    @Bind(R.id.tv_bills_affirmrefund)
    TextView tvAffirmrefund;
    @Bind(R.id.ll_bills_btn)
    LinearLayout llBillsBtn;
    @Bind(R.id.tv_mybill_latestdate)
    TextView tvMybillLatestdate;

    /**
     * TYPE_ALL is the default when the arguments carry no type; only this type toggles the button
     * bar and uses PAGE_SIZE.
     */
    private static final int TYPE_ALL = 0;
    private static final int TYPE_PAID = 1;

    private int billType = TYPE_ALL;

    private MyBillsAdapter billsAdapter;
    private String userId;
    /**
     * Stays null until a page with at least one bill arrives, so a refund tap before that sends
     * null.
     */
    private String orderIds;//订单Ids
    /**
     * Set as yyyy-MM-dd by initDateFormats; updateLatestDate splits it on "-" into year, month and
     * day.
     */
    private String todayDate = "";//当前日期
    private SimpleDateFormat dateFormat;
    private Date today;
    private DecimalFormat twoDigitFormat;

    /**
     * Kept as a two-digit string so it can be pasted into yyyy-MM-dd dates that still compare
     * correctly as text.
     */
    private String billDay = "01";//账单日
    private String totalCost = "";//总计退款

    public static MyBillsFragment newInstance(int type) {
        MyBillsFragment fragment = new MyBillsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bills_listview;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupNoNetView();
        // Must precede initList because the adapter receives todayDate when it is built.
        initDateFormats();
        initList();
    }

    /**
     * 时间转换
     */
    private void initDateFormats(){
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        today = new Date();
        // "#00" pads to two digits, so month 3 prints as "03", matching the zero-padded form of
        // todayDate.
        twoDigitFormat = new DecimalFormat("#00");
        todayDate = dateFormat.format(today);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        Bundle bundle = getArguments();
        // billType stays TYPE_ALL when no type argument is present.
        if (bundle.containsKey(KEY_TYPE)) {
            billType = bundle.getInt(KEY_TYPE);
        }
    }

    /**
     * 无网页面点击刷新
     */
    private void setupNoNetView() {
        noNetView.setOnNoNetRefreshListener(this);
    }

    /**
     * 设置列表
     */
    private void initList() {
        userId = AppContext.getInstance().getUserId();
        dataList = new ArrayList<>();
        billsAdapter = new MyBillsAdapter(getActivity(), dataList, todayDate);
        superRecycler.setAdapter(billsAdapter);
        loadBills();
    }

    /**
     * 请求数据并加载
     */
    private void loadBills() {
        showLoadingDialog(getString(R.string.loading), false);
        resetPaging();
        if (billType == TYPE_ALL) {
            getPresenter().requestBills(userId, String.valueOf(billType), String.valueOf(pageIndex), PAGE_SIZE);
        } else {
            getPresenter().requestBills(userId, String.valueOf(billType), String.valueOf(pageIndex), String.valueOf(pageSize));
        }
    }

    /**
     * 底部按钮功能
     */
    @OnClick({R.id.tv_bills_affirmrefund, R.id.tv_shopping})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_bills_affirmrefund:
                // totalCost and orderIds hold whatever the last successful page set; before any
                // page they are "" and null.
                AffirmPayActivity.start(getActivity(), totalCost, "",
                        "", "", "0", orderIds, "o");
                break;
            case R.id.tv_shopping:
                MainActivity.start(getActivity(), 0);
                break;
        }
    }

    /**
     * 隐藏底部按钮栏
     */
    private void hideBillsButtons() {
        llBillsBtn.setVisibility(View.GONE);
        llPaydate.setVisibility(View.GONE);
    }

    /**
     * 显示底部按钮栏
     */
    private void showBillsButtons() {
        llBillsBtn.setVisibility(View.VISIBLE);
        llPaydate.setVisibility(View.VISIBLE);
    }

    /**
     * 显示下一个还款日相关信息
     */
    public void updateLatestDate(String buyDate){
        String thisDate;//最近一个已到的账单日
        String nextDate;//下一个账单日
        String latestDate;//最晚还款日
        // Keeps the yyyy-MM-dd prefix, so buyDate needs at least ten characters.
        buyDate = buyDate.substring(0, 10);
        int year = Integer.parseInt(todayDate.split("-")[0]);
        int month = Integer.parseInt(todayDate.split("-")[1]);
        int day = Integer.parseInt(todayDate.split("-")[2]);

        // On or after the bill day, the latest bill day is this month and the next is the
        // following month, with month 12 rolling to month 01 of year+1; before it, the next is
        // this month and the latest is the previous month, with month 1 rolling back to month 12
        // of year-1.
        if (day >= Integer.valueOf(billDay)) {//系统日期在账单日当天或之后
            thisDate = todayDate.split("-")[0] + "-" + todayDate.split("-")[1] + "-" + billDay;
            if (month == 12) {
                nextDate = (year+1) + "-" + String.format("%s", twoDigitFormat.format(1)) + "-" + billDay;
            } else {
                nextDate = todayDate.split("-")[0] + "-" + String.format("%s", twoDigitFormat.format(month + 1)) + "-" + billDay;
            }
        } else {//账单日之前
            nextDate = year + "-" + todayDate.split("-")[1] + "-" + billDay;
            if (month == 1) {
                thisDate = (year-1) + "-" + String.valueOf(12) + "-" + billDay;
            } else {
                thisDate = todayDate.split("-")[0] + "-" + String.format("%s", twoDigitFormat.format(month - 1)) + "-" + billDay;
            }
        }

        // Both strings are zero-padded yyyy-MM-dd, so text order equals date order; a purchase on
        // or after the latest bill day is due on the next one.
        if(buyDate.compareTo(thisDate) >= 0){
            latestDate = nextDate;
            tvMybillLatestdate.setText(getString(R.string.my_bills_lastday1) + latestDate + getString(R.string.my_bills_time));
        } else {
            // An older purchase is due on the bill day after it: a purchase day past billDay moves
            // to the next month (month 12 to month 01 of the next year), otherwise it uses its own
            // month. Example with billDay 01: a purchase on day 15 of month 05 is due on day 01 of
            // month 06.
            if(Integer.valueOf(buyDate.split("-")[2]) > Integer.valueOf(billDay)){
                if ("12".equals(buyDate.split("-")[1])) {
                    latestDate = String.valueOf(Integer.valueOf(buyDate.split("-")[0]) + 1) + "-" + String.format("%s", twoDigitFormat.format(1)) + "-" + billDay;
                } else {
                    latestDate = buyDate.split("-")[0] + "-" + String.format("%s", twoDigitFormat.format(Integer.valueOf(buyDate.split("-")[1]) + 1)) + "-" + billDay;
                }
            }else{
                latestDate = buyDate.split("-")[0] + "-" + buyDate.split("-")[1] + "-" + billDay;
            }

            tvMybillLatestdate.setText(getString(R.string.my_bills_lastday2) + latestDate + getString(R.string.my_bills_time));
            // Only the older-purchase case recolors the deadline text.
            tvMybillLatestdate.setTextColor(getActivity().getResources().getColor(R.color.color_ff4747));
        }
    }

    /**
     * 拼接订单号
     */
    private String joinOrderIds(List<MyBillInfo> list) {
        // Example: ids A and B build "A|B|", and dropping the last character gives "A|B".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            ids.append(list.get(i).getOrderId());
            ids.append(ORDER_ID_SEPARATOR);
        }
        // An empty list leaves nothing to drop and substring would throw, so the list must be
        // non-empty; showBills calls this only when size() > 0.
        ids = new StringBuilder(ids.substring(0, ids.length() - 1));
        return ids.toString().trim();
    }

    @Override
    public void onNoNetRefresh() {
        loadBills();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected void onRefresh() {
        resetPaging();
        // Unlike loadBills, this path shows no loading dialog.
        getPresenter().requestBills(userId, String.valueOf(billType), String.valueOf(pageIndex),
                billType == TYPE_ALL ? PAGE_SIZE : String.valueOf(pageSize));
    }

    @Override
    protected void onLoadMore(int page, int pageSize, int total) {
        this.isLoadMore = true;
        // The page arguments are not used; this.pageSize is needed because the parameter pageSize
        // hides the field.
        pageIndex+=1;
        getPresenter().requestBills(userId, String.valueOf(billType), String.valueOf(pageIndex),
                billType == TYPE_ALL ? PAGE_SIZE : String.valueOf(this.pageSize));
    }

    /**
     * 显示账单
     */
    public void showBills(MyBillList billList) {
        if (checkResult(billList)) {
            // Total and order ids are replaced on every successful page, including load-more
            // pages. Load-more pages append their order ids to orderIds.
            totalCost = billList.getTotalCost();
            tvBillsTotal.setText(PriceFormatter.format(getActivity(),
                    getString(R.string.my_bills_btn1), totalCost));
            List<MyBillInfo> billInfos = billList.getPapers();
            if (billInfos != null) {
                if (billInfos.size() > 0) {
                    String pageIds = joinOrderIds(billInfos);
                    // With isLoadMore set, page ids are appended, so A|B followed by a page with C
                    // gives A|B|C; otherwise the string is replaced.
                    orderIds = isLoadMore && orderIds != null ? orderIds + ORDER_ID_SEPARATOR + pageIds : pageIds;
                }
                // dataList points at this page alone, while the adapter gets the page together
                // with the isLoadMore flag.
                dataList = billInfos;
                if (noNetView.getVisibility() == View.VISIBLE) {
                    noNetView.setVisibility(View.GONE);
                }
                billsAdapter.updateData(billInfos, isLoadMore);
                // The button bar and deadline change only for page 1; an empty first page under
                // TYPE_ALL hides the bar, a non-empty one shows it and dates from the first bill.
                if (pageIndex == 1) {
                    if (billInfos.isEmpty()) {
                        if (billType == TYPE_ALL) {
                            hideBillsButtons();
                        }
                    } else {
                        if (billType == TYPE_ALL) {
                            showBillsButtons();
                        }
                        updateLatestDate(billInfos.get(0).getBuyTime());
                    }
                }
            }
        }
    }

    public void showError(Object error) {
        handleError(error);
        // A failed request also hides the refund bar, so refund is not offered after an error.
        hideBillsButtons();
    }
}
