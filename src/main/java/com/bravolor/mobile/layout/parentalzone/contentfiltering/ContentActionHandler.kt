package com.bravolor.mobile.layout.parentalzone.contentfiltering

/**
 * The handler to handle the [ContentFilteringState.None] action.
 *
 * @param viewModel The reference to the [ContentFilteringDetailsViewModel].
 * @param fragment The reference to the fragment.
 */
class ContentActionHandler(
    private val viewModel: ContentFilteringDetailsViewModel,
    private val fragment: ContentFilteringDetailsFragment) : (ContentFilteringState) -> Unit {

    /**
     * Only the None state triggers a reload; every other state is ignored.
     */
    override fun invoke(state: ContentFilteringState) {
        when(state) {
            is ContentFilteringState.None -> {
                // Reloads the current profile's views and throws if profileId was never set.
                viewModel.onSetupViews(fragment.profileId!!)
            }
            else -> return
        }
    }
}
