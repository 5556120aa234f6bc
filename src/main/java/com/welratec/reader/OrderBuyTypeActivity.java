/*
 * Shows the purchase options for a journal issue or a sort, lets the user pick one option and at
 * most one discount, and submits an order. onCreate reads the ids from the intent, then fires two
 * independent GET requests: one for buy modes, built into collapsible groups of radio rows, and
 * one for discount activities. Click listeners keep the choices in selectBuyType and activityBean,
 * and submitOrder reads them to build a signed order request. A placed order goes either to
 * OrderPayActivity for a result or through loadWapPayURL when a discount is chosen. An OK result
 * from the pay screen closes this screen with result code 2.
 */
package com.welratec.reader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.bean.ActivityInfo;
import com.welratec.reader.bean.ActivityList;
import com.welratec.reader.bean.BuyType;
import com.welratec.reader.bean.BuyTypeInfo;
import com.welratec.reader.bean.BuyTypes;
import com.welratec.reader.bean.EOrder;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.StringUtils;

import java.util.List;

public class OrderBuyTypeActivity extends BaseActivity {
    /**
     * Request code for the pay screen started in toPayActivity; onActivityResult only reacts to
     * this code.
     */
    private static final int REQUEST_CODE = 1040;
    private String jouralId;
    private String issueId;
    private String sortId;
    private LayoutInflater inflater;
    private Button buyTitle;
    private LinearLayout buyTypeLayout;
    /**
     * Stays null when no discount is chosen; toPayActivity then opens the plain pay screen, and
     * submitOrder leaves the activity id out of the signature.
     */
    private ActivityInfo activityBean; // 选择的优惠活动
    /**
     * Set to the first option of the first group when the list is built; submitOrder does nothing
     * while it is null.
     */
    private BuyTypeInfo selectBuyType; // 选择的购买方式
    private LinearLayout activityLayout;
    /**
     * Order flag sent both as the "flag" request field and as the "orderType" extra.
     */
    private static final String U_FLAG_D = "d";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_buy_type_activity);
        // initPage must run before the two loads, since they read the ids taken from the intent
        // extras and the inflater it fetches.
        initPage();
        // The two requests run independently; their replies may arrive in any order and fill
        // separate layouts.
        loadBuyTypeData();
        loadActivityData();
    }

    @Override
    public void onClick(View v) {
        // Only three views route here: back, submit and the coupon row, all registered in
        // initPage.
        switch (v.getId()) {
        case R.id.back_btn:
            this.finish();
            break;
        //提交订单
        case R.id.btn_submit:
            submitOrder();
            break;
        // Opens the coupon screen without waiting for a result; nothing here reads a coupon back.
        case R.id.ticket_layout: {
            Intent intent = new Intent();
            intent.setClass(this, CouponActivity.class);
            startActivity(intent);
            break;
        }
        default:
            break;
        }

    }

    public void initPage() {
        setTitleName(R.string.buy_ebook);
        View view = findViewById(R.id.back_btn);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(this);
        buyTitle = (Button) findViewById(R.id.buy_issue_title);
        findViewById(R.id.menu_btn).setVisibility(View.GONE);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.ticket_layout).setOnClickListener(this);
        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        buyTypeLayout = (LinearLayout) findViewById(R.id.buy_type_layout);
        // getExtras is read without a null check, so the starter must pass a Bundle with jouralId,
        // issueId, sortId and title; a missing sortId switches the buy-mode request to journal and
        // issue ids.
        Bundle bundle = this.getIntent().getExtras();
        jouralId = bundle.getString("jouralId");
        issueId = bundle.getString("issueId");
        sortId = bundle.getString("sortId");
        String title = bundle.getString("title");
        buyTitle.setText(title);
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 读取并显示购买方式数据
     */
    private void loadBuyTypeData() {
        // The progress dialog opened here is closed on every reply path: failure, rejected result
        // and success.
        openDialog();
StringBuilder sign = new StringBuilder();
        


		// The signature source follows the same choice as the parameters below: with no sortId,
		// say jouralId "12" and issueId "7", it starts "127"; otherwise it is just the sortId.
		// Both branches then add Constant.KEY and the literal suffix before hashing with MD5.
		if (sortId == null) {
			sign.append(jouralId);
			sign.append(issueId);
		} else {
			sign.append(sortId);
		}
        sign.append(Constant.KEY);
        sign.append("YOUR_SIGN_SALT");

        RequestParams requestParams = new RequestParams();
        // mobileType is always "0" in this file's requests.
        requestParams.put("mobileType", "0");
		if (sortId == null) {
			requestParams.put("jouralId", jouralId);
			requestParams.put("issueId", issueId);
		} else {
			requestParams.put("sortId", sortId);
		}
        requestParams.put("key", Constant.KEY);
        requestParams.put("sign", MD5Util.getMD5Encoding(sign.toString()));
        requestParams.put("fileType", "json");

        SpiderHttpClient.get(this, getString(R.string.e_subcription), requestParams, new GsonHttpResponseHandler<BuyTypes>(BuyTypes.class) {

            @Override
            public void onSuccess(BuyTypes buyTypes) {
                // isRequestSuccess is inherited; a rejected result shows the server message
                // instead of building any rows.
                boolean check = isRequestSuccess(buyTypes.getResult());
                if (!check) {
                    showToast(buyTypes.getMessage());
                    closeDialog();
                } else {

                    List<BuyType> buyModels = buyTypes.getBuymodes();
                    // The inflater check skips building views when the activity was already
                    // destroyed, since onDestroy nulls it.
                    if (buyModels != null && !buyModels.isEmpty() && inflater != null) {
                        addBuyTypeLayout(buyModels);
                    }

                    closeDialog();

                }

            }

            @Override
            public void onFailure(Throwable error) {
                closeDialog();
                showToast(R.string.network_error);
            }
        });
    }

    /**
     * 往界面添加购买方式布局
     * @param buyModels
     */
    private void addBuyTypeLayout(List<BuyType> buyModels) {

        // size is not read; index counts groups from 1 so the first group can be singled out.
        int size = buyModels.size();
        int index = 0;
        // One listener instance serves every group header; it works only on the view it receives.
        BuyItemOnclickListener buyItemOnclickListener = new BuyItemOnclickListener();
        for (BuyType listTitle : buyModels) {
            index++;
            // Each group row is inflated without a parent and appended to buyTypeLayout in server
            // order.
            ViewGroup view = (ViewGroup) inflater.inflate(R.layout.buy_type_item, null);
            ((TextView) view.findViewById(R.id.title_tv)).setText(listTitle.getName() + "-" + listTitle.getAdvertising());
            ((TextView) view.findViewById(R.id.description_tv)).setText(listTitle.getDescription());
            view.setOnClickListener(buyItemOnclickListener);
            buyTypeLayout.addView(view);
            // Only the first group gets the expanded arrow here, matching its child list being
            // made visible for parentIndex 1 in addChildBuyTypeItemLayout.
            if (index == 1) {
                view.findViewById(R.id.buy_type_btn).setBackgroundDrawable(getResources().getDrawable(R.drawable.arrow_show));
            }
            addChildBuyTypeItemLayout(view, listTitle.getDyList(), index);

        }

    }

    /**
     * 往购买方式子项型布局
     * @param parentView
     * @param childBuyTypeList
     * @param parentIndex
     */
    private void addChildBuyTypeItemLayout(ViewGroup parentView, List<BuyTypeInfo> childBuyTypeList, int parentIndex) {
        int index = 0;
        BuyChildItemOnclickListener buyChildItemistener = new BuyChildItemOnclickListener();
        LinearLayout childItem = (LinearLayout) parentView.findViewById(R.id.child_buy_type_layout);
        // Only the first group's option list is set visible here; other groups keep the layout's
        // own visibility until their header is tapped.
        if (parentIndex == 1) {
            childItem.setVisibility(View.VISIBLE);
        }

        String prePrice = getResources().getString(R.string.order_price);
        for (BuyTypeInfo buyForm : childBuyTypeList) {
            index++;
            ViewGroup childView = (ViewGroup) inflater.inflate(R.layout.buy_type_child_item, null);
            ((TextView) childView.findViewById(R.id.name_tv)).setText(buyForm.getDyname());
            TextView priceTv = (TextView) childView.findViewById(R.id.item_price_tv);
            // order_price is used as a format pattern with the price as its argument, and the
            // result is styled by setLableFontStyle with size 12.
            String price = String.format(prePrice, buyForm.getDyprice());
            setLableFontStyle(priceTv, price, 12);
            ((TextView) childView.findViewById(R.id.activityTime_tv)).setText(buyForm.getValidity());
            RadioButton raBtn = (RadioButton) childView.findViewById(R.id.ra_btn);
            // Both the radio and the whole row carry the same BuyTypeInfo tag, so a tap on either
            // resolves to the same option in BuyChildItemOnclickListener.
            raBtn.setTag(buyForm);
            childView.setTag(buyForm);
            raBtn.setOnClickListener(buyChildItemistener);
            childView.setOnClickListener(buyChildItemistener);
            childItem.addView(childView);
            // Only the first option of the first group is preselected: with groups of 3 and 2
            // options, the first of the 3 is checked and stored, so the user can submit without
            // tapping.
            if (index == 1 && parentIndex == 1) {
                selectBuyType = buyForm;
                raBtn.setChecked(true);
            }

        }
    }

    /**
     * 添加分隔线
     * @param params
     */
    private void addSeparator(android.widget.LinearLayout.LayoutParams params) {
        // Adds a line to buyTypeLayout using the separator color as its image, stretched by FIT_XY
        // to the given params.
        ImageView imgView = new ImageView(this);
        imgView.setLayoutParams(params);
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
        imgView.setImageResource(R.color.separator);
        buyTypeLayout.addView(imgView);
    }

    /**
     * 购买方式点击事件
     */
    private class BuyChildItemOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // The tag comes from either the row or its radio, both set to the same option.
            selectBuyType = (BuyTypeInfo) v.getTag();
            // findViewById on the radio itself returns that radio, and on the row returns the
            // radio inside it, so both click sources yield the same button.
            RadioButton radioButton = (RadioButton) v.findViewById(R.id.ra_btn);
            // The search starts at buyTypeLayout, not the clicked group, so checking one radio
            // clears every other radio in all groups and only one option stays checked.
            selectBuyTypeSingleRadio(buyTypeLayout, radioButton);

        }

    }

    private class BuyItemOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Toggles the tapped group's option list between visible and gone and swaps the arrow
            // to match; any state other than GONE, including INVISIBLE, collapses it.
            View issueLayout = v.findViewById(R.id.child_buy_type_layout);
            if (issueLayout.getVisibility() == View.GONE) {
                v.findViewById(R.id.child_buy_type_layout).setVisibility(View.VISIBLE);
                v.findViewById(R.id.buy_type_btn).setBackgroundDrawable(getResources().getDrawable(R.drawable.arrow_show));
            } else {
                v.findViewById(R.id.child_buy_type_layout).setVisibility(View.GONE);
                v.findViewById(R.id.buy_type_btn).setBackgroundDrawable(getResources().getDrawable(R.drawable.arrow_hide));
            }

        }

    }

    private void setLableFontStyle(TextView textView, String textValue, int fontSize) {

        // The tail from the first dot to the end is passed with the whole text and the size to
        // StringUtils.getStrFontStyle; for "12.50" that tail is ".50".
        int start = textValue.indexOf(".");
        textView.setText(StringUtils
                .getStrFontStyle(textValue.substring(start, textValue.length()), textValue, fontSize));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK result from the pay screen started in toPayActivity closes this screen,
        // passing result code 2 to its starter; any other result leaves the user here to pick
        // again.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                setResult(2);
                this.finish();
            }
        }

    }

    /**
     * 获取优惠活动
     */
    private void loadActivityData() {
        // Without network, Constant.setNetwork is called and no request is made, so the discount
        // section is never filled.
        if (!NetWorkTool.isAccessNetwork(this)) {
            Constant.setNetwork(this);
            return;
        } else {
            // This signature has no ids, only Constant.KEY followed by the literal suffix, hashed
            // with MD5.
            String sign = Constant.KEY;

            RequestParams requestParams = new RequestParams();
            requestParams.put("mobileType", "0");
            requestParams.put("key", Constant.KEY);
            requestParams.put("sign", MD5Util.getMD5Encoding(sign + "YOUR_SIGN_SALT"));
            requestParams.put("fileType", "json");
            SpiderHttpClient.get(this, getString(R.string.activity), requestParams, new GsonHttpResponseHandler<ActivityList>(ActivityList.class) {

                @Override
                public void onSuccess(ActivityList activityList) {
                    boolean check = isRequestSuccess(activityList.getResult());
                    if (!check) {
                        showToast(activityList.getMessage());
                    } else {
                        // activityLayout is assigned only here, and the listeners that reach
                        // selectSingleRadio are attached only in this branch, so it is set
                        // whenever they run.
                        activityLayout = (LinearLayout) findViewById(R.id.activity_layout);
                        List<ActivityInfo> beans = activityList.getResultInfo();
                        if (beans != null && !beans.isEmpty() && inflater != null) {
                            // The discount section is made visible only when at least one activity
                            // comes back.
                            findViewById(R.id.preferential_layout).setVisibility(View.VISIBLE);
                            int count = beans.size();
                            int index = 0;

                            ActivityItemOnclickListener listener = new ActivityItemOnclickListener();
                            for (ActivityInfo bean : beans) {
                                index++;
                                ViewGroup v = (ViewGroup) inflater.inflate(R.layout.activity_item, null);
                                ((TextView) v.findViewById(R.id.activity_time_tv)).setText(bean.getDescribe());
                                // 优惠名称
                                TextView atNameTv = (TextView) v.findViewById(R.id.activity_name_tv);
                                atNameTv.setText(bean.getTitle());
                                // Status "0" rows are shown greyed with no radio and no listener,
                                // so they can never become activityBean.
                                if ("0".equals(bean.getStatus())) { // 不可点击
                                    v.findViewById(R.id.activity_btn).setVisibility(View.GONE);
                                    atNameTv.setTextColor(getResources().getColor(R.color.edit_input));
                                } else {
                                    // The listener is tied to the row's first child and that
                                    // child's first child, the radio; selectSingleRadio relies on
                                    // the same positions.
                                    ViewGroup checkItem = (ViewGroup) v.getChildAt(0);
                                    checkItem.setTag(bean);
                                    checkItem.setOnClickListener(listener);
                                    RadioButton rb = (RadioButton) checkItem.getChildAt(0);
                                    rb.setTag(bean);
                                    rb.setOnClickListener(listener);
                                }
                                activityLayout.addView(v);
                                // The last row hides its separator: with 3 activities, only the
                                // third loses it.
                                if (index == count) {
                                    v.findViewById(R.id.separ_activity).setVisibility(View.GONE);
                                }

                            }
                        }

                    }

                }

                @Override
                public void onFailure(Throwable error) {
                    showToast(R.string.network_error);

                }
            });

        }
    }

    private class ActivityItemOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The tag is the same ActivityInfo whether the row or its radio was tapped.
            activityBean = (ActivityInfo) v.getTag();
            RadioButton radioButton = (RadioButton) v.findViewById(R.id.activity_btn);
            // The bean's selected flag, not the radio state, decides the toggle: an unselected
            // discount becomes the only checked one, while tapping the selected one again unchecks
            // it and clears activityBean so no discount is applied.
            if (!activityBean.isSelected()) {
                selectSingleRadio(v);
                activityBean.setSelected(true);
            } else {
                radioButton.setChecked(false);
                activityBean.setSelected(false);
                activityBean = null;
            }
        }

    }

    private void selectSingleRadio(View currenyView) {
        // A radio click is lifted to its parent so the comparison below matches the check item at
        // position 0 of each row.
        if (currenyView instanceof RadioButton) {
            currenyView = (View) currenyView.getParent();
        }

        int count = activityLayout.getChildCount();

        for (int i = 0; i < count; i++) {
            ViewGroup viewGroup = (ViewGroup) activityLayout.getChildAt(i);
            ViewGroup v = (ViewGroup) viewGroup.getChildAt(0);
            // Every other row is unchecked and its bean flag cleared, keeping at most one discount
            // marked selected.
            if (v == currenyView) {
                ((RadioButton) v.getChildAt(0)).setChecked(true);
            } else {
                ((RadioButton) v.getChildAt(0)).setChecked(false);
                ActivityInfo bean = (ActivityInfo) v.getTag();
                if (bean != null) {
                    bean.setSelected(false);
                }
            }
        }

    }

    private void selectBuyTypeSingleRadio(ViewGroup parentView, View currenyView) {
        // Recursive walk over the whole subtree: a RadioButton equal to currenyView is checked and
        // every other one is unchecked, at any depth.
        int count = parentView.getChildCount();

        for (int i = 0; i < count; i++) {
            View viewGroup = parentView.getChildAt(i);
            if (viewGroup instanceof RadioButton) {
                if (viewGroup == currenyView) {
                    ((RadioButton) viewGroup).setChecked(true);
                } else {
                    ((RadioButton) viewGroup).setChecked(false);
                }

            } else if (viewGroup instanceof ViewGroup) {
                selectBuyTypeSingleRadio((ViewGroup) viewGroup, currenyView);

            }

        }

    }

    private void toPayActivity(EOrder eOrder) {
        // With no discount, the local pay screen opens for a result, with the option price given
        // as both price and total; with a discount, the inherited loadWapPayURL is used with that
        // activity's pay type instead.
        if (activityBean == null) {
            Intent intent = new Intent();
            intent.setClass(this, OrderPayActivity.class);
            intent.putExtra("orderId", eOrder.getOrderid());
            intent.putExtra("orderPrice", selectBuyType.getDyprice());
            intent.putExtra("orderTotalPrice", selectBuyType.getDyprice());
            intent.putExtra("orderType", U_FLAG_D);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            loadWapPayURL(activityBean.getPaytype(), eOrder.getOrderid(), this, U_FLAG_D);
        }

    }

    private void submitOrder() {
        if (!NetWorkTool.isAccessNetwork(this)) {
            Constant.setNetwork(this);
            return;
        } else {
            // Nothing happens without a chosen option; normally the preselected first option means
            // one is set.
            if (selectBuyType == null) {
                return;
            }
            String buymodeId = selectBuyType.getId();
            String activityId = "";
            // The signature joins jouralId, issueId, buymodeId, the activity id (only when a
            // discount is chosen), userId, Constant.KEY and the literal suffix, in that order,
            // then applies MD5. sortId is sent as a parameter but not signed.
            StringBuilder sign = new StringBuilder();
            sign.append(jouralId);
            sign.append(issueId);
            sign.append(buymodeId);
            if (activityBean != null) {
                activityId = activityBean.getId();
                sign.append(activityId);
            }

            String userId = AppSetting.getUserID(this);
            sign.append(userId);
            sign.append(Constant.KEY);
            sign.append("YOUR_SIGN_SALT");
            RequestParams requestParams = new RequestParams();
            requestParams.put("mobileType", "0");
            requestParams.put("jouralId", jouralId);
            requestParams.put("issueId", issueId);
            requestParams.put("sortId", sortId);
            requestParams.put("buymodeId", buymodeId);
            // activityId is sent as an empty string when no discount is chosen.
            requestParams.put("activityId", activityId);
            requestParams.put("validity", selectBuyType.getValiddate());
            requestParams.put("flag", U_FLAG_D);
            requestParams.put("userId", userId);
            requestParams.put("macaddress", Constant.getMacAddress(this));
            requestParams.put("key", Constant.KEY);
            requestParams.put("sign", MD5Util.getMD5Encoding(sign.toString()));
            requestParams.put("fileType", "json");
            // Hands the address and parameters to Constant.debugHttpRequestAddress before the real
            // request is made.
            Constant.debugHttpRequestAddress(getString(R.string.submit_e_order), requestParams);
            SpiderHttpClient.get(this, getString(R.string.submit_e_order), requestParams, new GsonHttpResponseHandler<EOrder>(EOrder.class) {

                @Override
                public void onSuccess(EOrder eOrder) {
                    boolean check = isRequestSuccess(eOrder.getResult());
                    if (!check) {
                        showToast(eOrder.getMessage());
                    } else if (selectBuyType != null) {
                        toPayActivity(eOrder);
                    }

                }

                @Override
                public void onFailure(Throwable error) {
                    showToast(R.string.network_error);

                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing these makes replies that arrive later skip building rows, because the load
        // callbacks test inflater for null.
        activityBean = null;
        selectBuyType = null;
        inflater = null;
        buyTypeLayout = null;
        activityLayout = null;

    }

}
