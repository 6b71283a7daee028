package com.belnozo.file.ui.bean;

/**
 * What a dialog shows. AmDialog.Builder keeps a field of this type.
 */
public class DialogBean {
}
