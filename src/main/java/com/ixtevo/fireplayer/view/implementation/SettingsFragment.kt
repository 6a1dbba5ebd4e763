/*
 * Shows the settings screen as the view half of a presenter pair. onCreate injects the presenter
 * and onCreateView inflates the layout. onViewCreated starts the presenter, which then calls back
 * here to attach the adapter, refresh single rows, open dialogs, toggle the banner and show
 * toasts. Choices made in the list and text dialogs return to the presenter as savePreference(key,
 * value). The history confirm dialog calls deleteCompleteHistory instead.
 */
package com.ixtevo.fireplayer.view.implementation

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.databinding.DialogEdittextBinding
import com.ixtevo.fireplayer.databinding.FragmentSettingsBinding
import com.ixtevo.fireplayer.di.components.DaggerSettingsFragmentComponent
import com.ixtevo.fireplayer.di.modules.SettingsFragmentModule
import com.ixtevo.fireplayer.presenter.interfaces.SettingsPresenter
import com.ixtevo.fireplayer.view.implementation.pojo.Setting
import com.ixtevo.fireplayer.view.interfaces.AdsInitializationListener
import com.ixtevo.fireplayer.view.interfaces.SettingsView
import com.ixtevo.viewutils.gone
import com.ixtevo.viewutils.showToast
import com.ixtevo.viewutils.visible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import androidx.fragment.app.Fragment

class SettingsFragment : Fragment(), SettingsView {

    @Inject
    lateinit var mPresenter: SettingsPresenter

    /**
     * Lazy, so the adapter is only built once injection has set mPresenter. In practice that
     * happens on the first startAdapter or updateSettingView call.
     */
    private val mAdapter: SettingsAdapter by lazy { SettingsAdapter(mPresenter) }

    /**
     * Assigned in onCreateView. The presenter callbacks that touch the layout must only run after
     * that, or the lateinit access throws.
     */
    lateinit var mBinding: FragmentSettingsBinding

    companion object {
        const val TAG = "SettingsFragment"
        const val BACK_STACK_NAME = "SettingsBackStack"

        fun newInstance() = SettingsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerSettingsFragmentComponent.builder().settingsFragmentModule(
            SettingsFragmentModule(requireContext(), this)
        ).build().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSettingsBinding.inflate(inflater, container, false)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is nullable in the binding, so some layout variant lacks it. On that variant
        // no back-navigation listener is set here.
        mBinding.toolbar?.setNavigationOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        // On TV there is no touch input, so focus is moved onto the list for D-pad navigation to
        // begin there.
        if (isTv(requireContext())) {
            mBinding.recyclerView.requestFocus()
        }

        // Started last because the presenter's callbacks, such as startAdapter, need mBinding to
        // be ready.
        mPresenter.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mPresenter.onConfigurationChanged()
    }

    override fun historyFramesDeleted() = showToast(R.string.historyFramesDeleted)

    override fun historyErrorsDeleted() = showToast(R.string.historyErrorsDeleted)

    override fun historyDeleted() = showToast(R.string.historyDeleted)

    /**
     * The list stays empty until the presenter calls this, and this is also the point where the
     * lazy adapter gets created.
     */
    override fun startAdapter() {
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun showListSetting(
        name: Int,
        key: String,
        entries: List<Setting.ListSetting.Entry>,
        selectedValue: String,
    ) {
        // Gives -1 when selectedValue matches no entry, and the dialog then opens with nothing
        // preselected. For example, values [a, b, c] with "b" selected give 1.
        val checkedItem = entries.indexOfFirst { entry -> entry.value == selectedValue }
        // Stays -1 until the user taps an item, so pressing OK without tapping saves nothing. The
        // index maps straight back into entries because the labels are mapped in the same order.
        var newCheckedItem = -1

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(name)
            .setSingleChoiceItems(
                entries.map { entry -> getString(entry.name) }.toTypedArray(),
                checkedItem
            ) { _, which -> newCheckedItem = which }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (newCheckedItem > -1) {
                    mPresenter.savePreference(key, entries[newCheckedItem].value)
                }
            }.show()
    }

    override fun showEditTextSetting(name: Int, key: String, message: Int, value: String) {
        TextViewAlertDialog.TextViewAlertDialogBuilder().setTitle(getString(name))
            .setMessage(getString(message))
            .setEditText(value)
            .setInputType(0)
            .build().apply {
                // The dialog's view is inflated with a null parent, so the dialog decides its
                // layout params. The inflater is this fragment's: the dialog is not attached yet.
                val dialogBinding = DialogEdittextBinding.inflate(this@SettingsFragment.layoutInflater, null, false)
                textViewAlertDialogView = (
                    TextViewAlertDialog.TextViewAlertDialogView(
                        dialogBinding.root,
                        dialogBinding.textInputLayout,
                        dialogBinding.inputEditText
                    )
                )
                // Whatever text the dialog hands back is saved under the same key it was opened
                // for.
                onPositiveClick = { text ->
                    mPresenter.savePreference(key, text)
                }
            }.show(parentFragmentManager, "editTextDialog")
    }

    override fun showDeleteHistoryConfirmDialog() {
        MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.deleteCompleteHistoryDialogTitle)
            .setMessage(R.string.deleteCompleteHistoryDialogMessage)
            .setPositiveButton(R.string.delete) { _, _ ->
                mPresenter.deleteCompleteHistory()
            }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    override fun openGlobalHeadersView() {
        // Adds the new screen and hides this one instead of replacing it, so this fragment and its
        // list stay alive. Because of addToBackStack, popping the stack removes the headers screen
        // and shows this one again.
        requireActivity().supportFragmentManager.beginTransaction().add(
            R.id.fragmentContainer,
            GlobalHeadersFragment.newInstance(),
            "GlobalHeadersFragment"
        ).hide(this).addToBackStack("GlobalHeadersFragment").commit()
    }

    /**
     * Redraws just one row. The adapter then asks the presenter to bind that position again.
     */
    override fun updateSettingView(position: Int) = mAdapter.notifyItemChanged(position)

    //region ads logic
    override fun hideBanner() {
        gone(mBinding.bannerSeparator)
        gone(mBinding.adViewContainer)
    }

    /**
     * The host activity must implement AdsInitializationListener, or the cast throws. If the
     * layout has no ad container, loadAd is skipped, but the separator and container calls still
     * run.
     */
    override fun showBanner(unitId: String) {
        visible(mBinding.bannerSeparator)
        visible(mBinding.adViewContainer)
        mBinding.adViewContainer?.loadAd(
            requireActivity(),
            requireActivity() as AdsInitializationListener,
            unitId
        )
    }
    //endregion
}
