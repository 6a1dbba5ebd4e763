/*
 * Forwards start and button events to the platform view. It closes the database it was given when
 * destroyed.
 */
package com.ixtevo.fireplayer.presenter.implementation

import com.ixtevo.fireplayer.model.room.AppDatabase
import com.ixtevo.fireplayer.presenter.interfaces.PlatformSharedLogicPresenter
import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView

class PlatformSharedLogicPresenterImpl(private val mDatabase: AppDatabase,
                                       private val platformSharedLogicView: PlatformSharedLogicView) : PlatformSharedLogicPresenter {

    /**
     * The intent's video is opened before the loading indicator is hidden.
     */
    override fun start() {
        platformSharedLogicView.openVideoFromIntent()
        platformSharedLogicView.hideLoading()
    }

    override fun onEmptyIntentUri() {
        platformSharedLogicView.startRateDialog()
    }

    override fun closeLateralChannelsListButtonClicked() {
        platformSharedLogicView.closeLateralChannelsList()
    }

    /**
     * The database is closed here, so it must not be used after onDestroy.
     */
    override fun onDestroy() {
        mDatabase.close()
    }
}
