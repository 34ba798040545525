/*
 * Fills an age-group row from its presenter. setVariable stores the presenter and sets dirty bit
 * 1, and invalidateAll sets bit 2. executeBindings copies and clears the mask under the object
 * lock, then redraws the left icon, the right badge image and the title when either bit is
 * present. Values come from the presenter's age config; a missing presenter or config falls back
 * to a null title, no badge URL and placeholder value 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.config.AppConfig;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.ui.rows.presenters.AgeConfigPresenter;

import tv.sensical.android.R;

public final class AgeConfigBindingImpl extends AgeConfigBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;   // Bit mask of bindings that still have to be executed.

    static {
        viewIdMap = new SparseIntArray();
        // ivInfoIcon is mapped by id into slot 4 of the bindings array, which is why mapBindings
        // is asked for five slots.
        viewIdMap.put(R.id.ivInfoIcon, 4);
    }

    public AgeConfigBindingImpl(androidx.databinding.DataBindingComponent __bindingComponent, View[] root) {

        this(__bindingComponent, root, mapBindings(__bindingComponent, root, 5, null, viewIdMap));
    }

    private AgeConfigBindingImpl(androidx.databinding.DataBindingComponent __bindingComponent, View[] root, Object[] bindings) {
        // Slot order passed to the base: 1 is the left icon, 3 the right icon and 2 the title;
        // slot 0 is the ConstraintLayout root.
        super(__bindingComponent, root[0], (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);

        // Clearing the tags removes the markers data binding used to locate these views during
        // mapping.
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public final boolean setVariable(int variableId, Object value) {

        boolean isVariableSet = false;

        if (15 == variableId) {
            isVariableSet = true;
            presenter = (AgeConfigPresenter) value;
            synchronized (this) {
                // Bit 1 marks the presenter as changed; it is one of the two bits executeBindings
                // tests with mask 3.
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(15);
            requestRebind();
        }

        return isVariableSet;
    }

    @Override
    public final void executeBindings() {

        // The mask is copied and cleared in one locked step, so a setVariable that races with this
        // pass marks the binding dirty for the next pass instead of being lost.
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AgeConfigPresenter presenter = this.presenter;
        String ICON_RIGHT_URL;
        int ICON_LEFT_IMAGE;
        String TITLE_TEXT;

        // Mask 3 covers bit 1 (presenter set) and bit 2 (invalidateAll); for example, the mask of
        // 2 left after construction still redraws every view.
        if ((dirtyFlags & 3) != 0) {

            AppConfig.AgeGroupConfig.AgeConfig config = null;

            if (presenter != null) config = presenter.getConfig();

            if (config != null) {
                ICON_RIGHT_URL = config.getAgeGroupBadge();
                final AppConfig.AgeGroupConfig.AgeConfig.NoRegistrationConfig noRegistration = config.getNoRegistrationConfig();
                ICON_LEFT_IMAGE = config.getAgeGroupValue();
                // The title comes from the no-registration sub-config and stays null when that
                // sub-config is absent, which clears the text.
                TITLE_TEXT = noRegistration != null ? noRegistration.getName() : null;
            }

            else {
                ICON_RIGHT_URL = null;
                ICON_LEFT_IMAGE = 0;
                TITLE_TEXT = null;
            }

            ImageBindings.loadPlaceholderAvatar(iconLeft, ICON_LEFT_IMAGE);
            ImageBindings.loadImage(iconRight, ICON_RIGHT_URL);
            TextViewBindingAdapter.setText(titleText, TITLE_TEXT);

        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) { dirtyFlags = 2; }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

}
