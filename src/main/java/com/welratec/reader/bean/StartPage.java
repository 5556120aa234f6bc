/*
 * Wraps one ReaderSplash in a field that is also named StartPage, the same as the class, with
 * plain accessors.
 */
package com.welratec.reader.bean;

import java.io.Serializable;

public class StartPage extends Basebean implements Serializable {
	private ReaderSplash StartPage;

	public ReaderSplash getStartPage() {
		return StartPage;
	}

	public void setStartPage(ReaderSplash startPage) {
		StartPage = startPage;
	}

}
