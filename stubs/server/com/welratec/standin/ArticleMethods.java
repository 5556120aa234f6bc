/* Part of the stand-in for the reader's server (see ReaderServer): the answers of one area. */
package com.welratec.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** Featured articles, an article, photo atlases. */
final class ArticleMethods {
    private ArticleMethods() {
    }

    static void register(ReaderServer server) {
        JsonArray articles = ReaderServer.data("article.json").getAsJsonArray("articles");

        // A page of the featured articles of one type (spType), "count" a page.
        server.method("getSArticleList", p -> {
            String spType = p.getOrDefault("spType", "0");
            JsonArray ofType = new JsonArray();
            for (JsonElement e : articles) {
                JsonObject a = e.getAsJsonObject();
                if (spType.equals(a.get("spType").getAsString())) {
                    ofType.add(listItem(a));
                }
            }
            int page = ReaderServer.parse(p.get("page"), 1);
            int count = ReaderServer.parse(p.get("count"), 5);
            JsonArray found = new JsonArray();
            for (int i = (page - 1) * count; i >= 0 && i < ofType.size() && i < page * count; i++) {
                found.add(ofType.get(i));
            }
            return ReaderServer.ok("articleList", found);
        });

        // One article with its sections.
        server.method("sz_detail", p -> {
            JsonObject a = ReaderServer.find(articles, "id", p.getOrDefault("id", ""));
            if (a == null) {
                return ReaderServer.fail("文章不存在");
            }
            JsonObject answer = ReaderServer.ok();
            for (String k : new String[] {"id", "title", "subTitles", "author", "summary"}) {
                answer.add(k, a.get(k));
            }
            answer.addProperty("picture", picture(a));
            answer.addProperty("sharetype", "1");
            answer.addProperty("shareurl", ReaderServer.BASE + "/files/article.html?id=" + a.get("id").getAsString());
            JsonArray sections = new JsonArray();
            int n = 0;
            for (JsonElement s : a.getAsJsonArray("sections")) {
                JsonObject section = new JsonObject();
                section.add("text", s.getAsJsonObject().get("text"));
                JsonArray images = new JsonArray();
                for (JsonElement i : s.getAsJsonObject().getAsJsonArray("images")) {
                    JsonObject image = new JsonObject();
                    image.addProperty("image", sectionPicture(a, n++, i.getAsJsonObject()));
                    image.add("iHead", i.getAsJsonObject().get("iHead"));
                    images.add(image);
                }
                section.add("images", images);
                sections.add(section);
            }
            answer.add("articleSection", sections);
            return answer;
        });

        // The pictures of an article: its head picture, then the pictures of its sections.
        server.method("sp_artice_List", p -> {
            JsonObject a = ReaderServer.find(articles, "id", p.getOrDefault("id", ""));
            if (a == null) {
                return ReaderServer.fail("图集不存在");
            }
            JsonArray pictures = pictures(a);
            JsonObject answer = ReaderServer.ok();
            answer.add("title", a.get("title"));
            answer.add("pictureList", pictures);
            return answer;
        });

        // The page a shared article links to.
        server.file("article.html", p -> {
            JsonObject a = ReaderServer.find(articles, "id", p.getOrDefault("id", ""));
            if (a == null) {
                return null;
            }
            StringBuilder html = new StringBuilder("<html><body><h1>" + a.get("title").getAsString() + "</h1>");
            for (JsonElement s : a.getAsJsonArray("sections")) {
                html.append(s.getAsJsonObject().get("text").getAsString());
            }
            return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        });
    }

    private static JsonObject listItem(JsonObject a) {
        JsonObject item = new JsonObject();
        item.add("id", a.get("id"));
        item.add("title", a.get("title"));
        item.add("summary", a.get("summary"));
        item.addProperty("picture", picture(a));
        item.addProperty("pNumber", String.valueOf(pictures(a).size() - 1));
        return item;
    }

    private static JsonArray pictures(JsonObject a) {
        JsonArray list = new JsonArray();
        JsonObject head = new JsonObject();
        head.addProperty("picture", picture(a));
        head.add("summary", a.get("title"));
        list.add(head);
        int n = 0;
        for (JsonElement s : a.getAsJsonArray("sections")) {
            for (JsonElement i : s.getAsJsonObject().getAsJsonArray("images")) {
                JsonObject picture = new JsonObject();
                picture.addProperty("picture", sectionPicture(a, n++, i.getAsJsonObject()));
                picture.add("summary", i.getAsJsonObject().get("iHead"));
                list.add(picture);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getAsJsonObject().addProperty("page", (i + 1) + "/" + list.size());
        }
        return list;
    }

    private static String picture(JsonObject a) {
        return ReaderServer.image(a.get("id").getAsString(), a.get("color").getAsString());
    }

    private static String sectionPicture(JsonObject a, int n, JsonObject image) {
        return ReaderServer.image(a.get("id").getAsString() + "_" + n, image.get("color").getAsString());
    }
}
