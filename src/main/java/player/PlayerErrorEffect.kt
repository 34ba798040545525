/*
 * PlayerEffect that carries the Throwable behind a player failure.
 */
package player

data class PlayerErrorEffect constructor(val throwable: Throwable) : PlayerEffect()
