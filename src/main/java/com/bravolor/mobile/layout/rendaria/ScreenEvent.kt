/*
 * Objects carry no data. The data classes carry what the fragment needs: the profile to select or
 * edit, the PIN outcome, or the policy text.
 */
package com.bravolor.mobile.layout.rendaria

import java.io.Serializable
import app.model2.GroupUser

/**
 * Commands from RendaRiaViewModel, handled case by case in
 * RendaRiaFragment.observeViewModel.
 */
sealed class ScreenEvent {
    object DismissEvent : ScreenEvent()
    data class UpdateProfile(
        val index: Int = RendaRiaFragment.defaultIndex,
        val items: List<Serializable>?
    ) : ScreenEvent()

    object NavigateAddProfile : ScreenEvent()
    data class ProfileSelected(val groupUser: GroupUser) : ScreenEvent()
    data class EditAvatar(val groupUser: GroupUser) : ScreenEvent()
    object ShowDialogEvent : ScreenEvent()
    /**
     * When success is true, the keypad is replaced by the time-option dialog. When false, the
     * keypad is cleared and shows its hint.
     */
    data class PinResult(val success: Boolean) : ScreenEvent()
    data class ShowPrivacyPolicy(val text: String): ScreenEvent()
    object ShowPinGate : ScreenEvent()
    object ShowKeypad: ScreenEvent()
}
