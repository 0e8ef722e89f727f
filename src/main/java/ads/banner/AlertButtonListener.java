/*
 * One listener class serves both dialog buttons and plain views, so the slider's close button and
 * the dialog's buttons are handled the same way. Both onClick methods end in
 * AlertState.markHandled.
 */
package ads.banner;

import android.content.DialogInterface;
import android.view.View;

import app.wire.ServerOptions;

/**
 * An app alert's dismissing button (kind 0: "no", or the slider's close button) or its only
 * button when it has no action (kind 1: "OK", an answer).
 */
public final class AlertButtonListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final ServerOptions alert;
    public final int kind;

    public AlertButtonListener(ServerOptions alert, int kind) {
        this.alert = alert;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 0 passes answered false, so the dismissal time is stored; kind 1 counts as an
        // answer.
        AlertState.markHandled(this.alert, this.kind != 0);
    }

    @Override
    public final void onClick(View view) {
        AlertState.markHandled(this.alert, this.kind != 0);
    }
}
