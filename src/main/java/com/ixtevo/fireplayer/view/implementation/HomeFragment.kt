/*
 * Shows the home screen: a tabbed pager, an optional toolbar menu with a cast button, and a banner
 * area. An injected HomePresenter decides what appears by calling back through the HomeView
 * methods. The presenter starts in onViewCreated, after the binding exists, so those callbacks can
 * touch views; configuration changes, settings clicks and destruction are passed on to it.
 */
package com.ixtevo.fireplayer.view.implementation

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.databinding.HomeFragmentBinding
import com.ixtevo.fireplayer.di.components.DaggerHomeFragmentComponent
import com.ixtevo.fireplayer.di.modules.HomeFragmentModule
import com.ixtevo.fireplayer.presenter.interfaces.HomePresenter
import com.ixtevo.fireplayer.view.interfaces.AdsInitializationListener
import com.ixtevo.fireplayer.view.interfaces.HomeView
import com.ixtevo.viewutils.gone
import com.ixtevo.viewutils.visible
import com.google.android.gms.cast.framework.CastButtonFactory
import javax.inject.Inject

class HomeFragment : Fragment(), HomeView, Toolbar.OnMenuItemClickListener {

    @Inject
    lateinit var mHomePresenter: HomePresenter
    private lateinit var mBinding: HomeFragmentBinding
    /**
     * Built on first use, which requires the fragment to be attached because of requireContext.
     */
    private val mHomeFragmentAdapter: HomeFragmentAdapter by lazy { HomeFragmentAdapter(requireContext(), childFragmentManager) }

    companion object {
        const val TAG = "HomeFragment"
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    // METHODS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws unless the host activity implements GlobalViews, as HomeActivity does.
        DaggerHomeFragmentComponent.builder().homeFragmentModule(
            HomeFragmentModule(
                requireContext(),
                this,
                requireActivity() as GlobalViews
            )
        ).build().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = HomeFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.progress.gone()
        // Must follow inflation, because the presenter calls back into the view methods below,
        // which use mBinding.
        mHomePresenter.start()
    }

    override fun startPhoneAdapter() {
        // The pager and tab layout can be null in this binding; each step is then skipped.
        mBinding.tabsPager?.adapter = mHomeFragmentAdapter
        mBinding.tabsPager?.setPageTransformer(false, ZoomOutPageTransformer())
        mBinding.tabLayout?.setupWithViewPager(mBinding.tabsPager)
        // Icons go to the first three tabs in order; a missing tab yields null and its icon is
        // skipped.
        mBinding.tabLayout?.getTabAt(0)?.setIcon(R.drawable.ic_folder_open)
        mBinding.tabLayout?.getTabAt(1)?.setIcon(R.drawable.ic_favorites)
        mBinding.tabLayout?.getTabAt(2)?.setIcon(R.drawable.ic_recent)
    }

    override fun showMenuToolbar() {
        mBinding.toolbar?.inflateMenu(R.menu.home_menu)
        mBinding.toolbar?.setOnMenuItemClickListener(this)
        val toolbarMenu: Menu? = mBinding.toolbar?.menu
        // Throws if the toolbar is absent, since toolbarMenu is then null.
        CastButtonFactory.setUpMediaRouteButton(requireContext(), toolbarMenu!!, R.id.media_route_menu_item)
    }

    override fun hideBanner() {
        mBinding.bannerSeparator.gone()
        mBinding.adViewContainer.gone()
    }

    override fun showBanner(unitId: String) {
        mBinding.bannerSeparator.visible()
        mBinding.adViewContainer.visible()
        // The host activity is cast to AdsInitializationListener, which HomeActivity implements;
        // any other host makes the cast throw.
        mBinding.adViewContainer?.loadAd(requireActivity(), requireActivity() as AdsInitializationListener, unitId)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mHomePresenter.onConfigurationChanged()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.settingsOption) {
            mHomePresenter.onSettingsButtonClicked()
        }
        // Returns true for every item, so each click is reported as handled, even when it is not
        // the settings option.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        mHomePresenter.onDestroy()
    }
}
