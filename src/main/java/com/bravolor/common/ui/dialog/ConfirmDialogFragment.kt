package com.bravolor.common.ui.dialog

import android.app.Dialog
import android.os.Bundle
import analytics3.ScreenName
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import playback.PlaybackManager
import tv.sensical.android.R
import java.io.Serializable

/**
 * This is a custom dialog that displays a title and a message, with optional positive and negative buttons.
 * It is configured through [DialogData] passed in the arguments.
 * */

class ConfirmDialogFragment : DialogFragment(), KoinComponent {
    private val viewModel: PlaybackManager by inject()

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the screen is tracked again each time the dialog becomes
        // visible. Without arguments or a title nothing is tracked.
        val dialogData = arguments?.getSerializable(arg_dialog_key) as? DialogData
        dialogData?.title?.let { title ->
            when {
                // The screen is picked by comparing the shown title with localized strings, so it
                // only matches if the title was built from those same string resources.
                title == getString(R.string.profile_delete_title) -> viewModel.trackScreen(ScreenName.KidsDeleteProfile, null)
                title == getString(R.string.delete_account_title) -> viewModel.trackScreen(ScreenName.DeleteAccountConfirmation, null)
                else -> {
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.MessageDialogStyle)
        // Missing or non-DialogData arguments yield an empty styled dialog instead of failing.
        val dialogArguments = arguments?.getSerializable(arg_dialog_key) as? DialogData ?: return alertDialog.create()
        alertDialog.apply {
            setTitle(dialogArguments.title)
            setMessage(dialogArguments.message)
            setCancelable(dialogArguments.cancellable)
            // A button is added only when its ButtonData is present; its title may still be null.
            dialogArguments.positiveButton?.run {
                setPositiveButton(title, DialogButtonClickListener(this))
            }
            dialogArguments.negativeButton?.run {
                setNegativeButton(title, DialogButtonClickListenerCopy(this))
            }
        }
        return alertDialog.create()
    }

    companion object {
        private const val arg_dialog_key = "dialogData"
    }

    /**
     * DialogData is a data class that contains all the parameters necessary to configure the AlertDialog
     * @property message String? - the text body of the dialog
     * @property title String? - the heading that will be displayed above the message
     * @property cancellable Boolean - whether the dialog can be cancelled
     * @property positiveButton ButtonData? - if this is part of confirmation dialog, this holds the metadata
     * @property negativeButton ButtonData? - if this is part of confirmation dialog, this holds the metadata
     * */
    data class DialogData(
            val message: String?=null,
            val title: String?=null,
            val cancellable: Boolean=true,
            val positiveButton: ButtonData?=null,
            val negativeButton: ButtonData?=null
            ):Serializable

    /**
     * ButtonData is a data class that holds the properties to be used to instantiate a custom button which is part of a more complex dialog
     * @property title String? - this is the label string that will be applied to the button
     * @property listener (() -> Unit)? - this is the callback attached to the button
     * */
    data class ButtonData(
            val title: String?=null,
            val listener: (() -> Unit)?=null
    ): Serializable


    /**
     * DialogBuilder is the implementation of the builder design pattern used to configure and control the construction of the dialog
     * */
    class DialogBuilder{
        var title: String = ""
        lateinit var message: String
        var cancellable: Boolean = true
        var positiveButton: ButtonBuilder? = null
        var negativeButton: ButtonBuilder? = null
        inner class ButtonBuilder(val title: String) {
            var listener: (() -> Unit)? = null
        }
    }

    object DialogFactory {
        /**
         * Precondition: message must be assigned before create, or reading the lateinit property
         * throws UninitializedPropertyAccessException.
         */
        fun create(config: DialogBuilder): ConfirmDialogFragment {
            val dialog = ConfirmDialogFragment()
            val arguments = Bundle().apply {
                putSerializable(arg_dialog_key, DialogData(config.message,
                        config.title,
                        config.cancellable,
                        positiveButton = ButtonData(
                                config.positiveButton?.title,
                                config.positiveButton?.listener
                        ),
                        negativeButton = ButtonData(
                                config.negativeButton?.title,
                                config.negativeButton?.listener
                        )
                ))
            }
            dialog.arguments = arguments
            return dialog
        }
    }

}
