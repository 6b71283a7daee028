/*
 * Binds CompleteFragment's myTopBar from the inflated view by id and throws if it is missing.
 * unbind clears the field and the target, so a second unbind throws IllegalStateException.
 */
package com.belnozo.file.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnozo.file.R;

public class CompleteFragment_ViewBinding implements Unbinder {
    private CompleteFragment target;

    public CompleteFragment_ViewBinding(CompleteFragment target, View source) {
        this.target = target;

        target.myTopBar = Utils.findRequiredView(source, R.id.myTopBar, "field 'myTopBar'");

    }

    @Override
    public void unbind() {
        CompleteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTopBar = null;
    }
}
