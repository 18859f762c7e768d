package com.study.ncertsolutionsclass11english.model;

/**
 * Represents the chapter object.
 */
public class Chapter {

    /**
     * Set only by the constructor and the setters, with no checks, so either field can be null.
     */
    String filePath; // name of the pdf file
    String fileDisplayName; // name of the chapter/file to be displayed

    public Chapter(String filePath, String fileDisplayName) {
        super();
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
