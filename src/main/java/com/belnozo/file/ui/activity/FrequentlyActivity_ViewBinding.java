/*
 * Connects FrequentlyActivity's fields to views in its layout and sends clicks on the back image
 * to onClick. The web view, top bar, text and title fields are bound without listeners, and only
 * the back image's view is stored so unbind can detach its listener.
 */
package com.belnozo.file.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnozo.file.R;

public class FrequentlyActivity_ViewBinding implements Unbinder {
    private FrequentlyActivity target;

    private View view2131296962;

    public FrequentlyActivity_ViewBinding(FrequentlyActivity target) {
        // The decor view is used as the lookup root, so this requires the content view to be set.
        this(target, target.getWindow().getDecorView());
    }

    public FrequentlyActivity_ViewBinding(final FrequentlyActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, so a
        // changed layout fails at bind time rather than later.
        target.webPrivacy = Utils.findRequiredViewAsType(source, R.id.web_common_view, "field 'webPrivacy'", WebView.class);
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        view2131296962 = view;
        // Debounced, so a quick double tap on back calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
        target.txtFrequently = Utils.findRequiredViewAsType(source, R.id.txtFrequently, "field 'txtFrequently'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        FrequentlyActivity target = this.target;
        // unbind works only once; it clears all five fields and then the listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webPrivacy = null;
        target.imageBack = null;
        target.topBar = null;
        target.txtFrequently = null;
        target.txtTitle = null;

        view2131296962.setOnClickListener(null);
        view2131296962 = null;
    }
}
