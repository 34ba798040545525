/*
 * Draws a four-slot PIN entry with a ten-digit keypad and reports each change to one optional
 * listener. The constructor reads two styled attributes, inflates the chosen layout into this
 * view, looks up a text and an icon for each slot, and wires the digit keys to addDigit and the
 * delete key to clearEntry followed by onPinCleared. entryString holds the typed digits, and its
 * length picks the next slot, so addDigit and clearEntry change the slots and the string together.
 */
package com.bravolor.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import device.isTvDevice
import tv.sensical.android.R

class SensicalKeypadView : ConstraintLayout {

    /**
     * Callbacks follow key presses: onDigitEntered for each accepted digit, onPinCompleted once
     * four characters are stored, and onPinCleared after the delete key empties the entry.
     */
    interface OnPinChangedListener {
        fun onPinCleared()
        fun onDigitEntered(digit: String)
        fun onPinCompleted(pinCode: String)
    }

    var pinChangedListener: OnPinChangedListener? = null

    var entryString = ""

    /**
     * When true, the slot text is left unchanged and only made visible, so the typed digit is not
     * drawn.
     */
    private var masked = true

    val entry1Text: TextView
    val entry1Icon: ImageView

    val entry2Text: TextView
    val entry2Icon: ImageView

    val entry3Text: TextView
    val entry3Icon: ImageView

    val entry4Text: TextView
    val entry4Icon: ImageView

    var errorText: TextView? = null

    var dialogSubtext: TextView? = null

    var dialogBottomText: TextView? = null

    companion object {
        private const val ZERO = 0
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        // Both default style arguments are 0, so only attrs and the theme supply values; defStyle
        // goes to the superclass alone.
        val styledAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.SensicalKeypadView, ZERO, ZERO)

        // Attribute 0 overrides the keypad layout, attribute 1 hides the entered digits
        val layout = styledAttrs.getResourceId(
            0,
            R.layout.layout_sensical_keypad
        )
        masked = styledAttrs.getBoolean(1, true)
        // Recycling hands the typed array back for reuse, so no value may be read from styledAttrs
        // after this line.
        styledAttrs.recycle()

        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            layout, this
        )

        if (context.isTvDevice()) {
            errorText = findViewById(R.id.tvErrorText)
            dialogSubtext = findViewById(R.id.tvDialogSubtext)
            dialogBottomText = findViewById(R.id.tvDialogBottomText)
        }

        // These are non-null properties, so a layout given by attribute 0 must contain every slot
        // id or construction fails.
        entry1Text = findViewById(R.id.tvKeypadEntry1)
        entry1Icon = findViewById(R.id.ivKeypadEntry1)

        entry2Text = findViewById(R.id.tvKeypadEntry2)
        entry2Icon = findViewById(R.id.ivKeypadEntry2)

        entry3Text = findViewById(R.id.tvKeypadEntry3)
        entry3Icon = findViewById(R.id.ivKeypadEntry3)

        entry4Text = findViewById(R.id.tvKeypadEntry4)
        entry4Icon = findViewById(R.id.ivKeypadEntry4)

        val key1: Button = findViewById(R.id.ibKey1)
        val key2: Button = findViewById(R.id.ibKey2)
        val key3: Button = findViewById(R.id.ibKey3)
        val key4: Button = findViewById(R.id.ibKey4)
        val key5: Button = findViewById(R.id.ibKey5)
        val key6: Button = findViewById(R.id.ibKey6)
        val key7: Button = findViewById(R.id.ibKey7)
        val key8: Button = findViewById(R.id.ibKey8)
        val key9: Button = findViewById(R.id.ibKey9)
        val key0: Button = findViewById(R.id.ibKey0)
        val keyDel: ImageButton = findViewById(R.id.ibKeyDel)

        // Each key sends its own label, so the digit entered is whatever text the button shows.
        key1.setOnClickListener { addDigit(key1.text) }
        key2.setOnClickListener { addDigit(key2.text) }
        key3.setOnClickListener { addDigit(key3.text) }
        key4.setOnClickListener { addDigit(key4.text) }
        key5.setOnClickListener { addDigit(key5.text) }
        key6.setOnClickListener { addDigit(key6.text) }
        key7.setOnClickListener { addDigit(key7.text) }
        key8.setOnClickListener { addDigit(key8.text) }
        key9.setOnClickListener { addDigit(key9.text) }
        key0.setOnClickListener { addDigit(key0.text) }
        // Delete empties the whole entry, not just the last digit, and then notifies the listener.
        keyDel.setOnClickListener {
            clearEntry()
            pinChangedListener?.onPinCleared()
        }
    }


    /**
     * The listener hears onDigitEntered before entryString grows, so during that call the string
     * still lacks the new digit. Example: with "12" stored, pressing 3 fills slot 3 and makes
     * "123"; pressing 4 makes "1234" and calls onPinCompleted.
     */
    fun addDigit(digit: CharSequence) {
        if (entryString.length < 4) {
            pinChangedListener?.onDigitEntered(digit.toString())
            when (entryString.length) {
                0 -> {
                    if (!masked) {
                        entry1Text.text = digit
                    }
                    entry1Text.visibility = View.VISIBLE
                    entry1Icon.visibility = View.GONE
                }
                1 -> {
                    if (!masked) {
                        entry2Text.text = digit
                    }
                    entry2Text.visibility = View.VISIBLE
                    entry2Icon.visibility = View.GONE
                }
                2 -> {
                    if (!masked) {
                        entry3Text.text = digit
                    }
                    entry3Text.visibility = View.VISIBLE
                    entry3Icon.visibility = View.GONE
                }
                3 -> {
                    if (!masked) {
                        entry4Text.text = digit
                    }
                    entry4Text.visibility = View.VISIBLE
                    entry4Icon.visibility = View.GONE
                }
            }
            // The length grows by the label's character count, so a key whose text is longer than
            // one character would skip slots.
            entryString += digit
        }
        // This check runs even when no digit was added, so a press with four digits already stored
        // calls onPinCompleted again with the same string.
        if (entryString.length == 4) {
            pinChangedListener?.onPinCompleted(entryString)
        }
    }

    /**
     * Does not notify the listener; the delete key does that itself.
     */
    fun clearEntry() {
        entry1Text.visibility = View.GONE
        entry1Icon.visibility = View.VISIBLE
        entry2Text.visibility = View.GONE
        entry2Icon.visibility = View.VISIBLE
        entry3Text.visibility = View.GONE
        entry3Icon.visibility = View.VISIBLE
        entry4Text.visibility = View.GONE
        entry4Icon.visibility = View.VISIBLE
        entryString = ""
    }

    /**
     * Hides both dialog texts with INVISIBLE, which keeps their layout space. Does nothing off TV
     * devices or when a view was not found.
     */
    fun showDialogTexts() {
        if (context.isTvDevice()) {
            dialogSubtext?.let { it.visibility = View.INVISIBLE }
            dialogBottomText?.let { it.visibility = View.INVISIBLE }
        }
    }

    fun setOnPinChangedListener(onPinChangedListener: OnPinChangedListener) {
        pinChangedListener = onPinChangedListener
    }

}
