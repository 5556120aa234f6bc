/*
 * Serializable wrapper for a list of Journal entries in jouralList, which is null until
 * setJouralList stores one. It does not extend Basebean.
 */
package com.welratec.reader.bean;

import com.welratec.reader.ui.entity.magazine.Journal;

import java.io.Serializable;
import java.util.List;

public class JournalList implements Serializable {
	
	private List<Journal> jouralList;

	public List<Journal> getJouralList() {
		return jouralList;
	}

	public void setJouralList(List<Journal> jouralList) {
		this.jouralList = jouralList;
	}
	

}
