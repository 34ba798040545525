/*
 * Hosts the profile form. It wires text and click listeners onto the binding's fields, turns
 * dialog selections into view-model LiveData updates, and observes age, grade and nameValid. The
 * edit click listeners open dialogs and store them in activeDialog. onSelectionChanged then posts
 * the chosen value and dismisses that dialog. Text typed into birthdayInput has its first letter
 * or digit capitalized once, then feeds name and nameValid.
 */
package com.bravolor.mobile.layout.addprofile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.bravolor.common.ui.SelectionListener
import com.bravolor.common.ui.dialog.BaseSensicalDialog
import com.bravolor.common.ui.dialog.DialogClickListener
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import app.databinding2.AddProfileBinding
import kotlin.reflect.KClass
import com.bravolor.mobile.layout.addprofile.ValueChangeObserver as AgeChangeObserver
import com.bravolor.mobile.layout.addprofile.FieldUpdateObserver as GradeChangeObserver

open class ProfileFormFragment<ScreenEvent, ModelT : ProfileFormViewModel<ScreenEvent>>(
    viewModelClass: KClass<ModelT>
) : BaseViewModelFragment<AddProfileBinding, ModelT>(viewModelClass),
    SelectionListener<Any> {

    /**
     * Set by the edit click listeners when they open a dialog, and null before any dialog has been
     * opened.
     */
    var activeDialog: BaseSensicalDialog? = null

    companion object {
        const val NO_REQUEST_CODE = 0
    }

    /**
     * Request code 100 posts the avatar as a string, 101 posts the grade and 102 posts the age.
     * Any other code is ignored. The Int casts throw if data is not an Int.
     */
    override fun onSelectionChanged(requestCode: Int, data: Any) {
        when (requestCode) {
            100 -> {
                viewModel.avatarUrl.postValue(data.toString())
            }
            101 -> {
                viewModel.grade.postValue(data as Int)
                activeDialog?.dismiss()
            }
            102 -> {
                viewModel.age.postValue(data as Int)
                activeDialog?.dismiss()
            }
        }
    }

    override fun initNavController(args: Bundle?) {
        super.initNavController(args)
        binding!!.birthdayInput.etField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Capitalize the first letter or digit once
                    if (viewModel.capitalizeNext) {
                        val textArray = s.toString().toCharArray()
                        for ((index, char) in textArray.withIndex()) {
                            if (char.isLetterOrDigit()) {
                                viewModel.capitalizeNext = false
                                textArray[index] = char.uppercaseChar()
                                // setText triggers onTextChanged again. Clearing capitalizeNext
                                // first keeps that nested call from capitalizing again. Example:
                                // typing "a" becomes "A".
                                binding!!.birthdayInput.etField.setText(String(textArray))

                                // Places the cursor just after the capitalized character; in the
                                // example that is position 1.
                                binding!!.birthdayInput.etField.setSelection(index + 1, index + 1)
                                break
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    val name = it.toString()
                    // Any space makes the name invalid ("Ann Lee" gives false). An empty string
                    // passes this check, but isFormValid separately rejects an empty name.
                    viewModel.nameValid.postValue(!name.contains(" "))
                    viewModel.name.postValue(name)
                }
            }
        })

        binding!!.avatarImage.setOnClickListener(DialogClickListener(1, this))
        binding!!.firstNameInput.setOnEditTextClickListener(AgeEditClickListener(this))
        binding!!.lastNameInput.setOnEditTextClickListener(GradeEditClickListener(this))

    }

    override fun observeViewModel(viewModel: ModelT) {

        // ValueChangeObserver and FieldUpdateObserver are imported under the names
        // AgeChangeObserver and GradeChangeObserver.
        viewModel.age.observe(viewLifecycleOwner, AgeChangeObserver(this, 0))
        viewModel.grade.observe(viewLifecycleOwner, GradeChangeObserver(this, 0))
        // Mode 0 shows or hides the format error on birthdayInput as nameValid changes.
        viewModel.nameValid.observe(viewLifecycleOwner, NameFormatObserver(0, this))
    }

}
