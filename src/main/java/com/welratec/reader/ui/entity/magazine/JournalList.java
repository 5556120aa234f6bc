/*
 * Serializable wrapper holding a list of Journal records, with Lombok accessors.
 */
package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class JournalList implements Serializable {
    private List<Journal> jouralList;
}
