/*
 * Binds one list-row layout to an EntryRowPresenter. setVariable stores the presenter and
 * schedules a rebind. executeBindings then copies the presenter's two image URLs, its titles and a
 * title colour into the views held by ListWithActionsBinding. All state is one dirtyFlags word
 * guarded by the binding's own lock: 0x1 means a new presenter and 0x2 means a full invalidate. No
 * field is observed, so the views change only after setVariable or invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.config.AppConfig;
import app.databinding.ListWithActionsBinding;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.ui.rows.presenters.EntryRowPresenter;
import tv.sensical.android.R;

public final class EntryRowBinding extends ListWithActionsBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;
    static {
        viewIndexMap = new SparseIntArray();
        EntryRowBinding.viewIndexMap.put(R.id.ivArrow, 7);
    }

    public EntryRowBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View[] roots) {
        // mapBindings walks the roots once and returns an 8-slot array; the private constructor
        // casts each slot to a fixed view type, so slot order must match the layout.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 8, null, EntryRowBinding.viewIndexMap));
    }

    // Receives the views found by mapping the layout once.
    private EntryRowBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View[] roots, final Object[] bindings) {
        super(bindingComponent, roots[0], (View)bindings[6], (ImageView)bindings[4], (ImageView)bindings[0], (LinearLayout)bindings[1], (RecyclerView)bindings[5], (TextView)bindings[3], (TextView)bindings[2]);
        // -1 sets every bit, but invalidateAll at the end of this constructor overwrites it with
        // exactly 0x2.
        this.dirtyFlags = -1L;
        super.actionView.setTag((Object)null);
        ((ImageView)super.startImage).setTag((Object)null);
        ((ImageView)super.endImage).setTag((Object)null);
        ((LinearLayout)super.listContainer).setTag((Object)null);
        ((RecyclerView)super.recyclerList).setTag((Object)null);
        super.titleText.setTag((Object)null);
        super.subtitleText.setTag((Object)null);
        this.setRootTag(roots);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops a pending 0x1; that is harmless because
            // executeBindings treats 0x1 and 0x2 alike.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int fieldIndex, final Object object, final int fieldId) {
        // This binding registers no observable fields, so field changes never mark it dirty.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        if (15 == variableId) {
            super.content = (EntryRowPresenter)value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            // Observers of the binding see id 15 change at once, but the views update only when
            // executeBindings runs.
            this.notifyPropertyChanged(15);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The word is read and zeroed inside the lock, so a setVariable arriving during the
            // view writes sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final EntryRowPresenter content = (EntryRowPresenter)super.content;
        int textColor = 0;
        AppConfig.AgeGroupConfig.AgeConfig.ColorScheme colorScheme = null;
        String iconImageUrl = null;
        String rowTitle;
        boolean displayTitle;
        String subTitle;
        String backgroundImageUrl;
        // Either bit forces a full read. After invalidateAll and then setVariable, the snapshot is
        // 0x2 | 0x1 = 0x3, and this one pass serves both.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            AppConfig.AgeGroupConfig.AgeConfig ageConfig;
            if (content != null) {
                rowTitle = content.getRowTitle();
                ageConfig = content.getAgeConfig();
                iconImageUrl = content.getIconImageUrl();
                displayTitle = content.getDisplayTitle();
                subTitle = content.getSubTitle();
                backgroundImageUrl = content.getBackgroundImageUrl();
            }
            else {
                rowTitle = null;
                ageConfig = null;
                iconImageUrl = null;
                backgroundImageUrl = null;
                subTitle = null;
                displayTitle = false;
            }
            if (ageConfig != null) {
                colorScheme = ageConfig.getColorScheme();
            }
            // If the presenter, its age config or the colour scheme is null, textColor stays 0,
            // which as an ARGB int is fully transparent.
            if (colorScheme != null) {
                textColor = colorScheme.getSwimlaneTitle();
            }
        }
        else {
            rowTitle = null;
            backgroundImageUrl = null;
            subTitle = null;
            displayTitle = false;
        }
        // This uses the same mask as the read above, so the else branch's placeholder nulls are
        // never written to the views.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ImageBindings.loadImageSized((ImageView)super.startImage, iconImageUrl);
            ImageBindings.loadBackgroundImage((ImageView)super.endImage, backgroundImageUrl);
            // The presenter's subtitle goes to titleText and its row title to subtitleText. Both
            // use the swimlane colour, and subtitleText's visibility follows displayTitle.
            TextViewBindingAdapter.setText(super.titleText, subTitle);
            super.titleText.setTextColor(textColor);
            TextViewBindingAdapter.setText(super.subtitleText, rowTitle);
            super.subtitleText.setTextColor(textColor);
            ImageBindings.setViewVisible(super.subtitleText, displayTitle);
        }
    }
}
