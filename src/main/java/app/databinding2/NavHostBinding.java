/*
 * Binds the navigation host screen to a NavHostViewModel. Four LiveData values drive the
 * visibility of the app bar, the bottom navigation and the fragment container, and the images in
 * the center and right logos. The left and center logos send their clicks into onClick. Each
 * LiveData gets its own local field id (0 to 3) and dirty bit (1, 2, 4 or 8); the model uses bit
 * 16 and a full rebind uses bit 32. setVariable and onFieldChange set bits under the lock and
 * schedule a pass. executeBindings reads and clears the bits, refreshes only the LiveData that are
 * affected, then applies each value to its views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.bravolor.common.ui.BindingAdapters;
import com.bravolor.mobile.layout.navhost.NavEvent;
import com.bravolor.mobile.layout.navhost.NavHostViewModel;
import com.bravolor.utils.Event;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import callback.ClickListener;
import app.config.AppConfig;
import app.config.AppConfig.NoRegistration;
import app.config.AppConfig.NoRegistration.Blocked;
import com.bravolor.alsazo.authentication.ProfileState;
import tv.sensical.android.R;

public final class NavHostBinding extends NavHostBindingBase implements ClickListener.ClickCallback {

	/**
	 * Only the toolbar is mapped by id, to slot 7; the other seven slots hold views whose tags the
	 * constructor clears.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	public long dirtyFlags = -1L;
	public final ClickListener firstClickListener;
	public final ClickListener secondClickListener;

	static {
		viewIdMap.put(R.id.toolbar, 7);
	}

	public NavHostBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
	}

	private NavHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (AppBarLayout)bindings[1], (ConstraintLayout)bindings[0], (FragmentContainerView)bindings[5], (ImageView)bindings[2], (ImageView)bindings[4], (ImageView)bindings[3], (BottomNavigationView)bindings[6], (MaterialToolbar)bindings[7]);
		AppBarLayout appBarLayout = (AppBarLayout)bindings[1];
		ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
		FragmentContainerView containerView = (FragmentContainerView)bindings[5];
		ImageView leftImage = (ImageView)bindings[2];
		ImageView centerImage = (ImageView)bindings[4];
		ImageView rightImage = (ImageView)bindings[3];
		BottomNavigationView bottomNavigation = (BottomNavigationView)bindings[6];
		MaterialToolbar toolbar = (MaterialToolbar)bindings[7];
		this.appBar.setTag((Object)null);
		this.rootLayout.setTag((Object)null);
		this.navHostContainer.setTag((Object)null);
		this.logoLeft.setTag((Object)null);
		this.logoCenter.setTag((Object)null);
		this.logoRight.setTag((Object)null);
		this.bottomNav.setTag((Object)null);
		root.setTag(R.id.dataBinding, this);
		// Id 1 goes to the left logo and id 2 to the center logo in executeBindings, matching the
		// two branches of onClick.
		this.secondClickListener = new ClickListener(this, 2);
		this.firstClickListener = new ClickListener(this, 1);
		this.invalidateAll();
	}

	@Override
	public final void onClick(int sourceId) {
		NavHostViewModel viewModel;
		boolean hasViewModel;
		if(sourceId != 1) {
			if(sourceId == 2) {
				viewModel = this.navViewModel;
				if(viewModel != null) {
					hasViewModel = true;
				} else {
					hasViewModel = false;
				}

				if(hasViewModel) {
					// For the center logo with no profiles, the session is cleared before Cancel
					// is posted; otherwise only Dismiss is posted. postValue hands each event to
					// the LiveData for delivery on the main thread.
					if(viewModel.authenticationManager.hasNoProfiles()) {
						viewModel.authenticationManager.clearSession();
						viewModel.navEvents.postValue(new Event<>(NavEvent.Cancel.INSTANCE));
					} else {
						viewModel.navEvents.postValue(new Event<>(NavEvent.Dismiss.INSTANCE));
					}
				}
			}
		} else {
			viewModel = this.navViewModel;
			if(viewModel != null) {
				hasViewModel = true;
			} else {
				hasViewModel = false;
			}

			if(hasViewModel) {
				NavEvent event;
				// For the left logo, users with profiles get a Submit event; otherwise the event
				// carries the blocked-section settings from the metadata config.
				if(viewModel.authenticationManager.hasProfiles()) {
					event = NavEvent.Submit.INSTANCE;
				} else {
					// The config, its noRegistration and its parentZoneBlocked may each be null.
					// Any gap falls back to a new Blocked, so ShowResult never receives null.
					AppConfig config = (AppConfig)viewModel.metadataLiveData.getValue();
					Blocked blockedSection;
					if(config != null) {
						NoRegistration noRegistration = config.getNoRegistration();
						if(noRegistration != null) {
							blockedSection = noRegistration.getParentZoneBlocked();
						} else {
							blockedSection = null;
						}
					} else {
						blockedSection = null;
					}

					if(blockedSection == null) {
						blockedSection = new Blocked();
					}

					event = new NavEvent.ShowResult(blockedSection);
				}

				viewModel.sendEvent(event);
			}
		}

	}

	@Override
	public final void executeBindings() {
		long dirty;
		synchronized(this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		NavHostViewModel viewModel = this.navViewModel;
		String tabLogoUrl = null;
		Integer barsVisibility;
		Integer loadingVisibility;
		String titleImageUrl;
		// bits 0-3 mark the observed LiveData fields, bit 4 the view model, bit 5 a full rebind
		if((dirty & 0x3fL) != 0L) {
			// Example: after setVariable, dirty is 16, every mask here matches and all four
			// LiveData are re-registered on the new model. After only the loading LiveData
			// changes, dirty is 2 and only the 0x32 block runs.
			if((dirty & 0x31L) != 0L) {
				LiveData barsVisibilityData;
				if(viewModel != null) {
					barsVisibilityData = viewModel.getBarsVisibility();
				} else {
					barsVisibilityData = null;
				}

				// Registering under id 0 ties onFieldChange case 0 to this LiveData; passing null
				// drops the old observer when there is no model.
				this.updateLiveDataRegistration(0, barsVisibilityData);
				if(barsVisibilityData != null) {
					barsVisibility = (Integer)barsVisibilityData.getValue();
				} else {
					barsVisibility = null;
				}
			} else {
				barsVisibility = null;
			}

			if((dirty & 0x32L) != 0L) {
				LiveData loadingVisibilityData;
				if(viewModel != null) {
					loadingVisibilityData = viewModel.getLoadingVisibility();
				} else {
					loadingVisibilityData = null;
				}

				this.updateLiveDataRegistration(1, loadingVisibilityData);
				if(loadingVisibilityData != null) {
					loadingVisibility = (Integer)loadingVisibilityData.getValue();
				} else {
					loadingVisibility = null;
				}
			} else {
				loadingVisibility = null;
			}

			if((dirty & 0x34L) != 0L) {
				LiveData titleImageData;
				if(viewModel != null) {
					// The profile's avatar URL LiveData is used when present. When the profile
					// state or its LiveData is null, the model's defaultTitleImageUrl is observed
					// under id 2 instead.
					ProfileState profileState = viewModel.getProfileState();
					if(profileState != null) {
						titleImageData = profileState.getAvatarUrlLive();
					} else {
						titleImageData = null;
					}

					LiveData defaultTitleImageData = viewModel.defaultTitleImageUrl;
					if(titleImageData == null) {
						titleImageData = defaultTitleImageData;
					}
				} else {
					titleImageData = null;
				}

				this.updateLiveDataRegistration(2, titleImageData);
				if(titleImageData != null) {
					titleImageUrl = (String)titleImageData.getValue();
				} else {
					titleImageUrl = null;
				}
			} else {
				titleImageUrl = null;
			}

			if((dirty & 0x38L) != 0L) {
				LiveData tabLogoData;
				if(viewModel != null) {
					tabLogoData = viewModel.tabLogoUrl;
				} else {
					tabLogoData = null;
				}

				this.updateLiveDataRegistration(3, tabLogoData);
				if(tabLogoData != null) {
					tabLogoUrl = (String)tabLogoData.getValue();
				}
			}
		} else {
			tabLogoUrl = null;
			barsVisibility = null;
			loadingVisibility = null;
			titleImageUrl = null;
		}

		// Values are applied under the same masks they were read under, so a null left for an
		// untouched field never reaches its view.
		if((dirty & 0x31L) != 0L) {
			BindingAdapters.setVisibility(this.appBar, barsVisibility);
			BindingAdapters.setVisibility(this.bottomNav, barsVisibility);
		}

		if((dirty & 0x32L) != 0L) {
			BindingAdapters.setVisibility(this.navHostContainer, loadingVisibility);
		}

		// Listeners are attached only on a full rebind; they read navViewModel when clicked, so a
		// model change does not need them attached again.
		if((dirty & 0x20L) != 0L) {
			this.logoLeft.setOnClickListener(this.firstClickListener);
			this.logoCenter.setOnClickListener(this.secondClickListener);
		}

		if((dirty & 0x38L) != 0L) {
			BindingAdapters.loadImage(this.logoCenter, tabLogoUrl);
		}

		if((dirty & 0x34L) != 0L) {
			BindingAdapters.loadIcon(this.logoRight, titleImageUrl);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 32L;
		}

		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean changed = false;
		// Each case maps a local field id from updateLiveDataRegistration to its dirty bit, and
		// field id 0 means the whole value changed. Returning true makes the base binding schedule
		// a pass.
		switch(localFieldId) {
			case 0:
				LiveData barsVisibilityData = (LiveData)object;
				if(fieldId == 0) {
					synchronized(this) {
						this.dirtyFlags |= 1L;
					}

					changed = true;
				}

				return changed;
			case 1:
				LiveData loadingData = (LiveData)object;
				return this.onChangeViewModelLoading(fieldId);
			case 2:
				LiveData titleData = (LiveData)object;
				return this.onChangeViewModelTitle(fieldId);
			case 3:
				LiveData tabsData = (LiveData)object;
				return this.onChangeViewModelTabs(fieldId);
			default:
				return false;
		}
	}

	/**
	 * Sets bit 2 for the loading LiveData when its whole value changes (field id 0), and reports
	 * any other field id as no change.
	 */
	public final boolean onChangeViewModelLoading(int fieldId) {
		boolean changed = true;
		if(fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 2L;
			}
		} else {
			changed = false;
		}

		return changed;
	}

	/**
	 * Same rule for the tab logo LiveData, using bit 8.
	 */
	public final boolean onChangeViewModelTabs(int fieldId) {
		boolean changed = true;
		if(fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 8L;
			}
		} else {
			changed = false;
		}

		return changed;
	}

	/**
	 * Same rule for the title image LiveData, using bit 4.
	 */
	public final boolean onChangeViewModelTitle(int fieldId) {
		boolean changed = true;
		if(fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 4L;
			}
		} else {
			changed = false;
		}

		return changed;
	}

	@Override
	public final boolean setVariable(int variableId, Object value) {
		boolean handled;
		// 17 is the view model variable; bit 16 makes the next pass re-read all four LiveData from
		// the new model.
		if(17 == variableId) {
			NavHostViewModel viewModel = (NavHostViewModel)value;
			this.navViewModel = viewModel;
			synchronized(this) {
				this.dirtyFlags |= 16L;
			}

			this.notifyPropertyChanged(17);
			this.requestRebind();
			handled = true;
		} else {
			handled = false;
		}

		return handled;
	}
}
