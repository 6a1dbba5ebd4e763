/*
 * Wires the favorites screen: a FavoritesFragment gets its presenter, and a FavoritesPresenterImpl
 * gets nine fields. These are a TV flag, history, a database broadcaster, HTTP headers, global
 * views, a dialog view, a download manager, the favorites view and a FireRx. All of them come from
 * the single FavoritesModule given to the Builder. Values are requested from the module on every
 * inject, and the component caches none of them.
 */
package com.ixtevo.fireplayer.di.components;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.di.modules.FavoritesModule;
import com.ixtevo.fireplayer.di.modules.FavoritesModule_ProvidesAnalyticsFactory;
import com.ixtevo.fireplayer.di.modules.FavoritesModule_ProvidesDatabaseBroadcasterFactory;
import com.ixtevo.fireplayer.di.modules.FavoritesModule_ProvidesDownloadManagerFactory;
import com.ixtevo.fireplayer.di.modules.FavoritesModule_ProvidesEditSourceTypeDialogViewFactory;
import com.ixtevo.fireplayer.di.modules.FavoritesModule_ProvidesFavoritesPresenterFactory;
import com.ixtevo.fireplayer.di.modules.FavoritesModule_ProvidesFavoritesViewFactory;
import com.ixtevo.fireplayer.di.modules.FavoritesModule_ProvidesFireRxFactory;
import com.ixtevo.fireplayer.di.modules.FavoritesModule_ProvidesGlobalViewsFactory;
import com.ixtevo.fireplayer.di.modules.FavoritesModule_ProvidesHistoryFactory;
import com.ixtevo.fireplayer.di.modules.FavoritesModule_ProvidesHttpHeadersFactory;
import com.ixtevo.fireplayer.model.interfaces.DownloadManager;
import com.ixtevo.fireplayer.presenter.implementation.FavoritesPresenterImpl;
import com.ixtevo.fireplayer.presenter.implementation.FavoritesPresenterImpl_MembersInjector;
import com.ixtevo.fireplayer.view.implementation.FavoritesFragment;
import com.ixtevo.fireplayer.view.implementation.FavoritesFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFavoritesComponent {
  private DaggerFavoritesComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class FavoritesComponentImpl implements FavoritesComponent {
    private final FavoritesModule favoritesModule;

    private final FavoritesComponentImpl favoritesComponentImpl = this;

    private FavoritesComponentImpl(FavoritesModule favoritesModuleParam) {
      this.favoritesModule = favoritesModuleParam;
    }

    /**
     * The download manager is built from the module plus an analytics value, which is obtained by
     * a separate providesAnalytics call.
     */
    private DownloadManager downloadManager() {
      return FavoritesModule_ProvidesDownloadManagerFactory.providesDownloadManager(
          favoritesModule,
          FavoritesModule_ProvidesAnalyticsFactory.providesAnalytics(favoritesModule));
    }

    /**
     * Like downloadManager(), this makes its own providesAnalytics call. One presenter injection
     * therefore asks the module for analytics twice, and the presenter itself never gets analytics
     * as a field.
     */
    private FireRx fireRx() {
      return FavoritesModule_ProvidesFireRxFactory.providesFireRx(
          favoritesModule, FavoritesModule_ProvidesAnalyticsFactory.providesAnalytics(favoritesModule));
    }

    @Override
    public void inject(FavoritesFragment favoritesFragment) {
      injectFavoritesFragment(favoritesFragment);
    }

    @Override
    public void inject(FavoritesPresenterImpl favoritesPresenterImpl) {
      injectFavoritesPresenterImpl(favoritesPresenterImpl);
    }

    /**
     * The fragment only receives a presenter, and that presenter comes from the module rather than
     * from this component.
     */
    private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
      FavoritesFragment_MembersInjector.injectMPresenter(
          instance, FavoritesModule_ProvidesFavoritesPresenterFactory.providesFavoritesPresenter(favoritesModule));
      return instance;
    }

    /**
     * Fields are filled in a fixed order, ending with the view and FireRx. Each value is a fresh
     * module call, except the TV flag, which is read through the module method directly.
     */
    private FavoritesPresenterImpl injectFavoritesPresenterImpl(FavoritesPresenterImpl instance) {
      FavoritesPresenterImpl_MembersInjector.injectMIsTv(instance, favoritesModule.providesIsTv());
      FavoritesPresenterImpl_MembersInjector.injectMHistory(
          instance, FavoritesModule_ProvidesHistoryFactory.providesHistory(favoritesModule));
      FavoritesPresenterImpl_MembersInjector.injectMDatabaseBroadcaster(
          instance, FavoritesModule_ProvidesDatabaseBroadcasterFactory.providesDatabaseBroadcaster(favoritesModule));
      FavoritesPresenterImpl_MembersInjector.injectMHttpHeaders(
          instance, FavoritesModule_ProvidesHttpHeadersFactory.providesHttpHeaders(favoritesModule));
      FavoritesPresenterImpl_MembersInjector.injectMGlobalViews(
          instance, FavoritesModule_ProvidesGlobalViewsFactory.providesGlobalViews(favoritesModule));
      // The field named for open-configuration dialogs is filled with the module's
      // edit-source-type dialog view.
      FavoritesPresenterImpl_MembersInjector.injectMEditOpenConfigurationDialogs(
          instance,
          FavoritesModule_ProvidesEditSourceTypeDialogViewFactory.providesEditSourceTypeDialogView(favoritesModule));
      FavoritesPresenterImpl_MembersInjector.injectMDownloadManager(instance, downloadManager());
      FavoritesPresenterImpl_MembersInjector.injectMFavoritesView(
          instance, FavoritesModule_ProvidesFavoritesViewFactory.providesFavoritesView(favoritesModule));
      FavoritesPresenterImpl_MembersInjector.injectMFireRx(instance, fireRx());
      return instance;
    }
  }

  public static final class Builder {
    private FavoritesModule favoritesModule;

    private Builder() {}

    /**
     * Null is refused immediately with NullPointerException.
     */
    public Builder favoritesModule(FavoritesModule favoritesModule) {
      this.favoritesModule = Preconditions.checkNotNull(favoritesModule);
      return this;
    }

    /**
     * Throws IllegalStateException if favoritesModule was never set, because this builder creates
     * no default.
     */
    public FavoritesComponent build() {
      Preconditions.checkBuilderRequirement(favoritesModule, FavoritesModule.class);
      return new FavoritesComponentImpl(favoritesModule);
    }
  }
}
