/*
 * Base fragment that inflates the data-bound layout named by its class annotation, binds the Koin
 * view model and sets the activity orientation. In onActivityCreated it sets up the nav controller
 * and then handles the view model's screen events. These events drive the activity's loading
 * callbacks, error popups with a deep-link reset, back navigation and app restart. Each event is
 * then passed to handleEvent, and observeViewModel runs last. onResume reports the loading state
 * for the content details screen and logs screen views.
 */
package com.bravolor.mobile.base.viewmodel

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.bravolor.common.ui.dialog.AgeGroupDialog
import com.bravolor.common.ui.dialog.GuestDialog
import com.bravolor.mobile.layout.content.ContentDetailsFragment
import com.bravolor.mobile.layout.main.MainActivity
import com.bravolor.mobile.layout.main.MainViewModel
import com.bravolor.mobile.layout.splash.SplashScreenFragment
import com.bravolor.utils.ApiError
import com.bravolor.utils.Event
import viewmodel.BaseViewModel2
import actions.ForgotPinActions
import app.config.AppConfig
import annotations.FragmentLayout
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import tv.sensical.android.R
import analytics3.ScreenName
import kotlin.reflect.KClass

@FragmentLayout(layoutId = 0)
abstract class BaseViewModelFragment<B: ViewDataBinding, ModelT: BaseViewModel2> constructor( viewModelClass: KClass<ModelT>): Fragment(){
    /**
     * Non-null only from onCreateView until onDestroyView, where it is cleared so the view tree is
     * not held after the view is gone.
     */
    var binding: B? = null
        protected set
    lateinit var navController: NavController
    open fun observeViewModel(viewModel: ModelT){}
    open fun handleEvent(baseScreenEvent: ForgotPinActions){}
    /**
     * The lazy is first read in onCreateView through setVariable, so the view model exists from
     * then on.
     */
    private val viewModelLazy = viewModelForClass(viewModelClass)
    private val trackScreen = true
    private val analyticsScreen = ScreenName.NA

    /**
     * Computed once: tablets, as given by the isTablet resource, get LANDSCAPE and all other
     * devices PORTRAIT, unless a subclass overrides orientation.
     */
    private val orientationLazy = lazy {
        when (resources.getBoolean(R.bool.isTablet)) {
            true -> ScreenOrientation.LANDSCAPE
            else -> ScreenOrientation.PORTRAIT
        }
    }
    enum class ScreenOrientation{
        PORTRAIT,
        LANDSCAPE,
        UNSPECIFIED,
        SENSOR
    }

    private val loadingViewModel: MainViewModel by sharedViewModel()

    /**
     * Walks up the parent chain from the receiver and returns the first fragment whose class is
     * the target or a subtype of it, or null when the chain ends.
     */
    fun <T> Fragment?.findNavHost(target: Class<T>): T? {
        return when {
            this == null -> null
            target.isAssignableFrom(this?.javaClass) -> this as T
            else -> this?.parentFragment.findNavHost(target)
        }
    }
    /**
     * Subclasses cannot override this; they choose the layout only through the annotation's
     * layoutId.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val config = javaClass.getAnnotation(FragmentLayout::class.java)
            ?: throw IllegalArgumentException("Missing VMFragment Annotation")
        binding = DataBindingUtil.inflate(inflater, config.layoutId, container, false)
        // 17 is the binding variable id of the view model
        binding!!.setVariable(17, viewModel)
        binding!!.lifecycleOwner = this
        binding!!.executePendingBindings()

        //if a fragment has its own rotation rules, apply that as needed
        when (orientation) {
            ScreenOrientation.PORTRAIT ->{
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // The sensor variant lets the device turn between both landscape directions.
            ScreenOrientation.LANDSCAPE ->{
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            ScreenOrientation.UNSPECIFIED ->{
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            ScreenOrientation.SENSOR ->{
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        }

        // The binding was inflated with attachToRoot false, so the fragment manager attaches this
        // root to the container.
        return binding!!.root
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        //track load state for content details screen
        if(isContentDetailsScreen){
            // The search starts at the parent, so this fragment itself never matches; with no
            // LoadingStateListener ancestor the call is skipped.
            val loadingViewListener = parentFragment.findNavHost(LoadingStateListener::class.java)
            loadingViewListener?.onLoadingChanged(isTrackScreen())
        }

        // With the default NA screen nothing is logged, so a subclass must override
        // getAnalyticsScreen to be tracked.
        if(getAnalyticsScreen() != ScreenName.NA) {
            viewModel.logScreenView(getAnalyticsScreen())
        }
    }
    @CallSuper
    open fun initNavController(savedInstanceState: Bundle?) {
        // findNavController throws if the fragment is not inside a NavHost; overrides must still
        // call super, because the event handlers read the lateinit navController.
        navController = findNavController()
    }

    fun showContentDialog(data: AppConfig.NoRegistration.Blocked, onResult: (String) -> Unit) {
        val contentTitle = data.title
        val contentDialog = GuestDialog()
        val bundle = Bundle()
        bundle.putString("CONTENT_TITLE", contentTitle)
        // Optional fields are added only when non-null, so a missing field leaves its key absent,
        // while the title and the sign-in flag are always set.
        data.info1?.let { bundle.putString("CONTENT_INFO_1", it) }
        data.info2?.let { bundle.putString("CONTENT_INFO_2", it) }
        data.info3?.let { bundle.putString("CONTENT_INFO_3", it) }
        data.cta?.let { bundle.putString("CONTENT_ACTION_TEXT", it) }
        data.imageUrl?.let { bundle.putString("CONTENT_DIALOG_IMAGE", it) }
        bundle.putBoolean("CONTENT_SHOW_SIGNIN", true)
        contentDialog.arguments = bundle
        contentDialog.callback = object : AgeGroupDialog.AgeGroupDialogCallback {
            // Cancel reports sign-up and confirm reports sign-in; onResult runs before the dialog
            // is dismissed.
            override fun onCancel() {
                val action = "MAIN_TO_SIGN_UP"
                onResult(action)
                contentDialog.dismiss()
            }
            override fun onConfirm() {
                val action = "MAIN_TO_SIGN_IN"
                onResult(action)
                contentDialog.dismiss()
            }
        }
        contentDialog.show(parentFragmentManager, AgeGroupDialog.TAG)
    }

    fun showSnackBar(input: String?) {
        // Null or empty text is dropped, so an empty popup never appears.
        if (!input.isNullOrEmpty()) {
            showCustomSnackBar(input)
        }
    }

    /**
     * Shows the message in a popup at the bottom of the screen that closes itself after three seconds.
     */
    private fun showCustomSnackBar(message: String) {
        // Declared before the window exists so the close button's listener can capture it; it is
        // assigned once popupWindow is built.
        var dismissAction: (() -> Unit)? = null
        val popupView = layoutInflater.inflate(R.layout.custom_snack_text_window, null)
        popupView.findViewById<TextView>(R.id.textView)?.let {
            it.text = message
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        popupView.findViewById<View>(R.id.closeImageView)?.setOnClickListener { dismissAction?.invoke() }
        val popupWindow = PopupWindow(requireActivity())
        popupWindow.contentView = popupView
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = false
        popupWindow.isOutsideTouchable = false
        dismissAction = { popupWindow.dismiss() }
        // With no fragment view the popup is not shown, but the delayed dismiss is still posted.
        val anchorView = view
        if (anchorView != null) {
            try {
                popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0)
            } catch (e: Exception) {
                Log.e("CustomSnackBar.kt", "Are you calling this function before layout is completed? use view.doOnLayout")
                return
            }
        }
        // Dismisses after 3000 ms on the main thread; the close button can dismiss it earlier.
        Handler(Looper.getMainLooper()).postDelayed({ popupWindow.dismiss() }, 3000L)
    }

