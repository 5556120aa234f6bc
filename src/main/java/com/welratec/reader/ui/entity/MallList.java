/*
 * Serializable data holder pairing hot subject entries with magazine issues; Lombok generates
 * accessors, equals, hashCode and toString.
 */
package com.welratec.reader.ui.entity;

import com.welratec.reader.ui.entity.magazine.HotSubject;
import com.welratec.reader.ui.entity.magazine.Issue;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MallList implements Serializable{

    private List<HotSubject> hotSubjects;
    private List<Issue> magazines;

}
