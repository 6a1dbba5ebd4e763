/*
 * Lists the views a player screen exposes: an optional banner slot, progress and reconnection
 * feedback, and the lateral channel list with its overlay and optional close controls, whose
 * nullable types let layouts omit them.
 */
package com.ixtevo.fireplayer.view.implementation

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

interface PlayerViewBinding {
    val boxBannerContainer: FrameLayout?
    val lateralChannelsGroup: View
    val progressIndicator:ProgressBar
    val reconnectionMessage:TextView
    val lateralChannelsList:RecyclerView
    val lateralChannelsListTransparentView:View
    val closeLateralChannelsListLayout:View?
    val closeLateralChannelsListButton:Button?
}
