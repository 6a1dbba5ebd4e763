/*
 * Holds a ConstraintSet together with a view id, both read-only.
 */
package com.ixtevo.viewutils

import androidx.constraintlayout.widget.ConstraintSet

class ConstraintSetConnection(
    val constraintSet : ConstraintSet,
    val viewId: Int
)
