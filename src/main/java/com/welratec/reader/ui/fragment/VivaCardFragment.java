/*
 * Lets the logged-in user either bind a card by entering a 16-digit number or view the cards
 * already stored on the cached user, depending on a mode passed in the fragment arguments.
 * newInstance stores the mode and initView reads it. loadData, run on activity creation and on
 * refresh, picks the bind form or the list. A commit click validates the input and asks for
 * confirmation, and confirming sends the number to the presenter. onCardBound and onBindResult
 * take the outcome: they update the cached user's card list and valid count, show errors, and open
 * the result screen.
 */
package com.welratec.reader.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welratec.base.ui.fragment.BaseFragment;
import com.welratec.lib.common.DialogUtils;
import com.welratec.lib.widget.SpiderBaseDialog;
import com.welratec.reader.R;
import com.welratec.reader.app.AppContext;
import com.welratec.reader.util.PriceFormatter;
import com.welratec.reader.ui.activity.vivacard.BindVivaSucActivity;
import com.welratec.reader.ui.adapter.VivaAdapter;
import com.welratec.reader.ui.presenter.VivaCardPresenter;
import com.welratec.reader.ui.entity.UserInfo;
import com.welratec.reader.ui.entity.VivaInfo;
import com.welratec.reader.ui.widget.InputTxtView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(VivaCardPresenter.class)
public class VivaCardFragment extends BaseFragment<VivaCardPresenter> {

    /**
     * TYPE_BIND shows the bind form. loadData treats any other value as list mode.
     */
    private static final String KEY_TYPE = "type";
    private static final int TYPE_BIND = 0;
    private static final int TYPE_VIEW = 1;

    @Bind(R.id.itv_readcard)
    InputTxtView itvReadcard;

    @Bind(R.id.btn_commit)
    Button btnCommit;

    @Bind(R.id.lv_myviva)
    ListView lvMyviva;

    @Bind(R.id.rl_viva_empty)
    RelativeLayout rlVivaEmpty;

    @Bind(R.id.bottom_line)
    View bottomLine;

    private String pendingCode = "";

    private List<UserInfo.VivaInfo> vivaList;
    private VivaAdapter vivaAdapter;
    private String defaultCardType = "01";

    private UserInfo userInfo;
    private String userId;
    /**
     * Stays TYPE_BIND when the arguments carry no type.
     */
    private int mode = TYPE_BIND;

    /**
     * Only confirm acts. It re-reads the input text at that moment and pairs it with the userId
     * and userInfo that loadData stored, so loadData must have found a user first.
     */
    private SpiderBaseDialog.OnDialogClickListener dialogListener = new SpiderBaseDialog.OnDialogClickListener() {

        @Override
        public void onCloseClick(View view) {

        }

        @Override
        public void onConfirmClick(View view) {
            getPresenter().bindVivaCard(userId, userInfo.getUserName(), itvReadcard.getConTxt());
        }

        @Override
        public void onCancelClick(View view) {

        }
    };

