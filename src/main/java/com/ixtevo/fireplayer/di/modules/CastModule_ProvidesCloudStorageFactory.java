/*
 * Supplies CloudStorage from the held CastModule, with one module call per get(). create() only
 * wraps the constructor, and nothing is cached here.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.CloudStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CastModule_ProvidesCloudStorageFactory implements Factory<CloudStorage> {
    private final CastModule module;

    public CastModule_ProvidesCloudStorageFactory(CastModule module) {
        this.module = module;
    }

    @Override
    public CloudStorage get() {
        return providesCloudStorage(module);
    }

    public static CastModule_ProvidesCloudStorageFactory create(CastModule module) {
        return new CastModule_ProvidesCloudStorageFactory(module);
    }

    /**
     * Takes the module as an argument so it can be called without a factory instance. A null
     * result throws NullPointerException.
     */
    public static CloudStorage providesCloudStorage(CastModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesCloudStorage());
    }
}
