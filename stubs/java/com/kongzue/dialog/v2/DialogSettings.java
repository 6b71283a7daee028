/*
 * Stand-in for the Kongzue dialog library v2 (com.kongzue.dialog.v2), which no registry serves:
 * the settings the app gives its dialogs. The stand-in's dialogs follow dialog_theme (0 light,
 * else dark); the blur and the styles are kept only.
 */
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static boolean use_blur;
    public static int style;
    public static int tip_theme;
    public static int dialog_theme;
}
