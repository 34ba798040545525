/*
 * Koin component contract requiring implementers to expose a Koin Scope.
 */
package app.scope;

import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

public interface ScopeProvider extends KoinComponent {

	Scope getScope();
}
