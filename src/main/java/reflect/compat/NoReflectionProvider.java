/*
 * Class container reporting FileFacade as its Java class when Kotlin reflection is unavailable.
 * Every instance equals every other, hashes like FileFacade.class and says so in toString.
 */
package reflect.compat;

import facade.FileFacade;

public final class NoReflectionProvider implements ClassBasedContainer {
	@Override
	public final Class getJavaClass() {
		return FileFacade.class;
	}

	@Override
	public final boolean equals(Object obj) {
		return (obj instanceof NoReflectionProvider) && FileFacade.class.equals(FileFacade.class);
	}

	@Override
	public final int hashCode() {
		return FileFacade.class.hashCode();
	}

	@Override
	public final String toString() {
		return FileFacade.class.toString() + " (Kotlin reflection is not available)";
	}
}
