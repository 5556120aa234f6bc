/*
 * Serializable wrapper that carries MyJournal records in its journals list.
 */
package com.welratec.reader.ui.entity.creative;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MyJournalList implements Serializable {
    private List<MyJournal> journals;
}
