/*
 * Fills CourseDetailActivity's view fields from its layout and routes its clickable views to the
 * activity's one onClick. Each view is found by id in the source tree, type-checked where a field
 * needs a subtype, and stored on the activity; the eight clickable views also get a debounced
 * listener and are kept in this binding's own fields. unbind undoes all of this and may run only
 * once, after which the activity's bound fields are null.
 */
package com.belnozo.file.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnozo.file.R;
import com.belnozo.file.entity.my_cache.VideoCacheView;

/**
 * One instance per bound activity, live from construction until unbind.
 */
public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while live; unbind clears it and refuses a second call.
   */
  private CourseDetailActivity target;
  /**
   * This and the seven fields after it hold the views given click listeners, kept only so unbind
   * can remove those listeners.
   */
  private View view7f0900e1;
  private View view7f0900f4;
  private View view7f090107;
  private View view7f09011a;
  private View view7f09012d;
  private View view7f090140;
  private View view7f090153;
  private View view7f090166;

  /**
   * Binds against the window's decor view, so the activity's content view must be set first or the
   * required lookups throw.
   */
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the field, if the id is absent, so a
    // layout missing any id here fails at bind time, not later on a null field.
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'imageBack' and method 'onClick'");
    // castView throws if the view found is not an ImageView; the uncast view is what gets the
    // listener.
    target.imageBack = Utils.castView(view, R.id.iv_back, "field 'imageBack'", ImageView.class);
    view7f0900e1 = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread's next pass, so
    // a quick double tap reaches onClick once; onClick receives the view and must tell the eight
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found and type-checked in one call; with no listener, the view is not kept here.
    target.dkPlayer = Utils.findRequiredViewAsType(source, R.id.dk_player, "field 'dkPlayer'", VideoCacheView.class);
    view = Utils.findRequiredView(source, R.id.ic_play_btn, "field 'icPlayBtn' and method 'onClick'");
    target.icPlayBtn = Utils.castView(view, R.id.ic_play_btn, "field 'icPlayBtn'", ImageView.class);
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text and list views get no listener, so they are bound only for the activity to read
    // and fill.
    target.line_one = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'line_one'", TextView.class);
    target.line_two = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'line_two'", TextView.class);
    target.line_three = Utils.findRequiredViewAsType(source, R.id.line_three, "field 'line_three'", TextView.class);
    target.btn_menu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btn_menu'", TextView.class);
    target.btn_jianjie = Utils.findRequiredViewAsType(source, R.id.btn_jianjie, "field 'btn_jianjie'", TextView.class);
    target.btn_comment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btn_comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btn_collect' and method 'onClick'");
    target.btn_collect = Utils.castView(view, R.id.btn_collect, "field 'btn_collect'", LinearLayout.class);
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.currVideoImg = Utils.findRequiredViewAsType(source, R.id.curr_video_img, "field 'currVideoImg'", ImageView.class);
    target.currVideoTitle = Utils.findRequiredViewAsType(source, R.id.curr_video_title, "field 'currVideoTitle'", TextView.class);
    target.currVideoViews = Utils.findRequiredViewAsType(source, R.id.curr_video_views, "field 'currVideoViews'", TextView.class);
    target.comment_view = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'comment_view'", RecyclerView.class);
    target.otherRecView = Utils.findRequiredViewAsType(source, R.id.detail_rec_view, "field 'otherRecView'", RecyclerView.class);
    target.course_num = Utils.findRequiredViewAsType(source, R.id.course_num, "field 'course_num'", TextView.class);
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
    target.detail_jianjie = Utils.findRequiredViewAsType(source, R.id.detail_jianjie, "field 'detail_jianjie'", ImageView.class);
    target.img_collect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
    // The video container and the play button both end in the same onClick and differ only by view
    // id.
    view = Utils.findRequiredView(source, R.id.video_detail_container, "field 'videoContainer' and method 'onClick'");
    target.videoContainer = Utils.castView(view, R.id.video_detail_container, "field 'videoContainer'", RelativeLayout.class);
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myTopBar = Utils.findRequiredView(source, R.id.myTopBar, "field 'myTopBar'");
    view = Utils.findRequiredView(source, R.id.add_stu, "field 'add_stu' and method 'onClick'");
    target.add_stu = Utils.castView(view, R.id.add_stu, "field 'add_stu'", TextView.class);
    view7f09012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // menu, jianjie and comment are bound for clicks only; no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
    view7f090140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jianjie, "method 'onClick'");
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'onClick'");
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undo for the constructor; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches any repeat call.
    this.target = null;

    // Each bound field goes back to null so the activity holds no views after unbinding.
    target.topBar = null;
    target.imageBack = null;
    target.dkPlayer = null;
    target.icPlayBtn = null;
    target.line_one = null;
    target.line_two = null;
    target.line_three = null;
    target.btn_menu = null;
    target.btn_jianjie = null;
    target.btn_comment = null;
    target.btn_collect = null;
    target.currVideoImg = null;
    target.currVideoTitle = null;
    target.currVideoViews = null;
    target.comment_view = null;
    target.otherRecView = null;
    target.course_num = null;
    target.comment_num = null;
    target.detail_jianjie = null;
    target.img_collect = null;
    target.videoContainer = null;
    target.myTopBar = null;
    target.add_stu = null;

    // Each anonymous listener captures the activity, so its listener is removed and the view
    // released; otherwise the views would keep the activity reachable.
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
    view7f09012d.setOnClickListener(null);
    view7f09012d = null;
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f090166.setOnClickListener(null);
    // Last listener view cleared; the binding now holds no references.
    view7f090166 = null;
  }
}
