/*
 * Drives the onboarding account form: it sets up three input fields and a terms checkbox, passes
 * each field's text to a handler on every change, and links view model validity flags to
 * observers. The third field takes no typed input; its text arrives through setText, as in the PIN
 * keypad dialog, and that still fires its change handler. A list of watch history entries is then
 * walked one at a time: an entry with synced data shows a dialog, other entries are skipped, and
 * once the list is empty the view model's onboarding starts with the collected sync queue.
 */
package com.bravolor.mobile.layout.onboarding

import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import analytics3.ScreenName
import annotations.FragmentLayout
import app.ui.clicks.KeypadOrOnboardingClickListener
import com.bravolor.common.ui.dialog.CreatePinDialog
import com.bravolor.common.ui.dialog.CreatePinDialog as KeypadDialog
import com.bravolor.mobile.layout.onboarding.OnBoardingAccountFormScreenEventHandler as AccountFormEventHandler
import com.bravolor.common.ui.dialog.SearchQueryHolder
import com.bravolor.common.ui.dialog.SwitchClickListener
import com.bravolor.common.ui.dialog.SyncHistoryDialogFragment
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.utils.Event
import app.databinding2.OnboardingBaseBinding
import model.ProfileModel as WatchHistory
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_onboarding_account_form)
class OnBoardingAccountFormFragment :
    BaseViewModelFragment<OnboardingBaseBinding, OnBoardingAccountFormViewModel>(OnBoardingAccountFormViewModel::class) {

    private val screenType = ScreenName.ParentAccountSetup

    override fun getAnalyticsScreen() = screenType

    /**
     * The view model is resolved through Koin, and the string "onBoarding" is handed to its
     * definition as a parameter.
     */
    override val viewModel: OnBoardingAccountFormViewModel by viewModel { parametersOf("onBoarding") }

    /**
     * Every field setup dereferences binding with !!, so this must run while the view binding
     * exists.
     */
    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)
        with(binding!!.secondInput) {
            // Setting a password input type makes Android switch the field to a monospace
            // typeface; copying the first field's typeface keeps both fields looking alike.
            etField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            etField.typeface = binding!!.firstInput.etField.typeface
            ibEditTextAction.setOnClickListener(SwitchClickListener(1, this@OnBoardingAccountFormFragment))

            // From here on, every text change in this field is passed as a String to
            // PasswordInputHandler.
            s(etField, PasswordInputHandler(this@OnBoardingAccountFormFragment))
        }
        with(binding!!.firstInput) {
            etField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            s(etField, EmailInputHandler(this@OnBoardingAccountFormFragment))
        }

        with(binding!!.thirdInput) {
            // TYPE_NULL keeps the soft keyboard from opening, so this field gets text only from
            // setText, for example in showPinKeypad; taps and focus changes go to the listeners
            // set below.
            etField.inputType = InputType.TYPE_NULL
            etField.setOnClickListener(SubmitClickListener(this@OnBoardingAccountFormFragment))
            etField.onFocusChangeListener = FocusSubmitListener(this@OnBoardingAccountFormFragment)
            // Only the shown characters are masked; the stored text that reaches the change
            // handler is unchanged.
            etField.transformationMethod = PasswordTransformationMethod()

            ibEditTextAction.setOnClickListener(PasswordVisibilityClickListener(this@OnBoardingAccountFormFragment))
            s(etField, PinInputHandler(this@OnBoardingAccountFormFragment))
        }

        // Define the terms and privacy text
        val spannableString =
            SpannableString(getString(R.string.step_3_terms_acceptance))
        val termsKeyword = getString(R.string.step_3_terms_acceptance_terms_span)
        val privacyKeyword = getString(R.string.step_3_terms_acceptance_privacy_span)
        // Both keywords must occur in the acceptance text, because indexOf returns -1 when they
        // don't and setSpan then gets an invalid range. For a keyword found at 15 with length 5,
        // the spans below cover 15 up to 20, with the end excluded.
        val termsIndex = spannableString.indexOf(termsKeyword)
        val privacyIndex = spannableString.indexOf(privacyKeyword)

        val messageSpan =
            SpannableString(getString(R.string.step_3_whats_this))

        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blue100
                )
            ),
            termsIndex, termsIndex + termsKeyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blue100
                )
            ),
            privacyIndex, privacyIndex + privacyKeyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Each keyword range gets both a color span and a link span: the terms range gets
        // SecondaryLinkSpan and the privacy range gets PrimaryLinkSpan.
        spannableString.setSpan(
            SecondaryLinkSpan(this),
            termsIndex, termsIndex + termsKeyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            PrimaryLinkSpan(this),
            privacyIndex, privacyIndex + privacyKeyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The whole message, from 0 to its length, is colored, and no link span is attached to it
        // here.
        messageSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blue100
                )
            ),
            0, messageSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding!!.messageText.text = messageSpan
        // LinkMovementMethod makes these views pass taps to any ClickableSpan in their text;
        // without it such spans do not react.
        binding!!.messageText.movementMethod = LinkMovementMethod.getInstance()
        binding!!.secondCheckBox.text = spannableString
        binding!!.secondCheckBox.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun observeViewModel(viewModel: OnBoardingAccountFormViewModel) {
        // One-shot events go through Event.EventObserver to the event handler, and each validity
        // flag drives its own observer, all bound to the fragment itself as lifecycle owner.
        viewModel.events.observe(this, Event.EventObserver(AccountFormEventHandler(this)))
        viewModel.isFirstNameValid.observe(this, EmailValidityObserver(this))
        viewModel.isLastNameValid.observe(this, PasswordValidityObserver(this))
        viewModel.isPasswordValid.observe(this, PinValidityObserver(this))
        binding!!.thirdInput.etField.hint = getString(R.string.pin_hint)
        // This observer ignores every value; its only effect is keeping pin active while the
        // fragment is started.
        viewModel.pin.observe(this) { }
    }

    /**
     * Sync dialog data is keyed by a profile's ageGroup string, and an entry with no key here is
     * skipped.
     */
    val syncDialogs = mutableMapOf<String, SyncHistoryDialogFragment.DataModel>()
    /**
     * Holds the entries still waiting for a sync dialog; onSyncFinished takes them from the front.
     */
    var pendingHistory = mutableListOf<WatchHistory>()
    /**
     * Handed to onboardUser once pendingHistory is empty. These members are public, so code
     * outside this class can fill them.
     */
    val syncQueue = arrayListOf<String>()

    /**
     * Advances the list: the finished dialog, if any, is dismissed, and then either the next entry
     * is shown or, with nothing left, onboarding starts in the view model's scope, which ties it
     * to the view model rather than to this fragment.
     */
    fun onSyncFinished(dialog: SyncHistoryDialogFragment?) {
        dialog?.dismiss()

        if (pendingHistory.isEmpty()) {
            viewModel.viewModelScope.launch { viewModel.onboardUser(syncQueue) }
        } else {
            // Example: with entries A and B pending, A is removed and shown, which leaves B for
            // the next call.
            showRecentlyWatchedSync(pendingHistory.removeAt(0))
        }
    }

    fun showPinKeypad() {
        // The dialog is declared before the callback so the callback can dismiss it. Setting the
        // text fires the third field's change handler, just as typed text would.
        val keypadDialog = CreatePinDialog()
        val onPinEntered: (String) -> Unit = {
            binding!!.thirdInput.etField.setText(it)
            keypadDialog.dismiss()
        }

        keypadDialog.presenter = SearchQueryHolder(onPinEntered)
        keypadDialog.show(parentFragmentManager, KeypadDialog.TAG)
    }

    /**
     * Shows the sync dialog for one entry, or calls onSyncFinished(null) to move on when there is
     * nothing to show. Skips chain: with three pending entries that lack data, each skip removes
     * the next entry until the list is empty and onboarding starts.
     */
    fun showRecentlyWatchedSync(history: WatchHistory) {
        val uid = history.ageGroup

        // The let block always yields Unit, so the elvis branch runs only when the map has no
        // entry for this key and never runs twice for one entry.
        syncDialogs[uid]?.let {
            // Data with zero watched assets and zero bookmarks is handled like a missing entry.
            if (it.assetsWatched > 0 || it.bookmarksStored > 0) {
                val dialog = SyncHistoryDialogFragment.SyncHistoryDialogFactory.create(it)

                dialog.affirmativeListener =
                    ProfileSelectClickListener(this, history, dialog)

                dialog.negativeListener =
                    KeypadOrOnboardingClickListener(1, this, dialog)
                dialog.show(parentFragmentManager, "SensicalSyncRecentlyWatchedHistoryDialog")
            } else onSyncFinished(null)
        } ?: onSyncFinished(null)
    }
}

/** Calls action with the field's text after every change. */
private fun s(field: EditText, action: (String) -> Unit) = field.doAfterTextChanged { action(it.toString()) }
