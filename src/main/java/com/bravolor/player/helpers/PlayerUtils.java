/*
 * Declares no members, so it carries no state or behavior.
 */
package com.bravolor.player.helpers;

public final class PlayerUtils {
}
