/*
 * Holds typed references to the views of the linear playlist item layout and provides static ways
 * to obtain them. The inflate overloads create the layout and its binding together. The bind
 * overloads attach a binding to a view that was already inflated from this layout. The
 * non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones, and
 * those ones do the work. The constructor assigns each field exactly once from the views that the
 * concrete subclass looks up.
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

public abstract class PlaylistItemLinearAdapterBinding extends ViewDataBinding {
    /**
     * These fields are final and set only in the constructor. The annotation promises callers that
     * each view is present.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final MaterialButton infoButton;
    /**
     * This is the top view of the item. In the concrete binding it comes from slot 0 of the mapped
     * view array, not from the id table.
     */
    @NonNull
    public final ConstraintLayout itemLinearAdapterMainView;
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
     * _localFieldCount is the number of observable fields the subclass tracks, and the concrete
     * binding passes 0. The view arguments arrive in exactly this order, so the subclass's casts
     * must keep the same order.
     */
    protected PlaylistItemLinearAdapterBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Barrier barrier, MaterialButton infoButton,
            ConstraintLayout itemLinearAdapterMainView, MaterialTextView name,
            FrameLayout videoContainer, CircularProgressIndicator videoProgressIndicator,
            SimpleDraweeView videoRemoteIcon, ShapeableImageView videoThumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.infoButton = infoButton;
        this.itemLinearAdapterMainView = itemLinearAdapterMainView;
        this.name = name;
        this.videoContainer = videoContainer;
        this.videoProgressIndicator = videoProgressIndicator;
        this.videoRemoteIcon = videoRemoteIcon;
        this.videoThumbnail = videoThumbnail;
    }

    /**
     * attachToRoot follows the LayoutInflater rules. When it is true, the new view is added to
     * root. When it is false, root only supplies layout parameters and the caller must add the
     * view itself.
     */
    @NonNull
    public static PlaylistItemLinearAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaylistItemLinearAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which layout is inflated and which binding class inflateInternal
        // builds for it.
        return ViewDataBinding.<PlaylistItemLinearAdapterBinding>inflateInternal(inflater, R.layout.playlist_item_linear_adapter, root, attachToRoot, component);
    }

    /**
     * With no parent, the inflated view gets no layout parameters from a container and is attached
     * to nothing.
     */
    @NonNull
    public static PlaylistItemLinearAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaylistItemLinearAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PlaylistItemLinearAdapterBinding>inflateInternal(inflater, R.layout.playlist_item_linear_adapter, null, false, component);
    }

    /**
     * The view should be the root of the playlist_item_linear_adapter layout, because that layout
     * id selects the binding that the cast below expects.
     */
    public static PlaylistItemLinearAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaylistItemLinearAdapterBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (PlaylistItemLinearAdapterBinding)bind(component, view, R.layout.playlist_item_linear_adapter);
    }
}
