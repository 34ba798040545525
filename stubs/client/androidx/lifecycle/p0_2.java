// Stands in for a PAL signal-to-parameters function (obfuscated p0_2, filed under androidx.lifecycle; PAL is
// not served here and the function is not identified): it gives no parameters. Called members only.
package androidx.lifecycle;

import com.google.android.gms.internal.pal.cb_2;
import com.google.android.gms.internal.pal.ia_2;

public final class p0_2 {
    public static final ia_2 p = value -> cb_2.c(0, new Object[0]);

    private p0_2() {}
}
