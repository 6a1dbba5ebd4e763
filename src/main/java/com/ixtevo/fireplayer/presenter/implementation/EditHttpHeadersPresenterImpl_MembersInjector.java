/*
 * Supplies an EditHttpHeadersPresenterImpl with its HTTP headers model, analytics, view and FireRx
 * by pulling one value from each stored provider and assigning it straight to the presenter's
 * field. Create and the constructor only capture the four providers, so the values are whatever
 * the bindings yield at the moment injectMembers is called. Calling injectMembers again on the
 * same instance queries every provider again and overwrites all four fields.
 */
package com.ixtevo.fireplayer.presenter.implementation;

import com.ixtevo.fire_rx.FireRx;
import com.ixtevo.fireplayer.model.interfaces.Analytics;
import com.ixtevo.fireplayer.model.interfaces.HttpHeaders;
import com.ixtevo.fireplayer.view.interfaces.EditHttpHeadersView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditHttpHeadersPresenterImpl_MembersInjector implements MembersInjector<EditHttpHeadersPresenterImpl> {
  private final Provider<HttpHeaders> mHttpHeadersProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<EditHttpHeadersView> mEditHttpHeadersViewProvider;

  private final Provider<FireRx> mFireRxProvider;

  public EditHttpHeadersPresenterImpl_MembersInjector(
      Provider<HttpHeaders> mHttpHeadersProvider, Provider<Analytics> mAnalyticsProvider,
      Provider<EditHttpHeadersView> mEditHttpHeadersViewProvider,
      Provider<FireRx> mFireRxProvider) {

    this.mHttpHeadersProvider = mHttpHeadersProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mEditHttpHeadersViewProvider = mEditHttpHeadersViewProvider;
    this.mFireRxProvider = mFireRxProvider;
  }

  public static MembersInjector<EditHttpHeadersPresenterImpl> create(
      Provider<HttpHeaders> mHttpHeadersProvider, Provider<Analytics> mAnalyticsProvider,
      Provider<EditHttpHeadersView> mEditHttpHeadersViewProvider,
      Provider<FireRx> mFireRxProvider) {

    return new EditHttpHeadersPresenterImpl_MembersInjector(mHttpHeadersProvider, mAnalyticsProvider, mEditHttpHeadersViewProvider, mFireRxProvider);
  }

  @Override
  public void injectMembers(EditHttpHeadersPresenterImpl instance) {

    // The headers model is assigned before the view, so a failure from a later provider's get
    // leaves the earlier fields set and the rest untouched.
    injectMHttpHeaders(instance, mHttpHeadersProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMEditHttpHeadersView(instance, mEditHttpHeadersViewProvider.get());
    injectMFireRx(instance, mFireRxProvider.get());
  }

  /**
   * Each static inject method writes one field with no checks, so passing null simply clears that
   * field.
   */
  public static void injectMHttpHeaders(EditHttpHeadersPresenterImpl instance,
      HttpHeaders mHttpHeaders) {

    instance.mHttpHeaders = mHttpHeaders;
  }

  public static void injectMAnalytics(EditHttpHeadersPresenterImpl instance,
      Analytics mAnalytics) {

    instance.mAnalytics = mAnalytics;
  }

  public static void injectMEditHttpHeadersView(EditHttpHeadersPresenterImpl instance,
      EditHttpHeadersView mEditHttpHeadersView) {

    instance.mEditHttpHeadersView = mEditHttpHeadersView;
  }

  public static void injectMFireRx(EditHttpHeadersPresenterImpl instance, FireRx mFireRx) {

    instance.mFireRx = mFireRx;
  }
}
