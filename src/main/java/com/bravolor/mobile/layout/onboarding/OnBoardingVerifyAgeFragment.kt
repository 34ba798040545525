/*
 * Age gate of sign-up: the user types a birth year on the keypad, and the fragment subtracts it
 * from the current calendar year. Depending on the result it either posts an error screen event or
 * asks the view model to navigate to kids-profile creation. initNavController tracks the screen,
 * launches ClearKidsProfilesContinuation and wires the keypad listener. observeViewModel sends
 * view-model events to VerifyAgeEventHandler and loadingState to PrivacyMessageSnackbarHandler.
 */
package com.bravolor.mobile.layout.onboarding

import analytics3.ScreenName
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import annotations.FragmentLayout
import com.bravolor.common.ui.view.SensicalKeypadView
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import kotlinx.coroutines.launch as launchWithStart
import com.bravolor.utils.Event
import app.databinding2.KeypadLayoutBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import tv.sensical.android.R
import actions.ForgotPinActions as ScreenEvent
import java.util.Calendar

@FragmentLayout(layoutId = R.layout.fragment_onboarding_verify_age)
class OnBoardingVerifyAgeFragment : BaseViewModelFragment<KeypadLayoutBinding, OnBoardingVerifyAgeViewModel>(
    OnBoardingVerifyAgeViewModel::class
) {
    override fun getAnalyticsScreen() = ScreenName.SignUp
    private val viewModelDelegate = lazy {
        getViewModel<OnBoardingVerifyAgeViewModel>(parameters = OnBoardingTagProvider)
    }

    override val viewModel: OnBoardingVerifyAgeViewModel
        get() = viewModelDelegate.value

    override fun handleEvent(baseScreenEvent: ScreenEvent) {
        when (baseScreenEvent) {
            is ScreenEvent.ForgotPinEvent -> {
                // A ForgotPinEvent empties the keypad so another year can be typed.
                binding!!.keypadView.clearEntry()
            }
            else -> Unit
        }
    }

    override fun initNavController(bundle: Bundle?) {
        super.initNavController(bundle)
        viewModel.trackScreen(ScreenName.AgeVerification)
        // Launched in the view model's scope, so the work outlives the fragment's view but is
        // cancelled when the view model is cleared.
        viewModel.viewModelScope.launchWithStart(block = ClearKidsProfilesContinuation(viewModel))
        // The binding is force-unwrapped, so this must run only while the view exists.
        val binding = binding!! as KeypadLayoutBinding
        val keypadListener = object : SensicalKeypadView.OnPinChangedListener {
            override fun onDigitEntered(input: String) {
                // Not used - only react to full pin entry
            }

            override fun onPinCompleted(pin: String) {
                // Step 1 - calculate age from the entered birth year
                val yearBorn = Integer.valueOf(pin)
                // Example: a year 10 years back gives 10 and the under-18 error, one 130 years
                // back gives 130 and the second error, and one 30 years back navigates. Ages of
                // exactly 18 and 123 pass.
                val age = Calendar.getInstance().get(Calendar.YEAR) - yearBorn
                when {
                    age < 18 -> viewModel.postScreenEvent(
                        ScreenEvent.ForgotPinEvent(R.string.step_1_age_error_1)
                    )
                    age > 123 -> viewModel.postScreenEvent(
                        ScreenEvent.ForgotPinEvent(R.string.step_1_age_error_2)
                    )
                    else -> viewModel.postEvent(OnBoardingVerifyAgeEvent.NavigateToCreateKidsProfile)
                }
            }

            override fun onPinCleared() {
                //Not used here
            }
        }
        binding.keypadView.setOnPinChangedListener(keypadListener)
    }

    override fun observeViewModel(viewModel: OnBoardingVerifyAgeViewModel) {
        val observer = VerifyAgeEventHandler(this)
        viewModel.events.observe(viewLifecycleOwner, Event.EventObserver(observer))
        val privacyObserver = PrivacyMessageSnackbarHandler(this)
        // loadingState starts holding Event(true), so the privacy handler gets that value when it
        // subscribes.
        viewModel.loadingState.observe(viewLifecycleOwner, Event.EventObserver(privacyObserver))
    }
}
