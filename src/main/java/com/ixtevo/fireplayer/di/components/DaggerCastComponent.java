/*
 * Wires the cast screen: a Builder takes one CastModule, and the component it returns fills the
 * fields of a CastViewImpl or CastPresenterImpl by asking that module for each dependency at the
 * moment inject is called. The component stores nothing but the module. Every inject call
 * therefore runs the module's providers again. The view and the presenter reach each other only
 * through what the module hands out.
 */
package com.ixtevo.fireplayer.di.components;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.di.modules.CastModule;
import com.ixtevo.fireplayer.di.modules.CastModule_ProvidesAnalyticsFactory;
import com.ixtevo.fireplayer.di.modules.CastModule_ProvidesCastPresenterFactory;
import com.ixtevo.fireplayer.di.modules.CastModule_ProvidesCastViewFactory;
import com.ixtevo.fireplayer.di.modules.CastModule_ProvidesCloudStorageFactory;
import com.ixtevo.fireplayer.di.modules.CastModule_ProvidesFireRxFactory;
import com.ixtevo.fireplayer.di.modules.CastModule_ProvidesHistoryFactory;
import com.ixtevo.fireplayer.presenter.implementation.CastPresenterImpl;
import com.ixtevo.fireplayer.presenter.implementation.CastPresenterImpl_MembersInjector;
import com.ixtevo.fireplayer.view.implementation.CastViewImpl;
import com.ixtevo.fireplayer.view.implementation.CastViewImpl_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCastComponent {
  private DaggerCastComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class CastComponentImpl implements CastComponent {
    private final CastModule castModule;

    private final CastComponentImpl castComponentImpl = this;

    private CastComponentImpl(CastModule castModuleParam) {
      this.castModule = castModuleParam;
    }

    /**
     * Builds a FireRx from the module and an analytics value fetched by its own providesAnalytics
     * call. Whether that is the same object the presenter receives through injectMAnalytics
     * depends entirely on the module.
     */
    private FireRx fireRx() {
      return CastModule_ProvidesFireRxFactory.providesFireRx(
          castModule, CastModule_ProvidesAnalyticsFactory.providesAnalytics(castModule));
    }

    @Override
    public void inject(CastViewImpl castViewImpl) {
      injectCastViewImpl(castViewImpl);
    }

    @Override
    public void inject(CastPresenterImpl castPresenterImpl) {
      injectCastPresenterImpl(castPresenterImpl);
    }

    /**
     * The view gets its presenter from the module rather than from this component, so it is linked
     * to whatever presenter the module returns.
     */
    private CastViewImpl injectCastViewImpl(CastViewImpl instance) {
      CastViewImpl_MembersInjector.injectCastPresenter(
          instance, CastModule_ProvidesCastPresenterFactory.providesCastPresenter(castModule));
      return instance;
    }

    /**
     * Fills five presenter fields in a fixed order: view, cloud storage, analytics, history, then
     * FireRx. Each value comes from a fresh module call, and analytics is requested twice in
     * total, once here and once inside fireRx().
     */
    private CastPresenterImpl injectCastPresenterImpl(CastPresenterImpl instance) {
      CastPresenterImpl_MembersInjector.injectMCastView(
          instance, CastModule_ProvidesCastViewFactory.providesCastView(castModule));
      CastPresenterImpl_MembersInjector.injectMCloudStorage(
          instance, CastModule_ProvidesCloudStorageFactory.providesCloudStorage(castModule));
      CastPresenterImpl_MembersInjector.injectMAnalytics(
          instance, CastModule_ProvidesAnalyticsFactory.providesAnalytics(castModule));
      CastPresenterImpl_MembersInjector.injectMHistory(
          instance, CastModule_ProvidesHistoryFactory.providesHistory(castModule));
      CastPresenterImpl_MembersInjector.injectMFireRx(instance, fireRx());
      return instance;
    }
  }

  public static final class Builder {
    private CastModule castModule;

    private Builder() {}

    public Builder castModule(CastModule castModule) {
      // A null module fails at once with NullPointerException instead of surfacing later in
      // build().
      this.castModule = Preconditions.checkNotNull(castModule);
      return this;
    }

    /**
     * Throws IllegalStateException if castModule was never set, because this builder has no
     * default module to fall back on.
     */
    public CastComponent build() {
      Preconditions.checkBuilderRequirement(castModule, CastModule.class);
      return new CastComponentImpl(castModule);
    }
  }
}
