/*
 * Final class with no fields or methods; only its type is available.
 */
package com.bravolor.common.ui.dialog;

public final class AlertDialogConfig {
}
