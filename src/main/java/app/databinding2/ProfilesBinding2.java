/*
 * Binds a profiles screen to a view model: a click on the close button reaches onClick through a
 * ClickListener, which calls navigateBack on whatever view model is stored at that moment. Bit 0x1
 * marks a new view model and 0x2 a full refresh, and only the refresh attaches the listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.mobile.layout.parentalzone.profiles.ProfilesViewModel;

import callback.ClickListener;
import viewmodel.BaseViewModel2;
import tv.sensical.android.R;

public final class ProfilesBinding2 extends ProfilesBinding implements ClickListener.ClickCallback {

    /**
     * tvTitle and rvProfiles go to slots 2 and 3; slot 0 is the root and slot 1 the close button,
     * found by its tag, so four slots are mapped.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ClickListener mCallback8;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.rvProfiles, 3);
    }

    public ProfilesBinding2(@NonNull final DataBindingComponent bindingComponent,
                            @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ProfilesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatImageButton) bindings[1], (RecyclerView) bindings[3]);
        this.closeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback8 = new ClickListener(this, 1);
        // mCallback8 is created before invalidateAll, so it already exists when executeBindings
        // attaches it.
        invalidateAll();
    }

    /**
     * sourceId is ignored because the only listener, id 1, calls back here; with no view model set
     * the click does nothing.
     */
    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        BaseViewModel2 profilesModel = viewModel;
        // profilesModel != null
        boolean profilesModelJavaLangObjectNull = false;
        // profilesModel != null



        profilesModelJavaLangObjectNull = (profilesModel) != (null);
        if (profilesModelJavaLangObjectNull) {




            profilesModel.navigateBack();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A new view model (0x1) does not reattach the listener, and need not, because onClick
        // reads the view model field at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 stores the view model; any other id returns false, and a value of another type
        // throws ClassCastException at the cast.
        if (17 == variableId) {
            this.viewModel = (ProfilesViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
