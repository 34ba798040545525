// Stands in for a PAL internal class (obfuscated d1; PAL is not served here) the code only instantiates.
// Called members only.
package com.google.android.gms.internal.pal;

public final class d1 {
    public d1() {}
}