    public static VivaCardFragment newInstance(int type) {
        VivaCardFragment vivaCardFragment = new VivaCardFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        vivaCardFragment.setArguments(bundle);

        return vivaCardFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are bound, because loadData touches them immediately.
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vivacard;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle.containsKey(KEY_TYPE)) {
            mode = bundle.getInt(KEY_TYPE);
        }
    }

    public void refresh() {
        loadData();
    }

    /**
     * The input is cleared on every load. With no cached user, nothing else changes and the views
     * keep their previous visibility.
     */
    private void loadData() {
        userInfo = AppContext.getInstance().getUserInfo();
        itvReadcard.setConTxt("");
        if (null != userInfo) {
            userId = AppContext.getInstance().getUserId();
            if (mode == TYPE_BIND) {
                showBindForm();
            } else {
                this.showVivaList();
            }
        }
    }

    /**
     * Sorts before building the adapter, so the list passed in is the reordered copy. A new
     * adapter replaces any earlier one.
     */
    private void setupAdapter() {
        sortVivaList();
        vivaAdapter = new VivaAdapter(getActivity(), this.vivaList);
        lvMyviva.setAdapter(vivaAdapter);
        vivaAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new list with the "y" (usable) cards first and the "n" cards after, each group in
     * its original order. Cards with any other value are left out. For example, [A n, B y, C x, D
     * y] becomes [B, D, A]. Only the field is reassigned, so the list held by the user object
     * keeps its order.
     */
    private void sortVivaList() {
        List<UserInfo.VivaInfo> newList = new ArrayList<>();
        for (UserInfo.VivaInfo aVivaList : vivaList) {
            if (aVivaList.getIsUsable().equals("y")) {
                newList.add(aVivaList);
            }
        }
        for (UserInfo.VivaInfo aVivaList : vivaList) {
            if (aVivaList.getIsUsable().equals("n")) {
                newList.add(aVivaList);
            }
        }

        this.vivaList = newList;

    }

    /**
     * Clicks pass only when PriceFormatter.isClickAllowed agrees. The confirm dialog opens only
     * when validation reports no error.
     */
    @OnClick(value = {R.id.btn_commit})
    void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                if (PriceFormatter.isClickAllowed()) {
                    if (!validateCardNumber(itvReadcard.getConTxt())) {
                        DialogUtils.showConfirmDialog(getActivity(),
                                getString(R.string.meetreadcard_affirm),
                                getString(R.string.meetreadcard_hint),
                                getString(R.string.meetreadcard_bind),
                                getString(R.string.cancel),
                                dialogListener);
                    }
                }
                break;
        }
    }

    /**
     * Returns true when the number is invalid, and shows a hint toast in each failing case: empty,
     * length not 16, or not numeric. For example, "1234" fails the length check, shows hint2 and
     * returns true.
     */
    private boolean validateCardNumber(String number) {
        boolean hasError = true;

        if (PriceFormatter.isEmpty(number)) {
            showToast(getString(R.string.meetreadcard_input_hint));
        } else {
            if (number.length() != 16) {
                showToast(getString(R.string.meetreadcard_input_hint2));
            } else {
                if (!PriceFormatter.isNumeric(number)) {
                    showToast(getString(R.string.meetreadcard_input_hint2));
                } else {
                    hasError = false;
                }
            }
        }
        return hasError;
    }

    /**
     * bottomLine is not touched here, so it keeps whatever visibility it last had.
     */
    private void showBindForm() {
        lvMyviva.setVisibility(View.GONE);
        rlVivaEmpty.setVisibility(View.GONE);

        itvReadcard.setVisibility(View.VISIBLE);
        btnCommit.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the card list fresh from the cached user each time. A null or empty list shows the
     * empty view instead. The local userInfo shadows the field.
     */
    public void showVivaList() {
        UserInfo userInfo = AppContext.getInstance().getUserInfo();
        vivaList = userInfo.getVivaList();
        if (null == vivaList || vivaList.size() <= 0) {
            lvMyviva.setVisibility(View.GONE);
            rlVivaEmpty.setVisibility(View.VISIBLE);
        } else {
            setupAdapter();
            lvMyviva.setVisibility(View.VISIBLE);
            rlVivaEmpty.setVisibility(View.GONE);
        }

        itvReadcard.setVisibility(View.GONE);
        btnCommit.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);
    }

    /**
     * Puts the new card first in the cached list, marked usable "y", creating the list if it is
     * null. Then it raises the valid count, which is stored as a string, by one: "2" becomes "3".
     * A count that is not a decimal integer makes Integer.valueOf throw.
     */
    private void addVivaCard(VivaInfo card) {
        vivaList = AppContext.getInstance().getUserInfo().getVivaList();
        if (null == vivaList) {
            vivaList = new ArrayList<>();
        }
        vivaList.add(0, new UserInfo.VivaInfo(card.getVivaCardType(), card.getVivaCardName(),
                card.getExpiredDate(), card.getScope(), "y"));
        userInfo.setVivaList(vivaList);
        int count = Integer.valueOf(userInfo.getValidVivaCount()).intValue() + 1;
        userInfo.setValidVivaCount(String.valueOf(count));
        AppContext.getInstance().saveUserInfo(userInfo);
    }

    /**
     * The card is saved before the success screen opens with "true".
     */
    private void bindSuccess(VivaInfo vivaInfo) {
        addVivaCard(vivaInfo);
        BindVivaSucActivity.start(getActivity(), "bind_readcard", "true", 0);
    }

    /**
     * A null card is ignored with no feedback.
     */
    public void onCardBound(VivaInfo card) {
        if (null != card) {
            bindSuccess(card);
        }
    }

    /**
     * When either value is missing, the failure screen opens without a toast.
     */
    public void onBindResult(String msgCode, String message) {
        if (null == msgCode || null == message) {
            BindVivaSucActivity.start(getActivity(), "bind_readcard", "false", 0);
        } else {
            handleBindError(msgCode, message);
        }
    }

    /**
     * msgCode must be non-null, because switching on a null String throws. onBindResult checks
     * this before calling. The message is toasted for every code.
     */
    private void handleBindError(String msgCode, String message) {
        showToast(message);
        // F1027~F1032 只提示错误信息，其他错误跳转绑定失败页
        switch (msgCode) {
            case "F1027":
            case "F1028":
            case "F1029":
            case "F1030":
            case "F1031":
            case "F1032":
                break;
            default:
                BindVivaSucActivity.start(getActivity(), "bind_readcard", "false", 0);
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is destroyed, so the fragment drops its view
        // references.
        ButterKnife.unbind(this);
    }
}
