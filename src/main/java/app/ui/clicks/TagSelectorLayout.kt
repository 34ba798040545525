/*
 * Inflates a layout of tagged option views and keeps exactly one of them highlighted as selected.
 * The layout must contain a btSave button, which reports the selection. The constructor wires
 * btSave to SwitchClickListener type 0, then walks the view tree so that every tagged leaf view
 * calls back into onClick. onClick moves the highlight and updates selectedView, which a save
 * click passes to selectionListener. On TV, the save button starts out disabled until the first
 * selection, either from the initial tag or from a click, runs resetButtonState.
 */
package app.ui.clicks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import tv.sensical.android.R

class TagSelectorLayout (context : Context, val layoutId : Int, val initialTag : String?) : ConstraintLayout(context, null, 0), View.OnClickListener {
    var selectionListener : SelectionListener? = null
    var selectedView : View? = null
    private var saveButton: Button? = null

    init {
        var layout = layoutId
        var attr = context.obtainStyledAttributes(null, R.styleable.TagSelectorLayout, 0, 0)

        // Without an explicit layout, fall back to the one from the styled attributes
        if(layoutId == 0) { layout = attr.getResourceId(0, 0) }
        attr.recycle()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating into this layout attaches the children directly under it, so the findViewById
        // calls below can find them.
        inflater.inflate(layout, this)

        findViewById<Button?>(R.id.btSave)?.apply {
            this@TagSelectorLayout.saveButton = this
            setOnClickListener(SwitchClickListener(0, this@TagSelectorLayout))
        } ?: throw Exception("There must be a button with android:id='@+id/btSave' in order to work properly")

        // On TV, the layout must contain ibKey2, otherwise requestFocus is called on null and
        // throws.
        if(resources.getBoolean(R.bool.isTV)) {
            findViewById<Button>(R.id.ibKey2).requestFocus()
            saveButton?.isEnabled = false;
        }

        setClickListeners(this)

    }

    // Every tagged leaf view becomes a selectable option; the one matching initialTag starts selected
    private fun setClickListeners(viewGroup: ViewGroup) {
        for(i in 0 until viewGroup.childCount){
            // A ViewGroup child is searched recursively and never becomes an option itself, even
            // if it is tagged.
            val view = viewGroup.getChildAt(i) as? ViewGroup
            if(view != null){
                setClickListeners(view)
            }else{
                if(viewGroup.getChildAt(i) != null && viewGroup.getChildAt(i).tag != null){
                    if(initialTag != null &&
                        initialTag == viewGroup.getChildAt(i).tag.toString()){
                        resetButtonState()
                        // Only the first tagged view that matches initialTag gets the highlight.
                        // Later matches still receive the click listener.
                        if(selectedView == null) {
                            selectedView = viewGroup.getChildAt(i)
                            selectedView?.setBackgroundResource(R.drawable.colored_button_bg_enabled)
                        }
                    }

                    viewGroup.getChildAt(i).setOnClickListener(this)
                }
            }

        }
    }

    /**
     * Clicking the current selection again keeps its highlight. If nothing was selected yet,
     * resetButtonState enables the save button instead.
     */
    override fun onClick(v: View){
        selectedView?.apply {
            if(this != v)  {
                setBackgroundResource(R.drawable.secondary_button_bg)
            }
        }?: resetButtonState()

        selectedView = v

        v.setBackgroundResource(R.drawable.colored_button_bg_enabled)
    }

    fun resetButtonState() {
        saveButton?.setBackgroundResource(R.drawable.colored_button_bg_enabled)
        saveButton?.isEnabled = true
        saveButton?.isClickable = true
        saveButton?.isFocusable = true

    }

    fun setListener(listener : SelectionListener){
        selectionListener = listener
    }

    interface SelectionListener {
        fun onButtonSelected(view :  View)
    }
}
