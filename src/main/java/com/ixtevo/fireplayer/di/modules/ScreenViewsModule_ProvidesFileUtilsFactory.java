/*
 * Supplies FileUtils from ScreenViewsModule.providesFileUtils, with a null check and no caching.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.FileUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenViewsModule_ProvidesFileUtilsFactory implements Factory<FileUtils> {
    private final ScreenViewsModule module;

    public ScreenViewsModule_ProvidesFileUtilsFactory(ScreenViewsModule module) {
        this.module = module;
    }

    @Override
    public FileUtils get() {
        // Each call reaches the module, so whether callers share one FileUtils depends on what
        // providesFileUtils returns.
        return providesFileUtils(module);
    }

    public static ScreenViewsModule_ProvidesFileUtilsFactory create(ScreenViewsModule module) {
        return new ScreenViewsModule_ProvidesFileUtilsFactory(module);
    }

    public static FileUtils providesFileUtils(ScreenViewsModule instance) {
        // A null from the module throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providesFileUtils());
    }
}
