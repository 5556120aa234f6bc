/* Part of the stand-in for the reader's server (see ReaderServer): the answers of one area. */
package com.welratec.standin;

import static com.welratec.standin.ReaderServer.array;
import static com.welratec.standin.ReaderServer.slice;
import static com.welratec.standin.ReaderServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Print papers, orders, paying, coupons, vouchers and deposits. The print papers, their
 * sorts, the print home's bulletins and its specials (each with its products' ids) are paper.json's
 * ("sorts", "products", "bulletins", "specials"; "ptype" is 0 for newspapers, 1 for print magazines);
 * the buy modes, offers, pay ways, voucher and coupon cards, deposit amounts and earlier
 * orders are buying.json's; the e-issues and their prices are issue.json's (issue area), the journals
 * magazine.json's (magazine area). Orders and deposits the app makes are kept in memory, unpaid ("n"):
 * no bank, card or operator can be reached from here, so every payment page and pay service answers
 * "not paid". Only a test's own call to markPaid makes an order paid.
 */
public final class BuyingMethods {
    private static final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private static final Map<String, JsonObject> deposits = new LinkedHashMap<>();
    private static final Set<String> usedCards = new HashSet<>();
    private static final AtomicInteger nextOrder = new AtomicInteger(1);
    private static JsonObject buying;

    private BuyingMethods() {
    }

