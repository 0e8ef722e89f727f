/*
 * Kotlin function type that also reports how many parameters it takes.
 */
package reflect.compat;

import kotlin.Function;

public interface FunctionWithArity extends Function {
	int getArity();
}
