/* Part of the stand-in for the reader's server (see ReaderServer): the answers of one area. */
package com.welratec.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Users: register, log in, profile and addresses. Also stands in for the sign-in
 * (passport) server at /passport/login and /passport/register. Users live in memory, keyed by
 * user name (e-mail or mobile); the catalogue's users are there from the start.
 */
public final class AccountMethods {
    /** The profile members getUserInfo returns and changeUserInfo may set. */
    private static final String[] PROFILE = {"userId", "username", "name", "alias", "mobile", "address",
            "province", "city", "region", "zip", "balance"};

    private static final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** The last verify code sent to each mobile number. */
    private static final Map<String, String> captchas = new ConcurrentHashMap<>();
    private static final AtomicInteger nextId = new AtomicInteger(20001);
    private static final Random random = new Random();

    private AccountMethods() {
    }

    static void register(ReaderServer server) {
        JsonObject data = ReaderServer.data("account.json");
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.put(u.get("username").getAsString(), u);
        }
        JsonArray provinces = data.getAsJsonArray("provinces");

        // the sign-in server: failures carry the passport's error codes in message
        server.method("login", p -> {
            JsonObject u = users.get(str(p.get("username")));
            if (u == null) {
                return ReaderServer.fail("F1007");
            }
            if (!u.get("password").getAsString().equals(p.get("password"))) {
                return ReaderServer.fail("F1008");
            }
            return passportUser(u);
        });
        server.method("register", p -> {
            String mobile = str(p.get("mobile"));
            String password = str(p.get("password"));
            if (mobile.isEmpty() || password.isEmpty() || str(p.get("verifyCode")).isEmpty()) {
                return ReaderServer.fail("F1001");
            }
            if (!str(p.get("verifyCode")).equals(captchas.get(mobile))) {
                return ReaderServer.fail("验证码不正确");
            }
            if (users.containsKey(mobile)) {
                return ReaderServer.fail("F1009");
            }
            captchas.remove(mobile);
            JsonObject u = newUser(mobile, password);
            u.addProperty("mobile", mobile);
            return passportUser(u);
        });

        // the reader's own user methods
        server.method("userRegister", p -> {
            String username = str(p.get("username"));
            if (username.isEmpty()) {
                return ReaderServer.fail("请输入用户名");
            }
            if (users.containsKey(username)) {
                return ReaderServer.fail("该用户名已被注册");
            }
            // The code comes back in the answer itself rather than by SMS to the mobile number;
            // captchaSentTo reads the same map.
            if ("1".equals(p.get("isVerifyCode"))) {
                String code = String.format("%06d", random.nextInt(1000000));
                captchas.put(username, code);
                JsonObject o = ReaderServer.ok();
                o.addProperty("resultInfo", code);
                return o;
            }
            if (str(p.get("password")).length() < 6) {
                return ReaderServer.fail("密码位数不够");
            }
            JsonObject u = newUser(username, p.get("password"));
            if ("1".equals(p.get("nameType"))) {
                u.addProperty("mobile", username);
            }
            return ReaderServer.ok();
        });
        server.method("userLogin", p -> {
            JsonObject u = users.get(str(p.get("username")));
            if (u == null || !u.get("password").getAsString().equals(p.get("password"))) {
                return ReaderServer.fail("用户名或密码错误");
            }
            return ReaderServer.ok("customerid", u.get("userId"));
        });
        server.method("getUserInfo", p -> {
            JsonObject u = users.get(str(p.get("username")));
            if (u == null) {
                return ReaderServer.fail("无此用户");
            }
            JsonObject info = new JsonObject();
            for (String k : PROFILE) {
                info.add(k, u.get(k));
            }
            return ReaderServer.ok("userInfo", info);
        });
        server.method("getUserVipInfo", p -> {
            JsonObject u = byId(str(p.get("userid")));
            if (u == null) {
                return ReaderServer.fail("无此用户");
            }
            // a member is a user with a paid VIP term still running (orders are kept by BuyingMethods)
            return ReaderServer.ok("resultInfo", BuyingMethods.vipInfo(u.get("userId").getAsString()));
        });
        server.method("changeUserInfo", p -> {
            JsonObject u = users.get(str(p.get("username")));
            if (u == null) {
                return ReaderServer.fail("无此用户");
            }
            if (p.containsKey("newPassword")) {
                if (!u.get("password").getAsString().equals(p.get("oldPassword"))) {
                    JsonObject o = ReaderServer.fail("原密码不正确");
                    o.addProperty("result", "006");
                    return o;
                }
                u.addProperty("password", p.get("newPassword"));
                return ReaderServer.ok();
            }
            // the app sends text members URL-encoded once more
            for (String k : new String[] {"alias", "name", "mobile", "zip", "province", "city", "region", "address"}) {
                if (p.containsKey(k)) {
                    u.addProperty(k, decode(p.get(k)));
                }
            }
            return ReaderServer.ok();
        });
        server.method("getProvinceList", p -> areas(provinces));
        server.method("getCityList", p -> {
            JsonObject province = ReaderServer.find(provinces, "name", decode(p.get("province")));
            return province == null ? ReaderServer.fail("无此省份") : areas(province.getAsJsonArray("cities"));
        });
        server.method("getRegionList", p -> {
            JsonObject province = ReaderServer.find(provinces, "name", decode(p.get("province")));
            JsonObject city = province == null ? null
                    : ReaderServer.find(province.getAsJsonArray("cities"), "name", decode(p.get("city")));
            return city == null ? ReaderServer.fail("无此城市") : areas(city.getAsJsonArray("regions"));
        });
    }

    /** The verify code last sent to mobile: what the phone would receive by SMS. */
    public static String captchaSentTo(String mobile) {
        return captchas.get(mobile);
    }

    private static JsonObject newUser(String username, String password) {
        JsonObject u = new JsonObject();
        for (String k : PROFILE) {
            u.addProperty(k, "");
        }
        u.addProperty("userId", String.valueOf(nextId.getAndIncrement()));
        u.addProperty("username", username);
        u.addProperty("password", password);
        u.addProperty("balance", "0.00");
        users.put(username, u);
        return u;
    }

    private static JsonObject byId(String userId) {
        for (JsonObject u : users.values()) {
            if (u.get("userId").getAsString().equals(userId)) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject passportUser(JsonObject u) {
        JsonObject info = new JsonObject();
        info.add("userId", u.get("userId"));
        info.add("userName", u.get("username"));
        return ReaderServer.ok("resultInfo", info);
    }

    /** The names of a list of areas (objects with a name, or plain names) as addressInfo. */
    private static JsonObject areas(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject a = new JsonObject();
            a.add("name", e.isJsonObject() ? e.getAsJsonObject().get("name") : e);
            out.add(a);
        }
        return ReaderServer.ok("addressInfo", out);
    }

    private static String decode(String s) {
        return s == null ? "" : URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String str(String s) {
        return s == null ? "" : s.trim();
    }
}
