/*
 * Shows a single text screen whose title comes from the navigation argument, or from the default
 * in EmptyFragmentArgs when none is passed.
 */
package com.bravolor.mobile.layout.parentalzone

import android.os.Bundle
import app.databinding2.SingleTextBinding
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import androidx.navigation.fragment.navArgs
import annotations.FragmentLayout
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_empty)
class EmptyFragment : BaseViewModelFragment<SingleTextBinding, ParentalZoneDefaultState>(
    ParentalZoneDefaultState::class
) {

    private val navArgs by navArgs<EmptyFragmentArgs>()

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)
        // The base setup runs first, and then the title is written into the text view.
        binding!!.titleText.text = navArgs.title
    }
}
