/*
 * Supplies HttpHeaders from HistoryModule, calling providesHttpHeaders on every get() and
 * rejecting a null return.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.HttpHeaders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_ProvidesHttpHeadersFactory implements Factory<HttpHeaders> {
    private final HistoryModule module;

    public HistoryModule_ProvidesHttpHeadersFactory(HistoryModule module) {
        this.module = module;
    }

    @Override
    public HttpHeaders get() {
        return providesHttpHeaders(module);
    }

    /**
     * Static equivalent of the constructor; it wraps the given module without checking it, so a
     * null module fails only when get() runs.
     */
    public static HistoryModule_ProvidesHttpHeadersFactory create(HistoryModule module) {
        return new HistoryModule_ProvidesHttpHeadersFactory(module);
    }

    public static HttpHeaders providesHttpHeaders(HistoryModule instance) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesHttpHeaders());
    }
}
