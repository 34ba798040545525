/*
 * Continuation that adds up to three optional parameter maps to a shared builder and returns the
 * map built from it. The incoming task is ignored. publisherTask, contentTask and adsTask are each
 * read on their own, in that order. Each value is passed through d with a different argument
 * before c() yields the Map given to paramsBuilder.
 */
package ads.nonce;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.CoroutineHelpers;

import com.google.android.gms.internal.pal.cb_2;
import com.google.android.gms.internal.pal.ha_2;
import com.google.android.gms.internal.pal.ja_2;
import com.google.android.gms.internal.pal.ua_2;

import app.types.helpers.TypeHelpers;

import java.util.Map;

import com.google.android.gms.tasks.Task;

public final class PalParamsLoader implements com.google.android.gms.tasks.Continuation {
    public final ua_2 paramsBuilder;
    public final Task publisherTask;
    public final Task contentTask;
    public final Task adsTask;

    public PalParamsLoader(ua_2 paramsBuilder, Task publisherTask, Task contentTask, Task adsTask) {
        this.paramsBuilder = paramsBuilder;
        this.publisherTask = publisherTask;
        this.contentTask = contentTask;
        this.adsTask = adsTask;
    }

    @Override
    public final Object then(Task unused) {
        // A failed or unfinished task is not an error here: isSuccessful is false in both cases,
        // so ha_2.l is used in place of its result.
        Map publisherMap = (Map) (publisherTask.isSuccessful() ? (ja_2) publisherTask.getResult() : ha_2.l).d(p0_2.p).c();
        paramsBuilder.b(publisherMap);
        Map contentMap = (Map) (contentTask.isSuccessful() ? (ja_2) contentTask.getResult() : ha_2.l).d(CoroutineHelpers.CONVERTER).c();
        paramsBuilder.b(contentMap);
        Map adsMap = (Map) (adsTask.isSuccessful() ? (ja_2) adsTask.getResult() : ha_2.l).d(TypeHelpers.FLEXIBLE_TYPE_FACTORY).c();
        paramsBuilder.b(adsMap);

        return cb_2.c(paramsBuilder.b, paramsBuilder.a);
    }
}
