/*
 * Serializable holder for a list of ParticularsInfo entries, exposed as a public field and through
 * Lombok accessors.
 */
package com.welratec.reader.ui.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class RechargeDetailsInfo implements Serializable {

    public List<ParticularsInfo> particulars;
}
