/*
 * Wires the player's shared view and player presenter from one PlatformSharedLogicModule, using
 * the Dagger component pattern. Callers obtain a Builder, hand it the module and call build() to
 * get a PlatformSharedLogicComponent. Its two inject overloads then fill fields on objects the
 * caller already constructed. Each inject call routes to a private method that asks the module's
 * static factory helpers for every dependency and passes each value to the matching
 * MembersInjector setter. The component holds no state besides the module, so every injection asks
 * the module again, and whether the view and the presenter share objects is decided by the module.
 */
package com.ixtevo.fireplayer.di.components;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.di.modules.PlatformSharedLogicModule;
import com.ixtevo.fireplayer.di.modules.PlatformSharedLogicModule_ProvidesAdsFactory;
import com.ixtevo.fireplayer.di.modules.PlatformSharedLogicModule_ProvidesAnalyticsFactory;
import com.ixtevo.fireplayer.di.modules.PlatformSharedLogicModule_ProvidesAppPresenterFactory;
import com.ixtevo.fireplayer.di.modules.PlatformSharedLogicModule_ProvidesCastViewFactory;
import com.ixtevo.fireplayer.di.modules.PlatformSharedLogicModule_ProvidesDatabaseBroadcasterFactory;
import com.ixtevo.fireplayer.di.modules.PlatformSharedLogicModule_ProvidesFireRxFactory;
import com.ixtevo.fireplayer.di.modules.PlatformSharedLogicModule_ProvidesHistoryFactory;
import com.ixtevo.fireplayer.di.modules.PlatformSharedLogicModule_ProvidesInterstitialViewFactory;
import com.ixtevo.fireplayer.di.modules.PlatformSharedLogicModule_ProvidesOpenViewFactory;
import com.ixtevo.fireplayer.di.modules.PlatformSharedLogicModule_ProvidesPlatformSharedLogicViewFactory;
import com.ixtevo.fireplayer.di.modules.PlatformSharedLogicModule_ProvidesPlayerPresenterFactory;
import com.ixtevo.fireplayer.presenter.implementation.PlayerPresenterImpl;
import com.ixtevo.fireplayer.presenter.implementation.PlayerPresenterImpl_MembersInjector;
import com.ixtevo.fireplayer.view.implementation.PlatformSharedLogicViewImpl;
import com.ixtevo.fireplayer.view.implementation.PlatformSharedLogicViewImpl_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPlatformSharedLogicComponent {
  private DaggerPlatformSharedLogicComponent() {
  }

  /**
   * Starting point for creating the component; the returned Builder must receive a module before
   * build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The only state is the module reference, and it is only constructed from Builder.build() after
   * the null checks there, so the module is never null inside.
   */
  private static final class PlatformSharedLogicComponentImpl implements PlatformSharedLogicComponent {
    private final PlatformSharedLogicModule platformSharedLogicModule;

    private final PlatformSharedLogicComponentImpl platformSharedLogicComponentImpl = this;

    private PlatformSharedLogicComponentImpl(
        PlatformSharedLogicModule platformSharedLogicModuleParam) {
      this.platformSharedLogicModule = platformSharedLogicModuleParam;
    }

    /**
     * Asks the module for analytics first and passes that value into the FireRx provider; because
     * this is a method rather than a stored field, each call repeats both module calls.
     */
    private FireRx fireRx() {
      return PlatformSharedLogicModule_ProvidesFireRxFactory.providesFireRx(platformSharedLogicModule, PlatformSharedLogicModule_ProvidesAnalyticsFactory.providesAnalytics(platformSharedLogicModule));
    }

    /**
     * The view must already exist; only its five injected fields are set and nothing is handed
     * back to the caller.
     */
    @Override
    public void inject(PlatformSharedLogicViewImpl appViewImpl) {
      injectPlatformSharedLogicViewImpl(appViewImpl);
    }

    @Override
    public void inject(PlayerPresenterImpl playerPresenterImpl) {
      injectPlayerPresenterImpl(playerPresenterImpl);
    }

    /**
     * Sets the player presenter, shared-logic presenter, interstitial view, cast view and screen
     * views manager in that order; the screen views manager field receives the value of the
     * module's open-view provider.
     */
    private PlatformSharedLogicViewImpl injectPlatformSharedLogicViewImpl(
        PlatformSharedLogicViewImpl instance) {
      PlatformSharedLogicViewImpl_MembersInjector.injectMPlayerPresenter(instance, PlatformSharedLogicModule_ProvidesPlayerPresenterFactory.providesPlayerPresenter(platformSharedLogicModule));
      PlatformSharedLogicViewImpl_MembersInjector.injectMPlatformSharedLogicPresenter(instance, PlatformSharedLogicModule_ProvidesAppPresenterFactory.providesAppPresenter(platformSharedLogicModule));
      PlatformSharedLogicViewImpl_MembersInjector.injectMInterstitialView(instance, PlatformSharedLogicModule_ProvidesInterstitialViewFactory.providesInterstitialView(platformSharedLogicModule));
      PlatformSharedLogicViewImpl_MembersInjector.injectMCastView(instance, PlatformSharedLogicModule_ProvidesCastViewFactory.providesCastView(platformSharedLogicModule));
      PlatformSharedLogicViewImpl_MembersInjector.injectMScreenViewsManager(instance, PlatformSharedLogicModule_ProvidesOpenViewFactory.providesOpenView(platformSharedLogicModule));
      return instance;
    }

    /**
     * Fills seven presenter fields; the TV flag comes straight from the module's own method, while
     * the others pass through the factory helpers.
     */
    private PlayerPresenterImpl injectPlayerPresenterImpl(PlayerPresenterImpl instance) {
      PlayerPresenterImpl_MembersInjector.injectMIsTv(instance, platformSharedLogicModule.providesIsTv());
      PlayerPresenterImpl_MembersInjector.injectMHistory(instance, PlatformSharedLogicModule_ProvidesHistoryFactory.providesHistory(platformSharedLogicModule));
      PlayerPresenterImpl_MembersInjector.injectMDatabaseBroadcaster(instance, PlatformSharedLogicModule_ProvidesDatabaseBroadcasterFactory.providesDatabaseBroadcaster(platformSharedLogicModule));
      // Analytics is requested here and again inside fireRx() two lines below, so one injection
      // runs the module's analytics provider twice.
      PlayerPresenterImpl_MembersInjector.injectMAnalytics(instance, PlatformSharedLogicModule_ProvidesAnalyticsFactory.providesAnalytics(platformSharedLogicModule));
      PlayerPresenterImpl_MembersInjector.injectMAds(instance, PlatformSharedLogicModule_ProvidesAdsFactory.providesAds(platformSharedLogicModule));
      PlayerPresenterImpl_MembersInjector.injectMFireRx(instance, fireRx());
      PlayerPresenterImpl_MembersInjector.injectMPlatformSharedLogicView(instance, PlatformSharedLogicModule_ProvidesPlatformSharedLogicViewFactory.providesPlatformSharedLogicView(platformSharedLogicModule));
      return instance;
    }
  }

  public static final class Builder {
    private PlatformSharedLogicModule platformSharedLogicModule;

    private Builder() {
    }

    /**
     * checkNotNull rejects a null module immediately, so a later build() can only fail when this
     * setter was never called.
     */
    public Builder platformSharedLogicModule(PlatformSharedLogicModule platformSharedLogicModule) {
      this.platformSharedLogicModule = Preconditions.checkNotNull(platformSharedLogicModule);
      return this;
    }

    /**
     * Fails with an IllegalStateException when no module was supplied; each successful build()
     * yields a new component over the same module.
     */
    public PlatformSharedLogicComponent build() {
      Preconditions.checkBuilderRequirement(platformSharedLogicModule, PlatformSharedLogicModule.class);
      return new PlatformSharedLogicComponentImpl(platformSharedLogicModule);
    }
  }
}
