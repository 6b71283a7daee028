/*
 * Connects a fragment's inflated layout to fields of HomePageFragment and sends taps on ten row
 * layouts to the fragment's onClick, then undoes all of it in unbind. The constructor looks up
 * each view by id in the given source view, writes it into a field of the target, and for the ten
 * clickable rows also keeps its own reference so the listener can be removed later. unbind must
 * come after the constructor and may run only once; it clears the 24 target fields and then
 * detaches the ten listeners.
 */
package com.belnozo.file.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnozo.file.R;

/**
 * Holds the bound fragment and the clickable row views between construction and unbind; a null
 * target marks the bindings as already cleared.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null in unbind, which uses it to reject a second call.
   */
  private HomePageFragment target;

  /**
   * Private references to the ten rows that get click listeners; unbind needs them to remove those
   * listeners after the target's own fields are already nulled.
   */
  private View linDrawableFileView;
  private View linVideoFileView;
  private View linAudioFrequencyFileView;
  private View linFileView;
  private View linWPSFileView;
  private View linAPKFileView;
  private View linQQFileView;
  private View linWeChatFileView;
  private View linPlaceholderLatticeFileView;
  private View linInternalStorageFileView;

  /**
   * Binds in source order; if any id is absent or has the wrong type, the lookup throws partway,
   * so fields bound before the failing one stay set while later ones do not.
   */
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description instead of returning null when the id is
    // not found under source, so topBar is never left null here.
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    // Each clickable row follows the same four steps: find the view, cast it into the target
    // field, keep it in this class, attach a listener.
    view = Utils.findRequiredView(source, R.id.linDrawableFile, "field 'linDrawableFile' and method 'onClick'");
    // castView fails with the description if the found view is not a LinearLayout, so a layout
    // change to another view type shows up at bind time rather than at first use.
    target.linDrawableFile = Utils.castView(view, R.id.linDrawableFile, "field 'linDrawableFile'", LinearLayout.class);
    linDrawableFileView = view;
    // DebouncingOnClickListener drops further clicks until the one just handled has settled, so a
    // quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten rows share one handler, and only the tapped view v is passed on, so onClick has
        // to tell the rows apart from v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linVideoFile, "field 'linVideoFile' and method 'onClick'");
    target.linVideoFile = Utils.castView(view, R.id.linVideoFile, "field 'linVideoFile'", LinearLayout.class);
    linVideoFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linAudioFrequencyFile, "field 'linAudioFrequencyFile' and method 'onClick'");
    target.linAudioFrequencyFile = Utils.castView(view, R.id.linAudioFrequencyFile, "field 'linAudioFrequencyFile'", LinearLayout.class);
    linAudioFrequencyFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linFile, "field 'linFile' and method 'onClick'");
    target.linFile = Utils.castView(view, R.id.linFile, "field 'linFile'", LinearLayout.class);
    linFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWPSFile, "field 'linWPSFile' and method 'onClick'");
    target.linWPSFile = Utils.castView(view, R.id.linWPSFile, "field 'linWPSFile'", LinearLayout.class);
    linWPSFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linAPKFile, "field 'linAPKFile' and method 'onClick'");
    target.linAPKFile = Utils.castView(view, R.id.linAPKFile, "field 'linAPKFile'", LinearLayout.class);
    linAPKFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linQQFile, "field 'linQQFile' and method 'onClick'");
    target.linQQFile = Utils.castView(view, R.id.linQQFile, "field 'linQQFile'", LinearLayout.class);
    linQQFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWeChatFile, "field 'linWeChatFile' and method 'onClick'");
    target.linWeChatFile = Utils.castView(view, R.id.linWeChatFile, "field 'linWeChatFile'", LinearLayout.class);
    linWeChatFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linPlaceholderLatticeFile, "field 'linPlaceholderLatticeFile' and method 'onClick'");
    target.linPlaceholderLatticeFile = Utils.castView(view, R.id.linPlaceholderLatticeFile, "field 'linPlaceholderLatticeFile'", LinearLayout.class);
    linPlaceholderLatticeFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linInternalStorageFile, "field 'linInternalStorageFile' and method 'onClick'");
    target.linInternalStorageFile = Utils.castView(view, R.id.linInternalStorageFile, "field 'linInternalStorageFile'", LinearLayout.class);
    linInternalStorageFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; none of these views gets a
    // listener, so unbind only clears their fields.
    target.superGroup = Utils.findRequiredViewAsType(source, R.id.super_group, "field 'superGroup'", RadioGroup.class);
    target.superDefaultRadio = Utils.findRequiredViewAsType(source, R.id.super_defaultRadio, "field 'superDefaultRadio'", RadioButton.class);
    target.superDiyRadio = Utils.findRequiredViewAsType(source, R.id.super_diyRadio, "field 'superDiyRadio'", RadioButton.class);
    target.superResultTxt = Utils.findRequiredViewAsType(source, R.id.super_resultTxt, "field 'superResultTxt'", TextView.class);
    target.itemTabViw01 = Utils.findRequiredViewAsType(source, R.id.itemTabViw01, "field 'itemTabViw01'", RelativeLayout.class);
    target.itemTabViw02 = Utils.findRequiredViewAsType(source, R.id.itemTabViw02, "field 'itemTabViw02'", RelativeLayout.class);
    target.itemTabViw03 = Utils.findRequiredViewAsType(source, R.id.itemTabViw03, "field 'itemTabViw03'", RelativeLayout.class);
    target.itemTabViw04 = Utils.findRequiredViewAsType(source, R.id.itemTabViw04, "field 'itemTabViw04'", RelativeLayout.class);
    target.itemTabViw05 = Utils.findRequiredViewAsType(source, R.id.itemTabViw05, "field 'itemTabViw05'", RelativeLayout.class);
    target.itemTabViw06 = Utils.findRequiredViewAsType(source, R.id.itemTabViw06, "field 'itemTabViw06'", RelativeLayout.class);
    target.itemTabViw07 = Utils.findRequiredViewAsType(source, R.id.itemTabViw07, "field 'itemTabViw07'", RelativeLayout.class);
    target.itemTabViw08 = Utils.findRequiredViewAsType(source, R.id.itemTabViw08, "field 'itemTabViw08'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.fileView = Utils.findRequiredView(source, R.id.fileView, "field 'fileView'");
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the rest of the work, which makes a
    // second unbind fail at the null check.
    HomePageFragment target = this.target;
    // A second call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views of a layout that is being torn
    // down.
    target.topBar = null;
    target.linDrawableFile = null;
    target.linVideoFile = null;
    target.linAudioFrequencyFile = null;
    target.linFile = null;
    target.linWPSFile = null;
    target.linAPKFile = null;
    target.linQQFile = null;
    target.linWeChatFile = null;
    target.linPlaceholderLatticeFile = null;
    target.linInternalStorageFile = null;
    target.superGroup = null;
    target.superDefaultRadio = null;
    target.superDiyRadio = null;
    target.superResultTxt = null;
    target.itemTabViw01 = null;
    target.itemTabViw02 = null;
    target.itemTabViw03 = null;
    target.itemTabViw04 = null;
    target.itemTabViw05 = null;
    target.itemTabViw06 = null;
    target.itemTabViw07 = null;
    target.itemTabViw08 = null;
    target.fileView = null;

    // Each anonymous listener captures target, so removing it from the view keeps the view from
    // still reaching the fragment; the stored reference is then dropped as well.
    linDrawableFileView.setOnClickListener(null);
    linDrawableFileView = null;
    linVideoFileView.setOnClickListener(null);
    linVideoFileView = null;
    linAudioFrequencyFileView.setOnClickListener(null);
    linAudioFrequencyFileView = null;
    linFileView.setOnClickListener(null);
    linFileView = null;
    linWPSFileView.setOnClickListener(null);
    linWPSFileView = null;
    linAPKFileView.setOnClickListener(null);
    linAPKFileView = null;
    linQQFileView.setOnClickListener(null);
    linQQFileView = null;
    linWeChatFileView.setOnClickListener(null);
    linWeChatFileView = null;
    linPlaceholderLatticeFileView.setOnClickListener(null);
    linPlaceholderLatticeFileView = null;
    linInternalStorageFileView.setOnClickListener(null);
    linInternalStorageFileView = null;
  }
}
