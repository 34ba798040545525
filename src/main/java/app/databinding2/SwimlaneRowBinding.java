/*
 * Binds a swimlane row's views to an EntryRowPresenter. setVariable stores the presenter and sets
 * bit 0x1, invalidateAll sets 0x2, and on either bit executeBindings reads the title, subtitle,
 * icon and background image URLs, the title visibility flag and the age config's swimlane title
 * color, then writes them all to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.ui.rows.presenters.EntryRowPresenter;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.config.AppConfig;
import tv.sensical.android.R;

public final class SwimlaneRowBinding extends EntryRowBindingBase {
    /**
     * llTitle, ivArrow, llSwimlaneTitle and rvCarousel take slots 6 to 9 of the ten-slot array;
     * slots 0 to 5 are found by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTitle, 6);
        sViewsWithIds.put(R.id.ivArrow, 7);
        sViewsWithIds.put(R.id.llSwimlaneTitle, 8);
        sViewsWithIds.put(R.id.rvCarousel, 9);
    }

    public SwimlaneRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 10, null, sViewsWithIds));
    }

    private SwimlaneRowBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slots do not follow field order: headerLayout is the view with id llSwimlaneTitle,
        // footerLayout the one with id llTitle, swimlaneTitleBlock comes from slot 0 and
        // titleBlock from slot 5.
        super(bindingComponent, roots[0], (View) bindings[5], (ImageView) bindings[4], (LinearLayout) bindings[0], (LinearLayout) bindings[8], (LinearLayout) bindings[6], (RecyclerView) bindings[9], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // Overwritten with 2 by invalidateAll at the end of the constructor.
        mDirtyFlags = -1;
        this.titleBlock.setTag(null);
        this.arrowIcon.setTag(null);
        this.swimlaneTitleBlock.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        this.swimlaneTitleText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Id 15 is the only variable handled; a value that is not a presenter throws
        // ClassCastException at the cast.
        if (15 == variableId) {
            this.mEntryRowPresenter = (EntryRowPresenter) variable;
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }

            notifyPropertyChanged(15);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        EntryRowPresenter entryRowPresenter = this.mEntryRowPresenter;
        AppConfig.AgeGroupConfig.AgeConfig.ColorScheme colorScheme = null;
        String subTitle = null;
        boolean visible = false;
        String title = null;
        String imageUrl = null;
        String backgroundImageUrl = null;
        // Stays 0 when the presenter, age config or color scheme is missing, and color 0 is fully
        // transparent, so all three texts are then drawn invisible.
        int swimlaneTitleInt = 0;
        // 3 covers both bits: a new presenter (0x1) or a full refresh (0x2).
        long entity = dirtyFlags & 3L;
        if (entity != 0L) {
            AppConfig.AgeGroupConfig.AgeConfig ageConfig = null;
            if (entryRowPresenter != null) {
                title = entryRowPresenter.getRowTitle();
                ageConfig = entryRowPresenter.getAgeConfig();
                imageUrl = entryRowPresenter.getIconImageUrl();
                visible = entryRowPresenter.getDisplayTitle();
                subTitle = entryRowPresenter.getSubTitle();
                backgroundImageUrl = entryRowPresenter.getBackgroundImageUrl();
            }

            if (ageConfig != null) {
                colorScheme = ageConfig.getColorScheme();
            }

            if (colorScheme != null) {
                swimlaneTitleInt = colorScheme.getSwimlaneTitle();
            }
        }

        if (entity != 0L) {
            ImageBindings.loadIconImage(this.arrowIcon, imageUrl);
            ImageBindings.loadBackgroundImage(this.swimlaneTitleBlock, backgroundImageUrl);
            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed.
            TextViewBindingAdapter.setText(this.subTitleText, subTitle);
            this.subTitleText.setTextColor(swimlaneTitleInt);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setTextColor(swimlaneTitleInt);
            ImageBindings.setViewVisible(this.titleText, visible);
            // The row title feeds both titleText and swimlaneTitleText, and the same display-title
            // flag drives the visibility of both.
            TextViewBindingAdapter.setText(this.swimlaneTitleText, title);
            this.swimlaneTitleText.setTextColor(swimlaneTitleInt);
            ImageBindings.setViewVisible(this.swimlaneTitleText, visible);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
