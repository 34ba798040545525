/*
 * Binds a FAQ item layout to a presenter variable. setVariable() stores the presenter and marks
 * bit 1 of dirtyFlags, and invalidateAll() marks bit 2. executeBindings() later takes those bits,
 * writes the presenter's pageTitle into answerText and wires the back button. The button's clicks
 * come back through onClick(), which asks the presenter to navigate back. Every read and write of
 * dirtyFlags is synchronized, so bits set on one thread are seen whole by the pass that clears
 * them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravolor.mobile.layout.parentalzone.faq.FaqViewModel;

import tv.sensical.android.R;
import viewmodel.NavigationViewModel;

public final class FaqItemBinding extends FaqBinding implements callback.ClickListener.ClickCallback {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means a new presenter and bit 2 a full pass; the constructor's closing invalidateAll()
     * replaces the all-ones start value with 2 before any pass runs.
     */
    public long dirtyFlags = -1;
    public final callback.ClickListener mCallback1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvBlockContent, 3);
    }

    public FaqItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Takes the views found in the layout, indexed by their binding position.
    private FaqItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageButton) bindings[1], (TextView) bindings[3], null, (TextView) bindings[2]);
        this.backButton.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.answerText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // The presenter is read at click time, so one set after the listener was attached is still
        // used; with none set, the click does nothing.
        NavigationViewModel presenter = this.faqPresenter;
        if (presenter != null) {
            presenter.navigateBack();
        }
    }

    @Override
    public final void executeBindings() {
        String str;
        long dirtyFlags2;
        synchronized (this) {
            // Copying and clearing the bits in one locked step means a change flagged during a
            // pass is kept for the next pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FaqViewModel localFaq3 = this.faqPresenter;
        if ((dirtyFlags2 & 3) != 0) {
            if (localFaq3 != null) {
                str = localFaq3.pageTitle;
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        // Only a full pass attaches the listener: after a setVariable() alone the bits are 1, and
        // 1 & 2 is 0, so the existing listener stays in place.
        if ((dirtyFlags2 & 2) != 0) {
            this.backButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags2 & 3) != 0) {
            TextViewBindingAdapter.setText(this.answerText, str);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (17 != variableId) {
            return false;
        }
        this.faqPresenter = (FaqViewModel) value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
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
