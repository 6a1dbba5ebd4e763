/*
 * Shows a playlist in a RecyclerView and acts as the passive view of a PlaylistPresenter, which
 * Dagger injects in onCreate. onCreateView builds the binding, listeners and grid layout.
 * onViewCreated then hands the url argument to the presenter. The presenter drives the screen back
 * through the PlaylistView methods: attaching the adapter, loading state, banner, search bar, grid
 * or list mode, and error dialog. Clicks, menu taps and search text go the other way, back to the
 * presenter. mBinding must exist before any presenter callback, and mPresenter must be injected
 * before mAdapter is first touched, because the adapter is built from it.
 */
package com.ixtevo.fireplayer.view.implementation

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.databinding.PlaylistFragmentBinding
import com.ixtevo.fireplayer.di.components.DaggerPlaylistComponent
import com.ixtevo.fireplayer.di.modules.PlaylistModule
import com.ixtevo.fireplayer.presenter.interfaces.PlaylistPresenter
import com.ixtevo.fireplayer.view.interfaces.AdsInitializationListener
import com.ixtevo.fireplayer.view.interfaces.PlaylistView
import com.ixtevo.viewutils.gone
import com.ixtevo.viewutils.showToast
import com.ixtevo.viewutils.visible
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

/**
 * The fragment is its own click, menu and text listener, so each input arrives at one handler and
 * is forwarded to the presenter.
 */
