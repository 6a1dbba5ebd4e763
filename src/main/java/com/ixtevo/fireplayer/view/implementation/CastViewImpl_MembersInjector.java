/*
 * Fills the castPresenter field of a CastViewImpl. The provider is stored at construction, and
 * each injectMembers call takes a fresh value from it and writes it through injectCastPresenter,
 * which can also be called on its own.
 */
package com.ixtevo.fireplayer.view.implementation;

import com.ixtevo.fireplayer.presenter.interfaces.CastPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CastViewImpl_MembersInjector implements MembersInjector<CastViewImpl> {
  private final Provider<CastPresenter> castPresenterProvider;

  public CastViewImpl_MembersInjector(Provider<CastPresenter> castPresenterProvider) {
    this.castPresenterProvider = castPresenterProvider;
  }

  public static MembersInjector<CastViewImpl> create(Provider<CastPresenter> castPresenterProvider) {
    return new CastViewImpl_MembersInjector(castPresenterProvider);
  }

  @Override
  public void injectMembers(CastViewImpl instance) {
    // Whether this yields a new or a shared presenter is decided by the provider.
    injectCastPresenter(instance, castPresenterProvider.get());
  }

  public static void injectCastPresenter(CastViewImpl instance, CastPresenter castPresenter) {
    instance.castPresenter = castPresenter;
  }
}
