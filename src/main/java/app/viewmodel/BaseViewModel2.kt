package app.viewmodel

/** The screen view-model base with a state type, under the name ContentFilteringDetailsViewModel imports. */
typealias BaseViewModel2<T> = viewmodel.BaseViewModel<T>
