/*
 * Wires the global headers screen. A GlobalHeadersFragment receives its presenter, and a
 * GlobalHeadersPresenterImpl receives a TV flag, HTTP headers, analytics, ads, its view and a
 * FireRx. All of these are taken from the one GlobalHeadersModule passed to the Builder. The
 * component keeps only that module and asks it again on every inject, so two injections may see
 * different or shared objects depending on the module alone.
 */
package com.ixtevo.fireplayer.di.components;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.di.modules.GlobalHeadersModule;
import com.ixtevo.fireplayer.di.modules.GlobalHeadersModule_ProvidesAdsFactory;
import com.ixtevo.fireplayer.di.modules.GlobalHeadersModule_ProvidesAnalyticsFactory;
import com.ixtevo.fireplayer.di.modules.GlobalHeadersModule_ProvidesFireRxFactory;
import com.ixtevo.fireplayer.di.modules.GlobalHeadersModule_ProvidesGlobalHeadersFactory;
import com.ixtevo.fireplayer.di.modules.GlobalHeadersModule_ProvidesGlobalHeadersPresenterFactory;
import com.ixtevo.fireplayer.di.modules.GlobalHeadersModule_ProvidesGlobalHeadersViewFactory;
import com.ixtevo.fireplayer.presenter.implementation.GlobalHeadersPresenterImpl;
import com.ixtevo.fireplayer.presenter.implementation.GlobalHeadersPresenterImpl_MembersInjector;
import com.ixtevo.fireplayer.view.implementation.GlobalHeadersFragment;
import com.ixtevo.fireplayer.view.implementation.GlobalHeadersFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerGlobalHeadersComponent {
  private DaggerGlobalHeadersComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class GlobalHeadersComponentImpl implements GlobalHeadersComponent {
    private final GlobalHeadersModule globalHeadersModule;

    private final GlobalHeadersComponentImpl globalHeadersComponentImpl = this;

    private GlobalHeadersComponentImpl(GlobalHeadersModule globalHeadersModuleParam) {
      this.globalHeadersModule = globalHeadersModuleParam;
    }

    /**
     * Builds FireRx with an analytics value from its own providesAnalytics call. Together with the
     * direct injectMAnalytics call, the module is asked for analytics twice per presenter
     * injection.
     */
    private FireRx fireRx() {
      return GlobalHeadersModule_ProvidesFireRxFactory.providesFireRx(
          globalHeadersModule,
          GlobalHeadersModule_ProvidesAnalyticsFactory.providesAnalytics(globalHeadersModule));
    }

    @Override
    public void inject(GlobalHeadersFragment globalHeadersFragment) {
      injectGlobalHeadersFragment(globalHeadersFragment);
    }

    @Override
    public void inject(GlobalHeadersPresenterImpl globalHeadersPresenterImpl) {
      injectGlobalHeadersPresenterImpl(globalHeadersPresenterImpl);
    }

    /**
     * The fragment's presenter is whatever the module provides; this component does not create or
     * keep it.
     */
    private GlobalHeadersFragment injectGlobalHeadersFragment(GlobalHeadersFragment instance) {
      GlobalHeadersFragment_MembersInjector.injectMPresenter(
          instance,
          GlobalHeadersModule_ProvidesGlobalHeadersPresenterFactory
              .providesGlobalHeadersPresenter(globalHeadersModule));
      return instance;
    }

    /**
     * Six fields are set in order, with FireRx last. Only the TV flag bypasses a factory class and
     * reads the module method directly.
     */
    private GlobalHeadersPresenterImpl injectGlobalHeadersPresenterImpl(
        GlobalHeadersPresenterImpl instance) {
      GlobalHeadersPresenterImpl_MembersInjector.injectMIsTv(instance, globalHeadersModule.providesIsTv());
      // The presenter's HTTP headers field receives the module's global headers, not a per-source
      // header set.
      GlobalHeadersPresenterImpl_MembersInjector.injectMHttpHeaders(
          instance,
          GlobalHeadersModule_ProvidesGlobalHeadersFactory.providesGlobalHeaders(globalHeadersModule));
      GlobalHeadersPresenterImpl_MembersInjector.injectMAnalytics(
          instance, GlobalHeadersModule_ProvidesAnalyticsFactory.providesAnalytics(globalHeadersModule));
      // The ads value comes from the module each time.
      GlobalHeadersPresenterImpl_MembersInjector.injectMAds(
          instance, GlobalHeadersModule_ProvidesAdsFactory.providesAds(globalHeadersModule));
      GlobalHeadersPresenterImpl_MembersInjector.injectMGlobalHeadersView(
          instance,
          GlobalHeadersModule_ProvidesGlobalHeadersViewFactory.providesGlobalHeadersView(globalHeadersModule));
      // FireRx is assembled last, after the view, from a fresh fireRx() call.
      GlobalHeadersPresenterImpl_MembersInjector.injectMFireRx(instance, fireRx());
      return instance;
    }
  }

  public static final class Builder {
    private GlobalHeadersModule globalHeadersModule;

    private Builder() {}

    public Builder globalHeadersModule(GlobalHeadersModule globalHeadersModule) {
      // Null fails here with NullPointerException rather than being deferred to build().
      this.globalHeadersModule = Preconditions.checkNotNull(globalHeadersModule);
      return this;
    }

    /**
     * Throws IllegalStateException when no globalHeadersModule was supplied, because this builder
     * has no default module.
     */
    public GlobalHeadersComponent build() {
      Preconditions.checkBuilderRequirement(globalHeadersModule, GlobalHeadersModule.class);
      return new GlobalHeadersComponentImpl(globalHeadersModule);
    }
  }
}
