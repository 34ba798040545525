package repository

import org.koin.dsl.module

/** Koin definition of the sign-up child profile store; the screens pass the flow key ("onBoarding"). */
val onboardingModule = module {
    factory { params -> ProfileRepository(params.getOrNull<String>()) }
}
