/*
 * Holds clientKey, a single static instance typed to MultizoneClient that is created when the
 * class loads and shared by every user of the class.
 */
package cast.controller;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

public final class MultizoneKeys {
    public static final com.google.android.gms.common.api.a_2.f_2<MultizoneClient> clientKey = new com.google.android.gms.common.api.a_2.f_2<>();

    static {
        try {
            Charset forName = Charset.forName("UTF-8");
        } catch (IllegalCharsetNameException | UnsupportedCharsetException unused) {
        }
        String concat = "urn:x-cast:".concat("com.google.cast.multizone");
    }
}