class PlaylistFragment : Fragment(), PlaylistView, OnClickListener, OnMenuItemClickListener,
    TextWatcher {
    private lateinit var mBinding: PlaylistFragmentBinding
    private var mLayoutManager: GridLayoutManager? = null

    @Inject
    lateinit var mPresenter: PlaylistPresenter
    /**
     * Built lazily on first use, which needs mPresenter already injected. Stable ids let
     * RecyclerView keep item views across notifyDataSetChanged.
     */
    private val mAdapter: PlayListAdapter by lazy {
        PlayListAdapter(mPresenter, false, false).apply {
            setHasStableIds(true)
        }
    }
    /**
     * It only runs once the presenter calls startListScrollListener. The cast to
     * LinearLayoutManager holds because GridLayoutManager extends it.
     */
    private val mScrollListener = object : OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Once scrolling stops, show the scroll-to-top button unless the list is already at the top
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val lLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // For example, if item 0 is half scrolled off, the position is not 0, so the
                // button is shown.
                if (lLayoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                    mBinding.scrollToTopButton?.show()
                } else mBinding.scrollToTopButton?.hide()
            }
        }
    }

    /**
     * The hosting activity must implement GlobalViews, or the cast throws ClassCastException. The
     * module receives this fragment as the view for the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity: Activity = requireActivity()
        val globalViews = activity as GlobalViews
        val component =
            DaggerPlaylistComponent.builder()
                .playlistModule(PlaylistModule(requireContext(), globalViews, this)).build()
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The url argument must be present, as newInstance sets it; `!!` throws when it is
        // missing.
        val targetFileURL = arguments?.getString(URL_PARAM_NAME)!!
        mPresenter.start(targetFileURL)
        mBinding.recyclerView.requestFocus()
        // Announces the list's focus to accessibility services after requesting it.
        mBinding.recyclerView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = PlaylistFragmentBinding.inflate(inflater, container, false)
        // Views reached with ?. are typed nullable by the binding, and calls on them do nothing
        // when absent.
        mBinding.playlistToolbar?.setNavigationOnClickListener {
            val fragmentManager = requireActivity().supportFragmentManager
            fragmentManager.popBackStack()
        }
        mBinding.playlistToolbar?.inflateMenu(R.menu.playlist_menu)
        mBinding.playlistToolbar?.setOnMenuItemClickListener(this)
        mBinding.closeSearchButton?.setOnClickListener(this)
        mBinding.searchEditText.addTextChangedListener(this)
        // Clearing the text goes through afterTextChanged, so the presenter's filter resets to an
        // empty string.
        mBinding.textInputLayout.setEndIconOnClickListener {
            mBinding.searchEditText.setText("")
        }
        // Hidden at start; the scroll listener shows it only when scrolling stops away from the
        // top.
        mBinding.scrollToTopButton?.hide()
        mBinding.scrollToTopButton?.setOnClickListener(this)
        // The column count comes from a resource, so it can differ between configurations.
        val columnsCount = resources.getInteger(R.integer.columns)
        mLayoutManager = GridLayoutManager(requireContext(), columnsCount)
        mBinding.recyclerView.layoutManager = mLayoutManager
        mBinding.recyclerView.setHasFixedSize(true)
        return mBinding.root
    }

    /**
     * The presenter is told of every configuration change the activity handles itself.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mPresenter.onConfigurationChanged()
    }

    override fun prepareAdapter() {
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun showLoading() {
        mBinding.progressIndicator.visible()
    }

    override fun hideLoading() {
        mBinding.progressIndicator.gone()
    }

    override fun entryListUpdated(position: Int) {
        mAdapter.notifyItemChanged(position)
    }

    override fun hideBanner() {
        mBinding.bannerSeparator.gone()
        mBinding.adViewContainer.gone()
    }

    override fun showBanner(unitId: String) {
        mBinding.bannerSeparator.visible()
        mBinding.adViewContainer.visible()
        // The activity must also implement AdsInitializationListener for this cast.
        mBinding.adViewContainer?.let {
            it.loadAd(requireActivity(), requireActivity() as AdsInitializationListener, unitId)
        }
    }

    override fun updateGridColumnsNumber() {
        val columnsCount = resources.getInteger(R.integer.columns)
        // The new manager is kept in mLayoutManager, so later grid / list switches reach the list.
        mLayoutManager = GridLayoutManager(requireContext(), columnsCount)
        mBinding.recyclerView.layoutManager = mLayoutManager
        // Old decorations are removed first so margins don't stack on repeated calls.
        removeItemDecorations(mBinding.recyclerView)
        mBinding.recyclerView.addItemDecoration(MarginsItemDecoration(requireContext()))
    }

    override fun showEmptySearch() {
        mBinding.emptysearchMessage.visible()
        // Makes the list unfocusable while it is empty, so focus cannot land on a list with
        // nothing in it.
        mBinding.recyclerView.isFocusable = false
    }

    override fun hideEmptySearch() {
        mBinding.emptysearchMessage.gone()
        mBinding.recyclerView.isFocusable = true
    }

    override fun showEmptyUriItemError() {
        showToast(R.string.emptyUriItemError)
    }

    override fun hideSearchView() {
        mBinding.searchGroup?.gone()
    }

    override fun hideSearchKeyboard() {
        // `as?` yields null if the service is unavailable, and the call then does nothing.
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(mBinding.searchEditText.windowToken, 0)
    }

    override fun scrollListToTop() {
        mBinding.recyclerView.smoothScrollToPosition(0)
    }

    override fun showSearchView() {
        mBinding.searchGroup?.visible()
    }

    override fun focusSearchView() {
        mBinding.searchEditText.requestFocus()
    }

    override fun showSearchKeyboard() {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(mBinding.searchEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun showPlayListModeListButton() {
        // findItem returns null if the menu lacks listMode, and the calls below then skip.
        // showPlaylistModeGridButton updates the same item.
        val menuItem = mBinding.playlistToolbar?.menu?.findItem(R.id.listMode)
        menuItem?.setIcon(R.drawable.ic_view_list)
        menuItem?.setTitle(R.string.list)
    }

    override fun showPlaylistModeGridButton() {
        val menuItem = mBinding.playlistToolbar?.menu?.findItem(R.id.listMode)
        menuItem?.setIcon(R.drawable.ic_grid_view)
        menuItem?.setTitle(R.string.grid)
    }

    override fun updateListToListView() {
        mAdapter.linearView = true
        // The grid manager is kept and only its span changes, so one column acts as a list. This
        // is a no-op if mLayoutManager is still null.
        mLayoutManager?.spanCount = 1
        removeItemDecorations(mBinding.recyclerView)
        // Color.BLACK is used if the theme attribute does not resolve.
        mBinding.recyclerView.addHorizontalDivider(
            color = MaterialColors.getColor(
                requireContext(), R.attr.colorTertiaryContainer, Color.BLACK
            )
        )
    }

    override fun updateListToGridView() {
        mAdapter.linearView = false
        val columnsCount =
            resources.getInteger(R.integer.columns)
        mLayoutManager?.spanCount = columnsCount
        removeItemDecorations(mBinding.recyclerView)
        mBinding.recyclerView.addItemDecoration(
            MarginsItemDecoration(
                requireContext()
            )
        )
    }

    override fun startListScrollListener() {
        mBinding.recyclerView.addOnScrollListener(mScrollListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.destroy()
    }

    override fun showOpenFileError(message: String?) {
        // The presenter may report an error after the fragment is detached, when requireContext
        // would throw.
        if (isAdded) {
            val buildMessage =
                String.format(getString(R.string.openPlayListError), message)
            val dialog =
                MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.error)
                    .setMessage(buildMessage).setNegativeButton(
                        android.R.string.cancel
                    ) { dialogInterface: DialogInterface, _: Int ->
                        dialogInterface.dismiss()
                        // Cancel leaves the playlist by popping the back stack.
                        requireActivity().supportFragmentManager.popBackStack()
                    }.setPositiveButton(R.string.retry) { _: DialogInterface?, _: Int ->
                        val targetFileURL = arguments?.getString(URL_PARAM_NAME)!!
                        // Retry restarts the presenter with the same url argument.
                        mPresenter.start(targetFileURL)
                    }.create()
            // Called before show so the retry button starts focused.
            dialog.focusButton(DialogInterface.BUTTON_POSITIVE)
            dialog.show()
        }
    }

    override fun updateList() {
        // Refreshes every row, for changes that notifyItemChanged in entryListUpdated cannot
        // express.
        mAdapter.notifyDataSetChanged()
    }

    override fun clearSearchEditText() {
        // As with the end icon, this triggers afterTextChanged with an empty filter.
        mBinding.searchEditText.setText("")
    }

    override fun showPlaylistItemInfo(
        name: String,
        viewCounter: Int,
        lastSeen: Long,
        url: String,
        isDownloadable: Boolean,
        icon: String,
        thumbnailByteArray: ByteArray?
    ) {
        val infoDialog = HistoryEntryDetailDialog.newInstance(
            name, viewCounter, lastSeen, url,
            isDownloadable
        ).apply {
            // The dialog's download button is routed back to the presenter with the item's url and
            // name.
            onDownloadButtonClickListener = { url, name -> mPresenter.downloadButtonClicked(url, name) }
            iconUri = icon
            // An empty frame means none was saved: the dialog then shows the item's logo.
            bitmapByteArray = thumbnailByteArray?.takeIf { it.isNotEmpty() }
        }
        infoDialog.show(requireActivity().supportFragmentManager, "dialog")
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by equality against the two bound buttons; other views are
        // ignored.
        if (v == mBinding.closeSearchButton) {
            mPresenter.onCloseSearchButtonClicked()
        } else if (v == mBinding.scrollToTopButton) mPresenter.onScrollToTopButtonClicked()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val id = item?.itemId
        // It returns true for every item, so taps on unknown ids are also treated as consumed.
        if (id == R.id.search) mPresenter.onSearchButtonClicked() else if (id == R.id.listMode) mPresenter.onListModeButtonClicked()
        return true
    }

    override fun afterTextChanged(s: Editable?) {
        // Runs after every edit, including programmatic setText calls.
        mPresenter.setFilter(s.toString())
    }

    /**
     * Required by TextWatcher; only afterTextChanged is used.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    companion object {
        /**
         * The same key is written by newInstance and read in onViewCreated and on retry.
         */
        private const val URL_PARAM_NAME = "url"
        const val TAG: String = "PlayListFragment"
        const val BACK_STACK_NAME: String = "PlaListFragmentStack"
        /**
         * Stores url in the arguments bundle.
         */
        fun newInstance(url: String): PlaylistFragment {
            val fragment = PlaylistFragment()
            val args = Bundle()
            args.putString(URL_PARAM_NAME, url)
            fragment.arguments = args
            return fragment
        }
    }
}
