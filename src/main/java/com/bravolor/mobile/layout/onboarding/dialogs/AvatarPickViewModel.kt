package com.bravolor.mobile.layout.onboarding.dialogs

/** The avatar picker's view model under the name the Koin definitions use. */
typealias AvatarPickViewModel = AvatarPickDialogViewModel
