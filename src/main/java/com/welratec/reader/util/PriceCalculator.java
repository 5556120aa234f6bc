/*
 * Pure arithmetic on three doubles; IssueDetails.NO_SPECIAL_PRICE marks an issue that has no
 * special price.
 */
package com.welratec.reader.util;

import com.welratec.reader.ui.entity.magazine.IssueDetails;

/**
 * The prices shown for an issue.
 */
public class PriceCalculator {

    /**
     * The reference price struck through beside the price paid: the spider price when a special price
     * is set, else the market price; 0 when it is not above the price paid.
     */
    public static double calculate(double specialPrice, double spiderPrice, double marketPrice) {
        boolean special = specialPrice != IssueDetails.NO_SPECIAL_PRICE;
        double realPrice = special ? specialPrice : spiderPrice;
        double refPrice = special ? spiderPrice : marketPrice;
        // Special 8 with spider 10 shows 10. With no special price, spider 10 and market 9, 9 is
        // not above 10, so the result is 0.
        return refPrice > realPrice ? refPrice : 0;
    }
}