    open fun getAnalyticsScreen(): ScreenName{
        return  analyticsScreen
    }
    open fun isTrackScreen(): Boolean{
        return  trackScreen
    }

    open val viewModel: ModelT
        get() = viewModelLazy.value

    open val orientation: ScreenOrientation
        get() = orientationLazy.value

    /**
     * True for ContentDetailsFragment and its subclasses; this gates the loading-listener call in
     * onResume.
     */
    open val isContentDetailsScreen: Boolean
        get() = this is ContentDetailsFragment

    /**
     * Default implementation for snack bar listening
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before the observer is added, since the ShowError and NavigateBack handlers use
        // navController.
        initNavController(savedInstanceState)
        // Tied to viewLifecycleOwner, so events stop arriving once the fragment's view is
        // destroyed.
        viewModel.screenEvent.observe(viewLifecycleOwner, Event.EventObserver { forgotPinEvent ->
            when(forgotPinEvent){
                // The host activity must implement ViewModelCallbacks; otherwise the cast throws
                // ClassCastException.
                ForgotPinActions.SubmitAction -> {
                    (requireActivity() as ViewModelCallbacks).onShow()
                }
                is ForgotPinActions.ShowError -> {
                    val error = forgotPinEvent.failure
                    // Any Alsazo error except code "403" clears the whole entry_nav_graph and
                    // opens the welcome deep link; the message below is still shown.
                    if (error is ApiError.AlsazoRequestError && error.errorCode != "403") {
                        // popUpTo with inclusive removes entry_nav_graph itself along with
                        // everything above it, and launchSingleTop avoids stacking a second copy
                        // of the welcome destination if it is already on top.
                        val options = navOptions {
                            popUpTo(R.id.entry_nav_graph){
                                inclusive = true
                            }
                            launchSingleTop = true
                        }
                        val uri = "app://app.example/welcome".toUri()
                        navController.navigate(uri, options)
                    }
                    if (forgotPinEvent.showMessage) {
                        // An exception without a message yields null, and nothing is shown.
                        val errorMessage = when (error) {
                            is ApiError.ServerError -> error.throws.message
                            is ApiError.CustomError -> error.errorMessage
                            is ApiError.AlsazoRequestError -> error.errorMessage
                            else -> ApiError.DEFAULT_MESSAGE
                        }
                        if (errorMessage != null) {
                            showCustomSnackBar(errorMessage)
                        }
                    }
                }
                is ForgotPinActions.ForgotPinEvent -> {
                    // Goes through showSnackBar, so a resource that resolves to an empty string
                    // shows nothing.
                    showSnackBar(requireContext().getString(forgotPinEvent.messageRes))
                }
                ForgotPinActions.HideLoading -> {
                    (requireActivity() as ViewModelCallbacks).onHide()
                }
                ForgotPinActions.NavigateBack -> {
                    // Uses the same navController set in initNavController.
                    navController.navigateUp()
                }
                // Nothing happens here; subclasses can react to it in handleEvent.
                ForgotPinActions.BackAction -> {}
                ForgotPinActions.RestartApp -> {
                    // The splash screen ignores restarts; other fragments close the activities in
                    // this task and start MainActivity.
                    if(this !is SplashScreenFragment) {
                        activity?.finishAffinity()
                        val intent = Intent(context, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    }
                }
            }
            // Runs after the built-in handling for every event, including those that already
            // navigated or restarted.
            handleEvent(forgotPinEvent)
        })
        // Called once the screen-event observer is registered, each time onActivityCreated runs.
        observeViewModel(viewModel)
    }
}
