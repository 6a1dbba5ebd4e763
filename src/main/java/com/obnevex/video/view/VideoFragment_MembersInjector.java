/*
 * Fills the contentVideoPlayer field of a VideoFragment from a Dagger Provider: injectMembers
 * fetches a VideoPlayer on each call and passes it to the static injectContentVideoPlayer.
 */
package com.obnevex.video.view;

import com.obnevex.video.videoplayer.VideoPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFragment_MembersInjector
    implements MembersInjector<VideoFragment> {
  private final Provider<VideoPlayer> contentVideoPlayerProvider;

  public VideoFragment_MembersInjector(
      Provider<VideoPlayer> contentVideoPlayerProvider) {
    this.contentVideoPlayerProvider = contentVideoPlayerProvider;
  }

  public static MembersInjector<VideoFragment> create(
      Provider<VideoPlayer> contentVideoPlayerProvider) {
    return new VideoFragment_MembersInjector(contentVideoPlayerProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    injectContentVideoPlayer(instance, contentVideoPlayerProvider.get());
  }

  public static void injectContentVideoPlayer(VideoFragment instance,
      VideoPlayer contentVideoPlayer) {
    // Direct assignment means contentVideoPlayer must not be private in VideoFragment.
    instance.contentVideoPlayer = contentVideoPlayer;
  }
}
