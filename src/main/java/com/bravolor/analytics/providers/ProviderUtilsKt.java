/*
 * Two small helpers. One accepts only the status codes 6 and 4. The other appends the repository's
 * custom URL to the given builder and then returns its cached custom data.
 */
package com.bravolor.analytics.providers;

import com.bravolor.alsazo.authentication.KidCustomDataRepository;
import app.config.AppConfig;

public final class ProviderUtilsKt {
    public static final boolean isValidStatus(int i) {
        return i == 6 || i == 4;
    }

    public static AppConfig.CustomDataApi appendAndGetResult(KidCustomDataRepository repository,
                                                             StringBuilder url) {
        url.append(repository.getCustomUrl());
        return repository.getCachedCustomData();
    }
}
