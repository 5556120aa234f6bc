/*
 * Deprecated checked exception whose message is the given result string.
 */
package com.welratec.lib.pay.cmb;

/**
 * 招行 - PBC 异常
 */
@Deprecated
public class PBCRawMethodException extends Exception {

    public PBCRawMethodException(String result) {
        super(result);
    }

}
