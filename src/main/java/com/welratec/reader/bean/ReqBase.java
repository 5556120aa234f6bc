/*
 * Serializable base request with user id and width as strings; its Lombok constructor takes
 * (userId, width).
 */
package com.welratec.reader.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ReqBase implements Serializable {
    private String userId;

    private String width;

}
