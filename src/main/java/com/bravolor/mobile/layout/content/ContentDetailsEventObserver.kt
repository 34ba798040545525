/*
 * Reacts to each ContentDetailsState emitted for the details screen by navigating to the about
 * screen, going back, opening a content dialog or relabelling the header; as a function type, it
 * can be passed wherever a (ContentDetailsState) -> Unit callback is expected.
 */
package com.bravolor.mobile.layout.content

/**
 * Handles the [ContentDetailsState] events of the content details screen.
 */
class ContentDetailsEventObserver(
    private val fragment: ContentDetailsFragment,
    private val viewModel: ContentDetailsViewModel
) : (ContentDetailsState) -> Unit {

    override fun invoke(event: ContentDetailsState) {
        when (event) {
            is ContentDetailsState.ErrorState -> {
                // Expects the entity held by the fragment's view model to be set, since the !!
                // throws NullPointerException when it is null.
                fragment.navController.navigate(ContentDetailsToContentAboutAction(fragment.viewModel.entity.get()!!))
            }
            is ContentDetailsState.EmptyState -> {
                fragment.navController.navigateUp()
            }
            is ContentDetailsState.LoadedState -> {
                val navActionClick = NavigateToWelcomeGuest(fragment, viewModel)
                fragment.showContentDialog(event.content, navActionClick)
            }
            is ContentDetailsState.LoadingState -> {
                fragment.binding!!.headerView.thirdTextView.setText(fragment.getActionLabel(false))
            }
        }
    }
}
