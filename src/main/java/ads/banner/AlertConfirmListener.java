/*
 * Routes the dialog's positive button into the same click handler the slider uses, so both paths
 * record and open the alert alike.
 */
package ads.banner;

import android.app.Activity;
import android.content.DialogInterface;

import app.wire.ServerOptions;

/**
 * An app alert dialog's "yes" button: the alert is answered and its action opened, as a tap on
 * the alert slider does (BannerClickHandler).
 */
public final class AlertConfirmListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final ServerOptions alert;

    public AlertConfirmListener(Activity activity, ServerOptions alert) {
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A new handler is made for each click; it gets no view because the click came from a
        // dialog.
        new BannerClickHandler(this.activity, this.alert).onClick(null);
    }
}
