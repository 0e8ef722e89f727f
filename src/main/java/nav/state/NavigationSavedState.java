/*
 * Writes the super state, then one Bundle, and reads both back in that order. The Bundle is read
 * with the class loader the Parcel constructor is given.
 */
package nav.state;

import creators.SavedStateCreator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import savedstate.AbstractSavedState;

// Saved state carrying an extra bundle alongside the super state.
public final class NavigationSavedState extends AbstractSavedState {
    public static final Parcelable.Creator<NavigationSavedState> CREATOR = new SavedStateCreator(6);
    public Bundle bundle;

    public NavigationSavedState(Parcelable superState) {
        super(superState);
    }

    public NavigationSavedState(Parcel in, ClassLoader classLoader) {
        super(in, classLoader);
        this.bundle = in.readBundle(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // This must stay after super.writeToParcel to match the read order in the Parcel
        // constructor.
        out.writeBundle(this.bundle);
    }
}
