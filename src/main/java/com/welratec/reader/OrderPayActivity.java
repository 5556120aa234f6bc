/*
 * Shows an order's price, payable total and voucher discount from the launching intent, and lets
 * the user pick a way to pay. On create it either sets up the dcLoader SDK and adds one button
 * with the fixed id UNI_PAY_LAYOUT, or fetches a pay-type list from the server and adds one row
 * per entry. Voucher, AlipayActivity and UnionpayActivity clicks start child screens for a result,
 * while SMS clicks first request a pay id from the server and then hand off to the matching SDK.
 * onActivityResult and PayResultListener turn the outcomes into price updates, the order detail
 * screen or the fail screen. The orderId and orderType fields, read in initPage, are used by every
 * request and hand-off, so initPage must run before any click.
 */
package com.welratec.reader;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralenix.ui.CTEStoreSDKActivity;
import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.alipay.AlipayActivity;
import com.welratec.reader.bean.PayType;
import com.welratec.reader.bean.PayTypes;
import com.welratec.reader.bean.RequestPay;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.StringUtils;
import com.unicom.dcLoader.Utils;

import java.util.List;

public class OrderPayActivity extends BaseActivity {
  /** 请求兑换券页面 */
  private static final int REQUEST_CODE = 1296;

  /** 支付宝 和 银联请求返回 */
  private static final int REQUEST_PAY_CODE = 1536;

  /** 移动,电信短信 */
  private static final int REQUEST_SMS_PAY_CODE = 1792;

  private static final String DEFAULT_FLAG = "d";

  /** 联通短信控件ID */
  private static final int UNI_PAY_LAYOUT = 2048;

  private TextView totalPriceTv; // 订单价格
  private TextView orderTotalPriceTv; // 订单总价

  private RelativeLayout voucherLayout; // 兑换券布局
  /**
   * Filled either by addUniPayTypeItem or by addPayTypeItemView, depending on the channel check in
   * onCreate.
   */
  private LinearLayout payTypesLayout;

  /**
   * Created once by whichever tip method runs first and reused after that; onDestroy dismisses it
   * before clearing the reference.
   */
  private Dialog tipDialog; // 支付方式提示对话框
  /**
   * Read from the launching intent, signed into the pay-id request and passed to every child
   * screen.
   */
  private String orderId;

  // 联通 渠道标识
  private static final String CHANNEL_WOSTORE = "srWostore";

  /**
   * 支付方式标识 联通 unipay 移动或其它 telecom
   **/

  private static final String SMS_UNI_PAY = "unipay";
  /**
   * Sent as sourcePay, and it also picks which branch handles the pay-id response; any other value
   * takes the dcLoader SDK path.
   */
  private static final String SMS_TELECOM_PAY = "telecom";

