/*
 * Fills the mPlatformSharedLogicView field of a HomeActivity. The provider is kept from
 * construction, and each injectMembers call gets a value from it and writes it through the static
 * injectMPlatformSharedLogicView, which can also set the field without a provider.
 */
package com.ixtevo.fireplayer.view.implementation;

import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<PlatformSharedLogicView> mPlatformSharedLogicViewProvider;

  public HomeActivity_MembersInjector(Provider<PlatformSharedLogicView> mPlatformSharedLogicViewProvider) {
    this.mPlatformSharedLogicViewProvider = mPlatformSharedLogicViewProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<PlatformSharedLogicView> mPlatformSharedLogicViewProvider) {
    return new HomeActivity_MembersInjector(mPlatformSharedLogicViewProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The field stays unset until this runs, so the activity must not read it earlier.
    injectMPlatformSharedLogicView(instance, mPlatformSharedLogicViewProvider.get());
  }

  public static void injectMPlatformSharedLogicView(HomeActivity instance, PlatformSharedLogicView mPlatformSharedLogicView) {
    instance.mPlatformSharedLogicView = mPlatformSharedLogicView;
  }
}
