package com.ixtevo.fireplayer.view.implementation

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

/**
 * Full-screen Cast controller, opened from the Cast notification and the mini controller; the
 * Cast framework supplies the whole screen.
 */
class ExpandedControlsActivity : ExpandedControllerActivity()