  /** 订单类型 */
  private String orderType;
  /** 期刊名字名称 */
  private String jouralName;
  /**
   * Pay types from the last successful list request; the CT tip dialog builds its own rows from
   * the same list.
   */
  private List<PayType> beans;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.order_pay_activity);
    // Must run before the channel check, because addUniPayTypeItem uses payTypesLayout, which
    // initPage looks up.
    initPage();

    // 添加支付方式
    if (CHANNEL_WOSTORE.equals(Constant.getChannelID(this))) {
      // On the srWostore channel the dcLoader SDK is initialised with app strings and a result
      // listener, and no pay-type list is fetched.
      String URL_CUSTOMER_PHONE = getResources().getString(R.string.customer_phone);
      String URL_COMPANY_NAME = getResources().getString(R.string.company_name);
      String URL_APPNAME = getResources().getString(R.string.app_name);

      // 初始化SDK
      Utils.getInstances().init(this, "YOUR_UNIPAY_APP_ID", "YOUR_UNIPAY_CP_CODE",
          "YOUR_UNIPAY_CP_ID", URL_COMPANY_NAME, URL_CUSTOMER_PHONE, URL_APPNAME, new PayResultListener());
      addUniPayTypeItem();
    } else {
      // 加载支付方式列表
      loadPayType();
    }
  }

  @Override
  public void onClick(View v) {

    // Rows from the server list carry PayTypeOnclickListener and do not land here. The tip
    // dialog's rows reuse the alipay_layout and upomp_layout ids, so those cases also serve clicks
    // inside that dialog.
    switch (v.getId()) {
    // 兑换券按钮事件
      case R.id.voucher_layout:
        Intent intent = new Intent();
        intent.setClass(this, VoucherActivity.class);
        intent.putExtra("orderId", orderId);
        // The voucher screen returns the new discount and total, which are handled under
        // REQUEST_CODE.
        startActivityForResult(intent, REQUEST_CODE);
        break;

      // 支付宝支付
      case R.id.alipay_layout:
        intent = new Intent();
        intent.setClass(this, AlipayActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("flag", orderType);
        // Both child screens share REQUEST_PAY_CODE, so onActivityResult handles their results in
        // a single branch.
        startActivityForResult(intent, REQUEST_PAY_CODE);
        break;

      // 银联支付
      case R.id.upomp_layout:
        intent = new Intent();
        intent.setClass(this, UnionpayActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("flag", orderType);
        startActivityForResult(intent, REQUEST_PAY_CODE);
        break;

      // 移动电信 短信支付
      case R.id.sms_layout:
        requestPayId(SMS_TELECOM_PAY);
        break;

      // 联通支付
      case UNI_PAY_LAYOUT:
        // Reached only through the row whose id addUniPayTypeItem set to UNI_PAY_LAYOUT.
        requestPayId(SMS_UNI_PAY);
        break;

      case R.id.back_btn:
        finish();
        break;

      default:
        break;
    }
  }

  public void initPage() {
    setTitleName(R.string.my_order);

    View backBtn = findViewById(R.id.back_btn);
    backBtn.setVisibility(View.VISIBLE);
    backBtn.setOnClickListener(this);

    View menuBtn = findViewById(R.id.menu_btn);
    menuBtn.setVisibility(View.INVISIBLE);

    payTypesLayout = (LinearLayout) findViewById(R.id.pay_types_layout);
    voucherLayout = (RelativeLayout) findViewById(R.id.voucher_layout);

    totalPriceTv = (TextView) findViewById(R.id.total_price);
    orderTotalPriceTv = (TextView) findViewById(R.id.order_total_price);

    // 设置监听对象为当前Activity
    voucherLayout.setOnClickListener(this);
    findViewById(R.id.alipay_layout).setOnClickListener(this);
    findViewById(R.id.upomp_layout).setOnClickListener(this);

    findViewById(R.id.sms_layout).setOnClickListener(this);

    // getStringExtra gives null for a missing extra, and orderId and orderType are then sent as
    // they are in later requests.
    orderId = getIntent().getStringExtra("orderId");
    String tp = getIntent().getStringExtra("orderPrice");
    orderType = getIntent().getStringExtra("orderType");

    jouralName = getIntent().getStringExtra("jouralName");
    // An absent journal name becomes empty, so payCMS always passes a non-null chargeName.
    if (TextUtils.isEmpty(jouralName)) {
      jouralName = "";
    }

    // 设置订单价格
    setOrderPrice(tp);

    String orderTotalPrice = getIntent().getStringExtra("orderTotalPrice");
    // A null or empty total shows as 0.00: the pay_total_price format is filled with "0.00", and
    // that text is highlighted in red.
    if (orderTotalPrice == null || "".equals(orderTotalPrice)) {
      setOrderTotalPrice("0.00");
    } else {
      setOrderTotalPrice(orderTotalPrice);
    }

    String discount = getIntent().getStringExtra("discount");
    // A null or empty discount leaves the voucher price view untouched.
    setVoucherLabelValue(discount);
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
   * 初始化支付方式
   */

  private void loadPayType() {
    // When offline, setNetwork is called and no list is loaded, so the container stays empty.
    if (!NetWorkTool.isAccessNetwork(this)) {
      Constant.setNetwork(this);
    } else {
      openDialog();
      // The sign is the MD5 of Constant.KEY followed by the salt, and the key is also sent as its
      // own parameter.
      StringBuilder sign = new StringBuilder(Constant.KEY);
      sign.append("YOUR_SIGN_SALT");
      RequestParams requestParams = new RequestParams();
      requestParams.put("mobileType", "0");
      requestParams.put("key", Constant.KEY);
      requestParams.put("sign", MD5Util.getMD5Encoding(sign.toString()));
      requestParams.put("fileType", "json");

      SpiderHttpClient.get(this, getString(R.string.payType), requestParams,
          new GsonHttpResponseHandler<PayTypes>(PayTypes.class) {

            @Override
            public void onSuccess(PayTypes payTypes) {
              // The dialog is closed on both branches and in onFailure, so every response
              // dismisses it.
              if (!isRequestSuccess(payTypes.getResult())) {
                showToast(payTypes.getMessage());
                closeDialog();
              } else {
                beans = payTypes.getResultInfo();
                // isDialog false selects the full pay_type_item row layout for the main page.
                addPayTypeItemView(payTypesLayout, false);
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
  }

  /**
   * 申请支付页面
   */
  private void requestPayId(final String smsPayType) {
    if (!NetWorkTool.isAccessNetwork(this)) {
      Constant.setNetwork(this);
    } else {
      openDialog();
      final String account = AppSetting.getUserName(this);

      // Here the sign covers orderId, then Constant.KEY, then the salt, so for orderId "A1" the
      // MD5 input starts with "A1" and the key follows.
      StringBuilder sign = new StringBuilder(orderId);
      sign.append(Constant.KEY);
      sign.append("YOUR_SIGN_SALT");
      RequestParams requestParams = new RequestParams();
      requestParams.put("method", getString(R.string.getTelecom));
      requestParams.put("mobileType", "0");
      requestParams.put("key", Constant.KEY);
      requestParams.put("sourcePay", smsPayType);
      requestParams.put("username", account);
      requestParams.put("orderId", orderId);
      requestParams.put("flag", orderType);
      requestParams.put("sign", MD5Util.getMD5Encoding(sign.toString()));
      requestParams.put("fileType", "json");

      SpiderHttpClient.get(this, getString(R.string.readerUserMethod), requestParams,
          new GsonHttpResponseHandler<RequestPay>(RequestPay.class) {
            @Override
            public void onSuccess(RequestPay pay) {
              // Closed first so the loading dialog is gone before any tip dialog or SDK screen
              // appears.
              closeDialog();
              if (!isRequestSuccess(pay.getResult())) {
                showToast(pay.getMessage());
              } else {
                if (SMS_TELECOM_PAY.equals(smsPayType)) {
                  // 调用电信支付
                  String smsPriceCode = pay.getTelecomJf();
                  // A missing price code or pay id makes the SMS route unusable, so the CT tip
                  // dialog is shown and offers the other pay types instead.
                  if (smsPriceCode == null || "".equals(smsPriceCode)) {
                    showTipCtSMSDialog();
                  } else {
                    String orderPayId = pay.getId();
                    if (orderPayId == null || "".equals(orderPayId)) {
                      showTipCtSMSDialog();
                    } else {
                      // telecomJf is passed as the price code and telecomQd as the channel.
                      payCMS(orderPayId, smsPriceCode, pay.getTelecomQd());
                    }
                  }

                } else {
                  // 调用联通支付
                  String smsPriceCode = pay.getTelecomJf();
                  // This path checks only the price code. The notify URL is set before each pay
                  // call, and the result comes back through a new PayResultListener rather than
                  // through onActivityResult.
                  if (smsPriceCode != null && !"".equals(smsPriceCode)) {
                    Utils.getInstances().setBaseInfo(OrderPayActivity.this,
                        true, true, getString(R.string.notifyURL));

                    // The price sent is the orderPrice extra from the launching intent, not a
                    // voucher-adjusted total.
                    Utils.getInstances().pay(OrderPayActivity.this,
                        pay.getTelecomCode(), pay.getTelecomJf(), pay.getTelecomName(),
                        getIntent().getStringExtra("orderPrice"), pay.getId(), account,
                        Utils.VacMode.single, new PayResultListener());
                  } else {
                    showTipUniSMSDialog();
                  }
                }
              }
            }

            @Override
            public void onFailure(Throwable error) {
              closeDialog();
              showToast(R.string.network_error);
            }
          });

    }
  }

  /**
   * Packs the pay id, price code, channel, journal name and original order price into a Bundle for
   * CTEStoreSDKActivity. Its outcome returns under REQUEST_SMS_PAY_CODE.
   */
  private void payCMS(String orderPayId, String smsPriceCode, String smsChannel) {
    Intent intent = new Intent();
    intent.setClass(this, CTEStoreSDKActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("appcode", smsPriceCode);
    bundle.putString("channelId", smsChannel);
    bundle.putBoolean("ScreenHorizontal", false);
    Toast.makeText(this, jouralName, 2000).show();
    bundle.putString("chargeName", jouralName);

    bundle.putInt("priceType", 0);
    bundle.putString("price", getIntent().getStringExtra("orderPrice"));

    bundle.putString("requestId", orderPayId);
    intent.putExtras(bundle);
    startActivityForResult(intent, REQUEST_SMS_PAY_CODE);
  }

  /**
   * 添加联通支付按钮
   */
  private void addUniPayTypeItem() {
    // Clearing first keeps a single dcLoader row even if this is called again.
    payTypesLayout.removeAllViews();
    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.pay_type_item, null);
    view.findViewById(R.id.line_separ).setVisibility(View.GONE);
    ((TextView) view.findViewById(R.id.pay_name)).setText(R.string.pay_type_unipay);
    RelativeLayout payItem = (RelativeLayout) view.findViewById(R.id.paytype_layout);

    // The fixed id lets the shared onClick match this row; it replaces the row's own layout id.
    payItem.setId(UNI_PAY_LAYOUT);
    payItem.setOnClickListener(this);
    payTypesLayout.addView(view);
  }

  /**
   * Inflates one row per bean and tags each with its PayType so the listener can read it back.
   * isDialog picks the dialog row layout, and a null or empty list adds nothing.
   */
  private void addPayTypeItemView(ViewGroup parentView, boolean isDialog) {
    PayTypeOnclickListener listener = new PayTypeOnclickListener();
    if (beans == null || beans.isEmpty()) {
      return;
    }
    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    View view = null;
    for (PayType payType : beans) {
      if (isDialog) {
        view = inflater.inflate(R.layout.cms_pay_type_item, null);
      } else {
        view = inflater.inflate(R.layout.pay_type_item, null);
      }

      ((TextView) view.findViewById(R.id.pay_name)).setText(payType.getName());
      RelativeLayout payItem = (RelativeLayout) view.findViewById(R.id.paytype_layout);
      payItem.setTag(payType);
      payItem.setOnClickListener(listener);
      parentView.addView(view);
    }
  }

  @Override
  protected void onDestroy() {
    // The views are cleared and the tip dialog dismissed before super, so no dialog window
    // outlives the activity.
    totalPriceTv = null;
    orderTotalPriceTv = null;
    voucherLayout = null;
    payTypesLayout = null;
    closeTipSMSDdialog();
    tipDialog = null;
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Each request code has its own branch, and results under any other code are ignored.
    if (requestCode == REQUEST_CODE) {
      if (resultCode == RESULT_OK) {
        // 返回成功修改 总价 和兑换券的使用
        String discount = data.getStringExtra("discount");
        // A voucher change replaces both the discount label and the total with the values the
        // voucher screen returns.
        setVoucherLabelValue(discount);

        String orderTotalPrice = data.getStringExtra("orderTotalPrice");
        setOrderTotalPrice(orderTotalPrice);
      }
    } else if (requestCode == REQUEST_PAY_CODE && resultCode == 3) {
      // Only result code 3 from the AlipayActivity or UnionpayActivity screen is acted on:
      // RESULT_OK goes to the caller and this screen closes. Any other code leaves the page open.
      setResult(RESULT_OK);
      finish();
    } else if (requestCode == REQUEST_SMS_PAY_CODE) {
      // Only 0 from the SMS pay screen (the message was sent) opens the order detail; 1 (timeout or
      // radio error), 2, -1 (closed) and a return without an intent open the fail screen.
      int payResultCode = data == null ? -1 : data.getIntExtra("resultCode", -1);

      if (payResultCode == 0) {
        // 付款成功
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("orderType", orderType);
        intent.setClass(this, OrderDetailActivity.class);
        intent.putExtras(bundle);
        // Unlike the REQUEST_PAY_CODE branch, this screen stays open after it starts the detail or
        // fail screen.
        startActivity(intent);
      } else {
        // 付款失败
        Intent intent = new Intent();
        intent.setClass(this, PayFailActivity.class);
        intent.putExtra("orderCode", orderId);
        startActivity(intent);
      }
    }
  }

  /**
   * Built once. Its two fixed rows use this activity as listener, and addPayTypeItemView with
   * isDialog true adds the server rows, so those rows appear only if beans is already filled.
   */
  private void showTipCtSMSDialog() {
    if (tipDialog == null) {
      tipDialog = new Dialog(this, R.style.dialog);
      tipDialog.setContentView(R.layout.ct_sms_dialog);
      tipDialog.findViewById(R.id.alipay_layout).setOnClickListener(this);
      tipDialog.findViewById(R.id.upomp_layout).setOnClickListener(this);
      TextView tipTv = (TextView) tipDialog.findViewById(R.id.tips_tv);
      TextView payTipTv = (TextView) tipDialog.findViewById(R.id.pay_tip_tv);
      tipTv.getPaint().setFakeBoldText(true);
      payTipTv.getPaint().setFakeBoldText(true);

      addPayTypeItemView((ViewGroup) tipDialog.findViewById(R.id.tip_pay_types_layout), true);
    }
    tipDialog.show();
  }

  /**
   * Shows only a bold tip text and no pay rows.
   */
  private void showTipUniSMSDialog() {
    if (tipDialog == null) {
      tipDialog = new Dialog(this, R.style.dialog);
      tipDialog.setContentView(R.layout.uni_sms_dialog);
      TextView tipTv = (TextView) tipDialog.findViewById(R.id.tips_tv);
      tipTv.getPaint().setFakeBoldText(true);
    }
    tipDialog.show();
  }

  private void closeTipSMSDdialog() {
    if (tipDialog != null) {
      tipDialog.dismiss();
    }
  }

  /**
   * 设置兑换券对应价格
   * 
   * @param discount
   */
  private void setSubVoucherPriceTv(String discount) {
    // A discount that does not start with "0" gets a minus sign, so "5.00" shows as "-5.00" while
    // "0.00" stays as it is. The signed text fills order_price and is highlighted green.
    if (!discount.startsWith("0")) {
      discount = "-" + discount;
    }
    String vPrice = getResources().getString(R.string.order_price);
    vPrice = String.format(vPrice, discount);
    int greenColor = getResources().getColor(R.color.green);
    ((TextView) findViewById(R.id.v_price)).setText(StringUtils.getHighlightStyle(discount, vPrice,
        greenColor));
  }

  /**
   * 设置订单价格
   * 
   * @param orderPrice
   */
  private void setOrderPrice(String orderPrice) {
    // Uses the same order_price format as the voucher line, but without any highlight.
    String vOrderPrice = getResources().getString(R.string.order_price);
    vOrderPrice = String.format(vOrderPrice, orderPrice);
    totalPriceTv.setText(vOrderPrice);
  }

  private void setOrderTotalPrice(String orderTotalPrice) {
    String payTotalPrice = getResources().getString(R.string.pay_total_price);
    int redColor = getResources().getColor(R.color.tab_text_red);
    // The total fills the pay_total_price format, and the same substring is then highlighted red.
    payTotalPrice = String.format(payTotalPrice, orderTotalPrice);
    orderTotalPriceTv
        .setText(StringUtils.getHighlightStyle(orderTotalPrice, payTotalPrice, redColor));
  }

  /**
   * 设置兑换券使用
   * 
   * @param discount 优惠总价
   */
  private void setVoucherLabelValue(String discount) {
    // 赋值兑换券的金额
    if (discount != null && !"".equals(discount)) {
      setSubVoucherPriceTv(discount);
    }
  }

  /**
   * 联通支付结果回调
   */
  public class PayResultListener implements Utils.UnipayPayResultListener {

    @Override
    public void PayResult(String paycode, int flag, int flag2, String error) {
      switch (flag) {
        case 1:
          Intent intent = new Intent();
          Bundle bundle = new Bundle();
          bundle.putString("orderId", orderId);
          bundle.putString("orderType", orderType);
          bundle.putBoolean("paying", true);

          intent.setClass(OrderPayActivity.this, OrderDetailActivity.class);

          intent.putExtras(bundle);
          startActivity(intent);
          break;
        case 2:
          Intent intentf = new Intent();
          intentf.setClass(OrderPayActivity.this, PayFailActivity.class);
          intentf.putExtra("orderCode", orderId);
          startActivity(intentf);
          break;
        case 3:
          Intent intentc = new Intent();
          intentc.setClass(OrderPayActivity.this, PayFailActivity.class);
          intentc.putExtra("orderCode", orderId);
          startActivity(intentc);
          break;
        default:
          break;
      }
    }
  }

  private class PayTypeOnclickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
      // Orders of type "z" cannot use the server pay types and get the pay_error toast instead.
      if ("z".equals(orderType)) {
        showToast(R.string.pay_error);
      } else {
        PayType bean = (PayType) view.getTag();
        // The PayType tag set in addPayTypeItemView supplies the pay type, which goes to
        // loadWapPayURL with orderId and orderType.
        loadWapPayURL(bean.getPaytype(), orderId, OrderPayActivity.this, orderType);
      }
    }

  }

}
