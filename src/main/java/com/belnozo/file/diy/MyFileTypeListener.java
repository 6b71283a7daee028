/*
 * Labels a file for the file browser from its extension alone, without reading the file.
 */
package com.belnozo.file.diy;

import com.kathline.library.listener.ZFileTypeListener;

import java.util.Locale;

/**
 * Names a file's type in the file browser by the same extensions the home page scans for.
 */
public class MyFileTypeListener implements ZFileTypeListener {

    @Override
    public String getFileType(String filePath) {
        // Takes the text after the last dot, lowercased under ROOT so the match does not depend on
        // the device locale: "Clip.MP4" gives "mp4", and a path with no dot yields the whole path,
        // which falls to the default label.
        String ext = filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png":
            case "jpeg":
            case "jpg":
            case "gif":
                return "图片";
            case "mp4":
            case "3gp":
                return "视频";
            case "mp3":
            case "aac":
            case "wav":
                return "音频";
            case "txt":
            case "json":
            case "xml":
                return "文本";
            case "docx":
            case "xlsx":
            case "pptx":
            case "pdf":
                return "文档";
            case "apk":
                return "安装包";
            default:
                return "文件";
        }
    }
}
