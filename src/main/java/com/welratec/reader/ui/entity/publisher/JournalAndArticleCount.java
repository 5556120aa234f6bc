/*
 * Serializable Lombok bean that pairs an issue count with an article count, both held as strings.
 */
package com.welratec.reader.ui.entity.publisher;

import java.io.Serializable;

import lombok.Data;

@Data
public class JournalAndArticleCount implements Serializable {

    private String issueCount;
    private String articleCount;

}
