/*
 * Abstract parcelable base type for sizes that declares no members itself.
 */
package coil.size;

import android.os.Parcelable;

public abstract class Size implements Parcelable {
}
