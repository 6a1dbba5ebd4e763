/*
 * Fills the mPresenter field of a FavoritesFragment. create and the constructor only store the
 * provider; the presenter is obtained when injectMembers runs and is written by injectMPresenter.
 */
package com.ixtevo.fireplayer.view.implementation;

import com.ixtevo.fireplayer.presenter.interfaces.FavoritesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<FavoritesPresenter> mPresenterProvider;

  public FavoritesFragment_MembersInjector(Provider<FavoritesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FavoritesFragment> create(Provider<FavoritesPresenter> mPresenterProvider) {
    return new FavoritesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FavoritesFragment instance, FavoritesPresenter mPresenter) {
    // Direct field write, so mPresenter must stay non-final and visible to this package.
    instance.mPresenter = mPresenter;
  }
}
