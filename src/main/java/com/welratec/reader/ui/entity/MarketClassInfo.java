/*
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString for iconRes and
 * title.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * A class of the market's grid: its icon and title.
 */
@Data
public class MarketClassInfo implements Serializable {

    private int iconRes;
    private String title;

}
