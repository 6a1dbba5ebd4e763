/*
 * Shows a Material dialog to edit the HTTP headers of one url, while the presenter owns the header
 * list and decides what changes. The presenter drives the view: it calls startAdapter, the
 * empty-message toggles and the item notifications, and the adapter reads data through the same
 * presenter. showDialog must run before any of those callbacks, because it creates the binding
 * they use.
 */
package com.ixtevo.fireplayer.view.implementation

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.databinding.DialogEditHttpHeadersBinding
import com.ixtevo.fireplayer.di.components.DaggerEditHttpHeadersComponent
import com.ixtevo.fireplayer.di.modules.EditHttpHeadersModule
import com.ixtevo.fireplayer.presenter.interfaces.EditHttpHeadersPresenter
import com.ixtevo.fireplayer.presenter.interfaces.HttpHeadersPresenter
import com.ixtevo.fireplayer.view.interfaces.EditHttpHeadersView
import com.ixtevo.viewutils.gone
import com.ixtevo.viewutils.showToast
import com.ixtevo.viewutils.visible
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import javax.inject.Inject

internal class EditHttpHeadersViewImpl(
    private val context: Context,
    private val url: String
) : EditHttpHeadersView {

    //the dependency injection
    @Inject
    lateinit var mPresenter: EditHttpHeadersPresenter

    //the views
    private lateinit var mBinding: DialogEditHttpHeadersBinding

    //and the adapter
    private val mAdapter by lazy {
        // The adapter is lazy, so it is built only after injection. The cast requires the injected
        // presenter to also implement HttpHeadersPresenter, or the first access throws
        // ClassCastException.
        HttpHeadersAdapter(mPresenter as HttpHeadersPresenter)
    }

    init {
        DaggerEditHttpHeadersComponent.builder()
            .editHttpHeadersModule(EditHttpHeadersModule(context, this))
            .build()
            .inject(this)
    }

    override fun showDialog() {
        // Save sends the action to the presenter; Cancel has an empty handler, so the dialog
        // simply closes.
        val dialogBuilder = MaterialAlertDialogBuilder(context)
            .setTitle(R.string.editHttpHeaders)
            .setPositiveButton(R.string.save) { _, _ ->
                mPresenter.onSaveHeadersButtonClicked()
            }
            .setNegativeButton(R.string.cancel) { _, _ -> }

        // The layout is inflated with no parent because the dialog attaches it as its content
        // view.
        mBinding = DialogEditHttpHeadersBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        mBinding.run {
            addHeaderButton.setOnClickListener {
                mPresenter.onAddHttpHeaderButtonClicked()
            }
        }

        dialogBuilder.setView(mBinding.root)

        // The presenter starts after the binding exists and before the dialog is shown, so it can
        // fill the list while the dialog is being built.
        mPresenter.start(url = url)

        dialogBuilder.show()
    }

    override fun closeDialog() {
    }

    override fun startAdapter() {
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@EditHttpHeadersViewImpl.context)
            setHasFixedSize(true)
            adapter = mAdapter
        }
    }

    /**
     * The entered name and value go to the presenter, which updates its list and then calls
     * insertHeader or updateAdapterPosition.
     */
    override fun showAddNewHttpHeaderDialog(name: String?, value: String?) {
        createNewHttpHeaderDialog(context, name, value) { headerName, headerValue ->
            mPresenter.addNewHeader(headerName, headerValue)
        }.show()
    }

    /**
     * Only a notification is sent here; the presenter must already have changed its data at this
     * position, or the RecyclerView sees a mismatched item count.
     */
    override fun insertHeader(position: Int) {
        mAdapter.notifyItemInserted(position)
    }

    override fun removeHeader(position: Int) {
        mAdapter.notifyItemRemoved(position)
    }

    override fun updateAdapterPosition(position: Int) {
        mAdapter.notifyItemChanged(position)
    }

    override fun showEmptyHeadersMessage() {
        mBinding.emptyListMessage.visible()
    }

    override fun hideEmptyHeadersMessage() {
        mBinding.emptyListMessage.gone()
    }

    override fun showSuccessfulResultMessage() {
        context.showToast(R.string.headersSavedCorrectly)
    }

    override fun showErrorResultMessage() {
        context.showToast(R.string.saveHeadersError)
    }
}
