/*
 * Fills the five dependency fields of a PlatformSharedLogicViewImpl from javax.inject providers,
 * as a Dagger MembersInjector. The providers are captured once, either through the constructor or
 * through create. Each injectMembers call then pulls one value from every provider and writes it
 * into the matching field through the static inject helpers. Those helpers take the target
 * instance as a parameter, so they can also be called on their own to set a single field.
 */
package com.ixtevo.fireplayer.view.implementation;

import com.ixtevo.fireplayer.presenter.interfaces.PlatformSharedLogicPresenter;
import com.ixtevo.fireplayer.presenter.interfaces.PlayerPresenter;
import com.ixtevo.fireplayer.view.interfaces.CastView;
import com.ixtevo.fireplayer.view.interfaces.InterstitialView;
import com.ixtevo.fireplayer.view.interfaces.ScreenViewsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlatformSharedLogicViewImpl_MembersInjector
    implements MembersInjector<PlatformSharedLogicViewImpl> {
  /**
   * Providers are kept rather than values, so each injection asks for a value anew; whether the
   * same object comes back depends on the provider's own scoping.
   */
  private final Provider<PlayerPresenter> mPlayerPresenterProvider;

  private final Provider<PlatformSharedLogicPresenter> mPlatformSharedLogicPresenterProvider;

  private final Provider<InterstitialView> mInterstitialViewProvider;

  private final Provider<CastView> mCastViewProvider;

  private final Provider<ScreenViewsManager> mScreenViewsManagerProvider;

  public PlatformSharedLogicViewImpl_MembersInjector(
      Provider<PlayerPresenter> mPlayerPresenterProvider,
      Provider<PlatformSharedLogicPresenter> mPlatformSharedLogicPresenterProvider,
      Provider<InterstitialView> mInterstitialViewProvider,
      Provider<CastView> mCastViewProvider,
      Provider<ScreenViewsManager> mScreenViewsManagerProvider) {
    this.mPlayerPresenterProvider = mPlayerPresenterProvider;
    this.mPlatformSharedLogicPresenterProvider = mPlatformSharedLogicPresenterProvider;
    this.mInterstitialViewProvider = mInterstitialViewProvider;
    this.mCastViewProvider = mCastViewProvider;
    this.mScreenViewsManagerProvider = mScreenViewsManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor; the arguments keep the same order as the fields.
   */
  public static MembersInjector<PlatformSharedLogicViewImpl> create(
      Provider<PlayerPresenter> mPlayerPresenterProvider,
      Provider<PlatformSharedLogicPresenter> mPlatformSharedLogicPresenterProvider,
      Provider<InterstitialView> mInterstitialViewProvider,
      Provider<CastView> mCastViewProvider,
      Provider<ScreenViewsManager> mScreenViewsManagerProvider) {
    return new PlatformSharedLogicViewImpl_MembersInjector(mPlayerPresenterProvider, mPlatformSharedLogicPresenterProvider, mInterstitialViewProvider, mCastViewProvider, mScreenViewsManagerProvider);
  }

  /**
   * Fields are set in declaration order, and each provider's get() runs just before its
   * assignment, so an exception from one get() leaves the later fields unset.
   */
  @Override
  public void injectMembers(PlatformSharedLogicViewImpl instance) {
    injectMPlayerPresenter(instance, mPlayerPresenterProvider.get());
    injectMPlatformSharedLogicPresenter(instance, mPlatformSharedLogicPresenterProvider.get());
    injectMInterstitialView(instance, mInterstitialViewProvider.get());
    injectMCastView(instance, mCastViewProvider.get());
    injectMScreenViewsManager(instance, mScreenViewsManagerProvider.get());
  }

  /**
   * Writes the field directly, which compiles only because the target field is not private and
   * this class shares its package.
   */
  public static void injectMPlayerPresenter(PlatformSharedLogicViewImpl instance,
      PlayerPresenter mPlayerPresenter) {
    instance.mPlayerPresenter = mPlayerPresenter;
  }

  public static void injectMPlatformSharedLogicPresenter(PlatformSharedLogicViewImpl instance,
      PlatformSharedLogicPresenter mPlatformSharedLogicPresenter) {
    instance.mPlatformSharedLogicPresenter = mPlatformSharedLogicPresenter;
  }

  public static void injectMInterstitialView(PlatformSharedLogicViewImpl instance,
      InterstitialView mInterstitialView) {
    instance.mInterstitialView = mInterstitialView;
  }

  public static void injectMCastView(PlatformSharedLogicViewImpl instance, CastView mCastView) {
    instance.mCastView = mCastView;
  }

  public static void injectMScreenViewsManager(PlatformSharedLogicViewImpl instance,
      ScreenViewsManager mScreenViewsManager) {
    instance.mScreenViewsManager = mScreenViewsManager;
  }
}
