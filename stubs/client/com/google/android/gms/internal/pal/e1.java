// Stands in for a PAL internal class (obfuscated e1; PAL is not served here) the code only instantiates.
// Called members only.
package com.google.android.gms.internal.pal;

public final class e1 {
    public e1() {}
}
