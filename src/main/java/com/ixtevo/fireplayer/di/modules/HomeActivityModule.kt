/*
 * Gives Dagger a PlatformSharedLogicView assembled from the activity, the fragment container ID
 * and the player view binding passed in at construction.
 */
package com.ixtevo.fireplayer.di.modules

import com.ixtevo.fireplayer.view.implementation.FullScreenActivity
import com.ixtevo.fireplayer.view.implementation.PlatformSharedLogicViewImpl
import com.ixtevo.fireplayer.view.implementation.PlayerViewBinding
import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView
import dagger.Module
import dagger.Provides

@Module
class HomeActivityModule(private val activity: FullScreenActivity, private val fragmentContainerId: Int,
                         private val playerViewBinding: PlayerViewBinding) {

    @Provides
    fun providesAppView(): PlatformSharedLogicView {
        // Unscoped, so each injection constructs a new PlatformSharedLogicViewImpl over the same
        // three inputs.
        return PlatformSharedLogicViewImpl(activity, fragmentContainerId, playerViewBinding)
    }
}
