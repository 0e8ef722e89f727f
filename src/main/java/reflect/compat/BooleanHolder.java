/*
 * Mutable serializable box for one boolean, printed as its value.
 */
package reflect.compat;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
	public boolean value;

	@Override
	public final String toString() {
		return String.valueOf(value);
	}
}
