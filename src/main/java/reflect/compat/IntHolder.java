/*
 * Mutable serializable box for one int, printed as its value.
 */
package reflect.compat;

import java.io.Serializable;

public final class IntHolder implements Serializable {
	public int value;

	@Override
	public final String toString() {
		return String.valueOf(value);
	}
}
