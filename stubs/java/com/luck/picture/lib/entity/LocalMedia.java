/*
 * Stand-in for the picture-selector library's 2.x calls (com.luck.picture.lib): a picked file of
 * the device.
 */
package com.luck.picture.lib.entity;

import java.io.File;

public class LocalMedia {

    private final String realPath;

    public LocalMedia(String realPath) {
        this.realPath = realPath;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getFileName() {
        return new File(realPath).getName();
    }
}
