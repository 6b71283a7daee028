/*
 * Builds MembershipCenterActivity's bindings in the constructor and tears them down in unbind.
 * Every lookup is required, so a layout lacking any of these ids throws at bind time with the
 * field's name in the message. Thirteen views get a debounced listener forwarding to the single
 * onClick, and those same views are kept in this class's fields, as only they need work in unbind.
 * The activity's content view must be set before binding, and unbind may run only once.
 */
package com.belnozo.file.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnozo.file.R;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;

/**
 * ButterKnife binding for MembershipCenterActivity. It looks up each view by id and routes the
 * clickable views to onClick.
 */
public class MembershipCenterActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind, which is how a second unbind is detected.
     */
    private MembershipCenterActivity target;

    /**
     * The first of thirteen fields holding views that got a click listener; they exist only so
     * unbind can remove those listeners, and the activity never sees them.
     */
    private View view2131361966;

    private View view2131361967;

    private View view2131361955;

    private View view2131361974;

    private View view2131361973;

    private View view2131361976;

    private View view2131361975;

    private View view2131361983;

    private View view2131361977;

    private View view2131361980;

    private View view2131361979;

    private View view2131361981;

    private View view2131361982;

    /**
     * Uses the window's decor view as the search root, which holds the layout only after
     * setContentView.
     */
    public MembershipCenterActivity_ViewBinding(MembershipCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MembershipCenterActivity_ViewBinding(final MembershipCenterActivity target, View source) {
        this.target = target;

        View view;
        // my_user_head is both a field and a click source: found once, cast to ImageView, stored
        // on the activity, then given the listener.
        view = Utils.findRequiredView(source, R.id.my_user_head, "field 'my_user_head' and method 'onClick'");
        target.my_user_head = Utils.castView(view, R.id.my_user_head, "field 'my_user_head'", ImageView.class);
        view2131361966 = view;
        // Forwards to onClick through ButterKnife's debouncer, which drops any further click until
        // the main thread's next pass, so a double tap counts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Taken as a plain View, so no type check: any view type with this id binds.
        target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name' and method 'onClick'");
        target.tv_user_name = Utils.castView(view, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        view2131361967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No listener, so nothing is kept here for unbind beyond clearing the activity field.
        target.tv_vip_desc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tv_vip_desc'", TextView.class);
        // Field name and id differ here: the field rechagerecview takes the view with id
        // rechage_rec_view.
        target.rechagerecview = Utils.findRequiredViewAsType(source, R.id.rechage_rec_view, "field 'rechagerecview'", RecyclerView.class);
        // The back image goes to the same onClick as the rest, so going back depends on onClick
        // handling this id.
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        view2131361955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A CheckBox toggles its own checked state before its click listener runs, so onClick
        // already sees the new state.
        view = Utils.findRequiredView(source, R.id.cBoxWixi, "field 'cBoxWixi' and method 'onClick'");
        target.cBoxWixi = Utils.castView(view, R.id.cBoxWixi, "field 'cBoxWixi'", CheckBox.class);
        view2131361974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The LinearLayout around the box is clickable too, so onClick can receive either
        // linBoxWixi or cBoxWixi for the same option; clicking the row does not toggle the box by
        // itself.
        view = Utils.findRequiredView(source, R.id.linBoxWixi, "field 'linBoxWixi' and method 'onClick'");
        target.linBoxWixi = Utils.castView(view, R.id.linBoxWixi, "field 'linBoxWixi'", LinearLayout.class);
        view2131361973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pair as above: cBoxZfb and its row linBoxZfb each forward to onClick.
        view = Utils.findRequiredView(source, R.id.cBoxZfb, "field 'cBoxZfb' and method 'onClick'");
        target.cBoxZfb = Utils.castView(view, R.id.cBoxZfb, "field 'cBoxZfb'", CheckBox.class);
        view2131361976 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linBoxZfb, "field 'linBoxZfb' and method 'onClick'");
        target.linBoxZfb = Utils.castView(view, R.id.linBoxZfb, "field 'linBoxZfb'", LinearLayout.class);
        view2131361975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linActivateNow, "field 'linActivateNow' and method 'onClick'");
        target.linActivateNow = Utils.castView(view, R.id.linActivateNow, "field 'linActivateNow'", LinearLayout.class);
        view2131361983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // renewBox gets no listener of its own; of the renewal pair only linRenewBox is routed to
        // onClick.
        target.renewBox = Utils.findRequiredViewAsType(source, R.id.renewBox, "field 'renewBox'", AnimCheckBox.class);
        view = Utils.findRequiredView(source, R.id.linRenewBox, "field 'linRenewBox' and method 'onClick'");
        target.linRenewBox = Utils.castView(view, R.id.linRenewBox, "field 'linRenewBox'", LinearLayout.class);
        view2131361977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // textRenewal, textVipProtocol, textPrivacy and textProtocol are TextViews that each
        // forward to onClick, told apart there only by id.
        view = Utils.findRequiredView(source, R.id.textRenewal, "field 'textRenewal' and method 'onClick'");
        target.textRenewal = Utils.castView(view, R.id.textRenewal, "field 'textRenewal'", TextView.class);
        view2131361980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textVipProtocol, "field 'textVipProtocol' and method 'onClick'");
        target.textVipProtocol = Utils.castView(view, R.id.textVipProtocol, "field 'textVipProtocol'", TextView.class);
        view2131361979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only texts: bound for the activity to set, with no listener.
        target.textIdentification = Utils.findRequiredViewAsType(source, R.id.textIdentification, "field 'textIdentification'", TextView.class);
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textPrivacy, "field 'textPrivacy' and method 'onClick'");
        target.textPrivacy = Utils.castView(view, R.id.textPrivacy, "field 'textPrivacy'", TextView.class);
        view2131361981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textProtocol, "field 'textProtocol' and method 'onClick'");
        target.textProtocol = Utils.castView(view, R.id.textProtocol, "field 'textProtocol'", TextView.class);
        view2131361982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ViewFlipper and the renewal views after it are stored only; their unbind work is the
        // field reset.
        target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
        target.linRenewal = Utils.findRequiredViewAsType(source, R.id.linRenewal, "field 'linRenewal'", LinearLayout.class);
        target.txtRenewalContent = Utils.findRequiredViewAsType(source, R.id.txtRenewalContent, "field 'txtRenewalContent'", TextView.class);
    }

    /**
     * Reverses the constructor; calling it twice throws IllegalStateException.
     */
    @Override
    public void unbind() {
        MembershipCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the null check above rejects any later call.
        this.target = null;

        // Every activity field bound above goes back to null, so the activity holds no views once
        // unbound.
        target.my_user_head = null;
        target.my_topbar = null;
        target.tv_user_name = null;
        target.tv_vip_desc = null;
        target.rechagerecview = null;
        target.imageBack = null;
        target.cBoxWixi = null;
        target.linBoxWixi = null;
        target.cBoxZfb = null;
        target.linBoxZfb = null;
        target.linActivateNow = null;
        target.renewBox = null;
        target.linRenewBox = null;
        target.textRenewal = null;
        target.textVipProtocol = null;
        target.textIdentification = null;
        target.textPrice = null;
        target.textPrivacy = null;
        target.textProtocol = null;
        target.flipper = null;
        target.linRenewal = null;
        target.txtRenewalContent = null;

        // Each listener is an anonymous class holding the activity, so removing it stops the view
        // keeping the activity reachable; the field is then dropped too.
        view2131361966.setOnClickListener(null);
        view2131361966 = null;
        view2131361967.setOnClickListener(null);
        view2131361967 = null;
        view2131361955.setOnClickListener(null);
        view2131361955 = null;
        view2131361974.setOnClickListener(null);
        view2131361974 = null;
        view2131361973.setOnClickListener(null);
        view2131361973 = null;
        view2131361976.setOnClickListener(null);
        view2131361976 = null;
        view2131361975.setOnClickListener(null);
        view2131361975 = null;
        view2131361983.setOnClickListener(null);
        view2131361983 = null;
        view2131361977.setOnClickListener(null);
        view2131361977 = null;
        view2131361980.setOnClickListener(null);
        view2131361980 = null;
        view2131361979.setOnClickListener(null);
        view2131361979 = null;
        view2131361981.setOnClickListener(null);
        view2131361981 = null;
        // Last of the thirteen; after this the binding holds nothing and cannot be unbound again.
        view2131361982.setOnClickListener(null);
        view2131361982 = null;
    }
}
