/*
 * Adds fluent steps to a ConstraintSetConnection; each one changes the wrapped ConstraintSet for
 * the wrapped view id and returns the same connection, so calls chain. Every public step goes
 * through one of two private functions: connectSide for anchors and clearSide for removals.
 * Nothing reaches a layout until the caller applies the ConstraintSet, so a chain can be built in
 * any order. For example,
 * set.with(id).connectHorizontallyToParent().connectTopToViewBottom(header).constraintSet yields
 * the changed set.
 */
package com.ixtevo.viewutils

import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP

/**
 * Starts a chain of connect and clear calls on [viewId]; end it with `.constraintSet`.
 */
fun ConstraintSet.with(viewId: Int) = ConstraintSetConnection(this, viewId)

/**
 * PARENT_ID anchors the side to the enclosing ConstraintLayout, not to a sibling.
 */
fun ConstraintSetConnection.connectStartToParentStart() = connectSide(START, PARENT_ID, START)

fun ConstraintSetConnection.connectEndToParentEnd() = connectSide(END, PARENT_ID, END)

fun ConstraintSetConnection.connectTopToParentTop() = connectSide(TOP, PARENT_ID, TOP)

fun ConstraintSetConnection.connectBottomToParentBottom() = connectSide(BOTTOM, PARENT_ID, BOTTOM)

/**
 * Start to parent start and end to parent end.
 */
fun ConstraintSetConnection.connectHorizontallyToParent() =
    connectStartToParentStart().connectEndToParentEnd()

/**
 * Top to parent top and bottom to parent bottom.
 */
fun ConstraintSetConnection.connectVerticallyToParent() =
    connectTopToParentTop().connectBottomToParentBottom()

/**
 * Same-side pairs such as START to START align the two edges; START to END, below, instead places
 * the view after the other one.
 */
fun ConstraintSetConnection.connectStartToViewStart(otherViewId: Int) =
    connectSide(START, otherViewId, START)

fun ConstraintSetConnection.connectStartToViewEnd(otherViewId: Int) =
    connectSide(START, otherViewId, END)

fun ConstraintSetConnection.connectEndToViewStart(otherViewId: Int) =
    connectSide(END, otherViewId, START)

fun ConstraintSetConnection.connectEndToViewEnd(otherViewId: Int) =
    connectSide(END, otherViewId, END)

/**
 * Anchoring this view's top to the other's bottom places it below otherViewId.
 */
fun ConstraintSetConnection.connectTopToViewBottom(otherViewId: Int) =
    connectSide(TOP, otherViewId, BOTTOM)

fun ConstraintSetConnection.connectBottomToViewTop(otherViewId: Int) =
    connectSide(BOTTOM, otherViewId, TOP)

/**
 * Drops the view's constraint on that side, for example before it is connected elsewhere.
 */
fun ConstraintSetConnection.clearStart() = clearSide(START)

fun ConstraintSetConnection.clearEnd() = clearSide(END)

fun ConstraintSetConnection.clearBottom() = clearSide(BOTTOM)

/**
 * ConstraintSet.connect takes its arguments in this order: the view, its side, the target view,
 * the target side.
 */
private fun ConstraintSetConnection.connectSide(side: Int, otherViewId: Int, otherSide: Int): ConstraintSetConnection {
    constraintSet.connect(viewId, side, otherViewId, otherSide)
    return this
}

/**
 * Returning this keeps later steps on the same view and the same set.
 */
private fun ConstraintSetConnection.clearSide(side: Int): ConstraintSetConnection {
    constraintSet.clear(viewId, side)
    return this
}
