/*
 * Binds the My Stuff screen to a view model whose seven LiveData fields feed its texts, icon and
 * list visibility. setVariable() and the LiveData callbacks routed through onFieldChange() only
 * set bits in dirtyFlags. executeBindings() takes the bits and re-reads and re-registers each
 * LiveData whose own bit, the view-model bit or the full-pass bit is set. It then writes only the
 * views under those same masks. Two click callbacks send the action button and footer text back
 * through onClick() into the view model's sign-up and sign-in routes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.layout.mystuff.MyStuffViewModel;
import com.bravolor.mobile.layout.mystuff.RouteState;

import tv.sensical.android.R;

public final class MyStuffBinding2 extends MyStuffBinding implements callback.ClickListener.ClickCallback {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 mark changes in itemCount, hint, actionText, pageTitle,
     * accountText, items and image; 128 marks a new view model and 256 a full pass.
     */
    public long dirtyFlags = -1;
    public final callback.ClickListener mCallback1;
    public final callback.ClickListener mCallback2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // clFavorites and clGuest have ids but no binding expressions, so they take slots 11 and
        // 12 and are not among the views whose tags the constructor clears.
        sparseIntArray.put(R.id.clFavorites, 11);
        sViewsWithIds.put(R.id.clGuest, 12);
    }

    public MyStuffBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // Takes the views found in the layout, indexed by their binding position.
    private MyStuffBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[9], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[12], (ImageView) bindings[4], (RecyclerView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[10]);
        // Nulls the plain tag of every view that has a binding expression, including the root
        // ScrollView in slot 0.
        this.actionButton.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        ((ScrollView) bindings[0]).setTag((Object) null);
        this.itemsRecyclerView.setTag((Object) null);
        this.headerText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.countText.setTag((Object) null);
        this.statusText.setTag((Object) null);
        this.hintText.setTag((Object) null);
        this.footerText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Per executeBindings(), id 1 is actionButton and leads to sign-up, and id 2 is footerText and leads to
        // sign-in.
        this.mCallback1 = new callback.ClickListener(this, 1);
        this.mCallback2 = new callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // One flag serves both cases because only one case runs per click; a click before any view
        // model is set does nothing.
        boolean hasViewModel = false;
        switch (sourceId) {
            case 1:
                MyStuffViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    // In both branches the session is cleared before the route event is sent.
                    viewModel2.authenticationManager.clearSession();
                    viewModel2.sendEvent(new RouteState.Named("MAIN_TO_SIGN_UP"));
                    return;
                }
                return;
            case 2:
                MyStuffViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    viewModel3.authenticationManager.clearSession();
                    viewModel3.sendEvent(new RouteState.Named("MAIN_TO_SIGN_IN"));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyStuffViewModel localMyStuff = this.viewModel;
        String buttonLabel = null;
        String hintValue = null;
        String actionValue = null;
        String pageTitleValue = null;
        String accountValue = null;
        String placeholderUrl = null;
        boolean viewVisibleItemsIsEmpty = false;
        boolean viewVisibleItemsIsEmptyfalse = false;
        // 511 is all nine bits, so this block is skipped only when nothing at all is dirty.
        if ((511 & dirtyFlags2) != 0) {
            // 385 is 256 + 128 + 1, that is a full pass, a new view model or an itemCount change;
            // each later mask is built the same way from its own field bit.
            if ((dirtyFlags2 & 385) != 0) {
                LiveData itemCount;
                if (localMyStuff != null) {
                    itemCount = localMyStuff.itemCount;
                } else {
                    itemCount = null;
                }
                // Moves the observer in slot 0 to the current LiveData, or drops it when there is
                // none, so later changes arrive in onFieldChange() as field 0.
                updateLiveDataRegistration(0, itemCount);
                if (itemCount != null) {
                    // itemCount's value is read as a String and becomes the action button's label.
                    buttonLabel = (String) itemCount.getValue();
                }
            }
            if ((dirtyFlags2 & 386) != 0) {
                LiveData hint;
                if (localMyStuff != null) {
                    hint = localMyStuff.hint;
                } else {
                    hint = null;
                }
                updateLiveDataRegistration(1, hint);
                if (hint != null) {
                    hintValue = (String) hint.getValue();
                }
            }
            if ((dirtyFlags2 & 388) != 0) {
                LiveData actionText;
                if (localMyStuff != null) {
                    actionText = localMyStuff.actionText;
                } else {
                    actionText = null;
                }
                updateLiveDataRegistration(2, actionText);
                if (actionText != null) {
                    actionValue = (String) actionText.getValue();
                }
            }
            if ((dirtyFlags2 & 392) != 0) {
                LiveData pageTitle;
                if (localMyStuff != null) {
                    pageTitle = localMyStuff.pageTitle;
                } else {
                    pageTitle = null;
                }
                updateLiveDataRegistration(3, pageTitle);
                if (pageTitle != null) {
                    pageTitleValue = (String) pageTitle.getValue();
                }
            }
            if ((dirtyFlags2 & 400) != 0) {
                LiveData accountText;
                if (localMyStuff != null) {
                    accountText = localMyStuff.accountText;
                } else {
                    accountText = null;
                }
                updateLiveDataRegistration(4, accountText);
                if (accountText != null) {
                    accountValue = (String) accountText.getValue();
                }
            }
            if ((416 & dirtyFlags2) != 0) {
                LiveData items;
                if (localMyStuff != null) {
                    items = localMyStuff.items;
                } else {
                    items = null;
                }
                updateLiveDataRegistration(5, items);
                // A null LiveData or value unboxes to false, so the recycler gets false and
                // headerText and titleText get true.
                viewVisibleItemsIsEmpty = ViewDataBinding.safeUnbox(items != null ? (Boolean) items.getValue() : null);
                viewVisibleItemsIsEmptyfalse = ViewDataBinding.safeUnbox(!viewVisibleItemsIsEmpty);
            }
            if ((448 & dirtyFlags2) != 0) {
                LiveData image;
                if (localMyStuff != null) {
                    image = localMyStuff.image;
                } else {
                    image = null;
                }
                updateLiveDataRegistration(6, image);
                if (image != null) {
                    placeholderUrl = (String) image.getValue();
                }
            }
        }
        // Bit 256 is set only at construction and in invalidateAll(), so the listeners are attached on full
        // passes only.
        if ((256 & dirtyFlags2) != 0) {
            this.actionButton.setOnClickListener(this.mCallback1);
            this.footerText.setOnClickListener(this.mCallback2);
        }
        // Each write repeats the mask of the block that computed its value, because a local whose
        // block was skipped is still null and the matching guard keeps that null out of its view.
        // Example: onChangeAccountText() sets 16; 16 & 400 is nonzero while 16 & 385 is zero, so
        // only subtitleText is rewritten.
        if ((385 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, buttonLabel);
        }
        if ((dirtyFlags2 & 448) != 0) {
            ImageBindings.loadImageSized(this.iconImage, placeholderUrl);
        }
        if ((416 & dirtyFlags2) != 0) {
            ImageBindings.setViewVisible(this.itemsRecyclerView, viewVisibleItemsIsEmpty);
            ImageBindings.setViewVisible(this.headerText, viewVisibleItemsIsEmptyfalse);
            ImageBindings.setViewVisible(this.titleText, viewVisibleItemsIsEmptyfalse);
        }
        if ((dirtyFlags2 & 400) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, accountValue);
        }
        if ((dirtyFlags2 & 388) != 0) {
            TextViewBindingAdapter.setText(this.countText, actionValue);
        }
        if ((dirtyFlags2 & 392) != 0) {
            TextViewBindingAdapter.setText(this.statusText, pageTitleValue);
        }
        if ((dirtyFlags2 & 386) != 0) {
            TextViewBindingAdapter.setText(this.hintText, hintValue);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int sourceId) {
        switch (localFieldId) {
            case 0:
                // Only sourceId 0 counts as a change; returning true lets the base class schedule
                // a rebind, and false leaves the bits untouched.
                if (sourceId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                return onChangeHint(sourceId);
            case 2:
                return onChangeActionText(sourceId);
            case 3:
                return onChangePageTitle(sourceId);
            case 4:
                return onChangeAccountText(sourceId);
            case 5:
                return onChangeItems(sourceId);
            case 6:
                return onChangeImage(sourceId);
            // Only slots 0 to 6 are ever registered, so any other id is ignored.
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 17 is handled; any other id returns false without touching the view
        // model.
        if (17 != variableId) {
            return false;
        }
        this.viewModel = (MyStuffViewModel) value;
        synchronized (this) {
            // Bit 128 is part of every LiveData mask, so a new view model re-registers all seven
            // LiveData on the next pass.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(17);
        requestRebind();
        return true;
    }

    public final boolean onChangeImage(int sourceId) {
        // Field 6; bit 64 reaches only mask 448, which reloads iconImage.
        if (sourceId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    public final boolean onChangeActionText(int sourceId) {
        // Field 2; bit 4 reaches only mask 388, so countText is the only view rewritten.
        if (sourceId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangePageTitle(int sourceId) {
        // Field 3; bit 8 reaches only mask 392, so statusText alone is rewritten.
        if (sourceId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeHint(int sourceId) {
        // Field 1; bit 2 rewrites hintText only.
        if (sourceId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeAccountText(int sourceId) {
        // Field 4; bit 16 rewrites subtitleText only.
        if (sourceId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onChangeItems(int sourceId) {
        // Field 5; bit 32 reaches mask 416, which sets the recycler, headerText and titleText
        // visibility together.
        if (sourceId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports true while any bit is still set, including bits set after the last pass took its
        // copy.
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
            // Assigning 256 alone is enough because every mask in executeBindings() includes 256.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }
}
