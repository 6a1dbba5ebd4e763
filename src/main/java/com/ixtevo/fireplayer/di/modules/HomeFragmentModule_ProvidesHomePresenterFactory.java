/*
 * Supplies HomePresenter from HomeFragmentModule via providesHomePresenter, rejecting null on each
 * get().
 */
package com.ixtevo.fireplayer.di.modules;

import com.ixtevo.fireplayer.presenter.interfaces.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvidesHomePresenterFactory implements Factory<HomePresenter> {
    /**
     * Fixed at construction, so all requests this factory serves go to this module.
     */
    private final HomeFragmentModule module;

    public HomeFragmentModule_ProvidesHomePresenterFactory(HomeFragmentModule module) {
        this.module = module;
    }

    @Override
    public HomePresenter get() {
        return providesHomePresenter(module);
    }

    public static HomeFragmentModule_ProvidesHomePresenterFactory create(HomeFragmentModule module) {
        return new HomeFragmentModule_ProvidesHomePresenterFactory(module);
    }

    public static HomePresenter providesHomePresenter(HomeFragmentModule instance) {
        // A null presenter throws NullPointerException here, at injection, instead of failing
        // later when the presenter is called.
        return Preconditions.checkNotNullFromProvides(instance.providesHomePresenter());
    }
}
