/*
 * Connects the screen-views manager with its presenter using a ScreenViewsModule. A
 * ScreenViewsComponent is obtained through builder(), the module setter and build(). Its inject
 * overloads then populate fields of a ScreenViewsManagerImpl and a ScreenViewsPresenterImpl that
 * the caller already constructed. Each dependency is produced on demand by the module's static
 * factory helpers, and the component itself stores only the module.
 */
package com.ixtevo.fireplayer.di.components;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.di.modules.ScreenViewsModule;
import com.ixtevo.fireplayer.di.modules.ScreenViewsModule_ProvidesAnalyticsFactory;
import com.ixtevo.fireplayer.di.modules.ScreenViewsModule_ProvidesDatabaseBroadcasterFactory;
import com.ixtevo.fireplayer.di.modules.ScreenViewsModule_ProvidesFileUtilsFactory;
import com.ixtevo.fireplayer.di.modules.ScreenViewsModule_ProvidesFireRxFactory;
import com.ixtevo.fireplayer.di.modules.ScreenViewsModule_ProvidesHistoryFactory;
import com.ixtevo.fireplayer.di.modules.ScreenViewsModule_ProvidesHttpHeadersFactory;
import com.ixtevo.fireplayer.di.modules.ScreenViewsModule_ProvidesOpenPresenterFactory;
import com.ixtevo.fireplayer.di.modules.ScreenViewsModule_ProvidesPlatformSharedLogicViewFactory;
import com.ixtevo.fireplayer.di.modules.ScreenViewsModule_ProvidesScreenViewsManagerFactory;
import com.ixtevo.fireplayer.di.modules.ScreenViewsModule_ProvidesSettingsFactory;
import com.ixtevo.fireplayer.presenter.implementation.ScreenViewsPresenterImpl;
import com.ixtevo.fireplayer.presenter.implementation.ScreenViewsPresenterImpl_MembersInjector;
import com.ixtevo.fireplayer.view.implementation.ScreenViewsManagerImpl;
import com.ixtevo.fireplayer.view.implementation.ScreenViewsManagerImpl_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerScreenViewsComponent {
  private DaggerScreenViewsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ScreenViewsComponentImpl implements ScreenViewsComponent {
    private final ScreenViewsModule screenViewsModule;

    private final ScreenViewsComponentImpl screenViewsComponentImpl = this;

    private ScreenViewsComponentImpl(ScreenViewsModule screenViewsModuleParam) {
      this.screenViewsModule = screenViewsModuleParam;
    }

    /**
     * FireRx takes analytics, so that provider is called first and its result is passed on; every
     * call repeats both steps.
     */
    private FireRx fireRx() {
      return ScreenViewsModule_ProvidesFireRxFactory.providesFireRx(screenViewsModule, ScreenViewsModule_ProvidesAnalyticsFactory.providesAnalytics(screenViewsModule));
    }

    @Override
    public void inject(ScreenViewsManagerImpl screenViewsManagerImpl) {
      injectScreenViewsManagerImpl(screenViewsManagerImpl);
    }

    @Override
    public void inject(ScreenViewsPresenterImpl screenViewsPresenterImpl) {
      injectScreenViewsPresenterImpl(screenViewsPresenterImpl);
    }

    /**
     * The manager receives a single dependency, the module's open-presenter value, in its
     * screenViewsPresenter field.
     */
    private ScreenViewsManagerImpl injectScreenViewsManagerImpl(ScreenViewsManagerImpl instance) {
      ScreenViewsManagerImpl_MembersInjector.injectScreenViewsPresenter(instance, ScreenViewsModule_ProvidesOpenPresenterFactory.providesOpenPresenter(screenViewsModule));
      return instance;
    }

    /**
     * Sets nine fields: headers, analytics, database broadcaster, settings, file utilities,
     * history, shared-logic view, screen views manager and FireRx. Analytics is obtained twice,
     * once directly and once inside fireRx().
     */
    private ScreenViewsPresenterImpl injectScreenViewsPresenterImpl(
        ScreenViewsPresenterImpl instance) {
      ScreenViewsPresenterImpl_MembersInjector.injectHttpHeaders(instance, ScreenViewsModule_ProvidesHttpHeadersFactory.providesHttpHeaders(screenViewsModule));
      ScreenViewsPresenterImpl_MembersInjector.injectAnalytics(instance, ScreenViewsModule_ProvidesAnalyticsFactory.providesAnalytics(screenViewsModule));
      ScreenViewsPresenterImpl_MembersInjector.injectDatabaseBroadcaster(instance, ScreenViewsModule_ProvidesDatabaseBroadcasterFactory.providesDatabaseBroadcaster(screenViewsModule));
      ScreenViewsPresenterImpl_MembersInjector.injectSettings(instance, ScreenViewsModule_ProvidesSettingsFactory.providesSettings(screenViewsModule));
      ScreenViewsPresenterImpl_MembersInjector.injectFileUtils(instance, ScreenViewsModule_ProvidesFileUtilsFactory.providesFileUtils(screenViewsModule));
      ScreenViewsPresenterImpl_MembersInjector.injectHistory(instance, ScreenViewsModule_ProvidesHistoryFactory.providesHistory(screenViewsModule));
      ScreenViewsPresenterImpl_MembersInjector.injectPlatformSharedLogicView(instance, ScreenViewsModule_ProvidesPlatformSharedLogicViewFactory.providesPlatformSharedLogicView(screenViewsModule));
      // The presenter gets a screen views manager from the module, and
      // injectScreenViewsManagerImpl gives a manager a presenter; whether these end up referring
      // to each other depends on the module's providers.
      ScreenViewsPresenterImpl_MembersInjector.injectScreenViewsManager(instance, ScreenViewsModule_ProvidesScreenViewsManagerFactory.providesScreenViewsManager(screenViewsModule));
      ScreenViewsPresenterImpl_MembersInjector.injectMFireRx(instance, fireRx());
      return instance;
    }
  }

  public static final class Builder {
    private ScreenViewsModule screenViewsModule;

    private Builder() {
    }

    /**
     * Null is refused here with an exception, before build() is ever reached.
     */
    public Builder screenViewsModule(ScreenViewsModule screenViewsModule) {
      this.screenViewsModule = Preconditions.checkNotNull(screenViewsModule);
      return this;
    }

    /**
     * Throws if the module setter was skipped; otherwise wraps the module in a new component.
     */
    public ScreenViewsComponent build() {
      Preconditions.checkBuilderRequirement(screenViewsModule, ScreenViewsModule.class);
      return new ScreenViewsComponentImpl(screenViewsModule);
    }
  }
}
