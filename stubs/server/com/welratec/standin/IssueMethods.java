/* Part of the stand-in for the reader's server (see ReaderServer): the answers of one area. */
package com.welratec.standin;

import static com.welratec.standin.ReaderServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Journals, their issues, an issue's details and columns. The journals and their categories are
 * the magazine area's (magazine.json, "journals", each with its "classId"); the issues are this area's
 * (issue.json, "issues", keyed by "jouralId", newest first; ids like "j1-6" for j1's sixth period). An issue holds its columns, each with articles that start
 * on a page; "pageCount" and "freePageCount" give its pages and how many are free, "freeNumber" how many
 * entries of its column list may be read without buying. Its download is /files/issue.zip?issueId=ID.
 */
final class IssueMethods {
    private IssueMethods() {
    }

    static void register(ReaderServer server) {
        JsonArray issues = ReaderServer.data("issue.json").getAsJsonArray("issues");

        // A category's journals, sorted by listType (0 newest issue, 1 most read, 2 best score; none:
        // as the catalogue lists them), count per page.
        server.method("getJouralList", p -> {
            String classId = p.getOrDefault("classId", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : journals()) {
                JsonObject j = e.getAsJsonObject();
                if (classId.equals(text(j, "classId")) || FREE_CLASS.equals(classId) && "2".equals(text(j, "priceType"))) {
                    found.add(j);
                }
            }
            String listType = p.getOrDefault("listType", "");
            if ("0".equals(listType)) {
                found.sort(Comparator.comparing((JsonObject j) -> newest(issues, text(j, "id"))).reversed());
            } else if ("1".equals(listType)) {
                found.sort(Comparator.comparingLong((JsonObject j) -> readings(issues, text(j, "id"))).reversed());
            } else if ("2".equals(listType)) {
                found.sort(Comparator.comparingDouble((JsonObject j) -> number(text(j, "score"))).reversed());
            }
            JsonArray all = new JsonArray();
            found.forEach(all::add);
            return ReaderServer.ok("jouralList", ReaderServer.page(all, pageSize(p), 10));
        });

        // A journal's issues, newest first, count per page; an unknown journal has none.
        server.method("getIssueList", p -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : issues) {
                JsonObject issue = e.getAsJsonObject();
                if (issue.get("jouralId").getAsString().equals(p.get("jouralId"))) {
                    found.add(summary(issue));
                }
            }
            return ReaderServer.ok("issueList", ReaderServer.page(found, pageSize(p), 10));
        });

        server.method("getIssueDetail", p -> {
            JsonObject issue = issue(issues, p);
            if (issue == null) {
                return ReaderServer.fail("没有找到这一期杂志");
            }
            JsonObject answer = ReaderServer.ok();
            JsonObject s = summary(issue);
            for (String k : s.keySet()) {
                answer.add(k, s.get(k));
            }
            for (String k : new String[] {"size", "score", "profile", "printId", "printDiscount", "freeNumber"}) {
                answer.add(k, issue.get(k));
            }
            answer.addProperty("title", journalTitle(issue));
            answer.addProperty("address", ReaderServer.BASE + "/files/issue.zip?issueId=" + text(issue, "id"));
            answer.addProperty("isBuy", BuyingMethods.paidIssue(p.get("userId"), text(issue, "jouralId"), text(issue, "id")) ? "1" : "0");
            JsonArray focus = new JsonArray();
            for (JsonElement c : issue.getAsJsonArray("columns")) {
                for (JsonElement a : c.getAsJsonObject().getAsJsonArray("articles")) {
                    JsonObject article = new JsonObject();
                    article.add("id", a.getAsJsonObject().get("id"));
                    article.add("title", a.getAsJsonObject().get("title"));
                    focus.add(article);
                }
            }
            answer.add("focusArticleList", focus);
            JsonArray recommends = new JsonArray();
            for (JsonElement r : issue.getAsJsonArray("recommends")) {
                JsonObject other = ReaderServer.find(issues, "id", r.getAsString());
                if (other != null) {
                    JsonObject rec = new JsonObject();
                    rec.add("id", other.get("jouralId"));
                    rec.add("issueId", other.get("id"));
                    rec.addProperty("title", journalTitle(other) + " " + text(other, "period"));
                    rec.add("picture", other.get("picture"));
                    recommends.add(rec);
                }
            }
            answer.add("recommendList", recommends);
            return answer;
        });

        // The column list: each column (parent 1) followed by its articles (parent 0), with their pages.
        server.method("issueColumn", p -> {
            JsonObject issue = issue(issues, p);
            if (issue == null) {
                return ReaderServer.fail("没有找到这一期的目录");
            }
            JsonObject answer = ReaderServer.ok();
            answer.addProperty("freeCount", issue.get("freePageCount").getAsInt());
            answer.add("columnList", columns(issue));
            return answer;
        });

        // The subscribed journals ("jouralId,issueId;…", the issue each subscriber has; SubscribeListActivity):
        // each journal's newest period and how many issues came out after the subscriber's (issues: newest first).
        server.method("getBookJouralListUpdate", p -> {
            JsonArray list = new JsonArray();
            for (String pair : p.getOrDefault("jouralList", "").split(";")) {
                String[] ids = pair.split(",", -1);
                JsonObject journal = ReaderServer.find(journals(), "id", ids[0]);
                if (journal == null) {
                    continue;
                }
                int newer = 0;
                String newestPeriod = "";
                for (JsonElement e : issues) {
                    JsonObject issue = e.getAsJsonObject();
                    if (text(issue, "jouralId").equals(ids[0])) {
                        newestPeriod = newestPeriod.isEmpty() ? text(issue, "period") : newestPeriod;
                        if (ids.length > 1 && text(issue, "id").equals(ids[1])) {
                            break;
                        }
                        newer++;
                    }
                }
                JsonObject s = new JsonObject();
                s.add("id", journal.get("id"));
                s.add("title", journal.get("title"));
                s.add("picture", journal.get("picture"));
                s.addProperty("newestPeroid", newestPeriod);
                s.addProperty("newestNumber", String.valueOf(newer));
                list.add(s);
            }
            return ReaderServer.ok("jouralList", list);
        });
    }

    /** The category id the app treats as "free" (JournalActivity): it lists the free journals. */
    private static final String FREE_CLASS = "1";

    /** The app asks for "count" items a page. */
    private static Map<String, String> pageSize(Map<String, String> p) {
        if (p.containsKey("count") && !p.containsKey("pageSize")) {
            p.put("pageSize", p.get("count"));
        }
        return p;
    }

    private static JsonArray journals() {
        try {
            JsonObject data = ReaderServer.data("magazine.json");
            return data.has("journals") ? data.getAsJsonArray("journals") : new JsonArray();
        } catch (IllegalStateException e) {
            return new JsonArray();
        }
    }

    /** The issue of the request's issueId within its jouralId, or null. */
    static JsonObject issue(JsonArray issues, Map<String, String> p) {
        JsonObject issue = ReaderServer.find(issues, "id", p.getOrDefault("issueId", ""));
        if (issue == null || p.get("jouralId") != null && !p.get("jouralId").equals(text(issue, "jouralId"))) {
            return null;
        }
        return issue;
    }

    /** An issue as the issue list shows it. */
    private static JsonObject summary(JsonObject issue) {
        JsonObject s = new JsonObject();
        for (String k : new String[] {"id", "picture", "headline", "period", "price", "readingNumber"}) {
            s.add(k, issue.get(k));
        }
        s.addProperty("title", journalTitle(issue));
        return s;
    }

    /** The issue's column list, as issueColumn answers it: each column, then its articles. */
    static JsonArray columns(JsonObject issue) {
        JsonArray list = new JsonArray();
        for (JsonElement e : issue.getAsJsonArray("columns")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray articles = c.getAsJsonArray("articles");
            list.add(column(text(c, "id"), text(c, "title"), 1, articles.get(0).getAsJsonObject().get("page").getAsInt()));
            for (JsonElement a : articles) {
                JsonObject article = a.getAsJsonObject();
                list.add(column(text(article, "id"), text(article, "title"), 0, article.get("page").getAsInt()));
            }
        }
        return list;
    }

    private static JsonObject column(String id, String title, int parent, int page) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("title", title);
        c.addProperty("parent", parent);
        c.addProperty("page", page);
        return c;
    }

    /** The title of the issue's journal in the catalogue, else the issue's headline. */
    private static String journalTitle(JsonObject issue) {
        JsonObject journal = ReaderServer.find(journals(), "id", text(issue, "jouralId"));
        return journal != null ? text(journal, "title") : text(issue, "headline");
    }

    /** The date (yyyy-mm-dd) of a journal's newest issue, "" when it has none. */
    private static String newest(JsonArray issues, String jouralId) {
        String newest = "";
        for (JsonElement e : issues) {
            JsonObject issue = e.getAsJsonObject();
            if (text(issue, "jouralId").equals(jouralId) && text(issue, "date").compareTo(newest) > 0) {
                newest = text(issue, "date");
            }
        }
        return newest;
    }

    private static long readings(JsonArray issues, String jouralId) {
        long sum = 0;
        for (JsonElement e : issues) {
            JsonObject issue = e.getAsJsonObject();
            if (text(issue, "jouralId").equals(jouralId)) {
                sum += Long.parseLong(text(issue, "readingNumber"));
            }
        }
        return sum;
    }

    private static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
