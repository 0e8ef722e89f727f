/*
 * Base for serializable Kotlin lambdas that store their parameter count and print the concrete
 * class's first declared interface.
 */
package reflect.compat;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public abstract class LambdaBase implements FunctionWithArity, Serializable {
	public final int arity;

	public LambdaBase(int arity) {
		this.arity = arity;
	}

	@Override
	public final int getArity() {
		return arity;
	}

	@Override
	public final String toString() {
		// Touching factory forces ViewModelClassProvider's static setup to run first.
		ViewModelClassProvider.factory.getClass();
		String interfaces = getClass().getGenericInterfaces()[0].toString();

		String result;
		// Example: "kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>" becomes
		// "Function1<java.lang.String, kotlin.Unit>"; other names pass through whole.
		if (interfaces.startsWith("kotlin.jvm.functions.")) {
			result = interfaces.substring(21); // 21 is length of "kotlin.jvm.functions."
		} else {
			result = interfaces;
		}

		Intrinsics.checkNotNullExpressionValue(result, "renderLambdaToString(...)");
		return result;
	}
}
