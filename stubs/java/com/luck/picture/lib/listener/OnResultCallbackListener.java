/*
 * Stand-in for the picture-selector library's 2.x calls (com.luck.picture.lib): receives what
 * was picked, or that the picker was left without a choice.
 */
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {

    void onResult(List<T> result);

    void onCancel();
}
