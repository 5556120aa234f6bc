/*
 * Walks the app's buying flows under Robolectric: print subscriptions, issue and VIP orders, the
 * order list and details, coupons, vouchers, recharge and the pay screens. Each test logs a user
 * in through AppSetting, builds the first screen and follows the chain. It takes each intent a
 * screen starts and builds the next activity from it. Answers from screens started for a result
 * are handed back with receiveResult. Web pay pages are not rendered: the test fetches their HTML
 * itself, reads the arguments of the bridge call in it and invokes the web view's JavaScript
 * interface object by reflection. Orders, redeemed coupons and used vouchers carry over between
 * steps within a test.
 */
package com.welratec.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bralenix.ui.CTEStoreSDKActivity;
import com.welratec.reader.alipay.AlipayActivity;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.view.pull.lib.PullToRefreshListView;
import com.welratec.standin.BuyingMethods;
import com.unionpay.upomp.bypay.activity.SplashActivity;
import com.unionpay.uppay.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Print subscriptions, issue and VIP orders, paying, orders, coupons, vouchers and recharge. */
public class BuyingTest extends ReaderTestBase {

    /**
     * The application context is used both for stored settings and as the context of the intents
     * built here.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void printPaperIsSubscribedUpToPayment() throws Exception {
        AppSetting.setUserInfo(app, "reader@example.com", "10001");
        PaperFragmentActivity papers = Robolectric.buildActivity(PaperFragmentActivity.class).setup().get();
        ListView magazines = list(papers, R.id.magazine_list);
        // the header (banners, search) is row 0; then two papers a row
        waitUntil("print magazines", () -> magazines.getAdapter() != null && magazines.getAdapter().getCount() > 1);
        assertEquals("风尚画报（纸质版）", text(magazines.getAdapter().getView(1, null, magazines), R.id.l_title_name));

        papers.findViewById(R.id.nav_paper).performClick();
        // The paper tab swaps in its own list, which is only found after the looper has run the
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = list(papers, R.id.paper_list);
        waitUntil("newspapers", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        // After the header, each row holds two papers, one on the left and one on the right.
        View first = rows.getAdapter().getView(1, null, rows);
        assertEquals("城市晨报", text(first, R.id.l_title_name));
        assertEquals("都市晚报", text(first, R.id.r_title_name));

        // The left paper's picture opens its details, identified by productid.
        first.findViewById(R.id.l_paper_iv).performClick();
        Intent detailIntent = shadowOf(papers).getNextStartedActivity();
        assertEquals(PaperDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals("pn1", detailIntent.getStringExtra("productid"));

        PaperDetailActivity detail = Robolectric.buildActivity(PaperDetailActivity.class, detailIntent).setup().get();
        waitUntil("paper details", () -> detail.findViewById(R.id.paper_detail).getVisibility() == View.VISIBLE
                && text(detail, R.id.paper_item_detail).length() > 0);
        assertEquals("城市晨报", text(detail, R.id.issue_title_tv));
        assertEquals("全年订价：￥360.00", text(detail, R.id.price_tv));
        assertEquals("出版周期：日报", text(detail, R.id.pub_cycle_tv));
        assertTrue(text(detail, R.id.paper_item_detail).contains("每天清晨送到家"));
        // In the details, btn_tv opens the ordering notes and buy_btn opens the subscription page.
        detail.findViewById(R.id.btn_tv).performClick();
        Intent notesIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(PaperBuyNotesActivity.class.getName(), notesIntent.getComponent().getClassName());
        assertEquals("订购须知", text(Robolectric.buildActivity(PaperBuyNotesActivity.class, notesIntent).setup().get(), R.id.title_tv));

        detail.findViewById(R.id.buy_btn).performClick();
        Intent subscribeIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), subscribeIntent.getComponent().getClassName());
        SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class, subscribeIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = subscribe.findViewById(R.id.sub_web);
        String url = shadowOf(web).getLastLoadedUrl();
        // The subscription page's URL carries the cart method, the product and the customer id set
        // by setUserInfo at the start.
        assertTrue(url, url.contains("method=ordercart") && url.contains("productid=pn1") && url.contains("customerid=10001"));

        // The page the web view shows puts the paper in an unpaid order; its UnionPay button calls the bridge.
        String orderId = bridgeCall(fetch(url), "unionPayLoad").get(0);
        callBridge(web, "PayJava", "unionPayLoad", orderId);
        shadowOf(Looper.getMainLooper()).idle();
        Intent pay = shadowOf(subscribe).getNextStartedActivity();
        assertEquals(UnionpayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderId, pay.getStringExtra("orderId"));
        // This pay screen is started with flag "n", while the issue order below uses "d".
        assertEquals("n", pay.getStringExtra("flag"));
    }

    @Test
    public void issueIsOrderedUpToPayment() {
        AppSetting.setUserInfo(app, "reader@example.com", "10001");
        OrderBuyTypeActivity buy = buyIssue("j5", "j5-22");
        ViewGroup modes = buy.findViewById(R.id.buy_type_layout);
        // The issue offers two buy modes and two offers, which are filled in after loading, so
        // both counts are waited for together.
        waitUntil("buy modes and offers", () -> modes.getChildCount() == 2
                && ((ViewGroup) buy.findViewById(R.id.activity_layout)).getChildCount() == 2);
        assertEquals("单期购买-本期", text(modes.getChildAt(0), R.id.title_tv));
        ViewGroup single = modes.getChildAt(0).findViewById(R.id.child_buy_type_layout);
        // Only the first mode starts expanded and shows its price lines. The second mode's lines
        // stay GONE.
        assertEquals(View.VISIBLE, single.getVisibility());
        assertEquals("￥3.00", text(single.getChildAt(0), R.id.item_price_tv));
        assertEquals(View.GONE, modes.getChildAt(1).findViewById(R.id.child_buy_type_layout).getVisibility());
        assertEquals(View.VISIBLE, buy.findViewById(R.id.preferential_layout).getVisibility());

        buy.findViewById(R.id.btn_submit).performClick();
        waitUntil("order", () -> shadowOf(buy).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(buy).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals("3.00", payIntent.getStringExtra("orderPrice"));
        // Issue orders travel as type "d", with the price formatted to two decimals.
        assertEquals("d", payIntent.getStringExtra("orderType"));

        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, payIntent).setup().get();
        ViewGroup types = pay.findViewById(R.id.pay_types_layout);
        waitUntil("pay ways", () -> types.getChildCount() == 2);
        assertEquals("支付宝网页支付", text(types.getChildAt(0), R.id.pay_name));
        assertEquals("应付金额：￥3.00", text(pay, R.id.order_total_price));
        types.getChildAt(0).findViewById(R.id.paytype_layout).performClick();
        waitUntil("web pay page", () -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent wap = shadowOf(pay).getNextStartedActivity();
        assertEquals(WapPayActivity.class.getName(), wap.getComponent().getClassName());
        // The web pay URL carries the order id from the order made above, which ties the page to
        // that order.
        assertTrue(wap.getStringExtra("payURL").contains("orderId=" + payIntent.getStringExtra("orderId")));
    }

    @Test
    public void vipTermIsOrderedUpToPayment() {
        AppSetting.setUserInfo(app, "reader@example.com", "10001");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        ListView terms = vip.findViewById(R.id.listview);
        waitUntil("VIP terms", () -> terms.getAdapter().getCount() == 3);
        assertEquals("VIP会员——全站电子杂志畅读", text(vip, R.id.vip_label));
        // Adapter row 2 is the third term, the yearly one.
        View year = terms.getAdapter().getView(2, null, terms);
        assertEquals("包年", text(year, R.id.name_tv));
        assertEquals("158.00元", text(year, R.id.item_price_tv));
        assertEquals("原价:198元", text(year, R.id.origin_price_tv));

        // Nothing is chosen yet: the button orders nothing.
        vip.findViewById(R.id.open_vip_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no term chosen, the button starts nothing.
        assertEquals(null, shadowOf(vip).peekNextStartedActivity());

        // The item click is what records the chosen term. The second button press then orders it.
        terms.performItemClick(year, 2, 2);
        vip.findViewById(R.id.open_vip_btn).performClick();
        waitUntil("order", () -> shadowOf(vip).peekNextStartedActivity() != null);
        Intent pay = shadowOf(vip).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("158.00", pay.getStringExtra("orderPrice"));
        // The new order's id starts with D.
        assertTrue(pay.getStringExtra("orderId").startsWith("D"));
    }

    @Test
    public void ordersShowAsRecordedWithTheirUnpaidState() {
        AppSetting.setUserInfo(app, "reader@example.com", "10001");
        // A fresh unpaid order is made first, so it is the newest row in the list.
        String orderId = orderIssue("j6", "j6-11").getStringExtra("orderId");

        Intent listIntent = new Intent(app, OrderActivity.class).putExtra("orderType", "d");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, listIntent).setup().get();
        ListView list = orders.findViewById(R.id.order_list);
        waitUntil("orders", () -> list.getAdapter() != null);
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("订单号：" + orderId, text(newest, R.id.order_code));
        assertEquals("状态：未支付", text(newest, R.id.order_status));
        assertEquals("￥6.00", text(newest, R.id.order_price));
        int last = list.getAdapter().getCount() - 1;
        // The last row is an older order recorded as failed. It takes the details branch below.
        assertEquals("状态：支付失败", text(list.getAdapter().getView(last, null, list), R.id.order_status));

        // An unpaid order goes back to paying; any other opens its details.
        list.performItemClick(newest, 0, 0);
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("6.00", pay.getStringExtra("orderPrice"));
        list.performItemClick(null, last, last);
        Intent detailIntent = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals("D201506010001", detailIntent.getStringExtra("orderId"));

        // The details screen is built directly for the new order, with the same order type "d" as
        // the list.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(app, OrderDetailActivity.class).putExtra("orderId", orderId).putExtra("orderType", "d"))
                .setup().get();
        ViewGroup lines = detail.findViewById(R.id.itemgroup);
        // The details show seven lines: the order id at 0, the status at 1, the issue at 3 and the
        // amount at 6.
        waitUntil("order details", () -> lines.getChildCount() == 7);
        assertEquals("订单号：" + orderId, text(lines.getChildAt(0), R.id.text));
        assertEquals("订单状态：未支付", text(lines.getChildAt(1), R.id.text));
        assertEquals("期次：商业评论 2015年第11期", text(lines.getChildAt(3), R.id.text));
        assertEquals("支付金额：￥6.00", text(lines.getChildAt(6), R.id.text));
    }

    @Test
    public void couponCardIsRedeemedOnce() {
        AppSetting.setUserInfo(app, "editor@example.com", "10002");
        CouponActivity coupon = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // An empty card number shows a hint dialog and starts no screen.
        coupon.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入优惠卡卡号", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg_hint_tv)).getText().toString());
        assertEquals(null, shadowOf(coupon).peekNextStartedActivity());

        ((EditText) coupon.findViewById(R.id.coupon_number)).setText("TDQ88002");
        coupon.findViewById(R.id.btn_submit).performClick();
        waitUntil("redeemed", () -> shadowOf(coupon).peekNextStartedActivity() != null);
        Intent success = shadowOf(coupon).getNextStartedActivity();
        assertEquals(CouponSuccessActivity.class.getName(), success.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(CouponSuccessActivity.class, success).setup().get();
        assertEquals("兑换成功：获得 10 元阅读券，已存入您的账户", text(shown, R.id.text));

        // A new screen with the same card number is refused with a toast, because the card was
        // already redeemed.
        CouponActivity again = Robolectric.buildActivity(CouponActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.coupon_number)).setText("TDQ88002");
        again.findViewById(R.id.btn_submit).performClick();
        waitUntil("refused", () -> "该优惠卡已兑换".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(again).peekNextStartedActivity());
    }

    @Test
    public void voucherLowersTheAmountToPayOnce() {
        AppSetting.setUserInfo(app, "editor@example.com", "10002");
        Intent payIntent = orderIssue("j1", "j1-5");
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, payIntent).setup().get();
        pay.findViewById(R.id.voucher_layout).performClick();
        Intent voucherIntent = shadowOf(pay).getNextStartedActivity();
        assertEquals(VoucherActivity.class.getName(), voucherIntent.getComponent().getClassName());

        VoucherActivity voucher = useVoucher(voucherIntent, "DYQ2015003");
        // Using the voucher finishes the voucher screen with RESULT_OK and a result intent.
        waitUntil("voucher used", voucher::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(voucher).getResultCode());
        // That result is handed back to the pay screen by hand, as the system would on return.
        shadowOf(pay).receiveResult(voucherIntent, Activity.RESULT_OK, shadowOf(voucher).getResultIntent());
        // The voucher shows as a negative amount, and the total due drops by its 3.00.
        assertEquals("￥-3.00", text(pay, R.id.v_price));
        assertEquals("应付金额：￥2.00", text(pay, R.id.order_total_price));

        // An order takes one voucher only.
        VoucherActivity second = useVoucher(voucherIntent, "DYQ2015001");
        waitUntil("refused", () -> "每个订单只能使用一张抵用券".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
    }

    @Test
    public void rechargeGoesToPaymentAndEndsUnpaid() {
        AppSetting.setUserInfo(app, "reader@example.com", "10001");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        recharge.findViewById(R.id.online_submit).performClick();
        // Submitting before an amount is chosen only shows a toast.
        assertEquals("请选择或输入充值金额", ShadowToast.getTextOfLatestToast());
        ViewGroup amounts = recharge.findViewById(R.id.recharge_type_layout);
        waitUntil("amounts", () -> amounts.getChildCount() == 4);
        // Child 1 of the amounts layout is the 30元 choice. It is sent on as the deposit "30".
        assertEquals("30元", ((TextView) amounts.getChildAt(1)).getText().toString());
        amounts.getChildAt(1).performClick();
        recharge.findViewById(R.id.online_submit).performClick();
        Intent payIntent = shadowOf(recharge).getNextStartedActivity();
        assertEquals(RechargePayActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals("30", payIntent.getStringExtra("deposit"));

        RechargePayActivity pay = Robolectric.buildActivity(RechargePayActivity.class, payIntent).setup().get();
        pay.findViewById(R.id.alipay_layout).performClick();
        waitUntil("deposit", () -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent alipayIntent = shadowOf(pay).getNextStartedActivity();
        assertEquals(AlipayOrderActivity.class.getName(), alipayIntent.getComponent().getClassName());
        // A recharge pays through Alipay with isDeposit set, which leads to the recharge result
        // screen rather than an order's fail screen.
        assertTrue(alipayIntent.getBooleanExtra("isDeposit", false));

        AlipayOrderActivity alipay = Robolectric.buildActivity(AlipayOrderActivity.class, alipayIntent).setup().get();
        Intent result = payAtAlipay(alipay);
        assertEquals(RechargeResultActivity.class.getName(), result.getComponent().getClassName());
        // The Alipay screen answers unpaid, so the result extra is false and the fail layout is
        // shown with its reason.
        assertFalse(result.getBooleanExtra("result", true));
        RechargeResultActivity shown = Robolectric.buildActivity(RechargeResultActivity.class, result).setup().get();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.fail_layout).getVisibility());
        assertEquals("充值没有成功：订单支付失败", text(shown, R.id.result_fail_tv));
    }

    @Test
    public void unpaidResultNeverUnlocksThePaidIssue() {
        AppSetting.setUserInfo(app, "editor@example.com", "10002");
        Intent payIntent = orderIssue("j3", "j3-6");
        String orderId = payIntent.getStringExtra("orderId");
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, payIntent).setup().get();
        pay.findViewById(R.id.alipay_layout).performClick();
        Intent alipayIntent = shadowOf(pay).getNextStartedActivity();
        assertEquals(AlipayActivity.class.getName(), alipayIntent.getComponent().getClassName());
        AlipayActivity alipay = Robolectric.buildActivity(AlipayActivity.class, alipayIntent).setup().get();
        // For an order, an unpaid Alipay answer opens PayFailActivity and ends the Alipay activity
        // with RESULT_CANCELED.
        Intent fail = payAtAlipay(alipay);
        assertEquals(PayFailActivity.class.getName(), fail.getComponent().getClassName());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(alipay).getResultCode());
        PayFailActivity failed = Robolectric.buildActivity(PayFailActivity.class, fail).setup().get();
        assertEquals("订单号：" + orderId, text(failed, R.id.order_code));
        assertEquals("订单状态：支付失败", text(failed, R.id.order_status));

        IssueDetailActivity locked = issueDetail("j3", "j3-6");
        waitUntil("issue", () -> text(locked, R.id.tv_trying_read).length() > 0);
        // While the order is unpaid, the issue offers only the trial reading.
        assertEquals("精华试读", text(locked, R.id.tv_trying_read));

        // Only when the bank confirms (here the test's own call) does the issue open.
        BuyingMethods.markPaid(orderId);
        // A new details screen is built after the order is marked paid, so the issue's state is
        // loaded afresh.
        IssueDetailActivity open = issueDetail("j3", "j3-6");
        waitUntil("issue", () -> text(open, R.id.tv_trying_read).length() > 0);
        assertEquals("直接阅读", text(open, R.id.tv_trying_read));
    }

    @Test
    public void payServicesThatAnswerUnpaidLeadToTheFailScreens() throws Exception {
        AppSetting.setUserInfo(app, "reader@example.com", "10001");
        // UnionPay's plugin: the order XML opens it, and on return its unpaid answer is read.
        Intent payIntent = orderIssue("j5", "j5-21");
        String orderId = payIntent.getStringExtra("orderId");
        Intent unionIntent = new Intent(app, UnionpayActivity.class).putExtra("orderId", orderId).putExtra("flag", "d");
        ActivityController<UnionpayActivity> union = Robolectric.buildActivity(UnionpayActivity.class, unionIntent).setup();
        // the plugin opens once the order XML is in (the pay control was opened first, without a trade number)
        waitUntil("plugin", () -> shadowOf(union.get()).peekNextStartedActivity() != null
                && SplashActivity.class.getName().equals(shadowOf(union.get()).peekNextStartedActivity().getComponent().getClassName()));
        Intent splash = shadowOf(union.get()).getNextStartedActivity();
        assertTrue(splash.getStringExtra("xml").contains("<merchantOrderId>" + orderId + "</merchantOrderId>"));
        // Building the plugin activity stands for running it. Pausing and resuming
        // UnionpayActivity then brings it back to read the plugin's answer.
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        union.pause().resume();
        Intent fail = shadowOf(union.get()).getNextStartedActivity();
        assertEquals(PayFailActivity.class.getName(), fail.getComponent().getClassName());
        assertEquals(orderId, fail.getStringExtra("orderCode"));

        // The SMS billing screen: only resultCode 0 (sent) is paid. Here it can't bill (no operator SIM)
        // and is closed (-1); a timeout or radio error gives 1.
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, payIntent).setup().get();
        pay.findViewById(R.id.sms_layout).performClick();
        Intent sms = startedForResult(pay, i -> i.getComponent() != null
                && CTEStoreSDKActivity.class.getName().equals(i.getComponent().getClassName()));
        // The SMS billing request id is PAY followed by the order id.
        assertEquals("PAY" + orderId, sms.getStringExtra("requestId"));
        CTEStoreSDKActivity billing = Robolectric.buildActivity(CTEStoreSDKActivity.class, sms).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The billing screen's dialog has to be confirmed before the screen finishes with
        // resultCode -1.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(billing.isFinishing());
        assertEquals(-1, shadowOf(billing).getResultIntent().getIntExtra("resultCode", 0));
        // The billing screen's own result code and intent are passed back unchanged.
        shadowOf(pay).receiveResult(sms, shadowOf(billing).getResultCode(), shadowOf(billing).getResultIntent());
        assertEquals(PayFailActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        Bundle timeout = new Bundle();
        timeout.putInt("resultCode", 1);
        // A made-up answer of RESULT_OK carrying resultCode 1 also fails. The resultCode extra
        // decides, not the activity result.
        shadowOf(pay).receiveResult(sms, Activity.RESULT_OK, new Intent().putExtras(timeout));
        assertEquals(PayFailActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        // A web pay page: it reports back through the PayJava bridge that nothing was paid.
        ViewGroup types = pay.findViewById(R.id.pay_types_layout);
        waitUntil("pay ways", () -> types.getChildCount() > 0);
        types.getChildAt(0).findViewById(R.id.paytype_layout).performClick();
        // nextStarted waits for the pay screen to start the web pay page.
        WapPayActivity wap = Robolectric.buildActivity(WapPayActivity.class, nextStarted("web pay page", WapPayActivity.class)).setup().get();
        WebView page = wap.findViewById(R.id.sub_web);
        String html = fetch(shadowOf(page).getLastLoadedUrl());
        // The page's own PayResultLoad arguments are passed to the bridge, and they report the
        // order unpaid.
        callBridge(page, "PayJava", "PayResultLoad", bridgeCall(html, "PayResultLoad").toArray(new String[0]));
        assertEquals(PayFailActivity.class.getName(), shadowOf(wap).getNextStartedActivity().getComponent().getClassName());

        // UnionPay's pay control for a deposit.
        Intent upIntent = new Intent(app, UPPayActivity.class).putExtra("isDeposit", true).putExtra("amount", "10")
                .putExtra("orderPayId", depositId());
        UPPayActivity up = Robolectric.buildActivity(UPPayActivity.class, upIntent).setup().get();
        Intent control = startedForResult(up, i -> i.getComponent() != null
                && PayActivity.class.getName().equals(i.getComponent().getClassName()) && i.getStringExtra("tn") != null);
        Activity answered = Robolectric.buildActivity(PayActivity.class, control).setup().get();
        shadowOf(up).receiveResult(control, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
        Intent result = shadowOf(up).getNextStartedActivity();
        assertEquals(RechargeResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getBooleanExtra("result", true));
        // The control's unpaid answer reaches the recharge result screen with result false and the
        // message 支付失败.
        assertEquals("支付失败", result.getStringExtra("message"));
    }

    @Test
    public void subscribingNeedsAnOpenPaperAndALoggedInUser() {
        // Paper pn9 takes no subscriptions, so its buy button is disabled and labelled
        // accordingly.
        PaperDetailActivity detail = Robolectric.buildActivity(PaperDetailActivity.class,
                new Intent(app, PaperDetailActivity.class).putExtra("productid", "pn9").putExtra("ptype", "0"))
                .setup().get();
        waitUntil("paper details", () -> detail.findViewById(R.id.paper_detail).getVisibility() == View.VISIBLE);
        // This paper takes no subscriptions now.
        assertFalse(detail.findViewById(R.id.buy_btn).isEnabled());
        assertEquals("暂不可订阅", text(detail, R.id.buy_btn));

        PaperDetailActivity open = Robolectric.buildActivity(PaperDetailActivity.class,
                new Intent(app, PaperDetailActivity.class).putExtra("productid", "pn2").putExtra("ptype", "0"))
                .setup().get();
        waitUntil("paper details", () -> open.findViewById(R.id.paper_detail).getVisibility() == View.VISIBLE);
        // No user is set in this test, and the buy button of the open paper pn2 starts the login
        // screen.
        open.findViewById(R.id.buy_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    private OrderBuyTypeActivity buyIssue(String jouralId, String issueId) {
        // The issue id is also passed as the title, because the title text itself is not checked.
        Intent intent = new Intent(app, OrderBuyTypeActivity.class).putExtra("jouralId", jouralId)
                .putExtra("issueId", issueId).putExtra("title", issueId);
        return Robolectric.buildActivity(OrderBuyTypeActivity.class, intent).setup().get();
    }

    /** Orders the issue as OrderBuyTypeActivity does with its first option; the intent that opens paying. */
    private Intent orderIssue(String jouralId, String issueId) {
        // The first buy mode is the one submitted, since the submit button is pressed without
        // another mode being chosen.
        OrderBuyTypeActivity buy = buyIssue(jouralId, issueId);
        waitUntil("buy modes", () -> ((ViewGroup) buy.findViewById(R.id.buy_type_layout)).getChildCount() > 0);
        buy.findViewById(R.id.btn_submit).performClick();
        waitUntil("order", () -> shadowOf(buy).peekNextStartedActivity() != null);
        return shadowOf(buy).getNextStartedActivity();
    }

