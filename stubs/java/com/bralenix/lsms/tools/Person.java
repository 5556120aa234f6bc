/*
 * Stand-in for the SDK's screen texts (com.bralenix.lsms.tools.Person) of China Telecom's SMS billing,
 * which can't be had: the values of assets/ctestore/ctestore_strings.xml; null when absent.
 */
package com.bralenix.lsms.tools;

public class Person extends XmlValues {
    public String getCtestoreApname() {
        return get("ctestoreapname");
    }

    public String getCtestoreApphonenum() {
        return get("ctestoreapphonenum");
    }

    public String getCtestoreAppname() {
        return get("ctestoreappname");
    }

    public String getCtestoreCi() {
        return get("ctestoreci");
    }

    public String getCtestoreCodeLoading() {
        return get("ctestorecodeloading");
    }

    public String getCtestoreErrInit() {
        return get("ctestoreerrinit");
    }

    public String getCtestoreErrPhonenum() {
        return get("ctestoreerrphonenum");
    }

    public String getCtestoreSmsinfo() {
        return get("ctestoresmsinfo");
    }

    public String getCtestoreTsPayfaild() {
        return get("ctestoretspayfaild");
    }

    public String getCtestoreTsPaysuccess() {
        return get("ctestoretspaysuccess");
    }

    public String getCtestoreUhuafei() {
        return get("ctestoreuhuafei");
    }

    public String getCtestoreUpay() {
        return get("ctestoreupay");
    }

    public String getCtestoreUser() {
        return get("ctestoreuser");
    }

    public String getCtestoreWelcome() {
        return get("ctestorewelcome");
    }

    public String getCtestoreWend() {
        return get("ctestorewend");
    }

    public String getCtestoreYue() {
        return get("ctestoreyue");
    }
}
