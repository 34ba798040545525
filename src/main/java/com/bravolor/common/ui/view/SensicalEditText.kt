/*
 * Combines a label, a text field, an action icon and an error line into one view configured from
 * XML attributes. Input type, hint, length limit, icon and editability are set once in the
 * constructor, and showError and hideError later toggle the error line and the field background.
 * Child view states are saved into this view's own SavedState instead of the window's shared
 * container, so two instances with the same child ids do not overwrite each other.
 */
package com.bravolor.common.ui.view

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.ui.clicks.FocusClickListener

import tv.sensical.android.R

class SensicalEditText : ConstraintLayout {
    lateinit var tvLabel: TextView
    lateinit var etField: EditText
    lateinit var ibEditTextAction: ImageButton
    lateinit var tvError: TextView

    /**
     * Passes 0 as the default style attribute, so only the XML attributes and the layout's own
     * values apply.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_FLAGS)

    constructor(context: Context, attrs: AttributeSet?, flags: Int) : super(
            context,
            attrs,
            flags
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this as root attaches the layout's children directly to this
        // ConstraintLayout.
        inflater.inflate(R.layout.layout_sensical_edittext, this)

        tvLabel = findViewById(R.id.tvLabel)
        etField = findViewById(R.id.etField)
        ibEditTextAction = findViewById(R.id.ibEditTextAction)
        tvError = findViewById(R.id.tvError)

        // Styleable indices: 0 input type, 2 action icon, 3 editable, 4 error colour,
        // 5 error text, 6 hint, 7 label, 8 max length
        val a = context.obtainStyledAttributes(attrs, R.styleable.SensicalEditText, 0, 0)

        tvLabel.text = (a.getText(7)
                ?: "")
        etField.hint =
                (a.getText(6)
                        ?: "")

        // The length filter is applied only for a positive value, and it replaces any filters
        // already on the field. For example, 20 caps input at 20 characters.
        if (a.hasValue(8)) {
            val maxLength =
                    a.getInt(8, -1)
            if (maxLength > 0) {
                etField.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }
        }

        etField.inputType = a.getInt(0,
                InputType.TYPE_CLASS_TEXT)

        // Without the icon attribute, the layout's own image stays.
        if (a.hasValue(2)) {
            ibEditTextAction.setImageResource(
                    a.getResourceId(
                            2,
                            -1
                    )
            )
        }

        val errorText = (a.getText(5)
                ?: "")
        val errorTextColor =
                a.getColor(
                        4,
                        Color.WHITE
                )
        // White counts as "not set", so an explicit white also leaves the layout's error colour in
        // place.
        if (errorTextColor != Color.WHITE) {
            tvError.setTextColor(errorTextColor)
        }

        // Editable defaults to true. When it is false, TYPE_NULL stops keyboard input while the
        // text stays selectable, and the icon ignores clicks until setOnIconClickListener makes it
        // clickable again.
        val isActivate: Boolean =
                a.getBoolean(3, true)

        if (!isActivate) {
            etField.setTextIsSelectable(true)
            etField.inputType = android.text.InputType.TYPE_NULL
            ibEditTextAction.isClickable = false
            ibEditTextAction.isFocusable = false
            etField.isClickable = true
        }

        a.recycle()
    }

    /**
     * Only a SavedState is unpacked, and any other Parcelable goes straight to the superclass.
     * Every child restores from the same array, keyed by its own id.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if(state is SavedState){
            super.onRestoreInstanceState(state.superState)
            state.hierarchyState?.let { hierarchyState ->
                for (child in children) {
                    child.restoreHierarchyState(hierarchyState)
                }
            }

        }else{
            super.onRestoreInstanceState(state)
        }

    }

    override fun onSaveInstanceState(): Parcelable {
        // The superclass state is wrapped first, then every child writes into one array keyed by
        // view id.
        val state = SavedState(super.onSaveInstanceState() as Parcelable?)
        val childrenStates = SparseArray<Parcelable>()

        for (child in children) {
            child.saveHierarchyState(childrenStates)
        }
        state.hierarchyState = childrenStates
        return state
    }

    class SavedState : View.BaseSavedState {
        var hierarchyState: SparseArray<Parcelable>? = null

        constructor(superState: Parcelable?) : super(superState)

        // The children's states travel with the saved bundle, so they come back after the
        // process is restarted too.
        constructor(source: Parcel) : super(source) {
            // The class loader lets the children's Parcelables be unmarshalled.
            hierarchyState = source.readSparseArray(SavedState::class.java.classLoader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Written in the same order the Parcel constructor reads them: superclass state first,
            // then the array.
            out.writeSparseArray(hierarchyState)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    /**
     * Only this view's own state goes through the container. Its children are skipped here because
     * onSaveInstanceState and onRestoreInstanceState carry them.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * A null text shows an empty error line. The field keeps the error background until hideError.
     */
    fun showError(text: String?) {
        tvError.visibility = View.VISIBLE
        tvError.text = text
        etField.setBackgroundResource(R.drawable.sensical_edittext_bg_error)
    }

    fun hideError() {
        tvError.visibility = View.GONE
        etField.setBackgroundResource(R.drawable.sensical_edittext_bg)
    }

    /**
     * The focus listener is skipped on TV; the click listener is always set.
     */
    fun setOnEditTextClickListener(listener: OnClickListener) {
        if (!resources.getBoolean(R.bool.isTV)) {
            etField.onFocusChangeListener = FocusClickListener(listener)
        }
        etField.setOnClickListener(listener)
    }

    fun setOnIconClickListener(listener: OnClickListener) {
        ibEditTextAction.setOnClickListener(listener)
        ibEditTextAction.isClickable=true
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}
