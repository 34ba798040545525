/*
 * Collects several unrelated helpers. The first is an implementation of s2.a0_2 whose e method
 * forwards its source and scale to s2.l_2.b and returns the result. The others are a factory for
 * home-to-view-all arguments with fixed defaults and a writer that appends an object's class name
 * and identity hash to a StringBuilder. Two separate static instances and a shared zero-length
 * byte array are also exposed.
 */
package com.bravolor.mobile.layout.home;

import com.bravolor.mobile.ui.content.GridViewInfo;

public class HomeDescriptorFormatter implements s2.a0_2 {
    public static final HomeDescriptorFormatter defaultInstance = new HomeDescriptorFormatter();
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final HomeDescriptorFormatter sharedInstance = new HomeDescriptorFormatter();

    @Override
    public Object e(t2.c_2 source, float scale) throws t2.b_2 {
        // Returns whatever s2.l_2.b returns for the same arguments; a t2.b_2 thrown there
        // propagates to the caller.
        return s2.l_2.b(source, scale);
    }

    public static HomeToViewAllArgs createDefault(GridViewInfo.SeeAllViewInfo viewInfo) {
        // Only viewInfo varies. The other arguments are always the string "0L", an empty string
        // and false.
        return new HomeToViewAllArgs(viewInfo, "0L", "", false);
    }

    // Appends "SimpleName{hexHash" for an object, or "null" when it is absent.
    public static void appendObjectDescriptor(androidx.lifecycle.v_2 obj, StringBuilder stringBuilder) {
        String name;
        if (obj == null) {
            name = "null";
        } else {
            String simpleClassName = obj.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the full name is used and cut after
            // its last dot. For example, com.x.Outer$1 becomes Outer$1.
            if (simpleClassName.length() <= 0) {
                simpleClassName = obj.getClass().getName();
                // 46 is the char code of '.'; a name with no dot, or with one only at index 0, is
                // kept whole.
                int lastDot = simpleClassName.lastIndexOf(46);
                if (lastDot > 0) {
                    simpleClassName = simpleClassName.substring(lastDot + 1);
                }
            }
            stringBuilder.append(simpleClassName);
            stringBuilder.append('{');
            // Uses the identity hash rather than hashCode(), so overridden hashCode methods do not
            // change the text. The builder is left without a closing brace.
            name = Integer.toHexString(System.identityHashCode(obj));
        }
        stringBuilder.append(name);
    }
}
