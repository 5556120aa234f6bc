/*
 * Serializable Basebean subclass carrying a list of SubscribeJoural entries in jouralList, with
 * accessors that store and return the list itself.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;

public class SubscribeList extends Basebean implements Serializable {
	private List<SubscribeJoural> jouralList;

	public List<SubscribeJoural> getJouralList() {
		return jouralList;
	}

	public void setJouralList(List<SubscribeJoural> jouralList) {
		this.jouralList = jouralList;
	}
}
