/*
 * Serializable holder for a single verification code string, with Lombok accessors.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class SMSCode implements Serializable
{
    private String verifyCode;
}
