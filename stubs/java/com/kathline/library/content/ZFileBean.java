/*
 * Stand-in for ZFile's file entry (com.kathline.library): one file or folder as the browser and
 * the scan hand it back.
 */
package com.kathline.library.content;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ZFileBean implements Serializable {

    private final String fileName;
    private final boolean isFile;
    private final String filePath;
    private final String date;
    private final long originaldate;
    private final String size;
    private final long originalSize;

    public ZFileBean(File file) {
        fileName = file.getName();
        isFile = file.isFile();
        filePath = file.getAbsolutePath();
        originaldate = file.lastModified();
        date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(originaldate));
        originalSize = isFile ? file.length() : 0;
        size = originalSize < 1024 ? originalSize + " B"
                : originalSize < 1024 * 1024 ? String.format(Locale.US, "%.1f KB", originalSize / 1024.0)
                : String.format(Locale.US, "%.1f MB", originalSize / 1024.0 / 1024.0);
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isFile() {
        return isFile;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getDate() {
        return date;
    }

    public long getOriginaldate() {
        return originaldate;
    }

    public String getSize() {
        return size;
    }

    public long getOriginalSize() {
        return originalSize;
    }

    @Override
    public String toString() {
        return "ZFileBean{fileName='" + fileName + "', isFile=" + isFile + ", filePath='" + filePath
                + "', date='" + date + "', size='" + size + "'}";
    }
}
