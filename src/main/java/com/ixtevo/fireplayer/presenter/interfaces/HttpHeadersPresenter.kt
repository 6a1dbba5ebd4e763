/*
 * Shared header-list contract that binds a HeaderView per position, reports the item count, and
 * handles edit and delete clicks by position.
 */
package com.ixtevo.fireplayer.presenter.interfaces

import com.ixtevo.fireplayer.view.interfaces.HeaderView

interface HttpHeadersPresenter {
    fun bindHttpHeaderView(headerView: HeaderView, position: Int)
    fun getItemCount(): Int
    fun onEditHeaderButtonClicked(position: Int)
    fun onDeleteHeaderButtonClicked(position: Int)
}
