/*
 * Supplies FileUtils from OpenOptionsModule to Dagger, calling providesFileUtils on every get()
 * with a null check.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.model.interfaces.FileUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenOptionsModule_ProvidesFileUtilsFactory implements Factory<FileUtils> {
    private final OpenOptionsModule module;

    public OpenOptionsModule_ProvidesFileUtilsFactory(OpenOptionsModule module) {
        this.module = module;
    }

    @Override
    public FileUtils get() {
        // No instance is kept here; repeated get() calls reach the module each time.
        return providesFileUtils(module);
    }

    public static OpenOptionsModule_ProvidesFileUtilsFactory create(OpenOptionsModule module) {
        return new OpenOptionsModule_ProvidesFileUtilsFactory(module);
    }

    public static FileUtils providesFileUtils(OpenOptionsModule instance) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesFileUtils());
    }
}
