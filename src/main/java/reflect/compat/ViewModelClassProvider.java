/*
 * Holds one Kotlin ReflectionFactory chosen when the class loads, and builds ClassReference
 * objects for Java classes.
 */
package reflect.compat;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;

public abstract class ViewModelClassProvider {
	public static final ReflectionFactory factory;

	static {
		ReflectionFactory option;

		try {
			// Uses the full reflection implementation when it is on the classpath and is a
			// ReflectionFactory. Otherwise, including when loading fails, the plain
			// ReflectionFactory is used.
			Object obj = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
			if (!(obj instanceof ReflectionFactory)) {
				obj = null;
			}
			option = (ReflectionFactory) obj;
		} catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
			option = null;
		}

		factory = option != null ? option : new ReflectionFactory();
	}

	public static ClassReference createKClass(Class jClass) {
		// This only forces static setup; the returned ClassReference does not use the factory.
		factory.getClass();
		return new ClassReference(jClass);
	}
}
