/*
 * Fills AtlasFragment's ButterKnife-bound views from the inflated layout and clears them on
 * unbind. The constructor looks up myTopBar and atlasView by id with required lookups that throw
 * if a view is missing. unbind nulls both fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.belnozo.file.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnozo.file.R;

public class AtlasFragment_ViewBinding implements Unbinder {
    private AtlasFragment target;

    public AtlasFragment_ViewBinding(AtlasFragment target, View source) {
        this.target = target;

        target.myTopBar = Utils.findRequiredView(source, R.id.myTopBar, "field 'myTopBar'");
        target.atlasView = Utils.findRequiredViewAsType(source, R.id.atlasView, "field 'atlasView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AtlasFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTopBar = null;
        target.atlasView = null;
    }
}
