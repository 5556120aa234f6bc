package com.welratec.reader.view;

/**
 * 首次加载、刷新、加载更多的回调
 *
 * @param <T>
 */
public interface MOnRefreshListener<T> {
    //首次加载回调
    void firstLoad();
    //刷新回调
    void refresh();
    //加载更多回调
    void loadMore();
}
