/*
 * Supplies HttpHeaders from the held EditHttpHeadersModule, with one module call per get() and no
 * caching in the factory.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.HttpHeaders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditHttpHeadersModule_ProvidesHttpHeadersFactory implements Factory<HttpHeaders> {
    private final EditHttpHeadersModule module;

    public EditHttpHeadersModule_ProvidesHttpHeadersFactory(EditHttpHeadersModule module) {
        this.module = module;
    }

    @Override
    public HttpHeaders get() {
        return providesHttpHeaders(module);
    }

    public static EditHttpHeadersModule_ProvidesHttpHeadersFactory create(EditHttpHeadersModule module) {
        return new EditHttpHeadersModule_ProvidesHttpHeadersFactory(module);
    }

    /**
     * The static form lets callers skip the factory object. A null from providesHttpHeaders throws
     * NullPointerException instead of being returned.
     */
    public static HttpHeaders providesHttpHeaders(EditHttpHeadersModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesHttpHeaders());
    }
}
