/*
 * Builds a DownloadManager from HistoryModule and passes in an Analytics taken from an injected
 * provider. On get(), the Analytics is resolved first, then handed to the module's
 * providesDownloadManager, and the result is checked for null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.Analytics;
import com.ixtevo.fireplayer.model.interfaces.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryModule_ProvidesDownloadManagerFactory implements Factory<DownloadManager> {
    private final HistoryModule module;

    /**
     * Kept as a Provider rather than a value, so Analytics is resolved on each get() and not when
     * this factory is built.
     */
    private final Provider<Analytics> analyticsProvider;

    public HistoryModule_ProvidesDownloadManagerFactory(HistoryModule module, Provider<Analytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public DownloadManager get() {
        // Analytics is fetched on every call; whether the same instance comes back depends on that
        // provider.
        return providesDownloadManager(module, analyticsProvider.get());
    }

    public static HistoryModule_ProvidesDownloadManagerFactory create(HistoryModule module, Provider<Analytics> analyticsProvider) {
        return new HistoryModule_ProvidesDownloadManagerFactory(module, analyticsProvider);
    }

    public static DownloadManager providesDownloadManager(HistoryModule instance, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(instance.providesDownloadManager(analytics));
    }
}
