/*
 * Supplies a ScreenViewsManager from ScreenViewsModule.providesScreenViewsManager, null-checked
 * and fetched fresh from the module on every get().
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.interfaces.ScreenViewsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenViewsModule_ProvidesScreenViewsManagerFactory implements Factory<ScreenViewsManager> {
    private final ScreenViewsModule module;

    public ScreenViewsModule_ProvidesScreenViewsManagerFactory(ScreenViewsModule module) {
        this.module = module;
    }

    @Override
    public ScreenViewsManager get() {
        // PlatformSharedLogicModule_ProvidesOpenViewFactory also yields a ScreenViewsManager, from
        // its own module; objects from the two factories are related only if the modules make them
        // so.
        return providesScreenViewsManager(module);
    }

    public static ScreenViewsModule_ProvidesScreenViewsManagerFactory create(ScreenViewsModule module) {
        return new ScreenViewsModule_ProvidesScreenViewsManagerFactory(module);
    }

    public static ScreenViewsManager providesScreenViewsManager(ScreenViewsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesScreenViewsManager());
    }
}
