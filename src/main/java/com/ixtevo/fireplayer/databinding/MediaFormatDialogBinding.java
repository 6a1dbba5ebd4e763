/*
 * Exposes the media_format_dialog views as typed fields: an audio info button, a video info button
 * and a text view for media info. The inflate overloads create the layout from
 * R.layout.media_format_dialog through ViewDataBinding.inflateInternal, and the bind overloads
 * attach to a view that is already inflated. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate. Subclasses pass the located views to the
 * protected constructor.
 */
package com.ixtevo.fireplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.fireplayer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.media_format_dialog: the audio and video buttons and the info text.
 */
public abstract class MediaFormatDialogBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton audioInfoButton;
    @NonNull
    public final MaterialTextView mediaInfo;
    @NonNull
    public final MaterialButton videoInfoButton;

    /**
     * Parameters arrive in alphabetical field order (audio, mediaInfo, video). This differs from
     * their slot order in the implementation, where video is slot 2 and mediaInfo is slot 3.
     */
    protected MediaFormatDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton audioInfoButton, MaterialTextView mediaInfo,
            MaterialButton videoInfoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioInfoButton = audioInfoButton;
        this.mediaInfo = mediaInfo;
        this.videoInfoButton = videoInfoButton;
    }

    @NonNull
    public static MediaFormatDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false lets the parent supply layout parameters without
        // adding the view; true also adds the view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MediaFormatDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MediaFormatDialogBinding>inflateInternal(inflater, R.layout.media_format_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static MediaFormatDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MediaFormatDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MediaFormatDialogBinding>inflateInternal(inflater, R.layout.media_format_dialog, null, false, component);
    }

    public static MediaFormatDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaFormatDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is created for the given view, and the result is
        // cast to this base type.
        return (MediaFormatDialogBinding)bind(component, view, R.layout.media_format_dialog);
    }
}
