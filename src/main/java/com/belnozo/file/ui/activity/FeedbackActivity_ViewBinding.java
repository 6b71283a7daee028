/*
 * Connects FeedbackActivity's annotated fields to views in its layout and sends clicks on three of
 * them to its onClick. The constructor fills the fields and installs listeners, and unbind undoes
 * both. The three view2131… fields hold the clickable views so their listeners can be removed
 * later.
 */
package com.belnozo.file.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnozo.file.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View view2131296962;

    private View view2131298138;

    private View view2131296905;

    /**
     * Uses the window's decor view as the root for every lookup, so setContentView must already
     * have run.
     */
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and castView throws if the
        // view is not an ImageView. A layout change can therefore fail here at bind time.
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        view2131296962 = view;
        // DebouncingOnClickListener drops clicks that arrive too fast after the previous one,
        // which limits how often submit can fire.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
        target.eTcontact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'eTcontact'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmit' and method 'onClick'");
        target.mSubmit = Utils.castView(view, R.id.tv_submit, "field 'mSubmit'", TextView.class);
        view2131298138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
        view = Utils.findRequiredView(source, R.id.feedback_more_btn, "field 'feedbackMoreBtn' and method 'onClick'");
        target.feedbackMoreBtn = Utils.castView(view, R.id.feedback_more_btn, "field 'feedbackMoreBtn'", TextView.class);
        view2131296905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // unbind may be called only once; a second call throws because target was set to null by
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.commentEdit = null;
        target.eTcontact = null;
        target.mSubmit = null;
        target.my_topbar = null;
        target.feedbackMoreBtn = null;

        // The listeners are removed so the views no longer hold references back to the activity
        // through the anonymous classes.
        view2131296962.setOnClickListener(null);
        view2131296962 = null;
        view2131298138.setOnClickListener(null);
        view2131298138 = null;
        view2131296905.setOnClickListener(null);
        view2131296905 = null;
    }
}
