/*
 * Connects a video screen to an Android media session and to audio focus. start must run first: it
 * creates the session with the title as metadata, routes media buttons and transport controls to
 * MediaSessionView, binds a controller to the activity and requests focus. onResume and onPause
 * decide whether button presses are handled, the onVideo methods publish playback state, and
 * onDestroy releases the session and the focus.
 */
package com.obnevex.video.mediasession

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent

import com.ixtevo.logutils.logD

internal class MediaSessionPresenterImpl(private val activity: Activity, private val mediaSessionView: MediaSessionView, private val title: String): MediaSessionPresenter{

   /**
    * Null until start runs, so the ?. calls elsewhere do nothing before then.
    */
   private var mMediaSession: MediaSessionCompat? = null
   /**
    * Set by onResume and cleared by onPause; while it is false, media button presses are
    * swallowed.
    */
   private var isActive: Boolean = false
   private lateinit var mFocusRequest: AudioFocusRequest
   private lateinit var mAudioManager: AudioManager
   private var mFocusChangeListener: AudioManager.OnAudioFocusChangeListener? = null


   override fun start() {

      mMediaSession = MediaSessionCompat(activity, "Fire Player")

      val metaData = MediaMetadataCompat.Builder()
                                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                                        .build()

      mMediaSession?.setMetadata(metaData)

      // Passing null registers no receiver for media buttons that arrive while the session is
      // inactive.
      mMediaSession?.setMediaButtonReceiver(null)

      val callback = object : MediaSessionCompat.Callback() {
         override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
            // Returning true marks the event as handled, so the base callback never turns a button
            // press into onPlay or onPause; those fire only from transport controls.
            if(!isActive){
               return true
            }
            val extra: KeyEvent? = mediaButtonEvent?.getParcelableExtra(Intent.EXTRA_KEY_EVENT)
            // Only key-down is acted on, so a press and release toggle once. Every listed confirm
            // or play/pause key maps to a toggle, and any other key is only logged.
            if (extra?.action == KeyEvent.ACTION_DOWN) {
               when (extra.keyCode) {
                  KeyEvent.KEYCODE_DPAD_CENTER,
                  KeyEvent.KEYCODE_ENTER,
                  KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                  KeyEvent.KEYCODE_BUTTON_A,
                  KeyEvent.KEYCODE_NUMPAD_ENTER,
                  KeyEvent.KEYCODE_BUTTON_START,
                  KeyEvent.KEYCODE_BUTTON_SELECT -> {
                     mediaSessionView.playPauseKeyEntered()
                  }
               }
               logD("KEY enter ${extra.keyCode}")
            }
            return true
         }

         override fun onPlay() {
            super.onPlay()
            mediaSessionView.playKeyEntered()
         }

         override fun onPause() {
            super.onPause()
            mediaSessionView.pauseKeyEntered()
         }
      }

      mMediaSession?.setCallback(callback)

      // Attaching the controller to the activity lets the activity's media key presses be
      // dispatched to this session.
      val mediaController =

         MediaControllerCompat(activity, mMediaSession as MediaSessionCompat)
      MediaControllerCompat.setMediaController(activity, mediaController)

      mAudioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager

      // Only a permanent loss is reported; transient or ducking losses are ignored.
      val afChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
         if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            mediaSessionView.onAudioFocusLost()
         }
      }
      mFocusChangeListener = afChangeListener

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         // Requests full focus for movie playback and accepts a delayed grant, with focus changes
         // delivered on the main thread.
         mFocusRequest =
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
               .setAudioAttributes(
                  AudioAttributes.Builder()
                     .setUsage(AudioAttributes.USAGE_MEDIA)
                     .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                     .build()
               )
               .setAcceptsDelayedFocusGain(true)
               .setOnAudioFocusChangeListener(afChangeListener, Handler(Looper.getMainLooper()))
               .build()

         mAudioManager.requestAudioFocus(mFocusRequest)

      } else {

         mAudioManager.requestAudioFocus(
            afChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
         )
      }
   }

   override fun onResume() {
      isActive = true
   }

   override fun onPause() {
      isActive = false
   }

   override fun onDestroy() {
      // The session is deactivated before release; after this the presenter must not be started
      // again without a new start call. The audio focus taken in start is given back.
      mMediaSession?.isActive = false
      mMediaSession?.release()
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         // The isInitialized checks keep onDestroy from throwing when start never ran.
         if (::mFocusRequest.isInitialized) mAudioManager.abandonAudioFocusRequest(mFocusRequest)
      } else if (::mAudioManager.isInitialized) mAudioManager.abandonAudioFocus(mFocusChangeListener)
   }

   /**
    * Activating the session here means it starts receiving media buttons at first playback, not at
    * start.
    */
   override fun onVideoPlay() {
      mMediaSession?.isActive = true
      setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING)
   }

   override fun onVideoPause() {
      setMediaPlaybackState(PlaybackStateCompat.STATE_PAUSED)
   }

   /**
    * Deactivates the session without publishing a new playback state.
    */
   override fun onVideoError() {
      mMediaSession?.isActive = false
   }

   private fun setMediaPlaybackState(state: Int) {
      // The offered action is the opposite of the state. For example, STATE_PLAYING offers
      // ACTION_PAUSE|ACTION_PLAY_PAUSE, while any other state, such as STATE_PAUSED, offers
      // ACTION_PLAY|ACTION_PLAY_PAUSE.
      val offeredAction = if(state == PlaybackStateCompat.STATE_PLAYING) {
         PlaybackStateCompat.ACTION_PAUSE
      } else {
         PlaybackStateCompat.ACTION_PLAY
      }
      val playbackStateBuilder = PlaybackStateCompat.Builder()
         .setActions(
            offeredAction or PlaybackStateCompat.ACTION_PLAY_PAUSE
         )
      playbackStateBuilder.setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 0f)
      mMediaSession?.setPlaybackState(playbackStateBuilder.build())
   }
}
