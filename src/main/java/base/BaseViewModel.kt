package base

/** The screen view-model base under the name the first-commit imports use. */
typealias BaseViewModel<T> = viewmodel.BaseViewModel<T>
