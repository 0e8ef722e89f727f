package reflect.compat;

import java.util.LinkedHashMap;
import java.util.Map;

import markers.MappedMarker;
import markers.MutableMapMarker;

public abstract class TypeCasts {
	public static Map asMutableMap(LinkedHashMap linkedHashMap) {
		// Maps carrying MappedMarker without MutableMapMarker are rejected. A plain LinkedHashMap
		// is returned unchanged.
		if (linkedHashMap instanceof MappedMarker && !(linkedHashMap instanceof MutableMapMarker)) {
			throwClassCastException("kotlin.collections.MutableMap", linkedHashMap);
			// This is never reached, because throwClassCastException always throws; it only ends
			// the branch for the compiler.
			throw null;
		}

		return linkedHashMap;
	}

	/**
	 * Always throws. The message names the runtime class, or "null", e.g. "java.util.HashMap
	 * cannot be cast to kotlin.collections.MutableMap".
	 */
	public static void throwClassCastException(String expectedType, Object object) {
		if (object == null) {
			String cannotBeCast = "null" + " cannot be cast to " + expectedType;
			ClassCastException classCastException = new ClassCastException(cannotBeCast);
			Preconditions.sanitizeStackTrace(classCastException, TypeCasts.class.getName());
			throw classCastException;

		} else {
			ClassCastException classCastException;
			String cannotBeCast;
			cannotBeCast = object.getClass().getName() + " cannot be cast to " + expectedType;
			classCastException = new ClassCastException(cannotBeCast);
			Preconditions.sanitizeStackTrace(classCastException, TypeCasts.class.getName());
			throw classCastException;
		}
	}
}
