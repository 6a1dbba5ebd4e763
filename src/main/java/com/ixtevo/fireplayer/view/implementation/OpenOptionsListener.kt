/*
 * Callbacks for the four open actions: remote list, remote video, local file and settings.
 */
package com.ixtevo.fireplayer.view.implementation

interface OpenOptionsListener {
    fun openRemoteListButtonClicked()

    fun openRemoteVideoButtonClicked()

    fun openLocalFileButtonClicked()

    fun openSettingsButtonClicked()

}
