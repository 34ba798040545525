package viewmodel

/**
 * A view model whose back button the layouts bind; every BaseViewModel2 is one.
 */
interface NavigationViewModel {
    fun navigateBack()
}
