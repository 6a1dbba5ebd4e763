/*
 * Populates a GlobalHeadersPresenterImpl with a TV flag, the HTTP headers model, analytics, ads,
 * its view and FireRx. The constructor and create just retain the six providers. injectMembers is
 * the only place the providers are queried: it fetches one value from each in a fixed order and
 * hands it to a static method that assigns the matching field. The static methods are public, so a
 * single field can also be set directly without an injector.
 */
package com.ixtevo.fireplayer.presenter.implementation;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Ads;
import com.ixtevo.fireplayer.model.interfaces.Analytics;
import com.ixtevo.fireplayer.model.interfaces.HttpHeaders;
import com.ixtevo.fireplayer.view.interfaces.GlobalHeadersView;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class GlobalHeadersPresenterImpl_MembersInjector implements MembersInjector<GlobalHeadersPresenterImpl> {
  /**
   * Supplies the flag bound under the name isTv, as the qualifier on injectMIsTv indicates.
   */
  private final Provider<Boolean> mIsTvProvider;

  private final Provider<HttpHeaders> mHttpHeadersProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<Ads> mAdsProvider;

  private final Provider<GlobalHeadersView> mGlobalHeadersViewProvider;

  private final Provider<FireRx> mFireRxProvider;

  public GlobalHeadersPresenterImpl_MembersInjector(Provider<Boolean> mIsTvProvider,
      Provider<HttpHeaders> mHttpHeadersProvider, Provider<Analytics> mAnalyticsProvider,
      Provider<Ads> mAdsProvider, Provider<GlobalHeadersView> mGlobalHeadersViewProvider,
      Provider<FireRx> mFireRxProvider) {

    this.mIsTvProvider = mIsTvProvider;
    this.mHttpHeadersProvider = mHttpHeadersProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mAdsProvider = mAdsProvider;
    this.mGlobalHeadersViewProvider = mGlobalHeadersViewProvider;
    this.mFireRxProvider = mFireRxProvider;
  }

  public static MembersInjector<GlobalHeadersPresenterImpl> create(Provider<Boolean> mIsTvProvider,
      Provider<HttpHeaders> mHttpHeadersProvider, Provider<Analytics> mAnalyticsProvider,
      Provider<Ads> mAdsProvider, Provider<GlobalHeadersView> mGlobalHeadersViewProvider,
      Provider<FireRx> mFireRxProvider) {

    return new GlobalHeadersPresenterImpl_MembersInjector(mIsTvProvider, mHttpHeadersProvider, mAnalyticsProvider, mAdsProvider, mGlobalHeadersViewProvider, mFireRxProvider);
  }

  @Override
  public void injectMembers(GlobalHeadersPresenterImpl instance) {

    // Unboxing happens as the value is passed to injectMIsTv, so a null from this provider throws
    // before any field is assigned; a failure further down leaves the fields above it already set.
    injectMIsTv(instance, mIsTvProvider.get());
    injectMHttpHeaders(instance, mHttpHeadersProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMAds(instance, mAdsProvider.get());
    injectMGlobalHeadersView(instance, mGlobalHeadersViewProvider.get());
    injectMFireRx(instance, mFireRxProvider.get());
  }

  /**
   * Taking a primitive boolean means a direct caller cannot store null in the flag.
   */
  @Named("isTv")
  public static void injectMIsTv(GlobalHeadersPresenterImpl instance, boolean mIsTv) {

    instance.mIsTv = mIsTv;
  }

  public static void injectMHttpHeaders(GlobalHeadersPresenterImpl instance,
      HttpHeaders mHttpHeaders) {

    instance.mHttpHeaders = mHttpHeaders;
  }

  public static void injectMAnalytics(GlobalHeadersPresenterImpl instance, Analytics mAnalytics) {

    instance.mAnalytics = mAnalytics;
  }

  /**
   * Like the other setters, this assigns without validation, so passing null clears the field.
   */
  public static void injectMAds(GlobalHeadersPresenterImpl instance, Ads mAds) {

    instance.mAds = mAds;
  }

  public static void injectMGlobalHeadersView(GlobalHeadersPresenterImpl instance,
      GlobalHeadersView mGlobalHeadersView) {

    instance.mGlobalHeadersView = mGlobalHeadersView;
  }

  public static void injectMFireRx(GlobalHeadersPresenterImpl instance, FireRx mFireRx) {

    instance.mFireRx = mFireRx;
  }
}
