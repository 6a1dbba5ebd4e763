/*
 * Shows four option views and passes a click on any of them to the parent fragment's matching
 * HomeOptionsListener callback. The binding is created in onCreateView, and onViewCreated then
 * attaches this fragment as the one click listener for all four views.
 */
package com.ixtevo.fireplayer.view.implementation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtevo.fireplayer.databinding.FragmentHomeOptionsBinding

class HomeOptionsFragment : Fragment(), View.OnClickListener {
    /**
     * Set only in onCreateView, so any access before that throws.
     */
    lateinit var mBinding: FragmentHomeOptionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentHomeOptionsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.firstOption.setOnClickListener(this)
        mBinding.secondOption.setOnClickListener(this)
        mBinding.thirdOption.setOnClickListener(this)
        mBinding.fourthOption.setOnClickListener(this)
    }

    // Forwards the clicked option to the parent fragment
    override fun onClick(v: View?) {
        // Cast happens before the view checks, so any click throws unless the parent fragment
        // exists and implements HomeOptionsListener.
        val parent = parentFragment as HomeOptionsListener
        // Views are matched by equality with the bound views, and a view matching none of the four
        // triggers no callback.
        if (v == mBinding.firstOption) {
            parent.onFirstOption()
        } else if (v == mBinding.secondOption) {
            parent.onSecondOption()
        } else if (v == mBinding.thirdOption) {
            parent.onThirdOption()
        } else if (v == mBinding.fourthOption) {
            parent.onFourthOption()
        }
    }
}
