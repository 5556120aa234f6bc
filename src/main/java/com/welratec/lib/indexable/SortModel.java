/*
 * Pairs an arbitrary entity with the index letter string used to group it in an indexed list; both
 * fields start null until their setters are called.
 */
package com.welratec.lib.indexable;

import java.io.Serializable;

/**
 * 索引列表 Item实体父类
 * 包含要索引的字母
 *
 * @param <T> 实体类泛型
 */
public class SortModel<T> implements Serializable {

    /**
     * 当前Item对象的数据实体
     */
    private T entity;
    /**
     * 索引字母
     * A,B,C...
     */
    private String sortLetters;

    public T getEntity() {
        return entity;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

}
