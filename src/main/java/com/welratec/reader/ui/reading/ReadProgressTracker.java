/*
 * bindView replaces the position and the view together; getPosition returns 0 until the first
 * bindView call.
 */
package com.welratec.reader.ui.reading;

import android.view.View;

/**
 * Keeps the reading position and the view last shown at it.
 */
public class ReadProgressTracker {

    private int position;
    private View view;

    public int getPosition() {
        return position;
    }

    public void bindView(int position, View view) {
        this.position = position;
        this.view = view;
    }
}
