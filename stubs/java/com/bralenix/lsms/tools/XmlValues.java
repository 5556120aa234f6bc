/*
 * Part of the stand-in for China Telecom's SMS-billing SDK (com.bralenix.lsms.tools), which can't be had:
 * the values read from one of its asset XML files, by element (or its name attribute), matched without
 * case and underscores.
 */
package com.bralenix.lsms.tools;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class XmlValues {
    private final Map<String, String> values = new HashMap<String, String>();

    static String key(String name) {
        return name.replace("_", "").toLowerCase(Locale.ROOT);
    }

    public void put(String name, String value) {
        values.put(key(name), value);
    }

    protected String get(String name) {
        return values.get(key(name));
    }
}
