/* Part of the stand-in for the reader's server (see ReaderServer): the answers of one area. */
package com.welratec.standin;

import static com.welratec.standin.ReaderServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Issue downloads: the zip the reader unpacks, and an issue's articles read online.
 * The issues, their columns and articles are the issue area's catalogue (issue.json); the articles'
 * text is this area's (reading.json, "articles" keyed by article id: subTitles, author, sections of
 * text with the captions of their pictures).
 * The zip /files/issue.zip?issueId=ID holds what ReaderMagazineActivity reads: ID_1.json (the column
 * list), ID_2.json (the article list, picture paths relative to the unpacked folder) and the pictures,
 * all at the top of the zip (the shelf deletes an issue's folder with its files, not subfolders).
 */
final class ReadingMethods {
    private ReadingMethods() {
    }

    static void register(ReaderServer server) {
        JsonArray issues = ReaderServer.data("issue.json").getAsJsonArray("issues");
        JsonObject texts = ReaderServer.data("reading.json").getAsJsonObject("articles");

        // An issue's articles in page order, pictures as URLs; freeCount: how many pages are free.
        server.method("getIssueArticle", p -> {
            JsonObject issue = IssueMethods.issue(issues, p);
            if (issue == null) {
                return ReaderServer.fail("没有找到这一期杂志");
            }
            JsonObject answer = ReaderServer.ok();
            answer.add("freeCount", issue.get("freePageCount"));
            answer.add("articleList", articles(issue, texts, name -> ReaderServer.image(name, COLOR)));
            return answer;
        });

        // The issue's zip; an issue the catalogue lacks is not found (404).
        server.file("issue.zip", p -> {
            JsonObject issue = IssueMethods.issue(issues, p);
            return issue == null ? null : zip(issue, texts);
        });
    }

    /** The colour of the articles' placeholder pictures. */
    private static final String COLOR = "6699CC";

    /**
     * The issue's articles as the app's Article, in the order of the columns: page "first page/pages",
     * picture and section pictures named by picture(file name without ".png").
     */
    private static JsonArray articles(JsonObject issue, JsonObject texts, Function<String, String> picture) {
        JsonArray list = new JsonArray();
        for (JsonElement c : issue.getAsJsonArray("columns")) {
            JsonObject column = c.getAsJsonObject();
            for (JsonElement e : column.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                String id = text(a, "id");
                JsonObject body = texts.has(id) ? texts.getAsJsonObject(id) : new JsonObject();
                JsonObject article = new JsonObject();
                article.addProperty("id", id);
                article.addProperty("title", text(a, "title"));
                article.addProperty("subTitles", body.has("subTitles") ? text(body, "subTitles") : "");
                article.addProperty("author", body.has("author") ? text(body, "author") : "");
                article.addProperty("jouralId", text(issue, "jouralId"));
                article.addProperty("issueId", text(issue, "id"));
                article.addProperty("issueTitle", text(issue, "headline") + " " + text(issue, "period"));
                article.addProperty("featureId", text(column, "id"));
                article.addProperty("page", text(a, "page") + "/" + text(issue, "pageCount"));
                article.addProperty("picture", picture.apply(id));
                JsonArray sections = new JsonArray();
                if (body.has("sections")) {
                    int s = 0;
                    for (JsonElement se : body.getAsJsonArray("sections")) {
                        JsonObject given = se.getAsJsonObject();
                        JsonObject section = new JsonObject();
                        section.addProperty("text", given.has("text") ? text(given, "text") : "");
                        JsonArray images = new JsonArray();
                        if (given.has("images")) {
                            for (JsonElement ie : given.getAsJsonArray("images")) {
                                JsonObject image = new JsonObject();
                                image.addProperty("image", picture.apply(id + "_" + ++s));
                                image.addProperty("iHead", text(ie.getAsJsonObject(), "iHead"));
                                images.add(image);
                            }
                        }
                        section.add("images", images);
                        sections.add(section);
                    }
                }
                article.add("articleSection", sections);
                list.add(article);
            }
        }
        return list;
    }


    private static byte[] zip(JsonObject issue, JsonObject texts) {
        String id = text(issue, "id");
        JsonObject columns = ReaderServer.ok();
        columns.add("freeCount", issue.get("freePageCount"));
        columns.add("columnList", IssueMethods.columns(issue));
        JsonObject articles = ReaderServer.ok();
        articles.add("freeCount", issue.get("freePageCount"));
        JsonArray list = articles(issue, texts, name -> name + ".png");
        articles.add("articleList", list);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                put(zip, id + "_1.json", columns.toString().getBytes(StandardCharsets.UTF_8));
                put(zip, id + "_2.json", articles.toString().getBytes(StandardCharsets.UTF_8));
                for (JsonElement e : list) {
                    JsonObject article = e.getAsJsonObject();
                    put(zip, text(article, "picture"), ReaderServer.placeholder(COLOR, 60, 40));
                    for (JsonElement s : article.getAsJsonArray("articleSection")) {
                        for (JsonElement i : s.getAsJsonObject().getAsJsonArray("images")) {
                            put(zip, text(i.getAsJsonObject(), "image"), ReaderServer.placeholder(COLOR, 60, 40));
                        }
                    }
                }
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** An entry with a fixed time, so that every answer (and each range of it) has the same bytes. */
    private static void put(ZipOutputStream zip, String name, byte[] content) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(FIXED_TIME);
        zip.putNextEntry(entry);
        zip.write(content);
        zip.closeEntry();
    }

    private static final long FIXED_TIME = 1435622400000L;

}
