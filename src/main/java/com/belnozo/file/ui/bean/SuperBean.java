/*
 * An empty class with no fields, methods or state.
 */
package com.belnozo.file.ui.bean;

public class SuperBean {
}
