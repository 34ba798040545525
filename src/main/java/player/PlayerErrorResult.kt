/*
 * PlayerResult variant that carries a Throwable in place of player data.
 */
package player

data class PlayerErrorResult constructor(val throwable: Throwable) : PlayerResult()
