/*
 * Sets a PlaylistFragment's presenter field from a PlaylistPresenter provider. injectMembers asks
 * the provider for a value on every run and passes it to the static injectMPresenter, which
 * assigns the field directly and can also be used alone.
 */
package com.ixtevo.fireplayer.view.implementation;

import com.ixtevo.fireplayer.presenter.interfaces.PlaylistPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistFragment_MembersInjector implements MembersInjector<PlaylistFragment> {
  private final Provider<PlaylistPresenter> mPresenterProvider;

  public PlaylistFragment_MembersInjector(Provider<PlaylistPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlaylistFragment> create(
      Provider<PlaylistPresenter> mPresenterProvider) {
    return new PlaylistFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlaylistFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PlaylistFragment instance, PlaylistPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
