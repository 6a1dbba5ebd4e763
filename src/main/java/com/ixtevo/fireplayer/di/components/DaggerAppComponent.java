/*
 * Implements AppComponent: a Builder takes one AppModule, and the built component injects App and
 * AppPresenterImpl with values from that module's provider methods. build must come after
 * appModule, or the requirement check fails. Each inject call asks the module's provider anew,
 * since nothing is cached here.
 */
package com.ixtevo.fireplayer.di.components;

import com.ixtevo.fireplayer.di.modules.AppModule;
import com.ixtevo.fireplayer.di.modules.AppModule_ProvidesAnalyticsFactory;
import com.ixtevo.fireplayer.di.modules.AppModule_ProvidesAppPresenterFactory;
import com.ixtevo.fireplayer.presenter.implementation.AppPresenterImpl;
import com.ixtevo.fireplayer.presenter.implementation.AppPresenterImpl_MembersInjector;
import com.ixtevo.fireplayer.view.App;
import com.ixtevo.fireplayer.view.App_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Builds the application component, which injects App and AppPresenterImpl from one AppModule.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class AppComponentImpl implements AppComponent {
    /**
     * The one module every injection reads from, fixed for the component's life.
     */
    private final AppModule appModule;

    private final AppComponentImpl appComponentImpl = this;

    private AppComponentImpl(AppModule appModuleParam) {
      this.appModule = appModuleParam;
    }

    @Override
    public void inject(App app) {
      injectApp(app);
    }

    @Override
    public void inject(AppPresenterImpl appPresenterImpl) {
      injectAppPresenterImpl(appPresenterImpl);
    }

    /**
     * Sets App's mPresenter field through its members injector, using the presenter AppModule
     * provides.
     */
    private App injectApp(App instance) {
      App_MembersInjector.injectMPresenter(
          instance, AppModule_ProvidesAppPresenterFactory.providesAppPresenter(appModule));
      return instance;
    }

    private AppPresenterImpl injectAppPresenterImpl(AppPresenterImpl instance) {
      AppPresenterImpl_MembersInjector.injectMAnalytics(
          instance, AppModule_ProvidesAnalyticsFactory.providesAnalytics(appModule));
      return instance;
    }
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects a null module immediately instead of at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Fails if appModule was never called, since every injection depends on the module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }
  }
}
