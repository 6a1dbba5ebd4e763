/*
 * Supplies HomeView from HomeFragmentModule to Dagger, calling providesHomeView on every get() and
 * failing on null.
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.view.interfaces.HomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvidesHomeViewFactory implements Factory<HomeView> {
    private final HomeFragmentModule module;

    public HomeFragmentModule_ProvidesHomeViewFactory(HomeFragmentModule module) {
        this.module = module;
    }

    @Override
    public HomeView get() {
        return providesHomeView(module);
    }

    /**
     * Equivalent to the constructor; the module argument is not checked, so a null module fails
     * only when get() runs.
     */
    public static HomeFragmentModule_ProvidesHomeViewFactory create(HomeFragmentModule module) {
        return new HomeFragmentModule_ProvidesHomeViewFactory(module);
    }

    public static HomeView providesHomeView(HomeFragmentModule instance) {
        // Throws NullPointerException if the module returns a null view.
        return Preconditions.checkNotNullFromProvides(instance.providesHomeView());
    }
}
