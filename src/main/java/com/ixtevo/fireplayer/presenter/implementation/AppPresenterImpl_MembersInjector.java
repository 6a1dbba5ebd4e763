/*
 * Sets the Analytics field of an AppPresenterImpl from a Provider. The constructor or create only
 * stores the provider. Each injectMembers call asks the provider for a value at that moment and
 * hands it to the static injectMAnalytics, which writes the presenter's field directly.
 */
package com.ixtevo.fireplayer.presenter.implementation;

import com.ixtevo.fireplayer.model.interfaces.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppPresenterImpl_MembersInjector implements MembersInjector<AppPresenterImpl> {
  private final Provider<Analytics> mAnalyticsProvider;

  public AppPresenterImpl_MembersInjector(Provider<Analytics> mAnalyticsProvider) {

    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<AppPresenterImpl> create(Provider<Analytics> mAnalyticsProvider) {

    return new AppPresenterImpl_MembersInjector(mAnalyticsProvider);
  }

  @Override
  public void injectMembers(AppPresenterImpl instance) {

    injectMAnalytics(instance, mAnalyticsProvider.get());
  }

  public static void injectMAnalytics(AppPresenterImpl instance, Analytics mAnalytics) {

    instance.mAnalytics = mAnalytics;
  }
}
