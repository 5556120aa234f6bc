/*
 * Serializable pairing of a classId string with a list of Journal entries. Both fields are plain
 * references that stay null until their setters are called.
 */
package com.welratec.reader.bean;

import com.welratec.reader.ui.entity.magazine.Journal;

import java.io.Serializable;
import java.util.List;

public class ClassInfo implements Serializable{
	
	private String classId;
	private List<Journal> jouralList;
	
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public List<Journal> getJouralList() {
		return jouralList;
	}
	public void setJouralList(List<Journal> jouralList) {
		this.jouralList = jouralList;
	}
}
