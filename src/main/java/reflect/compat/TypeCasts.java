/*
 * Kotlin-style cast checks. asMutableMap returns the given map unless it carries Kotlin's
 * read-only map marker. In that case throwClassCastException raises a ClassCastException naming
 * the expected type.
 */
package reflect.compat;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableMap;

public abstract class TypeCasts {
	public static Map asMutableMap(LinkedHashMap linkedHashMap) {
		// A plain LinkedHashMap implements neither marker, so it passes. Only a subclass marked as
		// a Kotlin map but not a mutable one is rejected.
		if (linkedHashMap instanceof KMappedMarker && !(linkedHashMap instanceof KMutableMap)) {
			throwClassCastException("kotlin.collections.MutableMap", linkedHashMap);
			throw null;
		}

		return linkedHashMap;
	}

	public static void throwClassCastException(String expectedType, Object object) {
		if (object == null) {
			String cannotBeCast = "null" + " cannot be cast to " + expectedType;
			ClassCastException classCastException = new ClassCastException(cannotBeCast);
			// throwCce is handed the exception to throw; the explicit throw after it means the
			// method never returns normally.
			TypeIntrinsics.throwCce(classCastException);
			throw classCastException;

		} else {
			ClassCastException classCastException;
			String cannotBeCast;
			cannotBeCast = object.getClass().getName() + " cannot be cast to " + expectedType;
			classCastException = new ClassCastException(cannotBeCast);
			TypeIntrinsics.throwCce(classCastException);
			throw classCastException;
		}
	}
}
