// Stands in for PAL's internal function interface (obfuscated ia_2; PAL is not served here): maps one
// value to another, e.g. a signal to its request parameters. Called members only.
package com.google.android.gms.internal.pal;

public interface ia_2 {
    Object b(Object value);
}
