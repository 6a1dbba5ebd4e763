/*
 * Supplies HttpHeaders from ScreenViewsModule, calling providesHttpHeaders for each request with
 * no cached copy.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.HttpHeaders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenViewsModule_ProvidesHttpHeadersFactory implements Factory<HttpHeaders> {
    private final ScreenViewsModule module;

    public ScreenViewsModule_ProvidesHttpHeadersFactory(ScreenViewsModule module) {
        this.module = module;
    }

    @Override
    public HttpHeaders get() {
        return providesHttpHeaders(module);
    }

    public static ScreenViewsModule_ProvidesHttpHeadersFactory create(ScreenViewsModule module) {
        return new ScreenViewsModule_ProvidesHttpHeadersFactory(module);
    }

    public static HttpHeaders providesHttpHeaders(ScreenViewsModule instance) {
        // Throws a NullPointerException if the module returns null, so code that gets HttpHeaders
        // from this factory never receives null.
        return Preconditions.checkNotNullFromProvides(instance.providesHttpHeaders());
    }
}
