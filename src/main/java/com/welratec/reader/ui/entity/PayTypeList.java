/*
 * Serializable wrapper around a list of PayTypeInfo entries, with Lombok accessors.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PayTypeList implements Serializable
{
    private List<PayTypeInfo> payTypeInfos;
}
