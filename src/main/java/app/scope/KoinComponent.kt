package app.scope

/** Koin's component interface under the name the first-commit imports use. */
typealias KoinComponent = org.koin.core.component.KoinComponent
