package com.bravolor.mobile.layout.forgotpass

import android.os.Bundle
import android.util.Patterns
import androidx.navigation.fragment.c_2
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.utils.Event
import annotations.FragmentLayout
import app.databinding2.ForgotPassBaseBinding
import tv.sensical.android.R
import analytics3.ScreenName

@FragmentLayout(layoutId = R.layout.fragment_sensical_forgot_pass)
class SensicalForgotPassFragment : BaseViewModelFragment<SensicalForgotPassViewModel>(SensicalForgotPassViewModel::class) {

    override val analyticsScreen: ScreenName = ScreenName.ForgotPassword

    override val trackScreen: Boolean = false

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // Keeps the typed e-mail and its validity in the view model
        c_2.s((binding as ForgotPassBaseBinding).inputField.getEtField()) {
            viewModel.apply {
                email = it
                // Re-checked on every text change. An empty field fails the pattern, so clearing
                // the field shows the error again.
                emailValid.postValue(Patterns.EMAIL_ADDRESS.matcher(it).matches())
            }
        }

    }

    override fun observeViewModel(viewModel: SensicalForgotPassViewModel) {
        viewModel.apply {
            events.observe(viewLifecycleOwner, Event.EventObserver(ForgotPassEventHandler(this@SensicalForgotPassFragment)))
            // Kind 0 casts the owner to SensicalForgotPassFragment, so this fragment must be
            // passed with that kind.
            emailValid.observe(this@SensicalForgotPassFragment, ValidityObserver(this@SensicalForgotPassFragment, 0))
        }
    }


}
