/*
 * Abstract layer over AppUtils that declares no members of its own.
 */
package ads.display;

public abstract class AppUtilsBase extends AppUtils {
}
