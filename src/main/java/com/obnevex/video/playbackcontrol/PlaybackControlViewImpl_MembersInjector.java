/*
 * Fills the mPresenter field of a PlaybackControlViewImpl from a Dagger Provider: injectMembers
 * fetches a presenter and passes it to the static injectMPresenter, which callers may also use
 * directly.
 */
package com.obnevex.video.playbackcontrol;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackControlViewImpl_MembersInjector
    implements MembersInjector<PlaybackControlViewImpl> {
  private final Provider<PlaybackControlPresenter> mPresenterProvider;

  public PlaybackControlViewImpl_MembersInjector(
      Provider<PlaybackControlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlaybackControlViewImpl> create(
      Provider<PlaybackControlPresenter> mPresenterProvider) {
    return new PlaybackControlViewImpl_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlaybackControlViewImpl instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PlaybackControlViewImpl instance,
      PlaybackControlPresenter mPresenter) {
    // Assigns the field directly, so mPresenter must not be private to the view.
    instance.mPresenter = mPresenter;
  }
}
