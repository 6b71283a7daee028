/*
 * Stand-in for ZFile's file type hook (com.kathline.library): the app names a file's type for the
 * browser's rows.
 */
package com.kathline.library.listener;

public interface ZFileTypeListener {
    String getFileType(String filePath);
}
