/*
 * Pairs a file path with the name displayed for it, as a mutable value that stores whatever it is
 * given, null included.
 */
package com.study.notessolutionsclass1112businessstudies.model;

public class Chapter {
    /**
     * These fields are package-private, so code in this package can read or change them without
     * going through the accessors.
     */
    String filePath, fileDisplayName;

    public Chapter(String filePath, String fileDisplayName) {
        this.filePath = filePath;
        this.fileDisplayName = fileDisplayName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileDisplayName() {
        return fileDisplayName;
    }

    public void setFileDisplayName(String fileDisplayName) {
        this.fileDisplayName = fileDisplayName;
    }
}
