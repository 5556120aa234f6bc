/*
 * Serializable holder with two String fields, word and hotword, each null until set.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

public class HotWord implements Serializable {
	private String word;
	private String hotword;

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public String getHotword() {
		return hotword;
	}

	public void setHotword(String hotword) {
		this.hotword = hotword;
	}
}
