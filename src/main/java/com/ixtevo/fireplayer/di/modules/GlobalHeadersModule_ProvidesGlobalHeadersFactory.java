/*
 * Supplies HttpHeaders through GlobalHeadersModule.providesGlobalHeaders, calling it on every
 * get() and caching nothing.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.HttpHeaders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalHeadersModule_ProvidesGlobalHeadersFactory implements Factory<HttpHeaders> {
    private final GlobalHeadersModule module;

    public GlobalHeadersModule_ProvidesGlobalHeadersFactory(GlobalHeadersModule module) {
        this.module = module;
    }

    /**
     * Each request reaches the module, so callers share one header set only if the module returns
     * the same one.
     */
    @Override
    public HttpHeaders get() {
        return providesGlobalHeaders(module);
    }

    public static GlobalHeadersModule_ProvidesGlobalHeadersFactory create(GlobalHeadersModule module) {
        return new GlobalHeadersModule_ProvidesGlobalHeadersFactory(module);
    }

    /**
     * Static form of get(). A null HttpHeaders from the module throws NullPointerException.
     */
    public static HttpHeaders providesGlobalHeaders(GlobalHeadersModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesGlobalHeaders());
    }
}
