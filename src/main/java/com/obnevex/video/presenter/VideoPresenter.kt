package com.obnevex.video.presenter

/**
 * Presenter for VideoView, will work between data and view using data information to apply in the view.
 * */
interface VideoPresenter {
    /**
     * Init all necessary view instances for show the app video at starting of the presentation.
     * */
    fun start()

    /**
     * Release the player and its resources.
     * */
    fun release()

    /**
     * Verify if needed pause the video then, will pause the video if it's necessary.
     * */
    fun onPause()

    /**
     * Verify if needed resume the video then, will resume the video if it's necessary.
     * */
    fun onResume()

}
