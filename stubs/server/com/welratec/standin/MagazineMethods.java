/* Part of the stand-in for the reader's server (see ReaderServer): the answers of one area. */
package com.welratec.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Main screen: bulletins, recommended magazines, the catalogue and its categories. magazine.json
 * holds "categories" (classId = the app's type ids, bean.MagazineType), "journals" (bean Journal fields, each
 * with its "classId") and "bulletins" (bean Bulletin fields plus "pos", the screen that shows them).
 */
final class MagazineMethods {
    private MagazineMethods() {
    }

    static void register(ReaderServer server) {
        JsonObject data = ReaderServer.data("magazine.json");
        JsonArray categories = data.getAsJsonArray("categories");
        JsonArray journals = data.getAsJsonArray("journals");
        JsonArray bulletins = data.getAsJsonArray("bulletins");

        // The bulletins of one screen ("pos"; the magazine home asks for 0).
        server.method("getBulletinList", p -> {
            String pos = p.getOrDefault("pos", "0");
            JsonArray found = new JsonArray();
            for (JsonElement e : bulletins) {
                if (pos.equals(e.getAsJsonObject().get("pos").getAsString())) {
                    found.add(e);
                }
            }
            return ReaderServer.ok("bulletinList", found);
        });

        // The recommended magazines: each category with at most "count" of its journals.
        server.method("catalog_joural", p -> {
            int count = ReaderServer.parse(p.get("count"), Integer.MAX_VALUE);
            JsonArray classList = new JsonArray();
            for (JsonElement c : categories) {
                String classId = c.getAsJsonObject().get("classId").getAsString();
                JsonArray jouralList = new JsonArray();
                for (JsonElement j : journals) {
                    if (jouralList.size() < count && classId.equals(j.getAsJsonObject().get("classId").getAsString())) {
                        jouralList.add(j);
                    }
                }
                JsonObject classInfo = new JsonObject();
                classInfo.addProperty("classId", classId);
                classInfo.add("jouralList", jouralList);
                classList.add(classInfo);
            }
            return ReaderServer.ok("classList", classList);
        });

        // The web page a bulletin links to.
        server.file("banner.html", p -> {
            String title = "";
            for (JsonElement e : bulletins) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("advlinkpath").getAsString().endsWith("id=" + p.get("id"))) {
                    title = b.get("title").getAsString();
                }
            }
            return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                    + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        });
    }
}
