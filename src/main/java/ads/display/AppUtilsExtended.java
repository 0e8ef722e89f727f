/*
 * Abstract layer over AppUtilsCompat with no members, inheriting AppUtils unchanged.
 */
package ads.display;

public abstract class AppUtilsExtended extends AppUtilsCompat {
}
