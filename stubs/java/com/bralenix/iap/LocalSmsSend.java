/*
 * Stand-in for the SDK's billing message builder (com.bralenix.iap.LocalSmsSend) of China Telecom's SMS
 * billing, which can't be had. The operator's format is unknown: this one joins the charge code, request
 * id and channel with '&' and signs them with an MD5 over those and the app secret.
 */
package com.bralenix.iap;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LocalSmsSend {
    private final String apSecret;
    private final String appChargeId;
    private final String requestId;
    private final String channelId;
    private final String validCode;

    public LocalSmsSend(Context context, String apSecret, String appChargeId, String requestId, String channelId,
            String validCode) {
        this.apSecret = apSecret;
        this.appChargeId = appChargeId;
        this.requestId = requestId;
        this.channelId = channelId;
        this.validCode = validCode;
    }

    public String getSmsString() throws NoSuchAlgorithmException {
        String body = appChargeId + "&" + requestId + "&" + channelId + (validCode == null ? "" : "&" + validCode);
        byte[] digest = MessageDigest.getInstance("MD5").digest((body + apSecret).getBytes(StandardCharsets.UTF_8));
        StringBuilder sign = new StringBuilder();
        for (byte b : digest) {
            sign.append(String.format("%02x", b));
        }
        return body + "&" + sign;
    }
}
