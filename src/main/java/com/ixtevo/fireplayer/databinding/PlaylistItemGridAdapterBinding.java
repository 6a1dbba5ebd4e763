/*
 * Declares the typed view fields of the playlist grid item layout and the static ways to inflate
 * or bind it. The no-component overloads pass the library's default component to their deprecated
 * counterparts. Those counterparts give the layout id to ViewDataBinding so it can inflate the
 * views and build the concrete binding. The constructor stores eight views found by a subclass,
 * each in a final field, so a binding's references never change after construction.
 */
package com.ixtevo.fireplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtevo.fireplayer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.playlist_item_grid_adapter; the root is exposed as constraintLayout.
 */
public abstract class PlaylistItemGridAdapterBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Barrier is a helper that positions itself from referenced views and draws
     * nothing.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final MaterialButton infoButton;
    @NonNull
    public final MaterialTextView name;
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final CircularProgressIndicator videoProgressIndicator;
    @NonNull
    public final SimpleDraweeView videoRemoteIcon;
    @NonNull
    public final ShapeableImageView videoThumbnail;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged; the views follow this parameter
     * order, which a subclass must match when it casts its slots.
     */
    protected PlaylistItemGridAdapterBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Barrier barrier, ConstraintLayout constraintLayout,
            MaterialButton infoButton, MaterialTextView name, FrameLayout videoContainer,
            CircularProgressIndicator videoProgressIndicator, SimpleDraweeView videoRemoteIcon,
            ShapeableImageView videoThumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.constraintLayout = constraintLayout;
        this.infoButton = infoButton;
        this.name = name;
        this.videoContainer = videoContainer;
        this.videoProgressIndicator = videoProgressIndicator;
        this.videoRemoteIcon = videoRemoteIcon;
        this.videoThumbnail = videoThumbnail;
    }

    @NonNull
    public static PlaylistItemGridAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only lends its layout params, so the caller can add
        // the view later; true adds it to root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaylistItemGridAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PlaylistItemGridAdapterBinding>inflateInternal(inflater, R.layout.playlist_item_grid_adapter, root, attachToRoot, component);
    }

    @NonNull
    public static PlaylistItemGridAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaylistItemGridAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root keeps no layout params until it is added to a container.
        return ViewDataBinding.<PlaylistItemGridAdapterBinding>inflateInternal(inflater, R.layout.playlist_item_grid_adapter, null, false, component);
    }

    public static PlaylistItemGridAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaylistItemGridAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from
        // playlist_item_grid_adapter; the cast depends on that layout id.
        return (PlaylistItemGridAdapterBinding)bind(component, view, R.layout.playlist_item_grid_adapter);
    }
}
