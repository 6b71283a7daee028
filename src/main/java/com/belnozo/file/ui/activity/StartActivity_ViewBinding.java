/*
 * Binds StartActivity's two FrameLayout fields to their views by id and clears them on unbind; the
 * lookups run on the window's decor view, so binding must follow setContentView.
 */
package com.belnozo.file.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnozo.file.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.start_splash_container, "field 'mSplashContainer'", FrameLayout.class);
    target.rl_splash = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'rl_splash'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind throws instead of clearing twice; the target is dropped first, so the
    // binding keeps no reference to it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContainer = null;
    target.rl_splash = null;
  }
}
