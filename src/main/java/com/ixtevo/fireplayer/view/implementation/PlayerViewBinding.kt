package com.ixtevo.fireplayer.view.implementation

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The views a player screen works with, kept apart from any one generated binding so different
 * layouts can supply them.
 */
abstract class PlayerViewBinding {
    abstract val boxBannerContainer: FrameLayout
    abstract val lateralChannelsGroup: View
    abstract val progressIndicator:ProgressBar
    abstract val reconnectionMessage:TextView
    abstract val lateralChannelsList:RecyclerView
    abstract val lateralChannelsListTransparentView:View
    abstract val closeLateralChannelsListLayout:View
    abstract val closeLateralChannelsListButton:Button
}
