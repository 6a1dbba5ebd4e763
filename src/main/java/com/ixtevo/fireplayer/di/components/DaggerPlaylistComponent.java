/*
 * Supplies the playlist screen from one PlaylistModule. A PlaylistComponent injects the presenter
 * into PlaylistFragment and ten collaborators into PlaylistPresenterImpl. Callers go through
 * builder(), set the module, call build(), and then call inject on each object they created
 * themselves. Every dependency is fetched from the module at injection time through its static
 * factory helpers, and the component caches nothing.
 */
package com.ixtevo.fireplayer.di.components;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.di.modules.PlaylistModule;
import com.ixtevo.fireplayer.di.modules.PlaylistModule_ProvidesAdsFactory;
import com.ixtevo.fireplayer.di.modules.PlaylistModule_ProvidesAnalyticsFactory;
import com.ixtevo.fireplayer.di.modules.PlaylistModule_ProvidesDatabaseBroadcasterFactory;
import com.ixtevo.fireplayer.di.modules.PlaylistModule_ProvidesDownloadManagerFactory;
import com.ixtevo.fireplayer.di.modules.PlaylistModule_ProvidesFireRxFactory;
import com.ixtevo.fireplayer.di.modules.PlaylistModule_ProvidesGlobalViewsFactory;
import com.ixtevo.fireplayer.di.modules.PlaylistModule_ProvidesHistoryFactory;
import com.ixtevo.fireplayer.di.modules.PlaylistModule_ProvidesPlaylistParserFactory;
import com.ixtevo.fireplayer.di.modules.PlaylistModule_ProvidesPlaylistPresenterFactory;
import com.ixtevo.fireplayer.di.modules.PlaylistModule_ProvidesPlaylistViewFactory;
import com.ixtevo.fireplayer.model.interfaces.DownloadManager;
import com.ixtevo.fireplayer.presenter.implementation.PlaylistPresenterImpl;
import com.ixtevo.fireplayer.presenter.implementation.PlaylistPresenterImpl_MembersInjector;
import com.ixtevo.fireplayer.view.implementation.PlaylistFragment;
import com.ixtevo.fireplayer.view.implementation.PlaylistFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPlaylistComponent {
  private DaggerPlaylistComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class PlaylistComponentImpl implements PlaylistComponent {
    private final PlaylistModule playlistModule;

    private final PlaylistComponentImpl playlistComponentImpl = this;

    private PlaylistComponentImpl(PlaylistModule playlistModuleParam) {
      this.playlistModule = playlistModuleParam;
    }

    /**
     * The download manager provider takes analytics, so the module's analytics provider is called
     * first and its result is handed on; nothing is kept between calls.
     */
    private DownloadManager downloadManager() {
      return PlaylistModule_ProvidesDownloadManagerFactory.providesDownloadManager(playlistModule, PlaylistModule_ProvidesAnalyticsFactory.providesAnalytics(playlistModule));
    }

    /**
     * Same shape as downloadManager(): analytics is asked for again rather than reused.
     */
    private FireRx fireRx() {
      return PlaylistModule_ProvidesFireRxFactory.providesFireRx(playlistModule, PlaylistModule_ProvidesAnalyticsFactory.providesAnalytics(playlistModule));
    }

    @Override
    public void inject(PlaylistFragment playlistFragment) {
      injectPlaylistFragment(playlistFragment);
    }

    @Override
    public void inject(PlaylistPresenterImpl playlistPresenterImpl) {
      injectPlaylistPresenterImpl(playlistPresenterImpl);
    }

    /**
     * Only the presenter field is set on the fragment.
     */
    private PlaylistFragment injectPlaylistFragment(PlaylistFragment instance) {
      PlaylistFragment_MembersInjector.injectMPresenter(instance, PlaylistModule_ProvidesPlaylistPresenterFactory.providesPlaylistPresenter(playlistModule));
      return instance;
    }

    /**
     * Injects the TV flag, parser, database broadcaster, history, global views, analytics, ads,
     * download manager, view and FireRx in that order. Because downloadManager() and fireRx() each
     * request analytics, one injection runs the analytics provider three times.
     */
    private PlaylistPresenterImpl injectPlaylistPresenterImpl(PlaylistPresenterImpl instance) {
      PlaylistPresenterImpl_MembersInjector.injectMIsTv(instance, playlistModule.providesIsTv());
      PlaylistPresenterImpl_MembersInjector.injectMPlayListParser(instance, PlaylistModule_ProvidesPlaylistParserFactory.providesPlaylistParser(playlistModule));
      PlaylistPresenterImpl_MembersInjector.injectMDatabaseBroadcaster(instance, PlaylistModule_ProvidesDatabaseBroadcasterFactory.providesDatabaseBroadcaster(playlistModule));
      PlaylistPresenterImpl_MembersInjector.injectMHistory(instance, PlaylistModule_ProvidesHistoryFactory.providesHistory(playlistModule));
      PlaylistPresenterImpl_MembersInjector.injectMGlobalViews(instance, PlaylistModule_ProvidesGlobalViewsFactory.providesGlobalViews(playlistModule));
      PlaylistPresenterImpl_MembersInjector.injectMAnalytics(instance, PlaylistModule_ProvidesAnalyticsFactory.providesAnalytics(playlistModule));
      PlaylistPresenterImpl_MembersInjector.injectMAds(instance, PlaylistModule_ProvidesAdsFactory.providesAds(playlistModule));
      PlaylistPresenterImpl_MembersInjector.injectMDownloadManager(instance, downloadManager());
      PlaylistPresenterImpl_MembersInjector.injectMPlaylistView(instance, PlaylistModule_ProvidesPlaylistViewFactory.providesPlaylistView(playlistModule));
      PlaylistPresenterImpl_MembersInjector.injectMFireRx(instance, fireRx());
      return instance;
    }
  }

  public static final class Builder {
    private PlaylistModule playlistModule;

    private Builder() {
    }

    /**
     * A null module throws here at once instead of at build time.
     */
    public Builder playlistModule(PlaylistModule playlistModule) {
      this.playlistModule = Preconditions.checkNotNull(playlistModule);
      return this;
    }

    /**
     * Requires the module set above and otherwise fails; calling build() twice produces two
     * components over the same module.
     */
    public PlaylistComponent build() {
      Preconditions.checkBuilderRequirement(playlistModule, PlaylistModule.class);
      return new PlaylistComponentImpl(playlistModule);
    }
  }
}
