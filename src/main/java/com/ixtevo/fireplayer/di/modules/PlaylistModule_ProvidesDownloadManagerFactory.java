/*
 * Builds a DownloadManager from PlaylistModule and feeds it the Analytics obtained from a second
 * provider; that dependency is resolved on each get(), not when the factory is created.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Analytics;
import com.ixtevo.fireplayer.model.interfaces.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaylistModule_ProvidesDownloadManagerFactory implements Factory<DownloadManager> {
    private final PlaylistModule module;

    /**
     * Held as a Provider rather than a value, so Analytics is fetched only when a DownloadManager
     * is requested, once per get().
     */
    private final Provider<Analytics> analyticsProvider;

    public PlaylistModule_ProvidesDownloadManagerFactory(PlaylistModule module, Provider<Analytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public DownloadManager get() {
        // The analytics lookup runs before the module call, so an exception from that provider
        // stops here before providesDownloadManager is reached.
        return providesDownloadManager(module, analyticsProvider.get());
    }

    public static PlaylistModule_ProvidesDownloadManagerFactory create(PlaylistModule module, Provider<Analytics> analyticsProvider) {
        return new PlaylistModule_ProvidesDownloadManagerFactory(module, analyticsProvider);
    }

    public static DownloadManager providesDownloadManager(PlaylistModule instance, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(instance.providesDownloadManager(analytics));
    }
}