    /**
     * Fills in the voucher number and submits. It returns without waiting, so callers wait for the
     * outcome themselves.
     */
    private VoucherActivity useVoucher(Intent voucherIntent, String number) {
        VoucherActivity voucher = Robolectric.buildActivity(VoucherActivity.class, voucherIntent).setup().get();
        ((EditText) voucher.findViewById(R.id.voucher_number)).setText(number);
        voucher.findViewById(R.id.btn_submit).performClick();
        return voucher;
    }

    /** Runs the Alipay payment screen the activity asked for and hands its answer back; the screen opened next. */
    private Intent payAtAlipay(Activity activity) {
        // The Alipay request is an implicit intent, identified by its action, and must carry
        // order_info.
        Intent request = startedForResult(activity, i -> "com.alipay.mobilepay.android".equals(i.getAction()));
        assertNotNull(request.getStringExtra("order_info"));
        // The implicit request is given an explicit component so that Robolectric can build the
        // Alipay screen class. A separate check confirms the package manager also resolves the
        // original request.
        Intent resolved = new Intent(request).setClassName(app, "com.alipay.mobilepay.MobilePayActivity");
        assertNotNull(app.getPackageManager().resolveActivity(request, 0));
        Activity screen = Robolectric.buildActivity(com.alipay.mobilepay.MobilePayActivity.class, resolved).setup().get();
        shadowOf(activity).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the activity to start one for a result that matches; earlier starts are passed over. */
    private static Intent startedForResult(Activity activity, Predicate<Intent> which) {
        // A one-element array holds the match, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        waitUntil("an activity started for a result", () -> {
            // Draws from the queue of started-for-result intents. Entries that do not match are
            // discarded for good, which is how earlier starts are passed over.
            for (ShadowActivity.IntentForResult r = shadowOf(activity).getNextStartedActivityForResult(); r != null;
                    r = shadowOf(activity).getNextStartedActivityForResult()) {
                if (which.test(r.intent)) {
                    found[0] = r.intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private IssueDetailActivity issueDetail(String jouralId, String issueId) {
        Intent intent = new Intent(app, IssueDetailActivity.class).putExtra("jouralId", jouralId).putExtra("issueId", issueId);
        return Robolectric.buildActivity(IssueDetailActivity.class, intent).setup().get();
    }

    /** A fresh deposit of the logged-in user, made as RechargePayActivity makes it. */
    private String depositId() {
        RechargePayActivity pay = Robolectric.buildActivity(RechargePayActivity.class,
                new Intent(app, RechargePayActivity.class).putExtra("deposit", "10")).setup().get();
        pay.findViewById(R.id.upomp_layout).performClick();
        return nextStarted("deposit", UPPayActivity.class).getStringExtra("orderPayId");
    }


    private static ListView list(Activity activity, int id) {
        // The layouts hold pull-to-refresh wrappers, and the inner ListView is the one with the
        // adapter.
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    /** The page as a web view would load it. */
    private static String fetch(String url) throws Exception {
        // Reads the whole body as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The arguments of the page's first call of the named bridge method. */
    private static List<String> bridgeCall(String html, String method) {
        // The argument text runs from the method name's opening parenthesis to the first closing
        // one. Only single-quoted values inside it are collected. For example, unionPayLoad('A1',
        // x) gives ["A1"].
        Matcher call = Pattern.compile(method + "\\(([^)]*)\\)").matcher(html);
        // The test fails if the page never calls the method.
        assertTrue("page calls " + method, call.find());
        List<String> args = new ArrayList<>();
        for (Matcher m = Pattern.compile("'([^']*)'").matcher(call.group(1)); m.find(); ) {
            args.add(m.group(1));
        }
        return args;
    }

    /** Calls a JavaScript bridge object the activity added to its web view, as the page's script does. */
    private static void callBridge(WebView web, String name, String method, String... args) throws Exception {
        // Gets the object the activity added under that name as a JavaScript interface on the web
        // view.
        Object bridge = shadowOf(web).getJavascriptInterface(name);
        assertNotNull(name, bridge);
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        // The method is looked up with one String parameter per argument, so the argument count
        // must match its signature. setAccessible allows the call even when the bridge class is
        // not public.
        Method m = bridge.getClass().getMethod(method, types);
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass of it.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
