/*
 * Declares five host hooks: hide, show, cancel, refresh, and a width-and-height report.
 */
package ads.banner;

public interface Callbacks {

    void onHide();

    void onSize(int width, int height);

    void onShow();

    void onCancel();

    void onRefresh();
}