    static void register(ReaderServer server) {
        JsonObject paper = ReaderServer.data("paper.json");
        JsonArray sorts = paper.getAsJsonArray("sorts");
        JsonArray products = paper.getAsJsonArray("products");
        JsonArray bulletins = paper.getAsJsonArray("bulletins");
        JsonArray specials = paper.getAsJsonArray("specials");
        buying = ReaderServer.data("buying.json");
        synchronized (BuyingMethods.class) {
            for (JsonElement e : buying.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                orders.put(text(o, "orderid"), o);
            }
        }

        // ---- print papers ----
        server.method("paper_home", p -> {
            String ptype = p.getOrDefault("ptype", "0");
            JsonArray sortList = new JsonArray();
            for (JsonElement e : sorts) {
                JsonObject s = e.getAsJsonObject();
                if (ptype.equals(text(s, "ptype"))) {
                    JsonObject sort = new JsonObject();
                    sort.add("catalogid", s.get("catalogid"));
                    sort.add("sortname", s.get("sortname"));
                    sortList.add(sort);
                }
            }
            JsonObject answer = ReaderServer.ok();
            answer.add("sortList", sortList);
            answer.add("productList", slice(products(products, ptype, "-1"), 1, 10));
            answer.add("bulletinList", ofType(bulletins, ptype, "id", "title", "picture", "linkpath"));
            answer.add("specialList", ofType(specials, ptype, "id", "title", "descrip"));
            return answer;
        });
        // The web page a print home bulletin links to.
        server.method("paper_bulletin", p -> {
            JsonObject bulletin = ReaderServer.find(bulletins, "id", str(p.get("id")));
            return bulletin == null ? page("公告", "<p>没有找到这条公告</p>")
                    : page(text(bulletin, "title"), "<h3>" + text(bulletin, "title") + "</h3>");
        });
        // The products of a special (PaperListActivity with a specialid), a page of count.
        server.method("paper_special_list", p -> {
            JsonObject special = ReaderServer.find(specials, "id", str(p.get("specialid")));
            if (special == null) {
                return ReaderServer.fail("没有找到这个专题");
            }
            JsonArray found = new JsonArray();
            for (JsonElement e : products(products, text(special, "ptype"), "-1")) {
                if (special.getAsJsonArray("products").contains(e.getAsJsonObject().get("id"))) {
                    found.add(e);
                }
            }
            return ReaderServer.ok("resultInfo", slice(found, ReaderServer.parse(p.get("page"), 1), ReaderServer.parse(p.get("count"), 10)));
        });
        server.method("paper_list", p -> {
            JsonArray found = products(products, p.getOrDefault("ptype", "0"), p.getOrDefault("catalogid", "-1"));
            return ReaderServer.ok("resultInfo", slice(found, ReaderServer.parse(p.get("page"), 1), ReaderServer.parse(p.get("count"), 10)));
        });
        // The sort tree of a ptype (PaperClassifiActivity): one parent, newspapers (0) or print magazines (1),
        // holding that ptype's sorts.
        server.method("papersort", p -> {
            String ptype = p.getOrDefault("ptype", "0");
            JsonArray children = new JsonArray();
            for (JsonElement e : sorts) {
                JsonObject s = e.getAsJsonObject();
                if (ptype.equals(text(s, "ptype"))) {
                    JsonObject sort = new JsonObject();
                    sort.add("catalogid", s.get("catalogid"));
                    sort.add("sortname", s.get("sortname"));
                    children.add(sort);
                }
            }
            JsonArray list = new JsonArray();
            if (children.size() > 0) {
                JsonObject parent = new JsonObject();
                parent.addProperty("catalogid", ptype);
                parent.addProperty("sortname", "1".equals(ptype) ? "杂志" : "报纸");
                parent.add("sortOneList", children);
                list.add(parent);
            }
            return ReaderServer.ok("resultInfo", list);
        });
        server.method("paper_detail", p -> {
            JsonObject product = ReaderServer.find(products, "id", str(p.get("productid")));
            if (product == null) {
                return ReaderServer.fail("没有找到这份报刊");
            }
            JsonObject answer = ReaderServer.ok();
            for (String k : new String[] {"id", "picture", "name", "m12marketprice", "discount", "m12price", "hasEPaper",
                    "cbzq", "ckrq", "deliverarea", "gift", "jouralId", "issueId", "sellname", "orderstatus"}) {
                answer.add(k, product.get(k));
            }
            return answer;
        });
        server.method("paperintro", p -> {
            JsonObject product = ReaderServer.find(products, "id", str(p.get("productid")));
            if (product == null) {
                return ReaderServer.fail("没有找到这份报刊");
            }
            JsonObject answer = ReaderServer.ok();
            JsonObject intro = product.getAsJsonObject("intro");
            for (String k : intro.keySet()) {
                answer.add(k, intro.get(k));
            }
            return answer;
        });
        // The subscribe page (SubscribeActivity's web page): method ordercart puts the paper in an order
        // for a year and shows it with the pay buttons, which call the app's PayJava bridge.
        server.method("orderInfo", p -> {
            if (!"ordercart".equals(p.get("method"))) {
                return page("订购", "<p>无此操作</p>");
            }
            JsonObject product = ReaderServer.find(products, "id", str(p.get("productid")));
            String userId = str(p.get("customerid"));
            if (product == null || userId.isEmpty()) {
                return page("订购", "<p>没有找到这份报刊</p>");
            }
            if ("n".equals(text(product, "orderstatus"))) {
                return page("订购", "<p>这份报刊暂不接受订阅</p>");
            }
            JsonObject item = item(text(product, "name"), "pro", "全年 12 个月", text(product, "m12price"));
            JsonObject order = newOrder(userId, "z", text(product, "m12price"), item);
            order.addProperty("productid", text(product, "id"));
            String id = text(order, "orderid");
            return page("订购 " + text(product, "name"),
                    "<h3>" + text(product, "name") + "</h3>"
                    + "<p>订单号：<b id=\"orderId\">" + id + "</b></p>"
                    + "<p>全年订阅 ￥" + text(product, "m12price") + "（" + text(product, "deliverarea") + "发行）</p>"
                    + "<p><button onclick=\"PayJava.aliPayLoad('" + id + "')\">支付宝支付</button> "
                    + "<button onclick=\"PayJava.unionPayLoad('" + id + "')\">银联支付</button></p>"
                    + "<p><a href=\"javascript:shopping.goCat()\">继续订阅</a> "
                    + "<a href=\"javascript:shopping.goHome()\">返回首页</a></p>");
        });

        // ---- issue, journal and VIP orders ----
        server.method("e_subcription", p -> {
            JsonObject answer = ReaderServer.ok();
            if ("0".equals(p.get("type"))) {
                answer.add("buymode", buying.getAsJsonObject("vip"));
                return answer;
            }
            if (!str(p.get("sortId")).isEmpty()) {
                answer.add("buymodes", buying.getAsJsonArray("sortModes"));
                return answer;
            }
            JsonObject issue = issue(p.get("issueId"));
            if (issue == null || !str(p.get("jouralId")).equals(text(issue, "jouralId"))) {
                return ReaderServer.fail("没有找到这一期杂志");
            }
            JsonArray modes = buying.getAsJsonArray("issueModes").deepCopy();
            modes.get(0).getAsJsonObject().getAsJsonArray("dyList").get(0).getAsJsonObject()
                    .addProperty("dyprice", money(number(text(issue, "price"))));
            answer.add("buymodes", modes);
            return answer;
        });
        server.method("activity", p -> {
            return ReaderServer.ok("resultInfo", buying.getAsJsonArray("activities"));
        });
        server.method("submit_e_order", p -> {
            String userId = str(p.get("userId"));
            if (userId.isEmpty()) {
                return ReaderServer.fail("请先登录");
            }
            JsonObject mode = buyMode(str(p.get("buymodeId")));
            if (mode == null) {
                return ReaderServer.fail("无此购买方式");
            }
            String activityId = str(p.get("activityId"));
            if (!activityId.isEmpty()) {
                JsonObject activity = ReaderServer.find(buying.getAsJsonArray("activities"), "id", activityId);
                if (activity == null || !"1".equals(text(activity, "status"))) {
                    return ReaderServer.fail("该优惠活动不可用");
                }
            }
            String dyId = text(mode, "id");
            String price = text(mode, "dyprice");
            JsonObject item;
            if ("dy-issue".equals(dyId)) {
                JsonObject issue = issue(p.get("issueId"));
                if (issue == null || !str(p.get("jouralId")).equals(text(issue, "jouralId"))) {
                    return ReaderServer.fail("没有找到这一期杂志");
                }
                price = money(number(text(issue, "price")));
                item = item(text(mode, "dyname"), "pro", journalTitle(text(issue, "jouralId")) + " " + text(issue, "period"), price);
            } else {
                String what = "0".equals(text(mode, "type")) ? buying.getAsJsonObject("vip").get("name").getAsString()
                        : journalTitle(str(p.get("jouralId")));
                item = item(what + " " + text(mode, "dyname"), "dy", "", price);
            }
            JsonObject order = newOrder(userId, "d", price, item);
            for (String k : new String[] {"jouralId", "issueId", "sortId", "activityId"}) {
                order.addProperty(k, str(p.get(k)));
            }
            order.addProperty("buymodeId", dyId);
            order.addProperty("type", text(mode, "type"));
            order.addProperty("validdate", text(mode, "validdate"));
            return ReaderServer.ok("orderid", order.get("orderid"));
        });

        // ---- paying ----
        server.method("payType", p -> {
            return ReaderServer.ok("resultInfo", buying.getAsJsonArray("payTypes"));
        });
        server.method("payment", p -> {
            JsonObject order = order(p.get("orderId"));
            JsonObject payType = ReaderServer.find(buying.getAsJsonArray("payTypes"), "paytype", str(p.get("paytype")));
            if (order == null || payType == null) {
                return ReaderServer.fail(order == null ? "订单不存在" : "无此支付方式");
            }
            if (!"n".equals(text(order, "status"))) {
                return ReaderServer.fail("订单不是待支付状态");
            }
            synchronized (BuyingMethods.class) {
                order.add("paytype", payType.get("paytype"));
                order.add("payname", payType.get("name"));
            }
            JsonObject answer = ReaderServer.ok();
            answer.add("name", payType.get("name"));
            answer.addProperty("payurl", ReaderServer.BASE + "/reader/wappay?orderId=" + text(order, "orderid")
                    + "&paytype=" + text(payType, "paytype"));
            return answer;
        });
        // The web pay page the payment answer points at: no gateway is reachable, so it reports not paid.
        server.method("wappay", p -> {
            JsonObject order = order(p.get("orderId"));
            if (order == null) {
                return page("网页支付", "<p>订单不存在</p>");
            }
            return page("网页支付", "<p>订单号：" + text(order, "orderid") + "</p><p>应付金额：￥" + text(order, "amount")
                    + "</p><p>无法连接支付网关，本次没有付款。</p>"
                    + "<p><button onclick=\"PayJava.PayResultLoad('1','" + text(order, "amount") + "')\">返回</button></p>");
        });
        server.method("voucher_dyq", p -> {
            JsonObject order = order(p.get("orderId"));
            if (order == null || !text(order, "userId").equals(str(p.get("userId")))) {
                return ReaderServer.fail("订单不存在");
            }
            String card = str(p.get("cardNumber")).trim();
            JsonObject voucher = ReaderServer.find(buying.getAsJsonArray("vouchers"), "cardNumber", card);
            if (voucher == null) {
                return ReaderServer.fail("抵用券号码不正确");
            }
            synchronized (BuyingMethods.class) {
                if (!"n".equals(text(order, "status"))) {
                    return ReaderServer.fail("订单不是待支付状态");
                }
                if (number(text(order, "discount")) > 0) {
                    return ReaderServer.fail("每个订单只能使用一张抵用券");
                }
                if (!usedCards.add("dyq:" + card)) {
                    return ReaderServer.fail("该抵用券已使用");
                }
                double amount = number(text(order, "amount"));
                double discount = Math.min(amount, number(text(voucher, "value")));
                order.addProperty("discount", money(discount));
                order.addProperty("amount", money(amount - discount));
                JsonObject answer = ReaderServer.ok();
                answer.add("discount", order.get("discount"));
                answer.add("amount", order.get("amount"));
                return answer;
            }
        });
        server.method("getTelecom", p -> {
            JsonObject order = order(p.get("orderId"));
            if (order == null) {
                return ReaderServer.fail("订单不存在");
            }
            JsonObject telecom = buying.getAsJsonObject("telecom");
            JsonObject answer = ReaderServer.ok();
            answer.addProperty("id", "PAY" + text(order, "orderid"));
            answer.add("telecomJf", telecom.get("jf"));
            answer.add("telecomCode", telecom.get("jf"));
            answer.add("telecomQd", telecom.get("qd"));
            answer.add("telecomName", telecom.get("name"));
            answer.add("temprice", order.get("amount"));
            return answer;
        });
        // The signed order the Alipay client is given (orders and deposits); paying it is the client's.
        server.method("interface_alipay", p -> {
            JsonObject payable = payable(p.get("orderId"), "true".equals(p.get("isDeposit")));
            if (payable == null) {
                return ReaderServer.fail("订单不存在或已支付");
            }
            String id = payable.has("orderpayid") ? text(payable, "orderpayid") : text(payable, "orderid");
            return alipayAnswer(id, text(payable, "amount"));
        });
        // A UnionPay trade number for an order or deposit.
        server.method("interface_netPay", p -> {
            JsonObject payable = payable(p.get("orderId"), "true".equals(p.get("isDeposit")));
            if (payable == null) {
                return ReaderServer.fail("订单不存在或已支付");
            }
            JsonObject answer = ReaderServer.ok();
            answer.addProperty("payId", tradeNumber(payable));
            return answer;
        });
        // The order XML for UnionPay's UPOMP plugin: an order (orderid) or a deposit (orderpayid).
        server.method("getUnionpayXml", p -> upompXml(payable(p.get("orderid"), false)));
        server.method("getDpsCnpayXml", p -> upompXml(payable(p.get("orderpayid"), true)));

        // ---- orders ----
        // status "0" or none: all; 1 paid, 2 unpaid, 3 failed. Newest first, count per page.
        server.method("orderlist", p -> {
            String userId = str(p.get("userId"));
            String flag = str(p.get("flag"));
            String status = new String[] {"", "y", "n", "c"}[Math.max(0, Math.min(3, ReaderServer.parse(p.get("status"), 0)))];
            JsonArray found = new JsonArray();
            synchronized (BuyingMethods.class) {
                List<JsonObject> all = new ArrayList<>(orders.values());
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject o = all.get(i);
                    if (text(o, "userId").equals(userId) && (flag.isEmpty() || flag.equals(text(o, "flag")))
                            && (status.isEmpty() || status.equals(text(o, "status")))) {
                        found.add(summary(o));
                    }
                }
            }
            return ReaderServer.ok("resultInfo", slice(found, ReaderServer.parse(p.get("page"), 1), ReaderServer.parse(p.get("count"), 10)));
        });
        server.method("orderDetail", p -> {
            JsonObject order = order(p.get("orderId"));
            if (order == null || !text(order, "userId").equals(str(p.get("userId")))) {
                return ReaderServer.fail("订单不存在");
            }
            synchronized (BuyingMethods.class) {
                JsonObject answer = ReaderServer.ok();
                JsonObject s = summary(order);
                for (String k : s.keySet()) {
                    answer.add(k, s.get(k));
                }
                answer.add("payname", order.get("payname"));
                answer.add("odList", order.get("items"));
                return answer;
            }
        });

