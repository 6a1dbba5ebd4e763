package com.ixtevo.fireplayer.view.implementation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Spinner adapter that shows each item's label in the closed spinner and its [Spinneritem.dropdownLabel]
 * (or the label when unset) in the open list.
 */
class SpinnerArrayAdapter(
    context: Context,
    items: List<Spinneritem>
) : ArrayAdapter<SpinnerArrayAdapter.Spinneritem>(
    context,
    android.R.layout.simple_spinner_item,
    items
) {

    init {
        // The standard dropdown layout has a text view as its root, so the cast in getDropDownView
        // finds it.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        val item = getItem(position)
        (view as? TextView)?.text = item?.dropdownLabel ?: item?.label
        return view
    }

    /**
     * The item's own id, or its position when it has none.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.id ?: position.toLong()

    /**
     * One spinner entry; [label] is shown when selected, [dropdownLabel] in the open list.
     */
    class Spinneritem(val label: String) {
        var dropdownLabel: String? = null
        var id: Long? = null

        // ArrayAdapter shows toString() in the closed spinner, so this must return the label.
        override fun toString(): String = label
    }
}
