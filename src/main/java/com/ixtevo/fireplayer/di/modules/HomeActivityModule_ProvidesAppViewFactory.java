/*
 * Supplies PlatformSharedLogicView from HomeActivityModule via providesAppView, checked for null
 * on each get().
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeActivityModule_ProvidesAppViewFactory implements Factory<PlatformSharedLogicView> {
    /**
     * Held for the factory's lifetime; each get() calls into this same module.
     */
    private final HomeActivityModule module;

    public HomeActivityModule_ProvidesAppViewFactory(HomeActivityModule module) {
        this.module = module;
    }

    @Override
    public PlatformSharedLogicView get() {
        return providesAppView(module);
    }

    public static HomeActivityModule_ProvidesAppViewFactory create(HomeActivityModule module) {
        return new HomeActivityModule_ProvidesAppViewFactory(module);
    }

    public static PlatformSharedLogicView providesAppView(HomeActivityModule instance) {
        // The bound type is PlatformSharedLogicView; a null from providesAppView throws
        // NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.providesAppView());
    }
}
