/*
 * Stand-in for the picture-selector library's 2.x calls (com.luck.picture.lib), which the served
 * versions lack: the kinds of media a gallery is opened on.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
