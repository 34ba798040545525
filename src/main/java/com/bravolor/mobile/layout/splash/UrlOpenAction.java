/*
 * Opens url through the fragment with an ACTION_VIEW intent once a fullscreen dialog is dismissed.
 */
package com.bravolor.mobile.layout.splash;

import android.content.Intent;
import android.net.Uri;

import dialogs.FullscreenDialog;

public final class UrlOpenAction implements FullscreenDialog.DismissListener {
    public final String url;
    public final SplashScreenFragment fragment;

    public UrlOpenAction(final String url, final SplashScreenFragment fragment) {
        this.url = url;
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // Throws ActivityNotFoundException when no installed app handles the URI.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
