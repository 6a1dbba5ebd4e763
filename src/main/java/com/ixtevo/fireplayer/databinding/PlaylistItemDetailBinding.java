/*
 * Declares the typed view fields of the entry detail layout and the static ways to obtain a
 * binding for it. Each inflate or bind overload without a component argument passes the library's
 * default component to its deprecated twin. That twin hands the layout id to ViewDataBinding,
 * which inflates or attaches the views and builds the concrete binding. The constructor only
 * stores views a subclass has already found and cast, and all six fields are final.
 */
package com.ixtevo.fireplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtevo.fireplayer.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.playlist_item_detail, the entry detail dialog.
 */
public abstract class PlaylistItemDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView frameImageView;
    @NonNull
    public final SimpleDraweeView iconDraweeView;
    @NonNull
    public final MaterialTextView lastSeen;
    @NonNull
    public final MaterialTextView link;
    @NonNull
    public final MaterialTextView name;
    @NonNull
    public final MaterialTextView viewsCounter;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields to
     * track; the six views arrive in this parameter order, not in layout order.
     */
    protected PlaylistItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView frameImageView, SimpleDraweeView iconDraweeView,
            MaterialTextView lastSeen, MaterialTextView link, MaterialTextView name,
            MaterialTextView viewsCounter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameImageView = frameImageView;
        this.iconDraweeView = iconDraweeView;
        this.lastSeen = lastSeen;
        this.link = link;
        this.name = name;
        this.viewsCounter = viewsCounter;
    }

    @NonNull
    public static PlaylistItemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params for the inflated view; attachToRoot decides
        // whether it is also added as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaylistItemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PlaylistItemDetailBinding>inflateInternal(inflater, R.layout.playlist_item_detail, root, attachToRoot, component);
    }

    @NonNull
    public static PlaylistItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaylistItemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so the root gets layout params only when a caller
        // adds it to a container.
        return ViewDataBinding.<PlaylistItemDetailBinding>inflateInternal(inflater, R.layout.playlist_item_detail, null, false, component);
    }

    public static PlaylistItemDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaylistItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from playlist_item_detail; the cast relies on that layout
        // id matching the view.
        return (PlaylistItemDetailBinding)bind(component, view, R.layout.playlist_item_detail);
    }
}
