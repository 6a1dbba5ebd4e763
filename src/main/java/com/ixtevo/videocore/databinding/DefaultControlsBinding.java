/*
 * Declares the typed view references shared by both variants of the default_controls layout, and
 * the static ways to obtain them. Subclasses look up the views and pass them in through the
 * protected constructor. inflate creates a new view tree from R.layout.default_controls, while
 * bind wraps a tree that is already inflated. In both cases the runtime mapper reads the root tag
 * and returns the phone or television subclass, so callers only see this abstract type.
 */
package com.ixtevo.videocore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.videocore.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DefaultControlsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton aspectRatioButton;

  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout bottomButtons;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialTextView durationText;

  @NonNull
  public final MaterialButton forward10;

  @NonNull
  public final MaterialButton pauseButton;

  @NonNull
  public final ConstraintLayout playbackControls;

  @NonNull
  public final MaterialTextView positionText;

  @NonNull
  public final MaterialButton replay10;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final MaterialButton settingsButton;

  @NonNull
  public final LinearLayout upperLeftButtons;

  @NonNull
  public final LinearLayout upperRightButtons;

  /**
   * Nullable because only the television variant supplies a view for it; the standard subclass
   * passes null.
   */
  @Nullable
  public final MaterialTextView videoName;

  @NonNull
  public final Group vodGroup;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and both subclasses
   * pass 0. The remaining arguments are assigned as given, without checks.
   */
  protected DefaultControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton aspectRatioButton, View background, ConstraintLayout bottomButtons,
      MaterialButton closeButton, MaterialTextView durationText, MaterialButton forward10,
      MaterialButton pauseButton, ConstraintLayout playbackControls, MaterialTextView positionText,
      MaterialButton replay10, AppCompatSeekBar seekBar, MaterialButton settingsButton,
      LinearLayout upperLeftButtons, LinearLayout upperRightButtons, MaterialTextView videoName,
      Group vodGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aspectRatioButton = aspectRatioButton;
    this.background = background;
    this.bottomButtons = bottomButtons;
    this.closeButton = closeButton;
    this.durationText = durationText;
    this.forward10 = forward10;
    this.pauseButton = pauseButton;
    this.playbackControls = playbackControls;
    this.positionText = positionText;
    this.replay10 = replay10;
    this.seekBar = seekBar;
    this.settingsButton = settingsButton;
    this.upperLeftButtons = upperLeftButtons;
    this.upperRightButtons = upperRightButtons;
    this.videoName = videoName;
    this.vodGroup = vodGroup;
  }

  /**
   * Uses the process-wide default DataBindingComponent; root and attachToRoot follow the usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static DefaultControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DefaultControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DefaultControlsBinding>inflateInternal(inflater, R.layout.default_controls, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root comes back unattached and gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static DefaultControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DefaultControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DefaultControlsBinding>inflateInternal(inflater, R.layout.default_controls, null, false, component);
  }

  /**
   * May return null, as the annotation states; the cast relies on the mapper producing a
   * DefaultControlsBinding subclass for this layout id.
   */
  @Nullable
  public static DefaultControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static DefaultControlsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DefaultControlsBinding)bind(component, view, R.layout.default_controls);
  }
}
