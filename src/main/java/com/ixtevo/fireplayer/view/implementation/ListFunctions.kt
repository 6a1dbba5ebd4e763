package com.ixtevo.fireplayer.view.implementation

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/*
 * Each helper comes as a plain function and as an extension; the extensions are renamed on the
 * JVM, where both forms would have the same signature.
 */

/**
 * Lays the list out as a single vertical column.
 */
fun startSimpleList(recyclerView: RecyclerView) {
    // Replaces any layout manager the list already had.
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
}

/**
 * Extension form of [startSimpleList].
 */
@JvmName("startSimpleListExtension")
fun RecyclerView.startSimpleList() = startSimpleList(this)

/**
 * Lays the list out as a single horizontal row, as used on TV.
 */
fun startHorizontalList(recyclerView: RecyclerView) {
    recyclerView.layoutManager =
        LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
}

/**
 * Extension form of [startHorizontalList].
 */
@JvmName("startHorizontalListExtension")
fun RecyclerView.startHorizontalList() = startHorizontalList(this)

/**
 * Removes every item decoration, so a new one can be added without stacking on the old ones.
 */
fun removeItemDecorations(recyclerView: RecyclerView) {
    // Index 0 is removed until none remain, because the count shrinks on each removal. An
    // undecorated list is left as it is.
    while (recyclerView.itemDecorationCount > 0) {
        recyclerView.removeItemDecorationAt(0)
    }
}

/**
 * Extension form of [removeItemDecorations].
 */
@JvmName("removeItemDecorationsExtension")
fun RecyclerView.removeItemDecorations() = removeItemDecorations(this)

/**
 * Adds a horizontal line between the rows of a vertical list: the theme's list divider, or a
 * 1dp line of [color] when one is given.
 */
fun RecyclerView.addHorizontalDivider(@ColorInt color: Int? = null) {
    val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    if (color != null) {
        // The thickness is one dp in whole pixels, at least 1. For example, a density of 2.75
        // gives 2px, and a density of 0.75 would give 0, so it is raised to 1.
        val thickness = maxOf(1, resources.displayMetrics.density.toInt())
        divider.setDrawable(GradientDrawable().apply {
            setColor(color)
            // The divider takes its thickness from the drawable's intrinsic height, which a
            // GradientDrawable has only once it is sized.
            setSize(thickness, thickness)
        })
    }
    // Each call adds another divider. Call removeItemDecorations first to avoid doubled lines.
    addItemDecoration(divider)
}
