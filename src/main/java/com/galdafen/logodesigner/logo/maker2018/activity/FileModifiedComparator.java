/*
 * Orders files newest first by last-modified time, so an array sorted with it has the most
 * recently changed file at index 0.
 */
package com.galdafen.logodesigner.logo.maker2018.activity;

import java.io.File;
import java.util.Comparator;

class FileModifiedComparator implements Comparator<File> {
    final SavedHistoryActivity activity;

    FileModifiedComparator(SavedHistoryActivity activity) {
        this.activity = activity;
    }

    public int compareByModified(File first, File second) {
        long secondModified = second.lastModified();
        long firstModified = first.lastModified();
        // The comparison is reversed: with first at 2000 and second at 1000, second < first gives
        // -1, so first sorts ahead.
        return secondModified < firstModified ? -1 : secondModified == firstModified ? 0 : 1;
    }

    public int compare(File first, File second) {
        return compareByModified(first, second);
    }
}
