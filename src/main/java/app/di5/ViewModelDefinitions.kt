package app.di5

import com.bravolor.mobile.layout.addprofile.AddProfileViewModel
import com.bravolor.mobile.layout.content.ContentSeasonViewModel
import com.bravolor.mobile.layout.forgotpass.SensicalForgotPassViewModel
import com.bravolor.mobile.layout.forgotpin.ForgotPinViewModel
import com.bravolor.mobile.layout.login.LoginViewModel
import com.bravolor.mobile.layout.onboarding.OnBoardingAccountFormViewModel
import com.bravolor.mobile.layout.onboarding.OnBoardingEmailVerificationViewModel
import com.bravolor.mobile.layout.parentalzone.contentfiltering.ContentFilteringViewModel
import com.bravolor.mobile.layout.parentalzone.faq.FaqViewModel
import com.bravolor.mobile.layout.parentalzone.learningreports.LearningReportsViewModel
import com.bravolor.mobile.layout.parentalzone.parentalcontrols.ParentalControlsViewModel
import com.bravolor.mobile.layout.parentalzone.updatepass.UpdatePasswordViewModel
import com.bravolor.mobile.layout.player.PlayerViewModel
import com.bravolor.mobile.layout.splash.SplashScreenViewModel
import com.bravolor.mobile.layout.urltextblock.UrlTextViewModel
import com.bravolor.mobile.layout.welcome.guest.WelcomeGuestViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The view-model definitions viewModelModule names that have no file of their own. Dependencies
// come from the scope by type; caller values (parametersOf) are read by position, in constructor order.

/** WelcomeGuestViewModel; the Context is the application context. */
val GuestWelcomeViewModelDefinition: Scope.(ParametersHolder) -> WelcomeGuestViewModel = {
    WelcomeGuestViewModel(get(), get(), get(), get(), get(), get(), get(), androidContext())
}

/** OnBoardingAccountFormViewModel; type is the first caller value ("onBoarding"). */
val OnboardingViewModelDefinition2: Scope.(ParametersHolder) -> OnBoardingAccountFormViewModel = { (type: String) ->
    OnBoardingAccountFormViewModel(get(), get(), get(), get(), get(), get(), type, get())
}

/** OnBoardingEmailVerificationViewModel. */
val OnboardingAuthViewModelDefinition: Scope.(ParametersHolder) -> OnBoardingEmailVerificationViewModel = {
    OnBoardingEmailVerificationViewModel(get(), get())
}

/** SplashScreenViewModel. */
val SplashViewModelDefinition: Scope.(ParametersHolder) -> SplashScreenViewModel = {
    SplashScreenViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
}

/** PlayerViewModel; page id, live flag, page index and logged-in flag are the caller values. */
val PlayerViewModelDefinition: Scope.(ParametersHolder) -> PlayerViewModel =
    { (pageId: String, isLiveFlag: Boolean, pageIndexValue: Int, isLoggedInValue: Boolean) ->
        PlayerViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            androidContext(), pageId, isLiveFlag, pageIndexValue, isLoggedInValue,
        )
    }

/** LoginViewModel. */
val LoginViewModelDefinition: Scope.(ParametersHolder) -> LoginViewModel = {
    LoginViewModel(get(), get(), get())
}

/** SensicalForgotPassViewModel. */
val ForgotPassViewModelDefinition: Scope.(ParametersHolder) -> SensicalForgotPassViewModel = {
    SensicalForgotPassViewModel(get(), get())
}

/** ForgotPinViewModel. */
val ForgotPinViewModelDefinition: Scope.(ParametersHolder) -> ForgotPinViewModel = {
    ForgotPinViewModel(get())
}

/** AddProfileViewModel. */
val AddProfileViewModelDefinition: Scope.(ParametersHolder) -> AddProfileViewModel = {
    AddProfileViewModel(get(), get(), get(), get(), get(), get())
}

/** ContentSeasonViewModel, which takes nothing. */
val ContentViewModelDefinition: Scope.(ParametersHolder) -> ContentSeasonViewModel = {
    ContentSeasonViewModel()
}

/** UrlTextViewModel; title and content URI are the caller values. */
val UrlTextBlockViewModelDefinition: Scope.(ParametersHolder) -> UrlTextViewModel = { (pageTitle: String, contentUri: String) ->
    UrlTextViewModel(get(), pageTitle, contentUri, get())
}

/** FaqViewModel; title and content URI are the caller values. */
val ParentalFaqViewModelDefinition: Scope.(ParametersHolder) -> FaqViewModel = { (pageTitle: String, contentUri: String) ->
    FaqViewModel(get(), pageTitle, contentUri, get())
}

/** UpdatePasswordViewModel. */
val UpdatePassViewModelDefinition: Scope.(ParametersHolder) -> UpdatePasswordViewModel = {
    UpdatePasswordViewModel(get(), get())
}

/** LearningReportsViewModel. */
val LearningReportsViewModelDefinition: Scope.(ParametersHolder) -> LearningReportsViewModel = {
    LearningReportsViewModel(get(), get(), get(), get(), get())
}

/** ParentalControlsViewModel. */
val ParentalControlsViewModelDefinition: Scope.(ParametersHolder) -> ParentalControlsViewModel = {
    ParentalControlsViewModel(get(), get(), get())
}

/** ContentFilteringViewModel. */
val ContentFilteringViewModelDefinition: Scope.(ParametersHolder) -> ContentFilteringViewModel = {
    ContentFilteringViewModel(get(), get())
}
