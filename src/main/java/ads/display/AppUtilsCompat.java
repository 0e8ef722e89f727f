/*
 * Abstract layer over AppUtilsBase, adding no members, inheriting AppUtils unchanged.
 */
package ads.display;

public abstract class AppUtilsCompat extends AppUtilsBase {
}
