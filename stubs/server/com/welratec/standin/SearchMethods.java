/* Part of the stand-in for the reader's server (see ReaderServer): the answers of one area. */
package com.welratec.standin;

import static com.welratec.standin.ReaderServer.array;
import static com.welratec.standin.ReaderServer.slice;
import static com.welratec.standin.ReaderServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Hot words and searching the catalogue. The catalogue is the other areas' data, read as it
 * stands: journals (magazine.json) with their issues' headlines and article titles (issue.json), featured
 * articles and photo atlases (article.json), print papers (paper.json). Only the hot words are this area's
 * own (search.json).
 */
final class SearchMethods {
    /** sType codes of the result groups: 1 articles, 2 atlases, 3 e-magazines, 4 newspapers, 5 print magazines. */
    static final String[] TYPES = {"1", "2", "3", "4", "5"};

    private SearchMethods() {
    }

    static void register(ReaderServer server) {
        server.method("hotword", p -> {
            JsonArray words = new JsonArray();
            for (JsonElement w : ReaderServer.data("search.json").getAsJsonArray("hotwords")) {
                JsonObject o = new JsonObject();
                o.addProperty("word", w.getAsString());
                words.add(o);
            }
            return ReaderServer.ok("hotwordsList", words);
        });
        server.method("getSearchList", p -> {
            String keyword = keyword(p);
            if (keyword.isEmpty()) {
                return ReaderServer.fail("请输入搜索关键词");
            }
            int count = ReaderServer.parse(p.get("count"), 10);
            int page = ReaderServer.parse(p.get("page"), 1);
            String sType = p.get("sType");
            JsonArray groups = new JsonArray();
            if (sType == null || sType.isEmpty()) {
                // No type: one group per type, the asked page of each.
                for (String type : TYPES) {
                    groups.add(group(type, keyword, page, count));
                }
            } else {
                groups.add(group(sType, keyword, page, count));
            }
            return ReaderServer.ok("searchList", groups);
        });
        server.method("paper_search", p -> {
            String keyword = keyword(p);
            if (keyword.isEmpty()) {
                return ReaderServer.fail("请输入搜索关键词");
            }
            String ptype = p.get("ptype") == null ? "0" : p.get("ptype");
            JsonArray found = new JsonArray();
            for (JsonElement e : papers()) {
                JsonObject paper = e.getAsJsonObject();
                if (ptype.equals(text(paper, "ptype")) && matches(text(paper, "name"), keyword)) {
                    found.add(product(paper));
                }
            }
            JsonObject answer = ReaderServer.ok();
            answer.add("resultInfo", slice(found, ReaderServer.parse(p.get("page"), 1),
                    ReaderServer.parse(p.get("count"), 10)));
            return answer;
        });
    }

    /** The app sends the keyword URL-encoded inside an encoded query, so it is decoded once more here. */
    static String keyword(Map<String, String> p) {
        String k = p.get("keyword");
        if (k == null) {
            return "";
        }
        try {
            k = URLDecoder.decode(k, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // not encoded a second time: use it as it came
        }
        return k.trim();
    }

    /** One result group: the page of the catalogue items of type whose title holds keyword. */
    static JsonObject group(String type, String keyword, int page, int count) {
        JsonArray found = new JsonArray();
        for (JsonObject item : items(type)) {
            if (matches(text(item, "title"), keyword) || matches(text(item, "words"), keyword)) {
                item.remove("words");
                found.add(item);
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("sType", type);
        group.add("resultList", slice(found, page, count));
        return group;
    }

    /** The catalogue of one type as ResultInfo objects; an unknown type has none. */
    static List<JsonObject> items(String type) {
        List<JsonObject> out = new ArrayList<>();
        switch (type) {
            case "1":
            case "2":
                // Featured articles are of spType 0 to 2; the photo atlases are spType 3.
                boolean atlas = "2".equals(type);
                for (JsonElement e : array("article.json", "articles")) {
                    JsonObject a = e.getAsJsonObject();
                    if (atlas == "3".equals(text(a, "spType"))) {
                        JsonObject info = info(a, "title");
                        info.addProperty("picture", ReaderServer.image(text(a, "id"), text(a, "color")));
                        out.add(info);
                    }
                }
                break;
            case "3":
                // A journal is found by its title or by the headlines and article titles of its issues.
                JsonArray issues = array("issue.json", "issues");
                for (JsonElement e : array("magazine.json", "journals")) {
                    JsonObject j = e.getAsJsonObject();
                    JsonObject info = info(j, "title");
                    for (String k : new String[] {"score", "periodNumber", "newestPeroid"}) {
                        info.addProperty(k, text(j, k));
                    }
                    StringBuilder words = new StringBuilder();
                    for (JsonElement i : issues) {
                        JsonObject issue = i.getAsJsonObject();
                        if (text(j, "id").equals(text(issue, "jouralId"))) {
                            words.append(text(issue, "headline")).append('\n');
                            for (JsonElement c : issue.has("columns") ? issue.getAsJsonArray("columns") : new JsonArray()) {
                                for (JsonElement a : c.getAsJsonObject().getAsJsonArray("articles")) {
                                    words.append(text(a.getAsJsonObject(), "title")).append('\n');
                                }
                            }
                        }
                    }
                    info.addProperty("words", words.toString());
                    out.add(info);
                }
                break;
            case "4":
            case "5":
                // Newspapers are print products of ptype 0, print magazines of ptype 1.
                String ptype = "4".equals(type) ? "0" : "1";
                for (JsonElement e : papers()) {
                    JsonObject paper = e.getAsJsonObject();
                    if (ptype.equals(text(paper, "ptype"))) {
                        JsonObject info = info(paper, "name");
                        for (String k : new String[] {"advertisedescription", "m12price", "m12marketprice"}) {
                            info.addProperty(k, text(paper, k));
                        }
                        out.add(info);
                    }
                }
                break;
            default:
                break;
        }
        return out;
    }

    private static JsonObject info(JsonObject from, String titleKey) {
        JsonObject info = new JsonObject();
        info.addProperty("id", text(from, "id"));
        info.addProperty("title", text(from, titleKey));
        info.addProperty("picture", text(from, "picture"));
        return info;
    }

    private static JsonObject product(JsonObject paper) {
        JsonObject product = new JsonObject();
        for (String k : new String[] {"id", "name", "picture", "advertisedescription", "m12price", "m12marketprice",
                "catalogid"}) {
            product.addProperty(k, text(paper, k));
        }
        return product;
    }

    private static JsonArray papers() {
        return array("paper.json", "products");
    }

    static boolean matches(String title, String keyword) {
        return title != null && title.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }
}
