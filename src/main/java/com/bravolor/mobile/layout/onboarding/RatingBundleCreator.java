/*
 * Class implementing three interfaces: b returns an h_2 built from a Bundle according to its
 * stored type code, while d and accept cast the listener and call one method on it;
 * appendWithSuffix is a standalone string helper, and neither constructor keeps any state.
 */
package com.bravolor.mobile.layout.onboarding;

import android.os.Bundle;

import com.bravolor.alsazo.authentication.StringConcat;
import com.google.android.exoplayer2.g3_2;
import com.google.android.exoplayer2.h_2;
import com.google.android.exoplayer2.p1_2;
import com.google.android.exoplayer2.p3_2;
import com.google.android.exoplayer2.t3_2;
import com.google.android.exoplayer2.y2_2;

import java.util.List;

public final class RatingBundleCreator implements h_2.a_2, u9.g, u9.r_2.a_2 {

    public RatingBundleCreator() {
    }

    /** Appends the list and the suffix character and returns the builder's text. */
    public static String appendWithSuffix(StringBuilder builder, List list, char suffix) {
        // With an empty builder, an ArrayList [1, 2] and suffix ';', the result is "[1, 2];", and
        // the builder itself keeps that text.
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public h_2 b(Bundle bundle) {
        // A Bundle without the key yields -1, which matches no case and throws with the message
        // "Unknown RatingType: -1".
        int ratingType = bundle.getInt(g3_2.l, -1);
        if (ratingType == 0) {
            return (g3_2) p1_2.r.b(bundle);
        }
        if (ratingType == 1) {
            return (g3_2) y2_2.p.b(bundle);
        }
        if (ratingType != 2) {
            if (ratingType == 3) {
                return (g3_2) t3_2.r.b(bundle);
            }
            throw new IllegalArgumentException(StringConcat.concat("Unknown RatingType: ", ratingType));
        }
        return (g3_2) p3_2.r.b(bundle);
    }

    @Override
    public void d(Object listener) {
        ((u7.b_2) listener).Q();
    }

    public RatingBundleCreator(u7.b_2.a_2 event, boolean enabled) {
    }

    @Override
    public void accept(Object listener) {
        ((y7.n_2.a_2) listener).c();
    }
}
