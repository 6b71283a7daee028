/*
 * Stand-in for the picture-selector library's 2.x calls (com.luck.picture.lib): a picked file of
 * the device. This picker neither compresses nor copies, so those paths are null.
 */
package com.luck.picture.lib.entity;

import java.io.File;

public class LocalMedia {

    private final String realPath;

    public LocalMedia(String realPath) {
        this.realPath = realPath;
    }

    public String getPath() {
        return realPath;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getCompressPath() {
        return null;
    }

    public String getAndroidQToPath() {
        return null;
    }

    public String getFileName() {
        return new File(realPath).getName();
    }
}
