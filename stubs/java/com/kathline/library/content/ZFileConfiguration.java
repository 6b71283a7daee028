/*
 * Stand-in for ZFile's configuration (com.kathline.library): how the browser opens and shows a
 * folder.
 */
package com.kathline.library.content;

public class ZFileConfiguration {

    public static final int BY_NAME = 4096;
    public static final int BY_DATE = 4097;
    public static final int BY_SIZE = 4098;
    public static final int ASC = 8193;
    public static final int DESC = 8194;

    /** Check boxes: any number of entries picked, handed back by the confirm button. */
    public static final int STYLE_1 = 1;
    /** One pick: a tap on a file hands it back at once. */
    public static final int STYLE_2 = 2;

    /** The folder to open: null for external storage, or ZFileContent.QQ / WECHAT. */
    String filePath;
    int boxStyle = STYLE_1;
    boolean onlyFolder;
    boolean needLongClick = true;
    int sortordBy = BY_NAME;
    int sortord = ASC;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setBoxStyle(int boxStyle) {
        this.boxStyle = boxStyle;
    }

    public void setOnlyFolder(boolean onlyFolder) {
        this.onlyFolder = onlyFolder;
    }

    public void setNeedLongClick(boolean needLongClick) {
        this.needLongClick = needLongClick;
    }

    public void setSortordBy(int sortordBy) {
        this.sortordBy = sortordBy;
    }

    public void setSortord(int sortord) {
        this.sortord = sortord;
    }

    public int getBoxStyle() {
        return boxStyle;
    }

    public boolean isOnlyFolder() {
        return onlyFolder;
    }

    public boolean isNeedLongClick() {
        return needLongClick;
    }

    public int getSortordBy() {
        return sortordBy;
    }

    public int getSortord() {
        return sortord;
    }
}
