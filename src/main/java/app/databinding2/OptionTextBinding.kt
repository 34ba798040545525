/*
 * Binds a single option row, made of an icon, a title and a divider, to four separate variables:
 * isLocked, title, isVisible and icon. Each setter stores its value, sets its own dirty bit (1, 2,
 * 4 or 8), notifies its property id and requests a rebind, while invalidateAll sets bit 16.
 * executeBindings takes and clears the bits and updates a view only when its variable's bit or bit
 * 16 is set. For example, changing the title alone does not restyle the text or reload the icon.
 */
package app.databinding2

import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapters
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bravolor.common.ui.BodyTextStyle
import com.bravolor.common.ui.OptionTextButtonStyle
import tv.sensical.android.R

class OptionTextBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ProfileBinding(bindingComponent, root, bindings[1] as AppCompatImageView, bindings[2] as TextView) {
    @JvmField
    var mDirtyFlags: Long

    @JvmField
	val divider: View

    /**
     * Four view slots, none of them bound only by id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    public override fun executeBindings() {
        var visibilityDividerView = 0
        var isVisibleBoolean2 = false
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }
        val mIsLockedBoolean = this.isLocked
        val mTitleTitleView = this.title
        val mIsVisibleBoolean = this.isVisible
        val mIconD = this.icon
        // Each mask is one variable bit plus 16: 17 for isLocked, 18 for title, 20 for isVisible
        // and 24 for icon. For example, after setIcon leaves bit 8, only 8 and 24 is nonzero.
        if (dirtyFlags and 17L != 0L) {
            val isLockedBoolean = ViewDataBinding.safeUnbox(mIsLockedBoolean)
            if (dirtyFlags and 17L != 0L) {
                if (isLockedBoolean) {
                    dirtyFlags = dirtyFlags or 64L
                } else {
                    dirtyFlags = dirtyFlags or 32L
                }
            }
            // A locked row hides the divider; an unlocked row, or a null isLocked, keeps 0, which
            // is View.VISIBLE.
            if (isLockedBoolean) {
                visibilityDividerView = View.GONE
            }
        }
        if (dirtyFlags and 20L != 0L) {
            // A null isVisible unboxes to false and selects the body text style below.
            isVisibleBoolean2 = ViewDataBinding.safeUnbox(mIsVisibleBoolean)
        }
        if (dirtyFlags and 24L != 0L) {
            this.iconView!!.setImageDrawable(mIconD)
        }
        if (dirtyFlags and 17L != 0L) {
            this.divider.visibility = visibilityDividerView
        }
        if (dirtyFlags and 18L != 0L) {
            TextBindingAdapters.setText(this.titleView!!, mTitleTitleView)
        }
        if (dirtyFlags and 20L != 0L) {
            val textView = this.titleView!!
            // From API 23 the style helpers are used; older versions fall back to the two-argument
            // setTextAppearance, which takes a context.
            if (Build.VERSION.SDK_INT >= 23) {
                if (isVisibleBoolean2) {
                    OptionTextButtonStyle.applyOptionTextButtonStyle(textView)
                } else {
                    BodyTextStyle.applyBodyTextStyle(textView)
                }
            } else {
                textView.setTextAppearance(textView.context, if (isVisibleBoolean2) R.style.SensicalOptionTextButton else R.style.Sensical_Body_Text)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        // Replaces the -1 set in init, leaving only bit 16, which lies in every mask, so the first
        // pass updates all views.
        synchronized(this) { mDirtyFlags = 16 }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Variable ids are routed to the setters, so setVariable and direct setter calls mark the same
     * bits; unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (5 == variableId) {
            setIsLocked(variable as Boolean?)
        } else if (13 == variableId) {
            setTitle(variable as String?)
        } else if (7 == variableId) {
            setIsVisible(variable as Boolean?)
        } else if (11 == variableId) {
            setIcon(variable as Drawable?)
        } else {
            variableSet = false
        }
        return variableSet
    }

	override fun setIsLocked(lockedNew: Boolean?) {
        this.isLocked = lockedNew
        synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 1L }
        notifyPropertyChanged(5)
        requestRebind()
    }

	override fun setIsVisible(visibleInput: Boolean?) {
        this.isVisible = visibleInput
        synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 4L }
        notifyPropertyChanged(7)
        requestRebind()
    }

	override fun setIcon(iconNew: Drawable?) {
        this.icon = iconNew
        synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 8L }
        notifyPropertyChanged(11)
        requestRebind()
    }

	override fun setTitle(titleNew: String?) {
        this.title = titleNew
        synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 2L }
        notifyPropertyChanged(13)
        requestRebind()
    }

    init {
        this.mDirtyFlags = -1
        this.iconView!!.setTag(null)
        // The root layout is kept only as a local here: its tag is cleared, and it is not updated
        // afterwards.
        val rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        this.divider = bindings[3] as View
        this.divider.setTag(null)
        this.titleView!!.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
