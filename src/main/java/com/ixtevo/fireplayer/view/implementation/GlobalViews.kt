/*
 * Exposes a screens view manager and a shared platform logic view as read-only properties.
 */
package com.ixtevo.fireplayer.view.implementation

import com.ixtevo.fireplayer.view.interfaces.PlatformSharedLogicView
import com.ixtevo.fireplayer.view.interfaces.ScreenViewsManager

interface GlobalViews {
    val screensViewManager: ScreenViewsManager
    val appView: PlatformSharedLogicView
}
