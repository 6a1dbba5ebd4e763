/*
 * Connects the interstitial ad screen: the Builder requires an InterstitialModule, and the
 * component fills an InterstitialViewImpl's presenter field from that module. It also fills an
 * InterstitialPresenterImpl's ads, view, FireRx and TV flag. The view and presenter are injected
 * by separate calls, and the presenter the view receives comes from the module without being
 * injected here. No value is cached; each inject call goes back to the module.
 */
package com.ixtevo.fireplayer.di.components;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.di.modules.InterstitialModule;
import com.ixtevo.fireplayer.di.modules.InterstitialModule_ProvidesAdPresenterFactory;
import com.ixtevo.fireplayer.di.modules.InterstitialModule_ProvidesAdsFactory;
import com.ixtevo.fireplayer.di.modules.InterstitialModule_ProvidesAnalyticsFactory;
import com.ixtevo.fireplayer.di.modules.InterstitialModule_ProvidesFireRxFactory;
import com.ixtevo.fireplayer.di.modules.InterstitialModule_ProvidesInterstitialViewFactory;
import com.ixtevo.fireplayer.presenter.implementation.InterstitialPresenterImpl;
import com.ixtevo.fireplayer.presenter.implementation.InterstitialPresenterImpl_MembersInjector;
import com.ixtevo.fireplayer.view.implementation.InterstitialViewImpl;
import com.ixtevo.fireplayer.view.implementation.InterstitialViewImpl_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerInterstitialComponent {
  private DaggerInterstitialComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class InterstitialComponentImpl implements InterstitialComponent {
    private final InterstitialModule interstitialModule;

    private final InterstitialComponentImpl interstitialComponentImpl;

    /**
     * The stored self-reference is never read.
     */
    private InterstitialComponentImpl(InterstitialModule interstitialModuleParam) {
      this.interstitialComponentImpl = this;
      this.interstitialModule = interstitialModuleParam;
    }

    /**
     * Requests analytics from the module and passes it into the FireRx provider, repeating both
     * calls every time a presenter is injected.
     */
    private FireRx fireRx() {
      return InterstitialModule_ProvidesFireRxFactory.providesFireRx(interstitialModule, InterstitialModule_ProvidesAnalyticsFactory.providesAnalytics(interstitialModule));
    }

    @Override
    public void inject(InterstitialViewImpl interstitialViewImpl) {
      injectInterstitialViewImpl(interstitialViewImpl);
    }

    @Override
    public void inject(InterstitialPresenterImpl interstitialPresenterImpl) {
      injectInterstitialPresenterImpl(interstitialPresenterImpl);
    }

    /**
     * Sets one field from providesAdPresenter; the returned instance is discarded by inject.
     */
    private InterstitialViewImpl injectInterstitialViewImpl(InterstitialViewImpl instance) {
      InterstitialViewImpl_MembersInjector.injectInterstitialPresenter(instance, InterstitialModule_ProvidesAdPresenterFactory.providesAdPresenter(interstitialModule));
      return instance;
    }

    /**
     * Sets four fields: ads, view and FireRx come through factory classes, while the TV flag, set
     * last, is read from the module directly.
     */
    private InterstitialPresenterImpl injectInterstitialPresenterImpl(InterstitialPresenterImpl instance) {
      InterstitialPresenterImpl_MembersInjector.injectMAds(instance, InterstitialModule_ProvidesAdsFactory.providesAds(interstitialModule));
      InterstitialPresenterImpl_MembersInjector.injectMInterstitialView(instance, InterstitialModule_ProvidesInterstitialViewFactory.providesInterstitialView(interstitialModule));
      InterstitialPresenterImpl_MembersInjector.injectMFireRx(instance, fireRx());
      InterstitialPresenterImpl_MembersInjector.injectMIsTv(instance, interstitialModule.providesIsTv());
      return instance;
    }
  }

  public static final class Builder {
    private InterstitialModule interstitialModule;

    private Builder() {
    }

    /**
     * A null module fails here with NullPointerException; calling again replaces the stored
     * module.
     */
    public Builder interstitialModule(InterstitialModule interstitialModule) {
      this.interstitialModule = Preconditions.checkNotNull(interstitialModule);
      return this;
    }

    /**
     * Throws IllegalStateException if interstitialModule was never set; every call creates a fresh
     * component over the same module.
     */
    public InterstitialComponent build() {
      Preconditions.checkBuilderRequirement(interstitialModule, InterstitialModule.class);
      return new InterstitialComponentImpl(interstitialModule);
    }
  }
}
