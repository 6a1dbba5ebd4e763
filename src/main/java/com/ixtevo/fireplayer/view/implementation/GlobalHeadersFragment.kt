/*
 * Shows the global HTTP header list as a passive view and edits it through a presenter. Once the
 * layout exists, the fragment injects its presenter through a Dagger component and calls start.
 * From then on the presenter drives the screen through the GlobalHeadersView callbacks. User
 * actions from the add button, the toolbar menu and dialog buttons go to the presenter. The
 * presenter changes the data and calls back with positions, which become adapter notify calls. The
 * adapter is built on that same presenter object, and configuration and destroy events are
 * forwarded to it too.
 */
package com.ixtevo.fireplayer.view.implementation

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.databinding.EditHeaderDialogBinding
import com.ixtevo.fireplayer.databinding.GlobalHeadersFragmentBinding
import com.ixtevo.fireplayer.di.components.DaggerGlobalHeadersComponent
import com.ixtevo.fireplayer.di.modules.GlobalHeadersModule
import com.ixtevo.fireplayer.presenter.interfaces.GlobalHeadersPresenter
import com.ixtevo.fireplayer.presenter.interfaces.HttpHeadersPresenter
import com.ixtevo.fireplayer.view.interfaces.AdsInitializationListener
import com.ixtevo.fireplayer.view.interfaces.GlobalHeadersView
import com.ixtevo.viewutils.gone
import com.ixtevo.viewutils.showToast
import com.ixtevo.viewutils.visible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

class GlobalHeadersFragment : Fragment(), GlobalHeadersView {
    /**
     * Set in onViewCreated by the Dagger component, so it must not be read before that step runs.
     */
    @Inject
    lateinit var mPresenter: GlobalHeadersPresenter
    private lateinit var mBinding: GlobalHeadersFragmentBinding
    /**
     * Built on first use, which comes after injection in startList or a notify callback. The
     * presenter must also implement HttpHeadersPresenter for the cast to succeed.
     */
    private val mAdapter: HttpHeadersAdapter by lazy {
        HttpHeadersAdapter(mPresenter as HttpHeadersPresenter)
    }

    companion object {
        const val TAG = "GlobalHeadersFragment"
        /**
         * The back stack entry uses the same string as the fragment tag.
         */
        const val BACK_STACK_NAME = TAG
        fun newInstance(): GlobalHeadersFragment {
            return GlobalHeadersFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = GlobalHeadersFragmentBinding.inflate(inflater, container, false)
        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        // The safe call is needed because view binding makes this field nullable when the button
        // is absent from some layouts. The toolbar menu from inflateTvMenu offers the same action.
        mBinding.addHeaderButton?.setOnClickListener {
            mPresenter.onAddHeaderButtonClicked()
        }
        return mBinding.root
    }

    override fun inflateTvMenu() {
        mBinding.toolbar.apply {
            inflateMenu(R.menu.global_headers_menu)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.add -> {
                        mPresenter.onAddHeaderButtonClicked()
                    }
                }
                // Returning true marks every menu click as handled, including items other than
                // add.
                true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here rather than in onCreate because the module needs this view and a
        // context.
        DaggerGlobalHeadersComponent.builder()
            .globalHeadersModule(GlobalHeadersModule(this, requireContext()))
            .build()
            .inject(this)
        mPresenter.start()
    }

    override fun showLoading() {
        mBinding.progress.show()
    }

    override fun hideLoading() {
        mBinding.progress.hide()
    }

    /**
     * The layout manager is set before the adapter so that the list can lay out its rows on
     * attach.
     */
    override fun startList() {
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            startSimpleList(this)
            addHorizontalDivider()
            adapter = mAdapter
        }
    }

    override fun showHeaderDeletedMessage() {
        showToast(R.string.headerDeletedCorrectly)
    }

    override fun showHeaderDeletedErrorMessage() {
        showToast(R.string.headerDeletedError)
    }

    /**
     * The presenter must already have removed the item at this position, because the adapter is
     * only told about the change.
     */
    override fun deleteHeader(position: Int) {
        mAdapter.notifyItemRemoved(position)
    }

    override fun addGlobalHeader(position: Int) {
        mAdapter.notifyItemInserted(position)
    }

    override fun showGlobalHeaderAddedError() {
        showToast(R.string.headerAddedError)
    }

    override fun showNewHeaderDialog() {
        // The lambda receives name and value and forwards them in that order to
        // addGlobalHeader.
        createNewHttpHeaderDialog(requireContext()) { name, value ->
            mPresenter.addGlobalHeader(name, value)
        }.show()
    }

    override fun showEditHeaderDialog(name: String, value: String) {
        val dialogBinding = EditHeaderDialogBinding.inflate(
            layoutInflater,
            null,
            false
        )
        dialogBinding.headerName.setText(name)
        dialogBinding.headerValue.setText(value)
        MaterialAlertDialogBuilder(requireContext())
            .setView(dialogBinding.root)
            .setTitle(R.string.editHeader)
            .setPositiveButton(R.string.save) { _, _ ->
                mPresenter.updateGlobalHeader(name, dialogBinding.headerValue.text.toString())
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun updateHeader(position: Int) {
        mAdapter.notifyItemChanged(position)
    }

    override fun showReplaceConfirmationDialog(function: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.replaceHeaderConfirmationTitle)
            .setMessage(R.string.replaceHeaderConfirmationMessage)
            .setPositiveButton(R.string.replace) { _, _ ->
                function.invoke()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun showGetListErrorMessage() {
        showToast(R.string.get_global_headers_error)
    }

    /**
     * The separator and the container are hidden and shown together so that no stray divider is
     * left behind.
     */
    override fun hideBanner() {
        gone(mBinding.bannerSeparator)
        gone(mBinding.adViewContainer)
    }

    override fun showBanner(unitId: String) {
        visible(mBinding.bannerSeparator)
        visible(mBinding.adViewContainer)
        mBinding.adViewContainer?.let { container ->
            // The hosting activity is expected to handle ads initialization
            container.loadAd(
                requireActivity(),
                requireActivity() as AdsInitializationListener,
                unitId
            )
        }
    }

    override fun hideEmptyListMessage() {
        gone(mBinding.emptyListMessage)
    }

    override fun showEmptyListMessage() {
        visible(mBinding.emptyListMessage)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mPresenter.onConfigurationChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super so that the presenter can release its resources once the fragment
        // itself is destroyed.
        mPresenter.onDestroy()
    }
}
