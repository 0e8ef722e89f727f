/*
 * Callbacks for a screen being shown, hidden or cancelled.
 */
package ads.banner;

public interface ScreenListener {
  void onShow();

  void onHide();

  void onCancel();
}
