/*
 * The nested VivaInfo extends the entity VivaInfo with an isUsable string; its equals and hashCode
 * also compare the inherited fields.
 */
package com.welratec.reader.ui.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The signed-in user; here only the reading cards it holds.
 */
public class UserInfo {

    /**
     * A reading card with whether it can still be used ("y" or "n").
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class VivaInfo extends com.welratec.reader.ui.entity.VivaInfo {
        private String isUsable;
    }
}
