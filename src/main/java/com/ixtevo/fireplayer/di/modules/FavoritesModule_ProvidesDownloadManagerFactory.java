/*
 * Builds DownloadManager from a FavoritesModule and an Analytics provider. The provider is held
 * unresolved and read inside each get(), so Analytics is obtained only when a DownloadManager is
 * actually requested.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Analytics;
import com.ixtevo.fireplayer.model.interfaces.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesModule_ProvidesDownloadManagerFactory implements Factory<DownloadManager> {
    private final FavoritesModule module;

    private final Provider<Analytics> analyticsProvider;

    public FavoritesModule_ProvidesDownloadManagerFactory(FavoritesModule module, Provider<Analytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Each call reads the provider first and passes its value to the module. Two calls can
     * therefore yield managers built with different Analytics if the provider returns different
     * objects.
     */
    @Override
    public DownloadManager get() {
        return providesDownloadManager(module, analyticsProvider.get());
    }

    public static FavoritesModule_ProvidesDownloadManagerFactory create(FavoritesModule module, Provider<Analytics> analyticsProvider) {
        return new FavoritesModule_ProvidesDownloadManagerFactory(module, analyticsProvider);
    }

    public static DownloadManager providesDownloadManager(FavoritesModule instance, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(instance.providesDownloadManager(analytics));
    }
}
