/*
 * Sets a TvHomeActivity's PlatformSharedLogicView field from a provider. injectMembers fetches one
 * value per call and passes it to the static injectMPlatformSharedLogicView, which can also be
 * used alone.
 */
package com.ixtevo.fireplayer.view.implementation;

import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvHomeActivity_MembersInjector implements MembersInjector<TvHomeActivity> {
  private final Provider<PlatformSharedLogicView> mPlatformSharedLogicViewProvider;

  public TvHomeActivity_MembersInjector(
      Provider<PlatformSharedLogicView> mPlatformSharedLogicViewProvider) {
    this.mPlatformSharedLogicViewProvider = mPlatformSharedLogicViewProvider;
  }

  public static MembersInjector<TvHomeActivity> create(
      Provider<PlatformSharedLogicView> mPlatformSharedLogicViewProvider) {
    return new TvHomeActivity_MembersInjector(mPlatformSharedLogicViewProvider);
  }

  @Override
  public void injectMembers(TvHomeActivity instance) {
    injectMPlatformSharedLogicView(instance, mPlatformSharedLogicViewProvider.get());
  }

  /**
   * Assigns straight to the activity field, so the field must stay non-private and in this package
   * for this to compile.
   */
  public static void injectMPlatformSharedLogicView(TvHomeActivity instance,
      PlatformSharedLogicView mPlatformSharedLogicView) {
    instance.mPlatformSharedLogicView = mPlatformSharedLogicView;
  }
}
