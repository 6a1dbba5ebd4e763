/*
 * Shows the saved favorites list as the view half of a presenter pair. The injected
 * FavoritesPresenter makes the data decisions and calls back through the FavoritesView methods to
 * show loading, build the list, report row changes and open dialogs. Setup order matters: onCreate
 * injects and creates the presenter before any view exists, onCreateView inflates the binding, and
 * onViewCreated starts the presenter once the binding is ready. Dialog results, such as a new
 * name, a delete confirmation or a download request, go back to the presenter together with the
 * entry's url.
 */
package com.ixtevo.fireplayer.view.implementation

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.databinding.DialogEdittextBinding
import com.ixtevo.fireplayer.databinding.FavoritesFragmentBinding
import com.ixtevo.fireplayer.di.components.DaggerFavoritesComponent
import com.ixtevo.fireplayer.di.modules.FavoritesModule
import com.ixtevo.fireplayer.presenter.interfaces.FavoritesPresenter
import com.ixtevo.fireplayer.view.interfaces.FavoritesView
import com.ixtevo.viewutils.gone
import com.ixtevo.viewutils.showToast
import com.ixtevo.viewutils.visible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

class FavoritesFragment : Fragment(), FavoritesView {

    /**
     * Set in onCreateView, so any view method reached before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FavoritesFragmentBinding
    /**
     * Assigned only in prepareTvAdapter or preparePhoneAdapter, so the row notify methods throw if
     * neither has run yet; the adapter is handed the presenter rather than a data list.
     */
    private lateinit var mAdapter: FavoritesAdapter

    /**
     * Filled by the Dagger inject call in onCreate.
     */
    @Inject
    lateinit var mPresenter: FavoritesPresenter

    companion object {
        fun newInstance(): FavoritesFragment = FavoritesFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The list starts non-focusable and becomes focusable only when hideEmptyListView runs, so
        // focus cannot land on it before rows are known to exist.
        mBinding = FavoritesFragmentBinding.inflate(inflater, container, false).apply {
            favoritesRecyclerView.isFocusable = false
        }

        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection happens in onCreate, which runs before onCreateView, so the presenter exists
        // before any view; the host activity must implement GlobalViews or the cast throws
        // ClassCastException.
        DaggerFavoritesComponent.builder()
            .favoritesModule(
                FavoritesModule(
                    requireContext(),
                    requireActivity() as GlobalViews,
                    this
                )
            ).build().inject(this)

        // Runs before the binding exists, so any view callback made at this point that touches
        // mBinding would fail.
        mPresenter.onCreate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started only after onCreateView, so view callbacks triggered by start can use mBinding.
        mPresenter.start()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mPresenter.onConfigurationChanged()
    }

    override fun showLoading() {
        mBinding.progress.visible()
    }

    override fun hideLoading() {
        mBinding.progress.gone()
    }

    override fun prepareTvAdapter() {
        // The TV variant uses the list set up by startHorizontalList instead of a grid and adds no
        // margin decoration.
        mBinding.favoritesRecyclerView.startHorizontalList()
        mAdapter = FavoritesAdapter(mPresenter)
        mBinding.favoritesRecyclerView.adapter = mAdapter
    }

    override fun preparePhoneAdapter() {
        // The column count comes from a resource, so it can differ per configuration such as
        // screen size or orientation.
        val columns = resources.getInteger(R.integer.columns)
        mBinding.favoritesRecyclerView.layoutManager = GridLayoutManager(requireContext(), columns)
        mBinding.favoritesRecyclerView.addItemDecoration(MarginsItemDecoration(requireContext()))
        mAdapter = FavoritesAdapter(mPresenter)
        mBinding.favoritesRecyclerView.adapter = mAdapter
    }

    override fun updateGridColumnsNumber() {
        val columns = resources.getInteger(R.integer.columns)
        mBinding.favoritesRecyclerView.layoutManager = GridLayoutManager(requireContext(), columns)
        // Old decorations are cleared first because RecyclerView adds up the offsets of every
        // decoration it holds, so repeated calls would otherwise widen the margins; e.g. if the
        // resource now gives 3, a new 3-span GridLayoutManager replaces the old one and one margin
        // decoration is added.
        mBinding.favoritesRecyclerView.removeItemDecorations()
        mBinding.favoritesRecyclerView.addItemDecoration(MarginsItemDecoration(requireContext()))
    }

    override fun favoriteAdded(position: Int) {
        mAdapter.notifyItemInserted(position)
    }

    /**
     * Hands the payload list and position to the adapter rather than calling notifyItemChanged
     * here.
     */
    override fun favoriteUpdated(payloads: List<Int>, position: Int) {
        mAdapter.favoriteUpdated(payloads, position)
    }

