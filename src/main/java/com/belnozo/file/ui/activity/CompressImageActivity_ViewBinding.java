/*
 * Connects CompressImageActivity's fields and clicks to its inflated views. The two-argument
 * constructor looks up each required view by id, casts it to the field's type, and gives btn_add,
 * imageBack and btn_convert a debouncing listener that forwards to target.onClick. Those three
 * views are kept in fields so that unbind can remove their listeners. unbind clears the target
 * first, so a second call throws.
 */
package com.belnozo.file.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnozo.file.R;

public class CompressImageActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is what makes a repeated unbind throw.
   */
  private CompressImageActivity target;

  private View view7f0901cd;
  private View view7f0902c2;
  private View view7f0901d2;

  public CompressImageActivity_ViewBinding(CompressImageActivity target) {
    // Uses the window's decor view as the lookup root, so it only works after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public CompressImageActivity_ViewBinding(final CompressImageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout, which names the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pic_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", ImageView.class);
    view7f0901cd = view;
    // The debouncing listener filters rapid repeat taps before forwarding to the activity's shared
    // onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f0902c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_convert, "field 'btnConvert' and method 'onClick'");
    target.btnConvert = Utils.castView(view, R.id.btn_convert, "field 'btnConvert'", TextView.class);
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompressImageActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit listeners that have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnAdd = null;
    target.topBar = null;
    target.imageBack = null;
    target.btnConvert = null;

    // Listeners are removed from the stored views so they no longer hold a reference to the
    // activity.
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
  }
}
