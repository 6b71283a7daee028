/*
 * Stand-in for ZFile's QQ / WeChat folder hook (com.kathline.library): the app gives the folders,
 * under external storage, that hold the files QQ or WeChat saved.
 */
package com.kathline.library.listener;

public interface ZQWFileLoadListener {
    /** qwType is ZFileContent.QQ or ZFileContent.WECHAT. */
    String[] getQWFilePath(String qwType);
}
