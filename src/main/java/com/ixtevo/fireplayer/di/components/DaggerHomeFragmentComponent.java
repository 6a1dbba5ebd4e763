/*
 * Wires the home screen: the Builder requires a HomeFragmentModule, and the component sets the
 * HomeFragment's presenter field and the HomePresenterImpl's dependencies from that module's
 * provider methods. The fragment gets whatever presenter the module returns, and that presenter is
 * not injected here. The caller must pass it to inject(HomePresenterImpl) for its fields to be
 * set. Values are not cached; every injection asks the module again.
 */
package com.ixtevo.fireplayer.di.components;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.di.modules.HomeFragmentModule;
import com.ixtevo.fireplayer.di.modules.HomeFragmentModule_ProvidesAdsFactory;
import com.ixtevo.fireplayer.di.modules.HomeFragmentModule_ProvidesAnalyticsFactory;
import com.ixtevo.fireplayer.di.modules.HomeFragmentModule_ProvidesFireRxFactory;
import com.ixtevo.fireplayer.di.modules.HomeFragmentModule_ProvidesGlobalViewsFactory;
import com.ixtevo.fireplayer.di.modules.HomeFragmentModule_ProvidesHomePresenterFactory;
import com.ixtevo.fireplayer.di.modules.HomeFragmentModule_ProvidesHomeViewFactory;
import com.ixtevo.fireplayer.presenter.implementation.HomePresenterImpl;
import com.ixtevo.fireplayer.presenter.implementation.HomePresenterImpl_MembersInjector;
import com.ixtevo.fireplayer.view.implementation.HomeFragment;
import com.ixtevo.fireplayer.view.implementation.HomeFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHomeFragmentComponent {
  private DaggerHomeFragmentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class HomeFragmentComponentImpl implements HomeFragmentComponent {
    /**
     * Held for the component's whole life and used by every provider call.
     */
    private final HomeFragmentModule homeFragmentModule;

    private final HomeFragmentComponentImpl homeFragmentComponentImpl;

    /**
     * The stored self-reference is not used by any method.
     */
    private HomeFragmentComponentImpl(HomeFragmentModule homeFragmentModuleParam) {
      this.homeFragmentComponentImpl = this;
      this.homeFragmentModule = homeFragmentModuleParam;
    }

    /**
     * Asks the module for analytics and hands it to the FireRx provider; both are requested afresh
     * on each call.
     */
    private FireRx fireRx() {
      return HomeFragmentModule_ProvidesFireRxFactory.providesFireRx(homeFragmentModule, HomeFragmentModule_ProvidesAnalyticsFactory.providesAnalytics(homeFragmentModule));
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(HomePresenterImpl homePresenterImpl) {
      injectHomePresenterImpl(homePresenterImpl);
    }

    /**
     * Only the presenter reference is set; the instance is returned but inject discards it.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectMHomePresenter(instance, HomeFragmentModule_ProvidesHomePresenterFactory.providesHomePresenter(homeFragmentModule));
      return instance;
    }

    /**
     * Sets five fields in order: TV flag, ads, global views, home view, then FireRx. FireRx and
     * its analytics are requested only after the other four values have been obtained.
     */
    private HomePresenterImpl injectHomePresenterImpl(HomePresenterImpl instance) {
      HomePresenterImpl_MembersInjector.injectMIsTv(instance, homeFragmentModule.providesIsTv());
      HomePresenterImpl_MembersInjector.injectMAds(instance, HomeFragmentModule_ProvidesAdsFactory.providesAds(homeFragmentModule));
      HomePresenterImpl_MembersInjector.injectMGlobalViews(instance, HomeFragmentModule_ProvidesGlobalViewsFactory.providesGlobalViews(homeFragmentModule));
      HomePresenterImpl_MembersInjector.injectMHomeView(instance, HomeFragmentModule_ProvidesHomeViewFactory.providesHomeView(homeFragmentModule));
      HomePresenterImpl_MembersInjector.injectMFireRx(instance, fireRx());
      return instance;
    }
  }

  public static final class Builder {
    private HomeFragmentModule homeFragmentModule;

    private Builder() {
    }

    /**
     * NullPointerException on null; a later call overwrites the stored module.
     */
    public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {
      this.homeFragmentModule = Preconditions.checkNotNull(homeFragmentModule);
      return this;
    }

    /**
     * IllegalStateException if the module setter was skipped; each call builds a new component
     * sharing this builder's module.
     */
    public HomeFragmentComponent build() {
      Preconditions.checkBuilderRequirement(homeFragmentModule, HomeFragmentModule.class);
      return new HomeFragmentComponentImpl(homeFragmentModule);
    }
  }
}
