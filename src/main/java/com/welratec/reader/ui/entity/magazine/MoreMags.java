/*
 * Serializable wrapper holding a list of Issue records, with Lombok accessors.
 */
package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MoreMags implements Serializable {
    private List<Issue> getMoreMags;
}
