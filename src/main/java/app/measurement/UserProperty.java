/*
 * Parcelable value of one named user property with its timestamp and origin, holding the value in
 * one of three nullable fields: long, double or string. The value constructors pick the field from
 * the runtime type of the value. getValue returns the first non-null field, and writing is
 * delegated to UserPropertyCreator.write.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.navigation.fragment.c_2;

import safeparcel.ParcelableBase;

public final class UserProperty extends ParcelableBase {
    public static final Parcelable.Creator<UserProperty> CREATOR = new UserPropertyCreator();
    /**
     * Type 1 means the value came as a float; the two value-based constructors always set 2.
     */
    public final int type;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;
    public final String origin;

    public UserProperty(int type, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // For type 1 the float is widened to double, so 1.5f gives 1.5 and 0.1f gives
        // 0.10000000149011612.
        if (type == 1) {
            this.doubleValue = floatValue != null ? (double) floatValue : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    public UserProperty(UserAttributeRecord userAttributeRecord) {
        this(userAttributeRecord.timestamp, userAttributeRecord.value, userAttributeRecord.name, userAttributeRecord.origin);
    }

    public UserProperty(long timestamp, Object value, String name, String origin) {
        c_2.h(name);
        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        // A null value leaves all three fields null, so getValue returns null.
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
        } else {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }

    public final Object getValue() {
        Long l = longValue;

        // The value constructors set at most one field. Only the general constructor can set both
        // longValue and doubleValue, and then the long wins.
        if (l != null) {
            return l;
        }

        Double d = doubleValue;
        if (d != null) {
            return d;
        }

        String s = stringValue;
        if (s != null) {
            return s;
        }

        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        UserPropertyCreator.write(this, parcel);
    }
}
