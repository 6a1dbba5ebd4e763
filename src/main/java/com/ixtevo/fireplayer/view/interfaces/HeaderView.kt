/*
 * Displays a single header as two separate strings, its name and its value.
 */
package com.ixtevo.fireplayer.view.interfaces

interface HeaderView {

    fun showName(name: String)

    fun showValue(value: String)
}
