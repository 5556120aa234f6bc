/*
 * Positions are list indexes; a drag reports its start and end index, a swipe a single index.
 */
package com.welratec.reader.ui.helper;

/**
 * Told when a list row is dragged to another place or swiped away.
 */
public interface OnItemMoveListener {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
