/*
 * Stand-in for the SDK's asset reader (com.bralenix.lsms.tools.ReadXmlByPullService) of China Telecom's
 * SMS billing, which can't be had: reads every element holding text, by its name attribute or else its
 * tag, into the given values.
 */
package com.bralenix.lsms.tools;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

public class ReadXmlByPullService {
    public static void ReadXmlByPull(InputStream in, XmlValues into) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");
        String name = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String attr = parser.getAttributeValue(null, "name");
                name = attr != null ? attr : parser.getName();
            } else if (event == XmlPullParser.TEXT && name != null && !parser.isWhitespace()) {
                into.put(name, parser.getText().trim());
            } else if (event == XmlPullParser.END_TAG) {
                name = null;
            }
        }
    }
}
