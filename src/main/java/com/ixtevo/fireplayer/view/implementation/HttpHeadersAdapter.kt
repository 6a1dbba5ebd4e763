/*
 * Shows a list of HTTP headers, with all data coming from a presenter: the presenter supplies the
 * item count and binds each row through the HeaderView interface, which the holder implements by
 * filling the name and value fields. The edit and delete buttons on a row report that row's
 * adapter position back to the presenter. No header list is kept in the adapter, so the presenter
 * must notify it whenever headers change.
 */
package com.ixtevo.fireplayer.view.implementation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.fireplayer.databinding.GlobalHeaderAdapterBinding
import com.ixtevo.fireplayer.presenter.interfaces.HttpHeadersPresenter
import com.ixtevo.fireplayer.view.interfaces.HeaderView

class HttpHeadersAdapter(private val presenter: HttpHeadersPresenter) :
    RecyclerView.Adapter<HttpHeadersAdapter.HeaderViewHolder>() {
    class HeaderViewHolder(
        private val globalHeaderAdapterBinding: GlobalHeaderAdapterBinding,
        private val presenter: HttpHeadersPresenter
    ) : RecyclerView.ViewHolder(globalHeaderAdapterBinding.root), HeaderView,
        View.OnClickListener {
        /**
         * One listener object serves both buttons, and onClick tells them apart by comparing view
         * identity.
         */
        init {
            globalHeaderAdapterBinding.editHeader.setOnClickListener(this)
            globalHeaderAdapterBinding.deleteHeader.setOnClickListener(this)
        }

        override fun showName(name: String) {
            globalHeaderAdapterBinding.headerName.setText(name)
        }

        override fun showValue(value: String) {
            globalHeaderAdapterBinding.headerValue.setText(value)
        }

        /**
         * Reads bindingAdapterPosition at click time, not at bind time, so the presenter receives
         * the row's current position even after rows above it were removed. Clicks from any other
         * view match neither branch and are ignored.
         */
        override fun onClick(v: View?) {
            when (v) {
                globalHeaderAdapterBinding.deleteHeader -> presenter.onDeleteHeaderButtonClicked(
                    bindingAdapterPosition
                )

                globalHeaderAdapterBinding.editHeader -> presenter.onEditHeaderButtonClicked(
                    bindingAdapterPosition
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GlobalHeaderAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { HeaderViewHolder(it, presenter) }

    /**
     * The presenter calls showName and showValue on the holder for this position.
     */
    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        presenter.bindHttpHeaderView(holder, position)
    }

    /**
     * Taken from the presenter on every call, so the count follows whatever list the presenter
     * holds.
     */
    override fun getItemCount() = presenter.getItemCount()
}
