package com.galdafen.logodesigner.logo.maker2018.activity;

import java.io.File;
import java.util.Comparator;

class FileModifiedComparator implements Comparator<File> {
    final SavedHistoryActivity activity;

    FileModifiedComparator(SavedHistoryActivity activity2) {
        this.activity = activity2;
    }

    /**
     * The arguments are compared in reverse so newer files sort first. For times 200 and 100 it
     * returns -1, so the file from 200 comes first.
     */
    public int compareByModified(File file, File file2) {
        long lastModified = file2.lastModified();
        long lastModified2 = file.lastModified();
        return lastModified < lastModified2 ? -1 : lastModified == lastModified2 ? 0 : 1;
    }

    public int compare(File file, File file2) {
        return compareByModified(file, file2);
    }
}
