/*
 * Rebuilds a ConditionalProperty from a Parcel. It reads an object header that gives the end
 * position, then reads tagged fields until the data position reaches that end. Each value is kept
 * by its field id, and ids it does not know are skipped. Fields absent from the parcel keep null,
 * 0 or false. Once the loop stops, finishObjectHeader is called with the same end, and the
 * collected values go to the constructor.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelUtil;

public final class ConditionalPropertyCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readObjectHeader(parcel);
        String firstText = null;
        String secondText = null;
        UserProperty property = null;
        String thirdText = null;
        EventParcel firstEvent = null;
        EventParcel secondEvent = null;
        EventParcel thirdEvent = null;
        long firstTime = 0;
        long secondTime = 0;
        long thirdTime = 0;
        boolean flag = false;
        // Field order inside the parcel does not matter, since each header carries its own id. A
        // repeated id simply overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch (0xffff & header) {
                case 2:
                    firstText = ParcelUtil.readString(parcel, header);
                    break;
                case 3:
                    secondText = ParcelUtil.readString(parcel, header);
                    break;
                case 4:
                    property = ParcelUtil.readParcelable(parcel, header, UserProperty.CREATOR);
                    break;
                case 5:
                    firstTime = ParcelUtil.readLong(parcel, header);
                    break;
                case 6:
                    flag = ParcelUtil.readBoolean(parcel, header);
                    break;
                case 7:
                    thirdText = ParcelUtil.readString(parcel, header);
                    break;
                case 8:
                    firstEvent = ParcelUtil.readParcelable(parcel, header, EventParcel.CREATOR);
                    break;
                case 9:
                    secondTime = ParcelUtil.readLong(parcel, header);
                    break;
                case 10:
                    secondEvent = ParcelUtil.readParcelable(parcel, header, EventParcel.CREATOR);
                    break;
                case 11:
                    thirdTime = ParcelUtil.readLong(parcel, header);
                    break;
                case 12:
                    thirdEvent = ParcelUtil.readParcelable(parcel, header, EventParcel.CREATOR);
                    break;
                // Unknown ids are skipped rather than rejected, so a parcel carrying extra fields
                // still reads.
                default:
                    ParcelUtil.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtil.finishObjectHeader(parcel, end);
        // Argument order differs from field id order. Field 5 (firstTime) is the fourth argument
        // and field 7 (thirdText) the sixth, so a parcel holding only ids 2 and 5 yields a
        // property with just firstText and firstTime set.
        ConditionalProperty conditionalProperty = new ConditionalProperty(firstText, secondText, property, firstTime, flag, thirdText, firstEvent, secondTime, secondEvent, thirdTime, thirdEvent);
        return conditionalProperty;
    }

    @Override
    public final Object[] newArray(int size) {
        // Required by the Parcelable.Creator contract; every element starts as null.
        ConditionalProperty[] arr = new ConditionalProperty[size];
        return arr;
    }
}
