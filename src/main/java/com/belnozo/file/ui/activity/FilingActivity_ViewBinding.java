/*
 * Connects FilingActivity's fields to its layout and sends clicks on the back image to onClick.
 * unbind clears those fields and the single stored listener.
 */
package com.belnozo.file.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnozo.file.R;

public class FilingActivity_ViewBinding implements Unbinder {
    private FilingActivity target;

    private View view2131296962;

    public FilingActivity_ViewBinding(FilingActivity target) {
        // Lookups start from the decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FilingActivity_ViewBinding(final FilingActivity target, View source) {
        this.target = target;

        View view;
        // If imageBack is missing or is not an ImageView, binding throws here, before topBar and
        // filingView are looked up.
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        view2131296962 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
        target.filingView = Utils.findRequiredViewAsType(source, R.id.filingView, "field 'filingView'", WebView.class);
    }

    @Override
    public void unbind() {
        FilingActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.topBar = null;
        target.filingView = null;

        view2131296962.setOnClickListener(null);
        view2131296962 = null;
    }
}
