/*
 * Prepares the settings screen. A SettingsFragmentComponent is created through builder(),
 * settingsFragmentModule() and build(). It injects the settings presenter into SettingsFragment,
 * and six services plus FireRx into SettingsPresenterImpl. Each injection asks the module's static
 * factory helpers for values at call time; the component keeps only the module reference and
 * caches nothing itself.
 */
package com.ixtevo.fireplayer.di.components;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.di.modules.SettingsFragmentModule;
import com.ixtevo.fireplayer.di.modules.SettingsFragmentModule_ProvidesAdsFactory;
import com.ixtevo.fireplayer.di.modules.SettingsFragmentModule_ProvidesAnalyticsFactory;
import com.ixtevo.fireplayer.di.modules.SettingsFragmentModule_ProvidesDatabaseBroadcasterFactory;
import com.ixtevo.fireplayer.di.modules.SettingsFragmentModule_ProvidesFireRxFactory;
import com.ixtevo.fireplayer.di.modules.SettingsFragmentModule_ProvidesHistoryFactory;
import com.ixtevo.fireplayer.di.modules.SettingsFragmentModule_ProvidesSettingsFactory;
import com.ixtevo.fireplayer.di.modules.SettingsFragmentModule_ProvidesSettingsPresenterFactory;
import com.ixtevo.fireplayer.di.modules.SettingsFragmentModule_ProvidesSettingsViewFactory;
import com.ixtevo.fireplayer.presenter.implementation.SettingsPresenterImpl;
import com.ixtevo.fireplayer.presenter.implementation.SettingsPresenterImpl_MembersInjector;
import com.ixtevo.fireplayer.view.implementation.SettingsFragment;
import com.ixtevo.fireplayer.view.implementation.SettingsFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSettingsFragmentComponent {
  private DaggerSettingsFragmentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class SettingsFragmentComponentImpl implements SettingsFragmentComponent {
    private final SettingsFragmentModule settingsFragmentModule;

    private final SettingsFragmentComponentImpl settingsFragmentComponentImpl = this;

    private SettingsFragmentComponentImpl(SettingsFragmentModule settingsFragmentModuleParam) {
      this.settingsFragmentModule = settingsFragmentModuleParam;
    }

    /**
     * Analytics is looked up and fed into the FireRx provider, so requesting FireRx always makes
     * the module supply analytics as well.
     */
    private FireRx fireRx() {
      return SettingsFragmentModule_ProvidesFireRxFactory.providesFireRx(settingsFragmentModule, SettingsFragmentModule_ProvidesAnalyticsFactory.providesAnalytics(settingsFragmentModule));
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(SettingsPresenterImpl settingsPresenterImpl) {
      injectSettingsPresenterImpl(settingsPresenterImpl);
    }

    /**
     * The fragment gets only its presenter; the presenter's own fields are filled separately when
     * inject(SettingsPresenterImpl) is called.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectMPresenter(instance, SettingsFragmentModule_ProvidesSettingsPresenterFactory.providesSettingsPresenter(settingsFragmentModule));
      return instance;
    }

    /**
     * No TV flag is injected here. The order is broadcaster, history, ads, settings, analytics,
     * view, then FireRx, with analytics requested a second time through fireRx().
     */
    private SettingsPresenterImpl injectSettingsPresenterImpl(SettingsPresenterImpl instance) {
      SettingsPresenterImpl_MembersInjector.injectMDatabaseBroadcaster(instance, SettingsFragmentModule_ProvidesDatabaseBroadcasterFactory.providesDatabaseBroadcaster(settingsFragmentModule));
      SettingsPresenterImpl_MembersInjector.injectMHistory(instance, SettingsFragmentModule_ProvidesHistoryFactory.providesHistory(settingsFragmentModule));
      SettingsPresenterImpl_MembersInjector.injectMAds(instance, SettingsFragmentModule_ProvidesAdsFactory.providesAds(settingsFragmentModule));
      SettingsPresenterImpl_MembersInjector.injectMSettings(instance, SettingsFragmentModule_ProvidesSettingsFactory.providesSettings(settingsFragmentModule));
      SettingsPresenterImpl_MembersInjector.injectMAnalytics(instance, SettingsFragmentModule_ProvidesAnalyticsFactory.providesAnalytics(settingsFragmentModule));
      SettingsPresenterImpl_MembersInjector.injectMSettingsView(instance, SettingsFragmentModule_ProvidesSettingsViewFactory.providesSettingsView(settingsFragmentModule));
      SettingsPresenterImpl_MembersInjector.injectMFireRx(instance, fireRx());
      return instance;
    }
  }

  public static final class Builder {
    private SettingsFragmentModule settingsFragmentModule;

    private Builder() {
    }

    /**
     * checkNotNull rejects a null module right away.
     */
    public Builder settingsFragmentModule(SettingsFragmentModule settingsFragmentModule) {
      this.settingsFragmentModule = Preconditions.checkNotNull(settingsFragmentModule);
      return this;
    }

    /**
     * Fails if no module was given; each successful call creates a separate component around the
     * same module.
     */
    public SettingsFragmentComponent build() {
      Preconditions.checkBuilderRequirement(settingsFragmentModule, SettingsFragmentModule.class);
      return new SettingsFragmentComponentImpl(settingsFragmentModule);
    }
  }
}
