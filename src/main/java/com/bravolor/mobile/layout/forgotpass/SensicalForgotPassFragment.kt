/*
 * Forgot-password screen that connects its e-mail field to the view model and reacts to the
 * model's output. After the nav controller is set up, each text change stores the e-mail and posts
 * whether it matches the platform e-mail pattern. The fragment observes state events through
 * ForgotPassEventHandler and e-mail validity through ValidityObserver, which shows or hides the
 * field's error.
 */
package com.bravolor.mobile.layout.forgotpass

import android.os.Bundle
import android.util.Patterns
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.utils.Event
import annotations.FragmentLayout
import app.databinding2.ForgotPassBaseBinding
import tv.sensical.android.R
import analytics3.ScreenName

@FragmentLayout(layoutId = R.layout.fragment_sensical_forgot_pass)
class SensicalForgotPassFragment : BaseViewModelFragment<ForgotPassBaseBinding, SensicalForgotPassViewModel>(SensicalForgotPassViewModel::class) {

    override fun getAnalyticsScreen(): ScreenName = ScreenName.ForgotPassword

    override fun isTrackScreen(): Boolean = false

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)

        // Keeps the typed e-mail and its validity in the view model
        s((binding as ForgotPassBaseBinding).inputField.etField) {
            viewModel.apply {
                email = it
                // postValue hands the result to the main thread later, so emailValid and the
                // derived canSubmit can briefly lag behind the email already stored.
                emailValid.postValue(Patterns.EMAIL_ADDRESS.matcher(it).matches())
            }
        }

    }

    override fun observeViewModel(viewModel: SensicalForgotPassViewModel) {
        viewModel.apply {
            events.observe(viewLifecycleOwner, Event.EventObserver(ForgotPassEventHandler(this@SensicalForgotPassFragment)))
            emailValid.observe(this@SensicalForgotPassFragment, ValidityObserver(this@SensicalForgotPassFragment, 0))
        }
    }


}

/** Calls action with the field's text after every change. */
private fun s(field: EditText, action: (String) -> Unit) = field.doAfterTextChanged { action(it.toString()) }
