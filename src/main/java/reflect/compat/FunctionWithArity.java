package reflect.compat;

import functions.FunctionMarker;

public interface FunctionWithArity extends FunctionMarker {
	/**
	 * Returns the number of parameters the function takes.
	 */
	int getArity();
}
