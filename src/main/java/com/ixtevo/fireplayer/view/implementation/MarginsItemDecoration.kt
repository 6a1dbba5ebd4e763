/*
 * Adds spacing around the items of a grid RecyclerView so that outer edges and the gaps between
 * columns all come out equal. Item n sits in column n % spanCount, and each column takes a share
 * of the spacing on each side. For example, with spacing 16 and 3 columns, the left/right pairs
 * are 16/5, 11/10 and 6/16, so both inner gaps add up to 16.
 */
package com.ixtevo.fireplayer.view.implementation

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.fireplayer.R
import kotlin.math.roundToInt

class MarginsItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spacing = context.resources.getDimension(R.dimen.glutter).roundToInt()
    private val spanCount = context.resources.getInteger(R.integer.columns)
    private val isRTL = context.resources.getBoolean(R.bool.isRTL)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        var column = position % spanCount
        // In RTL the same numbers are applied to the mirrored sides, so column 0 sits against the
        // right edge.
        if (isRTL) {
            outRect.right = spacing - column * spacing / spanCount
            column++
            outRect.left = column * spacing / spanCount
        } else {
            outRect.left = spacing - column * spacing / spanCount
            column++
            outRect.right = column * spacing / spanCount
        }
        // Only the first row gets top spacing, and every item gets bottom spacing, so each row gap
        // is one spacing, not two.
        if (position < spanCount) {
            outRect.top = spacing
        }
        outRect.bottom = spacing
    }
}
