/*
 * Holds typed references to the video preview popup layout, which has one FrameLayout and two
 * Guidelines, and provides static inflate and bind entry points for that layout. Every path ends
 * in an inflateInternal or bind call keyed on R.layout.popupwindow_video_preview. The overloads
 * without a component argument supply DataBindingUtil's default component. The constructor fills
 * the three final fields once, in the order the subclass passes them.
 */
package com.ixtevo.fireplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.fireplayer.R;

public abstract class PopupwindowVideoPreviewBinding extends ViewDataBinding {
    /**
     * A Guideline draws nothing itself. Other views in a ConstraintLayout attach their constraints
     * to it.
     */
    @NonNull
    public final Guideline leftguideline;
    /**
     * Code that needs to place views in this part of the popup can add them as children of this
     * frame.
     */
    @NonNull
    public final FrameLayout previewContainer;
    @NonNull
    public final Guideline rightguideline;

    /**
     * _localFieldCount is the number of observable fields the concrete subclass tracks, and it
     * goes straight to ViewDataBinding.
     */
    protected PopupwindowVideoPreviewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Guideline leftguideline, FrameLayout previewContainer,
            Guideline rightguideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftguideline = leftguideline;
        this.previewContainer = previewContainer;
        this.rightguideline = rightguideline;
    }

    /**
     * When attachToRoot is true, the new view is added to root. When it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static PopupwindowVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupwindowVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupwindowVideoPreviewBinding>inflateInternal(inflater, R.layout.popupwindow_video_preview, root, attachToRoot, component);
    }

    /**
     * With no parent, the view is neither attached nor given container layout parameters, so the
     * caller has to place it.
     */
    @NonNull
    public static PopupwindowVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupwindowVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopupwindowVideoPreviewBinding>inflateInternal(inflater, R.layout.popupwindow_video_preview, null, false, component);
    }

    /**
     * The view passed in should be the root of the popupwindow_video_preview layout, because the
     * cast below expects that layout's binding.
     */
    public static PopupwindowVideoPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupwindowVideoPreviewBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (PopupwindowVideoPreviewBinding)bind(component, view, R.layout.popupwindow_video_preview);
    }
}
