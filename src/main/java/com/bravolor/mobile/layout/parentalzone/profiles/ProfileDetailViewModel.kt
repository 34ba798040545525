package com.bravolor.mobile.layout.parentalzone.profiles

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.bravolor.alsazo.authentication.ageInYears
import java.util.Calendar
import java.util.Date
import app.model2.GroupUser
import com.bravolor.alsazo.authentication.AuthenticationManager
import viewmodel.BaseViewModel
import analytics3.AnalyticsManager

/**
 * ViewModel holding the editable data binding variables of a profile.
 *
 * @property profile An instance of [GroupUser] which contains information of this profile.
 * @property authenticationManager The [AuthenticationManager] used for profile operations.
 * @property name An observable field representing the name of the profile.
 * @property birthYear An observable field representing the age of the profile in years.
 * @property birthMonth An observable field representing the birth month of the profile.
 * @property email An observable field representing the avatar of the profile.
 * @property saveEnabled A LiveData telling whether the entered name contains no space.
 * @property saveButtonEnabled Enables or disables the save button.
 */
class ProfileDetailViewModel(
    val authenticationManager: AuthenticationManager,
    val profileId: Long,
    analyticsService: AnalyticsManager,
) : BaseViewModel<ProfileState>(analyticsService = analyticsService) {

    /**
     * Each flag records whether its field differs from the loaded profile. Setting a field back to
     * the profile's value clears the flag again.
     */
    private var nameChanged = false
    private var yearChanged = false
    private var monthChanged = false
    private var emailChanged = false

    var profile: GroupUser

    val name: ObservableField<String>
    val birthYear: ObservableInt
    val birthMonth: ObservableInt
    val email: ObservableField<String>

    val saveEnabled = MutableLiveData<Boolean>()
    val saveButtonEnabled = ObservableBoolean(false)

    /** Sends a profile-form event (avatar, age, month, delete) to the fragment. */
    fun emit(state: ProfileState) = setState(state)

    companion object {
        // Valid means a non-empty name and saveEnabled true, that is, a name with no space in it.
        private fun isFormValid(viewModel: ProfileDetailViewModel): Boolean {
            return (
                viewModel.name != null &&
                    !viewModel.name.get().isNullOrEmpty() &&
                    viewModel.saveEnabled.value == true
                )
        }
    }

    init {
        // Throws NullPointerException unless profileId is among the manager's profiles when the
        // ViewModel is built.
        profile = authenticationManager.profiles.firstOrNull { it.id == profileId }!!
        // Initial values go through the constructor, not set(), so all flags stay false and the
        // save button starts disabled until a field is edited.
        name = object : ObservableField<String>(profile.displayName) {
            override fun set(value: String?) {
                super.set(value)
                // A null name counts as free of spaces, so saveEnabled becomes true. isFormValid
                // still rejects that name as empty.
                saveEnabled.value = value?.contains(" ") != true
                nameChanged = value != profile.displayName
                // Save is enabled only when at least one field differs and the form is valid.
                // Every setter repeats this same rule.
                saveButtonEnabled.set(
                    (
                            nameChanged || yearChanged || monthChanged || emailChanged
                            ) && isFormValid(this@ProfileDetailViewModel),
                    )
            }
        }
        saveEnabled.value = name.get()?.contains(" ") != true
        // Falls back to 0 when there is no birth date. onDoneClick treats this value as an age in
        // years.
        birthYear = object : ObservableInt(profile.customData.birthdate?.let { ageInYears(it) } ?: 0) {
            override fun set(value: Int) {
                super.set(value)
                yearChanged = value != profile.customData.birthdate?.let { ageInYears(it) }
                saveButtonEnabled.set(
                    (
                            nameChanged || yearChanged || monthChanged || emailChanged
                            ) && isFormValid(this@ProfileDetailViewModel),
                    )
            }
        }
        // Also falls back to 0 without a birth date. onDoneClick writes it to Calendar.MONTH,
        // which counts January as 0.
        birthMonth = object : ObservableInt(profile.customData.birthdate?.let { monthOf(it) } ?: 0) {
            override fun set(value: Int) {
                super.set(value)
                monthChanged = value != profile.customData.birthdate?.let { monthOf(it) }
                saveButtonEnabled.set(
                    (
                            nameChanged || yearChanged || monthChanged || emailChanged
                            ) && isFormValid(this@ProfileDetailViewModel),
                    )
            }
        }
        email = object : ObservableField<String>(profile.avatarUrl) {
            override fun set(value: String?) {
                super.set(value)
                emailChanged = value != profile.avatarUrl
                saveButtonEnabled.set(
                    (
                            nameChanged || yearChanged || monthChanged || emailChanged
                            ) && isFormValid(this@ProfileDetailViewModel),
                    )
            }
        }
    }
}

/** The month of [date] as Calendar.MONTH counts it (January is 0). */
internal fun monthOf(date: Date): Int = Calendar.getInstance().apply { time = date }.get(Calendar.MONTH)
