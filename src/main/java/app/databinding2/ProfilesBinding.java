/*
 * Abstract base for the profiles screen binding, holding its close button, its profile
 * RecyclerView and a mutable ProfilesViewModel slot. The 0 passed to ViewDataBinding reserves no
 * observed-field slots, so nothing in this base is watched for changes.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.mobile.layout.parentalzone.profiles.ProfilesViewModel;

public abstract class ProfilesBinding extends ViewDataBinding
{
    public final AppCompatImageButton closeButton;
    public final RecyclerView profileList;
    public ProfilesViewModel viewModel;

    public ProfilesBinding(final Object o, final View view, final AppCompatImageButton closeButton, final RecyclerView profileList) {
        super(o, view, 0);
        this.closeButton = closeButton;
        this.profileList = profileList;
    }
}
