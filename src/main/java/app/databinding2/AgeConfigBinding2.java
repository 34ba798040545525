/*
 * Binds an age-group row to an AgeConfigPresenter. The presenter's config supplies an age group
 * value for the left icon, a badge for the right icon and a no-registration name for the title.
 * Setting the presenter or calling invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the config chain and
 * pushes the values to the views. It binds across an array of root views, and setRootTag receives
 * the whole array.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import tv.sensical.android.R;

public final class AgeConfigBinding2 extends AgeConfigBinding  {

    /**
     * Puts a view found by id into slot 4 of the bindings array; slots 0 to 3 come from the
     * layout's binding tags, and slot 4 has no field of its own.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.ivInfoIcon, 4);
    }

    public AgeConfigBinding2(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings walks every root and fills a 5-slot array; the private constructor then
        // casts slots 1, 3 and 2 into iconLeft, iconRight and titleText.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, null, VIEW_IDS));
    }
    private AgeConfigBinding2(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the marker tags mapBindings used to find these views, including the root
        // ConstraintLayout in slot 0.
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with everything pending: invalidateAll sets bit 0x2, which both masks in
        // executeBindings include.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field holds before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 15 is the presenter's variable id; any other id leaves the binding untouched and
            // returns false.
            if (15 == variableId) {
                this.presenter = (com.bravolor.mobile.ui.rows.presenters.AgeConfigPresenter) variable;
                synchronized(this) {
                    // Bit 0x1 marks the presenter as changed; ORing keeps an invalidate-all bit
                    // that has not been executed yet.
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(15);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags inside the lock, so a change made during this pass sets
            // fresh bits and asks for another rebind instead of being wiped.
            mDirtyFlags = 0;
        }
        com.bravolor.mobile.ui.rows.presenters.AgeConfigPresenter presenter = this.presenter;
        java.lang.String presenterGetConfigNoRegistrationConfigName = null;
        java.lang.String presenterGetConfigAgeGroupBadge = null;
        app.config.AppConfig.AgeGroupConfig.AgeConfig presenterGetConfig = null;
        int presenterGetConfigAgeGroupValue = 0;
        app.config.AppConfig.AgeGroupConfig.AgeConfig.NoRegistrationConfig presenterGetConfigNoRegistrationConfig = null;

        // Mask 0x3 means the presenter or invalidate-all changed; e.g. after setVariable(15, p)
        // dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, and all three values are re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each read is guarded, so a null presenter, config or no-registration config
                // leaves the defaults: null strings and age group 0.
                if (presenter != null) {
                    // read presenter.getConfig()
                    presenterGetConfig = presenter.getConfig();
                }


                if (presenterGetConfig != null) {
                    // read presenter.getConfig().getAgeGroupBadge()
                    presenterGetConfigAgeGroupBadge = presenterGetConfig.getAgeGroupBadge();
                    // read presenter.getConfig().getNoRegistrationConfig()
                    presenterGetConfigNoRegistrationConfig = presenterGetConfig.getNoRegistrationConfig();
                    // read presenter.getConfig().getAgeGroupValue()
                    presenterGetConfigAgeGroupValue = presenterGetConfig.getAgeGroupValue();
                }


                if (presenterGetConfigNoRegistrationConfig != null) {
                    // read presenter.getConfig().getNoRegistrationConfig().getName()
                    presenterGetConfigNoRegistrationConfigName = presenterGetConfigNoRegistrationConfig.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The views receive whatever was read, so with no presenter the adapters get 0 and two
            // nulls.
            com.bravolor.common.ui.ImageBindings.loadPlaceholderAvatar(this.iconLeft, presenterGetConfigAgeGroupValue);
            com.bravolor.common.ui.ImageBindings.loadImageSized(this.iconRight, presenterGetConfigAgeGroupBadge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, presenterGetConfigNoRegistrationConfigName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