        // ---- coupon cards, deposits ----
        server.method("coupon_tdq", p -> {
            String card = str(p.get("cardNumber")).trim();
            JsonObject coupon = ReaderServer.find(buying.getAsJsonArray("coupons"), "cardNumber", card);
            if (str(p.get("userId")).isEmpty()) {
                return ReaderServer.fail("请先登录");
            }
            if (coupon == null) {
                return ReaderServer.fail("优惠卡号码不正确");
            }
            synchronized (BuyingMethods.class) {
                if (!usedCards.add("tdq:" + card)) {
                    return ReaderServer.fail("该优惠卡已兑换");
                }
            }
            return ReaderServer.ok("message", coupon.get("content"));
        });
        server.method("getDeposit", p -> {
            return ReaderServer.ok("resultInfo", buying.getAsJsonArray("deposits"));
        });
        server.method("submitDeposit", p -> {
            String userId = str(p.get("userId"));
            double amount = number(p.get("deposit"));
            if (userId.isEmpty()) {
                return ReaderServer.fail("请先登录");
            }
            if (!(amount > 0)) {
                return ReaderServer.fail("请输入正确的充值金额");
            }
            JsonObject deposit = newDeposit(userId, money(amount), str(p.get("paytype")), "n");
            return ReaderServer.ok("orderpayid", deposit.get("orderpayid"));
        });
        server.method("submitDepositZZK", p -> {
            String userId = str(p.get("userId"));
            JsonObject card = ReaderServer.find(buying.getAsJsonArray("rechargeCards"), "zzkId", str(p.get("zzkId")).trim());
            if (userId.isEmpty()) {
                return ReaderServer.fail("请先登录");
            }
            if (card == null || !text(card, "zzkPass").equals(str(p.get("zzkPass")))) {
                return ReaderServer.fail("充值卡号或密码不正确");
            }
            synchronized (BuyingMethods.class) {
                if (!usedCards.add("zzk:" + text(card, "zzkId"))) {
                    return ReaderServer.fail("该充值卡已使用");
                }
            }
            newDeposit(userId, text(card, "value"), "zzk", "y");
            return ReaderServer.ok();
        });
    }

    /**
     * Whether userId has a paid order that lets them read this issue: the issue itself, a term of its
     * journal or of its category, or a VIP term, still running.
     */
    public static synchronized boolean paidIssue(String userId, String jouralId, String issueId) {
        if (userId == null || userId.isEmpty()) {
            return false;
        }
        long now = System.currentTimeMillis();
        for (JsonObject o : orders.values()) {
            if (!userId.equals(text(o, "userId")) || !"y".equals(text(o, "status")) || !"d".equals(text(o, "flag"))) {
                continue;
            }
            if ("dy-issue".equals(text(o, "buymodeId"))) {
                if (issueId != null && issueId.equals(text(o, "issueId"))) {
                    return true;
                }
                continue;
            }
            long paid = o.has("paytime") ? o.get("paytime").getAsLong() : 0;
            if (now > paid + ReaderServer.parse(text(o, "validdate"), 0) * 86400000L) {
                continue;
            }
            String type = text(o, "type");
            if ("0".equals(type)
                    || "1".equals(type) && jouralId != null && jouralId.equals(text(o, "jouralId"))
                    || "2".equals(type) && !str(text(o, "sortId")).isEmpty() && text(o, "sortId").equals(classId(jouralId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The VIP state of userId as getUserVipInfo answers it: isVip while a paid VIP term runs, and for the
     * term that runs longest its whole days left (betweendays) and its mode by length (dymode: m a month,
     * j a season, f a year).
     */
    public static synchronized JsonObject vipInfo(String userId) {
        JsonObject vip = new JsonObject();
        long now = System.currentTimeMillis();
        long end = now;
        for (JsonObject o : orders.values()) {
            int days = ReaderServer.parse(text(o, "validdate"), 0);
            long until = o.has("paytime") ? o.get("paytime").getAsLong() + days * 86400000L : 0;
            if (userId.equals(text(o, "userId")) && "y".equals(text(o, "status")) && "0".equals(text(o, "type"))
                    && until > end) {
                end = until;
                vip.addProperty("dymode", days >= 365 ? "f" : days >= 90 ? "j" : "m");
                vip.addProperty("betweendays", String.valueOf((end - now + 86399999L) / 86400000L));
            }
        }
        vip.addProperty("isVip", end > now);
        return vip;
    }

    /** For tests only: marks an order paid, as a bank's confirmation would. Nothing in the stand-in calls it. */
    public static synchronized void markPaid(String orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        long now = System.currentTimeMillis();
        o.addProperty("status", "y");
        o.addProperty("paytime", now);
        int days = ReaderServer.parse(text(o, "validdate"), 0);
        if (days > 0) {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            for (JsonElement e : o.getAsJsonArray("items")) {
                e.getAsJsonObject().addProperty("dystartdate", day.format(new Date(now)));
                e.getAsJsonObject().addProperty("dyenddate", day.format(new Date(now + days * 86400000L)));
            }
        }
    }

    private static synchronized JsonObject newOrder(String userId, String flag, String amount, JsonObject item) {
        String id = flag.toUpperCase(Locale.ROOT) + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date())
                + String.format("%04d", nextOrder.getAndIncrement());
        JsonObject o = new JsonObject();
        o.addProperty("orderid", id);
        o.addProperty("userId", userId);
        o.addProperty("flag", flag);
        o.addProperty("status", "n");
        o.addProperty("createdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        o.addProperty("amount", money(number(amount)));
        o.addProperty("discount", "0.00");
        o.addProperty("paytype", "");
        o.addProperty("payname", "");
        JsonArray items = new JsonArray();
        items.add(item);
        o.add("items", items);
        orders.put(id, o);
        return o;
    }

    private static synchronized JsonObject newDeposit(String userId, String amount, String paytype, String status) {
        JsonObject d = new JsonObject();
        d.addProperty("orderpayid", "P" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date())
                + String.format("%04d", nextOrder.getAndIncrement()));
        d.addProperty("userId", userId);
        d.addProperty("amount", amount);
        d.addProperty("paytype", paytype);
        d.addProperty("status", status);
        deposits.put(text(d, "orderpayid"), d);
        return d;
    }

    private static JsonObject item(String dyname, String dytype, String periodname, String price) {
        JsonObject item = new JsonObject();
        item.addProperty("dyname", dyname);
        item.addProperty("dytype", dytype);
        item.addProperty("periodname", periodname);
        item.addProperty("price", money(number(price)));
        item.addProperty("dystartdate", "");
        item.addProperty("dyenddate", "");
        return item;
    }

    private static JsonObject summary(JsonObject o) {
        JsonObject s = new JsonObject();
        for (String k : new String[] {"orderid", "flag", "status", "createdate", "amount", "discount", "paytype"}) {
            s.add(k, o.get(k));
        }
        return s;
    }

    private static synchronized JsonObject order(String orderId) {
        return orderId == null ? null : orders.get(orderId);
    }

    /** An unpaid order, or with deposit an unpaid deposit, by its id; else null. */
    private static synchronized JsonObject payable(String id, boolean deposit) {
        JsonObject o = id == null ? null : (deposit ? deposits : orders).get(id);
        return o != null && "n".equals(text(o, "status")) ? o : null;
    }

    private static JsonObject alipayAnswer(String id, String amount) {
        JsonObject answer = ReaderServer.ok();
        answer.addProperty("message", "out_trade_no=\"" + id + "\"&subject=\"电子杂志\"&total_fee=\"" + amount
                + "\"&sign=\"" + Integer.toHexString((id + amount).hashCode()) + "\"");
        return answer;
    }

    private static synchronized String tradeNumber(JsonObject payable) {
        if (!payable.has("tn")) {
            payable.addProperty("tn", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                    + String.format("%06d", nextOrder.getAndIncrement()));
        }
        return text(payable, "tn");
    }

    private static String upompXml(JsonObject payable) {
        if (payable == null) {
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><result>1</result><message>订单不存在或已支付</message></response>";
        }
        String id = payable.has("orderpayid") ? text(payable, "orderpayid") : text(payable, "orderid");
        long cents = Math.round(number(text(payable, "amount")) * 100);
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><upomp application=\"LanchPay.Req\" version=\"1.0.0\">"
                + "<merchantOrderId>" + id + "</merchantOrderId><merchantOrderAmt>" + cents + "</merchantOrderAmt>"
                + "<merchantOrderTime>" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + "</merchantOrderTime></upomp>";
    }

    private static JsonObject buyMode(String dyId) {
        List<JsonArray> groups = new ArrayList<>();
        for (String k : new String[] {"issueModes", "sortModes"}) {
            for (JsonElement m : buying.getAsJsonArray(k)) {
                groups.add(m.getAsJsonObject().getAsJsonArray("dyList"));
            }
        }
        groups.add(buying.getAsJsonObject("vip").getAsJsonArray("dyList"));
        for (JsonArray list : groups) {
            JsonObject found = ReaderServer.find(list, "id", dyId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JsonArray products(JsonArray products, String ptype, String catalogId) {
        JsonArray found = new JsonArray();
        boolean all = catalogId == null || catalogId.isEmpty() || "-1".equals(catalogId);
        for (JsonElement e : products) {
            JsonObject product = e.getAsJsonObject();
            if (ptype.equals(text(product, "ptype")) && (all || catalogId.equals(text(product, "catalogid")))) {
                JsonObject out = new JsonObject();
                for (String k : new String[] {"id", "name", "picture", "advertisedescription", "m12price", "m12marketprice", "catalogid"}) {
                    out.add(k, product.get(k));
                }
                found.add(out);
            }
        }
        return found;
    }

    /** The members of list of the given ptype, with only the given keys. */
    private static JsonArray ofType(JsonArray list, String ptype, String... keys) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list) {
            if (ptype.equals(text(e.getAsJsonObject(), "ptype"))) {
                JsonObject out = new JsonObject();
                for (String k : keys) {
                    out.add(k, e.getAsJsonObject().get(k));
                }
                found.add(out);
            }
        }
        return found;
    }

    /** An issue of issue.json, or null (also while that file is not there). */
    private static JsonObject issue(String issueId) {
        return issueId == null ? null : ReaderServer.find(array("issue.json", "issues"), "id", issueId);
    }

    private static String journalTitle(String jouralId) {
        JsonObject j = jouralId == null ? null : ReaderServer.find(array("magazine.json", "journals"), "id", jouralId);
        return j == null ? "" : text(j, "title");
    }

    private static String classId(String jouralId) {
        JsonObject j = jouralId == null ? null : ReaderServer.find(array("magazine.json", "journals"), "id", jouralId);
        return j == null ? null : text(j, "classId");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body
                + "</body></html>";
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
