/*
 * Orders files by last-modified time, newest first.
 */
package com.net.spider.util;

import java.io.File;
import java.util.Comparator;

public  class Common implements  Comparator<File>{

    @Override
    public int compare(File object1, File object2) {
        long diff = object1.lastModified() - object2.lastModified();
        
        // Reduces the long difference to -1, 0 or 1 so the int cast cannot overflow. Diff 5000
        // gives n 1, which returns -1.
        long n = -1;
        if(diff > 0)
        {
            n = 1;
        }
        else if(diff == 0)
        {
            n = 0;
        }
        
        // newest files first
        return (int) (0 - n);
    }

}
