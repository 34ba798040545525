/*
 * Final class with no fields or methods; only its type is available.
 */
package com.bravolor.mobile.layout.content;

public final class ContentAboutDialog {
}
