/*
 * Wires the history screen: a Builder takes a required HistoryModule, and the resulting component
 * fills fields of a HistoryFragment and a HistoryPresenterImpl by calling the module's provider
 * methods through per-method factory classes. Nothing is cached, so every inject call asks the
 * module again for each dependency. The fragment only receives the presenter object the module
 * returns. That presenter's own fields are filled only when it is itself passed to
 * inject(HistoryPresenterImpl).
 */
package com.ixtevo.fireplayer.di.components;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.di.modules.HistoryModule;
import com.ixtevo.fireplayer.di.modules.HistoryModule_ProvidesAnalyticsFactory;
import com.ixtevo.fireplayer.di.modules.HistoryModule_ProvidesDatabaseBroadcasterFactory;
import com.ixtevo.fireplayer.di.modules.HistoryModule_ProvidesDownloadManagerFactory;
import com.ixtevo.fireplayer.di.modules.HistoryModule_ProvidesEditSourceTypeDialogViewFactory;
import com.ixtevo.fireplayer.di.modules.HistoryModule_ProvidesFireRxFactory;
import com.ixtevo.fireplayer.di.modules.HistoryModule_ProvidesGlobalPresentersFactory;
import com.ixtevo.fireplayer.di.modules.HistoryModule_ProvidesHistoryFactory;
import com.ixtevo.fireplayer.di.modules.HistoryModule_ProvidesHistoryPresenterFactory;
import com.ixtevo.fireplayer.di.modules.HistoryModule_ProvidesHistoryViewFactory;
import com.ixtevo.fireplayer.di.modules.HistoryModule_ProvidesHttpHeadersFactory;
import com.ixtevo.fireplayer.model.interfaces.DownloadManager;
import com.ixtevo.fireplayer.presenter.implementation.HistoryPresenterImpl;
import com.ixtevo.fireplayer.presenter.implementation.HistoryPresenterImpl_MembersInjector;
import com.ixtevo.fireplayer.view.implementation.HistoryFragment;
import com.ixtevo.fireplayer.view.implementation.HistoryFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHistoryFragmentComponent {
  private DaggerHistoryFragmentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class HistoryFragmentComponentImpl implements HistoryFragmentComponent {
    /**
     * The single source of every dependency; set once by the constructor and used by all
     * injections from this component.
     */
    private final HistoryModule historyModule;

    private final HistoryFragmentComponentImpl historyFragmentComponentImpl;

    /**
     * The component keeps a reference to itself in historyFragmentComponentImpl. Nothing reads
     * that field.
     */
    private HistoryFragmentComponentImpl(HistoryModule historyModuleParam) {
      this.historyFragmentComponentImpl = this;
      this.historyModule = historyModuleParam;
    }

    /**
     * Builds a DownloadManager from the module, first asking the module for an analytics object to
     * pass in; runs once per presenter injection.
     */
    private DownloadManager downloadManager() {
      return HistoryModule_ProvidesDownloadManagerFactory.providesDownloadManager(historyModule, HistoryModule_ProvidesAnalyticsFactory.providesAnalytics(historyModule));
    }

    /**
     * Same pattern as downloadManager(): analytics is requested again here rather than reused, so
     * whether both dependencies share one analytics object is up to the module.
     */
    private FireRx fireRx() {
      return HistoryModule_ProvidesFireRxFactory.providesFireRx(historyModule, HistoryModule_ProvidesAnalyticsFactory.providesAnalytics(historyModule));
    }

    @Override
    public void inject(HistoryFragment historyFragment) {
      injectHistoryFragment(historyFragment);
    }

    @Override
    public void inject(HistoryPresenterImpl historyPresenterImpl) {
      injectHistoryPresenterImpl(historyPresenterImpl);
    }

    /**
     * Sets only the presenter field; the public inject ignores the returned instance.
     */
    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      HistoryFragment_MembersInjector.injectMPresenter(instance, HistoryModule_ProvidesHistoryPresenterFactory.providesHistoryPresenter(historyModule));
      return instance;
    }

    /**
     * Fills nine fields in the listed order, each from a fresh module call; downloadManager() and
     * fireRx() each make their own analytics request, so one presenter injection calls
     * providesAnalytics twice.
     */
    private HistoryPresenterImpl injectHistoryPresenterImpl(HistoryPresenterImpl instance) {
      // The TV flag is read straight from the module rather than through a factory class.
      HistoryPresenterImpl_MembersInjector.injectMIsTv(instance, historyModule.providesIsTv());
      HistoryPresenterImpl_MembersInjector.injectMDatabaseBroadcaster(instance, HistoryModule_ProvidesDatabaseBroadcasterFactory.providesDatabaseBroadcaster(historyModule));
      HistoryPresenterImpl_MembersInjector.injectMHistory(instance, HistoryModule_ProvidesHistoryFactory.providesHistory(historyModule));
      HistoryPresenterImpl_MembersInjector.injectMHttpHeaders(instance, HistoryModule_ProvidesHttpHeadersFactory.providesHttpHeaders(historyModule));
      HistoryPresenterImpl_MembersInjector.injectMGlobalViews(instance, HistoryModule_ProvidesGlobalPresentersFactory.providesGlobalPresenters(historyModule));
      HistoryPresenterImpl_MembersInjector.injectMDownloadManager(instance, downloadManager());
      HistoryPresenterImpl_MembersInjector.injectMEditOpenConfigurationDialogs(instance, HistoryModule_ProvidesEditSourceTypeDialogViewFactory.providesEditSourceTypeDialogView(historyModule));
      HistoryPresenterImpl_MembersInjector.injectMHistoryView(instance, HistoryModule_ProvidesHistoryViewFactory.providesHistoryView(historyModule));
      HistoryPresenterImpl_MembersInjector.injectMFireRx(instance, fireRx());
      return instance;
    }
  }

  public static final class Builder {
    private HistoryModule historyModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException; calling it again replaces the earlier
     * module.
     */
    public Builder historyModule(HistoryModule historyModule) {
      this.historyModule = Preconditions.checkNotNull(historyModule);
      return this;
    }

    /**
     * Throws IllegalStateException if historyModule was never set. Each call makes a new
     * component, but all of them share the module instance held by this builder.
     */
    public HistoryFragmentComponent build() {
      Preconditions.checkBuilderRequirement(historyModule, HistoryModule.class);
      return new HistoryFragmentComponentImpl(historyModule);
    }
  }
}
