/*
 * Supplies the shared platform view object to the phone and TV home activities. The Builder
 * requires a HomeActivityModule, and each of the component's two inject methods sets one field
 * from it. Both activity types get their value from the same provider, and each injection calls
 * that provider anew, since no result is kept.
 */
package com.ixtevo.fireplayer.di.components;

import com.ixtevo.fireplayer.di.modules.HomeActivityModule;
import com.ixtevo.fireplayer.di.modules.HomeActivityModule_ProvidesAppViewFactory;
import com.ixtevo.fireplayer.view.implementation.HomeActivity;
import com.ixtevo.fireplayer.view.implementation.HomeActivity_MembersInjector;
import com.ixtevo.fireplayer.view.implementation.TvHomeActivity;
import com.ixtevo.fireplayer.view.implementation.TvHomeActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHomeActivityComponent {
  private DaggerHomeActivityComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class HomeActivityComponentImpl implements HomeActivityComponent {
    private final HomeActivityModule homeActivityModule;

    private final HomeActivityComponentImpl homeActivityComponentImpl;

    /**
     * The stored self-reference is never read.
     */
    private HomeActivityComponentImpl(HomeActivityModule homeActivityModuleParam) {
      this.homeActivityComponentImpl = this;
      this.homeActivityModule = homeActivityModuleParam;
    }

    @Override
    public void inject(HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }

    @Override
    public void injectTv(TvHomeActivity homeActivity) {
      injectTvHomeActivity(homeActivity);
    }

    /**
     * Both this and injectTvHomeActivity use providesAppView, so phone and TV screens differ only
     * in which activity class is filled.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectMPlatformSharedLogicView(instance, HomeActivityModule_ProvidesAppViewFactory.providesAppView(homeActivityModule));
      return instance;
    }

    private TvHomeActivity injectTvHomeActivity(TvHomeActivity instance) {
      TvHomeActivity_MembersInjector.injectMPlatformSharedLogicView(instance, HomeActivityModule_ProvidesAppViewFactory.providesAppView(homeActivityModule));
      return instance;
    }
  }

  public static final class Builder {
    private HomeActivityModule homeActivityModule;

    private Builder() {
    }

    /**
     * A null module fails here with NullPointerException rather than later at build().
     */
    public Builder homeActivityModule(HomeActivityModule homeActivityModule) {
      this.homeActivityModule = Preconditions.checkNotNull(homeActivityModule);
      return this;
    }

    /**
     * Throws IllegalStateException when homeActivityModule was not set; repeated calls return
     * separate components over one module.
     */
    public HomeActivityComponent build() {
      Preconditions.checkBuilderRequirement(homeActivityModule, HomeActivityModule.class);
      return new HomeActivityComponentImpl(homeActivityModule);
    }
  }
}
