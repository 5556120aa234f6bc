/*
 * Serializable holder for one shareWord string, which is null until setShareWord is called.
 * DataSource keeps an ApkWord in its apkWords field.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

/**
 * 文件描述：升级说明
 */
public class ApkWord implements Serializable{
    private static final String TAG=ApkWord.class.getSimpleName();

    private String shareWord;

    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }
}
