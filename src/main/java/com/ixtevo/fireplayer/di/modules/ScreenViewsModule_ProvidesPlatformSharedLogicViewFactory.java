/*
 * Supplies a PlatformSharedLogicView from ScreenViewsModule;
 * PlatformSharedLogicModule_ProvidesPlatformSharedLogicViewFactory offers the same type from
 * PlatformSharedLogicModule, and the two factories share no state.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenViewsModule_ProvidesPlatformSharedLogicViewFactory implements Factory<PlatformSharedLogicView> {
    private final ScreenViewsModule module;

    public ScreenViewsModule_ProvidesPlatformSharedLogicViewFactory(ScreenViewsModule module) {
        this.module = module;
    }

    @Override
    public PlatformSharedLogicView get() {
        return providesPlatformSharedLogicView(module);
    }

    public static ScreenViewsModule_ProvidesPlatformSharedLogicViewFactory create(ScreenViewsModule module) {
        return new ScreenViewsModule_ProvidesPlatformSharedLogicViewFactory(module);
    }

    public static PlatformSharedLogicView providesPlatformSharedLogicView(ScreenViewsModule instance) {
        // A null view from providesPlatformSharedLogicView throws a NullPointerException rather
        // than being returned.
        return Preconditions.checkNotNullFromProvides(instance.providesPlatformSharedLogicView());
    }
}
