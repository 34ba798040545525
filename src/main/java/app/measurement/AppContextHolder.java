/*
 * Keeps the application context of a given context, first passing both the incoming context and
 * its application context to c_2.k.
 */
package app.measurement;

import android.content.Context;

public final class AppContextHolder {

    public final Context appContext;

    public AppContextHolder(Context context) {
        androidx.navigation.fragment.c_2.k(context);
        Context applicationContext = context.getApplicationContext();
        androidx.navigation.fragment.c_2.k(applicationContext);
        this.appContext = applicationContext;
    }
}
