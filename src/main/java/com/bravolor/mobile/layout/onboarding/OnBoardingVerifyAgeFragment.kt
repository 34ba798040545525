package com.bravolor.mobile.layout.onboarding

import analytics3.ScreenName
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import annotations.FragmentLayout
import com.bravolor.common.ui.view.SensicalKeypadView
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.player.launchWithStart
import com.bravolor.utils.Event
import com.google.android.gms.internal.cast.k1_2
import app.databinding2.KeypadLayoutBinding
import kotlinx.android.synthetic.main.fragment_onboarding_verify_age.*
import org.koin.androidx.viewmodel.ext.android.b_2
import tv.sensical.android.R
import actions.ForgotPinActions as ScreenEvent
import java.util.Calendar

@FragmentLayout(layoutId = R.layout.fragment_onboarding_verify_age)
class OnBoardingVerifyAgeFragment : BaseViewModelFragment<OnBoardingVerifyAgeViewModel>(
    OnBoardingVerifyAgeViewModel::class
) {
    override val analyticsScreen = ScreenName.SignUp
    private val viewModelDelegate = k1_2.d {
        b_2.a(this, null, OnBoardingVerifyAgeViewModel::class, VerifyAgeViewModelOwner)
    }

    override val viewModel: OnBoardingVerifyAgeViewModel
        get() = viewModelDelegate.value

    /**
     * Only ShowError is handled; every other screen event is ignored.
     */
    override fun handleEvent(baseScreenEvent: ScreenEvent) {
        when (baseScreenEvent) {
            is ScreenEvent.ShowError -> {
                // Clearing the keypad after a rejected year lets the next four digits start from
                // an empty entry.
                keypadView.clearEntry()
            }
            else -> Unit
        }
    }

    /**
     * The tracked screen differs from analyticsScreen, so this screen reports both names.
     */
    override fun initNavController(bundle: Bundle?) {
        super.initNavController(bundle)
        viewModel.trackScreen(ScreenName.AgeVerification)
        viewModel.viewModelScope.launchWithStart(block = VerifyAgeStartCoroutine(viewModel, null))
        // Throws if the view binding is absent or is not a keypad layout.
        val binding = binding!! as KeypadLayoutBinding
        val keypadListener = object : SensicalKeypadView.OnPinChangedListener {
            override fun onDigitEntered(input: String) {
                // Not used - only react to full pin entry
            }

            // Only years are compared, so the age can be one above the exact age. Example: a year
            // 20 below the current one gives 20 and navigates; 10 below gives 10 and shows the
            // first error.
            override fun onPinCompleted(pin: String) {
                // Step 1 - calculate age from the entered birth year
                val yearBorn = Integer.valueOf(pin)
                val age = Calendar.getInstance().get(Calendar.YEAR) - yearBorn
                when {
                    // Bounds are inclusive on the accepted side: 18 and 123 both pass.
                    age < 18 -> viewModel.postScreenEvent(
                        ScreenEvent.ShowError(R.string.step_1_age_error_1)
                    )
                    age > 123 -> viewModel.postScreenEvent(
                        ScreenEvent.ShowError(R.string.step_1_age_error_2)
                    )
                    else -> viewModel.postEvent(OnBoardingVerifyAgeEvent.NavigateToCreateKidsProfile)
                }
            }

            override fun onPinCleared() {
                //Not used here
            }
        }
        // Only onPinCompleted acts; single digits and clearing are ignored.
        binding.keypadView.setOnPinChangedListener(keypadListener)
    }

    /**
     * loadingState starts as Event(true), so the privacy handler receives that value as soon as it
     * is attached.
     */
    override fun observeViewModel(viewModel: OnBoardingVerifyAgeViewModel) {
        val observer = VerifyAgeEventHandler(this)
        viewModel.events.observe(viewLifecycleOwner, Event.EventObserver(observer))
        val privacyObserver = PrivacyMessageSnackbarHandler(this)
        viewModel.loadingState.observe(viewLifecycleOwner, Event.EventObserver(privacyObserver))
    }
}
