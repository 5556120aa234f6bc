/*
 * Serializable magazine complaint entry with an id and name; Lombok generates its accessors,
 * equals, hashCode and toString.
 */
package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

/**
 * <p>description：杂志投诉信息<p>
 **/
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class ArtComplainInfo implements Serializable {
    String id;
    String name;
}
