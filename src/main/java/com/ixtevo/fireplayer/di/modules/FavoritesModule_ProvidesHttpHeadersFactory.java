/*
 * Supplies HttpHeaders from the held FavoritesModule, calling providesHttpHeaders on each get()
 * without keeping the result.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.HttpHeaders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesModule_ProvidesHttpHeadersFactory implements Factory<HttpHeaders> {
    private final FavoritesModule module;

    public FavoritesModule_ProvidesHttpHeadersFactory(FavoritesModule module) {
        this.module = module;
    }

    @Override
    public HttpHeaders get() {
        return providesHttpHeaders(module);
    }

    public static FavoritesModule_ProvidesHttpHeadersFactory create(FavoritesModule module) {
        return new FavoritesModule_ProvidesHttpHeadersFactory(module);
    }

    /**
     * Static route shared with get(). A null HttpHeaders from the module throws
     * NullPointerException instead of being injected.
     */
    public static HttpHeaders providesHttpHeaders(FavoritesModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesHttpHeaders());
    }
}
