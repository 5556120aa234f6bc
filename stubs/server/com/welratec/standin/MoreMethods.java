/* Part of the stand-in for the reader's server (see ReaderServer): the answers of one area. */
package com.welratec.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Recommended apps and feedback. */
public final class MoreMethods {
    /** The feedback clients have sent: comment, username (may be absent) and the screen they sent it from. */
    private static final List<JsonObject> FEEDBACK = Collections.synchronizedList(new ArrayList<>());

    private MoreMethods() {
    }

    static void register(ReaderServer server) {
        JsonArray apps = ReaderServer.data("more.json").getAsJsonArray("apps");
        // Each app gets a placeholder icon and a download link on this server, named by its place in the list.
        for (int i = 0; i < apps.size(); i++) {
            JsonObject app = apps.get(i).getAsJsonObject();
            String name = "app" + (i + 1);
            app.addProperty("pic", ReaderServer.image(name, app.get("color").getAsString()));
            app.addProperty("link", ReaderServer.BASE + "/files/" + name + ".apk");
            byte[] apk = ("placeholder package " + name).getBytes(StandardCharsets.UTF_8);
            server.file(name + ".apk", p -> apk);
        }
        // The recommended apps for the client's mark ("0" when it sends none).
        // MoreActivity asks the same through readerUserMethod, as method getAustList.
        Function<Map<String, String>, Object> austList = p -> {
            String mark = p.getOrDefault("mark", "0");
            JsonArray list = new JsonArray();
            for (JsonElement e : apps) {
                if (mark.equals(e.getAsJsonObject().get("mark").getAsString())) {
                    list.add(e);
                }
            }
            return ReaderServer.ok("appList", list);
        };
        server.method("get_austlist", austList);
        server.method("getAustList", austList);
        // The client URL-encodes the comment once more before sending it; an empty one is refused.
        server.method("feedBack", p -> {
            String comment = decode(p.get("comment")).trim();
            if (comment.isEmpty()) {
                return ReaderServer.fail("反馈内容不能为空");
            }
            JsonObject fb = new JsonObject();
            fb.addProperty("comment", comment);
            fb.addProperty("username", p.get("username"));
            fb.addProperty("osVersion", p.get("osVersion"));
            FEEDBACK.add(fb);
            return ReaderServer.ok();
        });
    }

    /** The feedback received so far, oldest first. */
    public static List<JsonObject> feedback() {
        synchronized (FEEDBACK) {
            return new ArrayList<>(FEEDBACK);
        }
    }

    private static String decode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
