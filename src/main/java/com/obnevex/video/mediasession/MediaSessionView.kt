/*
 * Callbacks the media session presenter uses to report key input and focus loss.
 */
package com.obnevex.video.mediasession

internal interface MediaSessionView {
   fun playKeyEntered()
   fun pauseKeyEntered()
   fun playPauseKeyEntered()
   fun onAudioFocusLost()
}