    override fun favoriteDeleted(position: Int) {
        mAdapter.notifyItemRemoved(position)
    }

    /**
     * Pairs with showEmptyListView: focusability follows whether the list has rows to show.
     */
    override fun hideEmptyListView() {
        mBinding.emptyListView.gone() // Hide the empty list view
        mBinding.favoritesRecyclerView.isFocusable = true // Set recyclerView focusable again
    }

    override fun showEmptyListView() {
        mBinding.emptyListView.visible() // Show the empty list view
        mBinding.favoritesRecyclerView.isFocusable = false // Set recyclerView not focusable
    }

    /**
     * Replaces the empty view's text with the error message and leaves the list's focusability
     * unchanged.
     */
    override fun showDatabaseError() {
        mBinding.emptyListView.text = getString(R.string.historyDatabaseError)
        mBinding.emptyListView.visible()//Show empty list view with database error message
    }

    override fun showFavoriteDetailsDialog(
        name: String,
        viewsCounter: Int,
        lastSeen: Long,
        url: String,
        isDownloadable: Boolean,
        bitmapByteArray: ByteArray?
    ) {
        val historyEntryDetailDialog =
            HistoryEntryDetailDialog.newInstance(name, viewsCounter, lastSeen, url, isDownloadable)
        // The dialog's download button routes back to the presenter with the url and name the
        // dialog passes.
        historyEntryDetailDialog.onDownloadButtonClickListener = { videoUrl, videoName ->
            mPresenter.onDownloadFavoriteDialogButtonClicked(videoUrl, videoName)
        }
        // The image bytes are set as a property rather than through newInstance and may be null.
        historyEntryDetailDialog.bitmapByteArray = bitmapByteArray
        historyEntryDetailDialog.show(
            requireActivity().supportFragmentManager,
            "dialog"
        )
    }

    override fun showChangeNameDialog(name: String, url: String) {
        val dialog = TextViewAlertDialog.TextViewAlertDialogBuilder()
            .setTitle(getString(R.string.changeName))
            .setHint(getString(R.string.newName))
            .setPositiveButtonText(getString(R.string.changeName))
            .setEditText(name)
            .setInputType(
                InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            ).build()

        // Inflated with no parent; the dialog receives its root, text input layout and edit text
        // as its view.
        val editTextview = DialogEdittextBinding.inflate(layoutInflater, null, false)
        dialog.textViewAlertDialogView = (
            TextViewAlertDialog.TextViewAlertDialogView(
                editTextview.root,
                editTextview.textInputLayout,
                editTextview.inputEditText
            )
        )

        // The entered text goes to the presenter along with the url, which identifies the entry to
        // rename.
        dialog.onPositiveClick = {
            mPresenter.changeNameToFavoriteEntry(it, url)
        }

        dialog.show(requireActivity().supportFragmentManager, "changeNameDialog")
    }

    override fun showDeleteForeverDialog(url: String) {
        // Deletion happens only from the positive button; Cancel has a null listener, so it just
        // dismisses the dialog.
        val dialog: AlertDialog = MaterialAlertDialogBuilder(requireContext()) //Alert dialog builder
            .setTitle(R.string.deleteForever)
            .setMessage(R.string.deleteHistoryEntryForever) //Alert dialog message for a single item
            .setPositiveButton(R.string.delete) { _, _ ->
                mPresenter.deleteFavorite(url)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

        // Focus starts on Cancel, so an immediate confirm press does not delete.
        dialog.focusButton(DialogInterface.BUTTON_NEGATIVE)

        dialog.show() //Show the dialog
    }

    override fun showOpenFavoriteErrorMessage() {
        showToast(R.string.openFavoriteEntryError)
    }

    override fun showDeleteFavoriteErrorMessage() {
        showToast(R.string.deleteFavoriteError)
    }

    override fun showChangeNameErrorMessage() {
        showToast(R.string.change_name_error)
    }

    override fun showRemoveFavoriteErrorMessage() {
        showToast(R.string.removeFavoriteError)
    }

    /**
     * Rebinds every row instead of a single position.
     */
    override fun updateCompleteAdapter() {
        mAdapter.notifyDataSetChanged()
    }

    override fun showFavoriteAddedMessage() {
        showToast(R.string.historyEntryAddedToFavorites)
    }

    override fun showFavoriteDeletedMessage() {
        showToast(R.string.historyEntryRemovedFromFavorites)
    }

    override fun showSourceTypeUpdatedMessage() {
        showToast(R.string.source_type_updated)
    }

    override fun showSourceTypeUpdatedErrorMessage() {
        showToast(R.string.source_type_updated_error)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told only after the fragment's own teardown.
        mPresenter.onDestroy()
    }
}
