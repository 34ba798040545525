/*
 * Fills one learning-report row from a presenter holding a report period and an entry.
 * setVariable() marks bit 1 and invalidateAll() marks bit 2. executeBindings() then, in one pass
 * under mask 3, formats the watched percentage, the total time and the time difference, picks one
 * of two delta strings by period and an up or down arrow, and writes seven views. No fields are
 * observed, so only a new presenter or a full pass refreshes the row.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.LearningReport;

import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.ui.rows.presenters.ReportEntryPresenter;
import com.google.android.material.chip.Chip;

import java.util.List;

import tv.sensical.android.R;
import androidx.appcompat.content.res.AppCompatResources;

public final class ReportEntryBinding2 extends ReportEntryBinding {
    public long dirtyFlags = -1;

    public ReportEntryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
        // The layout has several root views; mapBindings() collects ten slots across them, and
        // setRootTag() later ties each root to this binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    // Takes the views found in the layout, indexed by their binding position.
    private ReportEntryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], (Chip) bindings[1], (Group) bindings[9], (ImageView) bindings[3], (RecyclerView) bindings[8], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[0], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[7]);
        // Nulls the plain tag of every bound view.
        this.chip.setTag((Object) null);
        this.group.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        this.itemsRecyclerView.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.detailText.setTag((Object) null);
        this.footerText.setTag((Object) null);
        this.metaText.setTag((Object) null);
        this.extraText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        long dirtyFlags3;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReportEntryPresenter withVar = this.presenter;
        List<LearningReport.ReportEntry.WatchedItem> items = null;
        long footerCount = 0;
        long footerCount2 = 0;
        int percentage = 0;
        String chipText = null;
        String subtitle = null;
        String detail = null;
        String footerText = null;
        String extra = null;
        boolean viewVisibleGroup = false;
        boolean isMonthly = false;
        Drawable iconSrc = null;
        // Mask 3 holds both bits, so every pass recomputes and rewrites the whole row.
        if ((dirtyFlags2 & 3) != 0) {
            LearningReport.ReportEntry entry = null;
            LearningReport.ReportPeriod period = null;
            if (withVar != null) {
                period = withVar.getPeriod();
                entry = withVar.getEntry();
            }
            // Only MONTHLY selects the monthly delta string; any other period, or none, uses the
            // other one.
            if (period == LearningReport.ReportPeriod.MONTHLY) {
                isMonthly = true;
            }
            if ((dirtyFlags2 & 3) != 0) {
                if (isMonthly) {
                    dirtyFlags3 = 8;
                } else {
                    dirtyFlags3 = 4;
                }
                dirtyFlags2 |= dirtyFlags3;
            }
            // With a null presenter or entry, the times and percentage stay 0 and the list null,
            // and the row is still written from those values.
            if (entry != null) {
                detail = entry.getTitle();
                subtitle = entry.getDescription();
                footerCount2 = entry.getTimeWatchedDifference();
                footerCount = entry.getTotalTimeWatched();
                // The percentage is rounded to a whole number before it fills the chip's format
                // string, so 42.4 becomes 42.
                percentage = kotlin.math.MathKt.roundToInt(entry.getPercentageWatched());
                items = entry.getMostWatchedItems();
            }
            // The delta string is looked up through the resources of titleText, the view that
            // later receives the formatted result.
            String deltaFormat = this.titleText.getResources().getString(isMonthly ? R.string.learning_reports_delta_text_30 : R.string.learning_reports_delta_text_7);
            // A difference of zero or less does not count as up, so it gets the down arrow.
            boolean isUp = footerCount2 > 0;
            String format = androidx.lifecycle.CommonUtils.formatDuration(footerCount2);
            footerText = androidx.lifecycle.CommonUtils.formatDuration(footerCount);
            chipText = String.format(this.chip.getResources().getString(R.string.learning_reports_percentage_viewing), Integer.valueOf(percentage));
            if ((dirtyFlags2 & 3) != 0) {
                if (isUp) {
                    dirtyFlags2 |= 32;
                } else {
                    dirtyFlags2 |= 16;
                }
            }
            // A null list counts as not empty, so the group gets true; only an empty list hides
            // it.
            boolean listEmpty = items != null ? items.isEmpty() : false;
            iconSrc = AppCompatResources.getDrawable(this.iconImage.getContext(), isUp ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
            // The formatted difference fills the chosen delta string and the result goes to
            // titleText, while the formatted total goes to metaText.
            extra = String.format(deltaFormat, format);
            viewVisibleGroup = !listEmpty;
        }
        if ((dirtyFlags2 & 3) != 0) {
            TextViewBindingAdapter.setText(this.chip, chipText);
            ImageBindings.setViewVisible(this.group, viewVisibleGroup);
            this.iconImage.setImageDrawable(iconSrc);
            TextViewBindingAdapter.setText(this.titleText, extra);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.detailText, detail);
            TextViewBindingAdapter.setText(this.metaText, footerText);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 15 is accepted; any other id returns false.
        if (15 != variableId) {
            return false;
        }
        this.presenter = (ReportEntryPresenter) value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        requestRebind();
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int sourceId) {
        return false;
    }
}
