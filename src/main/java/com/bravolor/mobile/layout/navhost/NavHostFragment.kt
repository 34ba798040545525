/*
 * Hosts the main navigation screen and wires its toolbar, bottom bar and dialogs to several view
 * models. When the nav controller is set up, the controller is attached to the root view, an
 * insets listener is installed, and a one-time "fromBlock" hand-off copies the video from the
 * arguments into the view model. observeViewModel first decides from the arguments whether the
 * TikTok age mode is on, and then subscribes to events. Session changes are observed only when
 * that mode is off. Age-selection and navigation events come from both this screen's view model
 * and the shared view model.
 */
package com.bravolor.mobile.layout.navhost

import android.os.Bundle
import android.view.Menu
import com.bravolor.common.ui.dialog.AgeUpDialog
import com.bravolor.common.ui.dialog.PinEntryDialog
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.base.viewmodel.LoadingStateListener
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.Event
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.databinding2.NavHostBindingBase
import annotations.FragmentLayout
import tv.sensical.android.R
import app.media.MediaListViewModel
import androidx.fragment.app.DialogFragment

@FragmentLayout(layoutId = R.layout.fragment_nav_host_screen)
public class NavHostFragment public constructor(
) : BaseViewModelFragment<NavHostBindingBase, NavHostViewModel>(NavHostViewModel::class), LoadingStateListener {
  val glideRequestManager: com.bumptech.glide.RequestManager by lazy {
    get<com.bumptech.glide.RequestManager>()
  }

  /**
   * Koin's getSharedViewModel scopes these to the host activity, so other fragments there see the
   * same instances.
   */
  val sharedViewModel: Lazy<SharedViewModel> = lazy {
    getSharedViewModel<SharedViewModel>()
  }

  val mediaViewModel: Lazy<MediaListViewModel> = lazy {
    getSharedViewModel<MediaListViewModel>()
  }

  @JvmField
  public var pinDialog: PinEntryDialog? = null

  /** The back-stack listener of the latest bottom bar, removed when a new bar replaces it. */
  @JvmField
  public var bottomNavBackStackListener: androidx.fragment.app.FragmentManager.OnBackStackChangedListener? = null

  @JvmField
  public var ageUpDialog: AgeUpDialog? = null

  /** The dialog shown over the host when the age-up dialog opens, if any. */
  @JvmField
  public var currentDialog: DialogFragment? = null

  override fun onLoadingChanged(isLoading: Boolean) {
    // Toolbar and app bar share one visibility driven by the loading flag; appBar is null-checked
    // because the binding may lack it.
    val visibility: Int = if (isLoading) {
       0
      } else {
       8
      }
    (binding as NavHostBindingBase).toolbar.visibility = visibility
    (binding as NavHostBindingBase).appBar?.visibility = visibility
  }

  override fun onResume() {
    super.onResume()
    // As on the guest welcome and who's-watching screens: a link that came before the session was
    // restored is opened now (with one child, the splash opens this screen directly).
    (activity as? com.bravolor.mobile.layout.main.MainActivity)?.takeIf { it.awaitingLogin }?.handleDeepLink()
  }

  override fun initNavController(savedInstanceState: Bundle?) {
    super.initNavController(savedInstanceState)
    // The tab hosts look up a NavController above their container when their views go, also after this view has left the window.
    androidx.navigation.Navigation.setViewNavController(requireView(), navController)
    (binding as NavHostBindingBase).navHostContainer.setOnApplyWindowInsetsListener(WindowInsetsListener(this))
    val args: Bundle? = arguments
    // Runs only when "fromBlock" is true, so the loading value posted below is always true.
    args?.takeIf { it: Bundle ->
         it.getBoolean("fromBlock")
        }
      ?.let { safeArgs: Bundle ->
        viewModel.isLoading.postValue(safeArgs.getBoolean("fromBlock"))
         // Requires a VideoEntity under "videoEntity" whenever "fromBlock" is set; a missing value
         // makes this non-null cast throw.
         val videoEntity: VideoEntity = arguments?.get("videoEntity") as VideoEntity
        viewModel.videoLiveData.postValue(videoEntity)
        viewModel.getOptions()
        // Clearing the bundle stops this hand-off from running again when the view is recreated
        // with the same arguments.
        safeArgs.clear()
        }
    // Reacts to an "isRefreshed" result that another destination writes into this entry's saved
    // state.
    navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("isRefreshed")?.observe(viewLifecycleOwner, NavigateHomeObserver(this))
  }

  override fun observeViewModel(viewModel: NavHostViewModel) {
    if (hasTiktokAgeGroup()) {
      viewModel.isEnabled  = true
      // The non-null assertion holds because hasTiktokAgeGroup checked the key; toInt throws if
      // the value is not numeric.
      val ageGroup: String = requireArguments().getString("arg_age_group")!!
      viewModel.ageGroup  = ageGroup.toInt()
    }
    // In TikTok age mode the profile is fixed by the arguments, so session changes are not
    // followed.
    if (!viewModel.isEnabled) {
     viewModel.authenticationManager.sessionData.observe(
        viewLifecycleOwner,
        ProfileChangeObserver(this, viewModel)
      )
    }
    viewModel._selectedAgeEventLiveData.observe(viewLifecycleOwner, BlockShowObserver(this, viewModel))
    sharedViewModel.value.stateEvent.observe(viewLifecycleOwner, Event.EventObserver<NavEvent>(AgeUpEventHandler(this)))
    viewModel.stateEvent.observe(viewLifecycleOwner, Event.EventObserver<NavEvent>(NavEventObserver(this, viewModel)))
  }

  @Suppress(names = ["RemoveRedundantQualifierName"])
  public companion object {
    public const val ZERO: Int = 0
  }

  public fun navigationMenu(): Menu {
    return (binding as NavHostBindingBase).bottomNav.menu
  }

  public fun hasTiktokAgeGroup(): Boolean {
    val args: Bundle? = arguments
    // Both the TikTok flag and an age group string must be present; a missing bundle counts as
    // false.
    if (args == null || !args.getBoolean("arg_is_tiktok")) return false
    return arguments?.getString("arg_age_group") != null
  }

}
