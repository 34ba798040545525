/*
 * Builds an AccountInfoViewModel for Koin, resolving each of its three constructor arguments from
 * the scope by type.
 */
package app.di5

import com.bravolor.mobile.layout.parentalzone.accountinfo.AccountInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AccountInfoViewModelDefinition: Scope.(ParametersHolder) -> AccountInfoViewModel = {
    AccountInfoViewModel(get(), get(), get())
}
