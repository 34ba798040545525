package annotations

/**
 * Layout resource of a view-model screen. BaseViewModelFragment and BaseViewModelActivity read it
 * from the concrete class at runtime (not inherited), so each screen declares its own.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class FragmentLayout(val layoutId: Int)
