/*
 * Builds an EmailPreferencesViewModel for Koin, resolving its single constructor dependency from
 * the scope by type.
 */
package app.di5

import com.bravolor.mobile.layout.parentalzone.accountinfo.EmailPreferencesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AccountSettingsViewModelDefinition: Scope.(ParametersHolder) -> EmailPreferencesViewModel = {
    EmailPreferencesViewModel(get())
}
