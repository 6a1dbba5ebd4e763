/*
 * Supplies GlobalHeadersView to Dagger by passing each get() to the module's
 * providesGlobalHeadersView and rejecting a null result.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.interfaces.GlobalHeadersView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalHeadersModule_ProvidesGlobalHeadersViewFactory implements Factory<GlobalHeadersView> {
    /**
     * Held for the factory's lifetime, so every get() calls into this same module instance.
     */
    private final GlobalHeadersModule module;

    public GlobalHeadersModule_ProvidesGlobalHeadersViewFactory(GlobalHeadersModule module) {
        this.module = module;
    }

    @Override
    public GlobalHeadersView get() {
        return providesGlobalHeadersView(module);
    }

    public static GlobalHeadersModule_ProvidesGlobalHeadersViewFactory create(GlobalHeadersModule module) {
        return new GlobalHeadersModule_ProvidesGlobalHeadersViewFactory(module);
    }

    public static GlobalHeadersView providesGlobalHeadersView(GlobalHeadersModule instance) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // consumer never receives a null view.
        return Preconditions.checkNotNullFromProvides(instance.providesGlobalHeadersView());
    }
}
