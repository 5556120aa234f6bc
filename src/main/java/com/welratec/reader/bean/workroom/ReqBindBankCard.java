/*
 * Request body for binding a bank card, carrying name, ID number, bank, branch and card number
 * beside the base request's token.
 */
package com.welratec.reader.bean.workroom;

import com.welratec.reader.bean.ReqBase;

import lombok.Data;

/**
 * Lombok builds equals and hashCode from these five fields only, not from inherited base fields.
 */
@Data
public class ReqBindBankCard extends ReqBase {
    private String realName;
    private String idCard;
    private String bank;
    private String subBank;
    private String bankCardNum;

    public ReqBindBankCard(String token, String realName, String idCard, String bank, String subBank, String bankCardNum) {
        // Takes no channel; the base constructor's second argument is fixed.
        super(token, "");
        this.realName = realName;
        this.idCard = idCard;
        this.bank = bank;
        this.subBank = subBank;
        this.bankCardNum = bankCardNum;
    }
}
