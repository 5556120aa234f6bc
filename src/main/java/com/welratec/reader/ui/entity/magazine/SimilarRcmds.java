/*
 * Wraps a serializable list of similar recommendations, with Lombok-generated accessors.
 */
package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SimilarRcmds implements Serializable {

    /**
     * 推荐列表
     */
    private List<Recommend> similarRcmds;
}
