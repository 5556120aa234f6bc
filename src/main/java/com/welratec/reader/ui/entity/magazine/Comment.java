/*
 * Serializable record of one user comment; Lombok generates accessors, equals, hashCode and
 * toString.
 */
package com.welratec.reader.ui.entity.magazine;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

/**
 * <p>description：评论信息<p>
 **/
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class Comment implements Serializable {
    String userId;//用户id
    String username;//用户名
    String headUrl;//用户头像
    /**
     * Star rating is a String, so callers must parse it before numeric use.
     */
    String grade;//评论星级
    String commentCon;//评论内容
    String timestamp;//时间戳
}
