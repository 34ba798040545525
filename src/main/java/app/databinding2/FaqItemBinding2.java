/*
 * Binds one FAQ entry layout to a FaqViewModel by writing its pageTitle into questionText.
 * setVariable stores the model and sets 0x1, and invalidateAll sets 0x2. executeBindings consumes
 * the word under the binding's lock and rewrites the text when either bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bravolor.mobile.layout.parentalzone.faq.FaqViewModel;
import tv.sensical.android.R;

public final class FaqItemBinding2 extends FaqBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;
    static {
        viewIndexMap = new SparseIntArray();
        // tvBlockContent is found by id into slot 2 of a 3-slot array; slot 0 is the
        // ConstraintLayout root.
        FaqItemBinding2.viewIndexMap.put(R.id.tvBlockContent, 2);
    }

    public FaqItemBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, FaqItemBinding2.viewIndexMap));
    }

    // Receives the views found by mapping the layout once.
    private FaqItemBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, null, (TextView)bindings[2], (TextView)bindings[1], null);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        super.questionText.setTag((Object)null);
        // Tagging the root with R.id.dataBinding lets code map the view back to this binding.
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FaqViewModel faqPresenter = super.faqPresenter;
        String pageTitle;
        // A null presenter leaves pageTitle null. With a dirty mask that null is still written,
        // which clears the question text.
        if ((dirtyFlags & 0x3L) != 0x0L && faqPresenter != null) {
            pageTitle = faqPresenter.pageTitle;
        }
        else {
            pageTitle = null;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(super.questionText, pageTitle);
        }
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int fieldIndex, final Object object, final int fieldId) {
        // Nothing is observed, so a changed pageTitle on the same view model is not shown until
        // setVariable or invalidateAll runs again.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Only id 17 is accepted; any other id leaves the binding untouched and returns false.
        if (17 == variableId) {
            super.faqPresenter = (FaqViewModel)value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(17);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
