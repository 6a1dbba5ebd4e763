/*
 * Acts as the passive view for a history presenter. Dagger injects the presenter in onCreate, and
 * the fragment forwards onCreate, start (once the view exists) and onDestroy to it. The presenter
 * then drives the screen through HistoryView callbacks: it picks a TV or phone list by calling one
 * prepare method and reports data changes as item-level notifications on the shared adapter. It
 * also toggles loading, empty and error states and asks for dialogs. User choices made in those
 * dialogs go back to presenter methods.
 */
package com.ixtevo.fireplayer.view.implementation

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.databinding.HistoryFragmentBinding
import com.ixtevo.fireplayer.di.components.DaggerHistoryFragmentComponent
import com.ixtevo.fireplayer.di.modules.HistoryModule
import com.ixtevo.fireplayer.presenter.interfaces.HistoryPresenter
import com.ixtevo.fireplayer.view.interfaces.HistoryView
import com.ixtevo.viewutils.gone
import com.ixtevo.viewutils.showToast
import com.ixtevo.viewutils.visible
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

class HistoryFragment : Fragment(), HistoryView {

    /**
     * Not private because Dagger field injection cannot write private fields.
     */
    @Inject lateinit var mPresenter: HistoryPresenter
    /**
     * Assigned only in onCreateView, so any view callback that arrives before the view is created
     * would throw on this lateinit.
     */
    private lateinit var mBinding: HistoryFragmentBinding
    /**
     * Assigned only in prepareTvAdapter or preparePhoneAdapter, so every notify or update call
     * needs one of them to have run first.
     */
    private lateinit var mAdapter: HistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = HistoryFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The module gets the context, this fragment as the view, and the host activity cast to
        // GlobalViews, which throws if the activity does not implement that interface.
        DaggerHistoryFragmentComponent.builder()
            .historyModule(HistoryModule(requireContext(), requireActivity() as GlobalViews, this))
            .build()
            .inject(this)
        // Runs before onCreateView, so the presenter must not call binding-based view methods from
        // its onCreate.
        mPresenter.onCreate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started only after the view exists, so the presenter can now prepare the adapter and
        // update the layout.
        mPresenter.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

    override fun showLoading() {
        mBinding.progress.visible()
    }

    override fun hideLoading() {
        mBinding.progress.gone()
    }

    override fun prepareTvAdapter() {
        startHorizontalList(mBinding.historyRecyclerView)
        // The adapter is built with the presenter itself rather than with a data list.
        mAdapter = HistoryAdapter(mPresenter)
        mBinding.historyRecyclerView.adapter = mAdapter
        mBinding.historyRecyclerView.isFocusable = true
    }

    override fun updateItem(payload: List<Int>, position: Int) {
        mAdapter.updateItem(payload, position)
    }

    override fun scrollToFirstPosition() {
        mBinding.historyRecyclerView.scrollToPosition(0)
    }

    override fun preparePhoneAdapter() {
        startSimpleList(mBinding.historyRecyclerView)

        val color = MaterialColors.getColor(requireContext(), R.attr.colorTertiaryContainer, Color.BLACK)
        mBinding.historyRecyclerView.addHorizontalDivider(color = color)

        mAdapter = HistoryAdapter(mPresenter)
        mBinding.historyRecyclerView.adapter = mAdapter
        mBinding.historyRecyclerView.isFocusable = true
    }

    /**
     * Reuses the empty-list text view to show the database error message.
     */
    override fun showHistoryDatabaseError() {
        mBinding.emptyListView.visible()
        mBinding.emptyListView.text = getString(R.string.historyDatabaseError)
    }

    /**
     * The position is captured by the confirm lambda and reaches the presenter only if Delete is
     * pressed; Cancel just closes the dialog.
     */
    override fun showDeleteForeverDialog(position: Int) {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete)
            .setMessage(R.string.deleteHistoryEntryForever)
            .setPositiveButton(R.string.delete) { _, _ ->
                mPresenter.onDeleteHistoryEntryOptionClicked(position)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // focusButton is given the negative Cancel button, not Delete.
        dialog.focusButton(BUTTON_NEGATIVE)
        dialog.show()
    }

    override fun showOpenHistoryEntryError() {
        showToast(R.string.openHistoryEntryError)
    }

    override fun showSourceTypeUpdatedMessage() {
        showToast(R.string.source_type_updated)
    }

    override fun showSourceTypeUpdatedErrorMessage() {
        showToast(R.string.source_type_updated_error)
    }

    override fun showDeleteHistoryEntryErrorMessage() {
        showToast(R.string.deleteHistoryEntryError)
    }

    override fun showAddHistoryEntrytoFavoritesErrorMessage() {
        showToast(R.string.addToFavoritesError)
    }

    override fun updateCompleteList() {
        // Rebinds every row; the notify methods below are used when the presenter knows exactly
        // which rows changed.
        mAdapter.notifyDataSetChanged()
    }

    override fun showEntryDetailErrorMessage() {
        showToast(R.string.historyEntryDetailError)
    }

    override fun historyEntryDeleted(position: Int) {
        // Like the other notify calls, this expects the presenter's data to already reflect the
        // removal at this adapter position.
        mAdapter.notifyItemRemoved(position)
    }

    override fun historyEntryMoved(fromPosition: Int, toPosition: Int) {
        mAdapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun historyEntryUpdated(position: Int) {
        mAdapter.notifyItemChanged(position)
    }

    override fun historyEntryRangeInserted(positionStart: Int, itemCount: Int) {
        mAdapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun historyEntryRangeDeleted(position: Int, itemCount: Int) {
        mAdapter.notifyItemRangeRemoved(position, itemCount)
    }

    override fun showEmptyListView() {
        mBinding.emptyListView.text = getString(R.string.emptyHistory)
        mBinding.emptyListView.visible()
        // The list cannot take focus while empty; hideEmptyListView turns focus back on.
        mBinding.historyRecyclerView.isFocusable = false
    }

    override fun hideEmptyListView() {
        mBinding.emptyListView.gone()
        mBinding.historyRecyclerView.isFocusable = true
    }

    override fun historyEntryAdded(position: Int) {
        mAdapter.notifyItemInserted(position)
    }

    override fun showHistoryEntryInfo(
        name: String,
        viewsCounter: Int,
        lastSeen: Long,
        uri: String,
        isDownloadable: Boolean,
        bitmapByteArray: ByteArray?
    ) {
        // The text values go through newInstance; the bytes and the callback are set on the
        // instance before show.
        val detailDialog =
            HistoryEntryDetailDialog.newInstance(name, viewsCounter, lastSeen, uri, isDownloadable)
        // The dialog's download button is routed back to the presenter with the entry's uri and
        // name.
        detailDialog.onDownloadButtonClickListener = { entryUri, entryName ->
            mPresenter.onDownloadHistoryEntryDialogButtonClicked(entryUri, entryName)
        }
        detailDialog.bitmapByteArray = bitmapByteArray
        // Shown with the activity's fragment manager, under the tag "dialog".
        detailDialog.show(requireActivity().supportFragmentManager, "dialog")
    }

    companion object {
        fun newInstance() = HistoryFragment()
    }
}
