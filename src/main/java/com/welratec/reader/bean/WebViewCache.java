/*
 * Serializable pair of a file path string and an int HTTP status; the status stays 0 until
 * setHttpstatus is called.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

public class WebViewCache implements Serializable{
    private String filepath;

    private int httpstatus;

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public int getHttpstatus() {
        return httpstatus;
    }

    public void setHttpstatus(int httpstatus) {
        this.httpstatus = httpstatus;
    }
}
