/*
 * Declares a single no-argument method that returns an object on demand.
 */
package ads.display;

public interface AdListener2 {
    Object provide();
}
