/*
 * Basebean subclass that holds one BuyType in buymode and a list of them in buymodes. The two
 * fields are set independently, and nothing links them.
 */
package com.welratec.reader.bean;

import java.io.Serializable;
import java.util.List;

public class BuyTypes extends Basebean implements Serializable{
    private BuyType buymode;
    private List<BuyType> buymodes;

    public BuyType getBuymode() {
        return buymode;
    }

    public void setBuymode(BuyType buymode) {
        this.buymode = buymode;
    }

    public List<BuyType> getBuymodes() {
        return buymodes;
    }

    public void setBuymodes(List<BuyType> buymodes) {
        this.buymodes = buymodes;
    }
}
