/*
 * Immutable application result implementing CastApi.ApplicationResultCallback. The constructor
 * stores the status, application metadata, session id, status text and launched flag, and each
 * getter returns its stored value unchanged. The fields are also public and final, so they can be
 * read directly.
 */
package cast.controller;

import cast.ApplicationMetadata;
import cast.CastApi;

import com.google.android.gms.common.api.Status;

public final class LaunchResult implements CastApi.ApplicationResultCallback {
    public final Status status;
    public final ApplicationMetadata applicationMetadata;
    public final String sessionId;
    public final String statusText;
    public final boolean wasLaunched;

    public LaunchResult(Status status, ApplicationMetadata metadata, String sessionId, String status_text, boolean was_launched) {
        this.status = status;
        this.applicationMetadata = metadata;
        this.sessionId = sessionId;
        this.statusText = status_text;
        this.wasLaunched = was_launched;
    }

    @Override
    public final String getStatusText() {
        return statusText;
    }

    @Override
    public final boolean getWasLaunched() {
        return wasLaunched;
    }

    @Override
    public final String getSessionId() {
        return sessionId;
    }

    @Override
    public final ApplicationMetadata getApplicationMetadata() {
        return applicationMetadata;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
