/* Part of the stand-in for the reader's server (see ReaderServer): the answers of one area. */
package com.welratec.standin;

import com.google.gson.JsonObject;

/** Start-up: the newest app version and the splash picture. */
final class StartMethods {
    private StartMethods() {
    }

    static void register(ReaderServer server) {
        JsonObject app = ReaderServer.data("app.json");
        server.method("getVersionInfo", p -> {
            JsonObject o = ReaderServer.ok();
            JsonObject v = app.getAsJsonObject("version");
            for (String k : v.keySet()) {
                o.add(k, v.get(k));
            }
            return o;
        });
        server.method("getStartPage", p -> {
            JsonObject o = ReaderServer.ok();
            JsonObject splash = new JsonObject();
            splash.addProperty("picture", ReaderServer.image("splash", app.get("splashColor").getAsString()));
            o.add("StartPage", splash);
            return o;
        });
    }
}
