/*
 * Supplies a ScreenViewsManager from the module's providesOpenView method, so a request for a
 * ScreenViewsManager gets whatever that method returns, checked for null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.interfaces.ScreenViewsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlatformSharedLogicModule_ProvidesOpenViewFactory implements Factory<ScreenViewsManager> {
    private final PlatformSharedLogicModule module;

    public PlatformSharedLogicModule_ProvidesOpenViewFactory(PlatformSharedLogicModule module) {
        this.module = module;
    }

    @Override
    public ScreenViewsManager get() {
        return providesOpenView(module);
    }

    public static PlatformSharedLogicModule_ProvidesOpenViewFactory create(PlatformSharedLogicModule module) {
        return new PlatformSharedLogicModule_ProvidesOpenViewFactory(module);
    }

    public static ScreenViewsManager providesOpenView(PlatformSharedLogicModule instance) {
        // checkNotNullFromProvides throws a NullPointerException if providesOpenView returns null,
        // so a missing manager fails here instead of at its first use.
        return Preconditions.checkNotNullFromProvides(instance.providesOpenView());
    }
}
