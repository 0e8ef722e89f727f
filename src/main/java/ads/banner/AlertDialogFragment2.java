/*
 * Shows one server alert in a dialog and ties the dialog's life to the fragment's. onCreateDialog
 * rebuilds the ServerOptions alert and provider name from the arguments, then reuses a preset
 * AlertDialog2 or builds one. onResume keeps the dialog only while its alert is still
 * AlertState.current for a known provider, and onCancel records the alert as handled through
 * AlertState.
 */
package ads.banner;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import app.wire.ServerOptions;
import com.google.protobuf.InvalidProtocolBufferException;

public final class AlertDialogFragment2
extends DialogFragment {
    public static final int NO_ID = 0;
    public AlertDialog2 dialog;
    public ServerOptions alert;
    public String providerName;

    /**
     * Public no-argument constructor, which the platform needs to recreate the fragment from saved
     * state.
     */
    public AlertDialogFragment2() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        ServerOptions serverOptions = this.alert;
        String name = this.providerName;
        AlertHistory alertHistory = (AlertHistory) Registry.cache.get(name);
        if (alertHistory != null) {
            // The reset flag is true only when Registry.lastId still names this alert's version;
            // it is cleared next, so a later cancel passes false.
            boolean resetIfShown = Registry.lastId != null && Registry.lastId == serverOptions.version_;
            AlertState.markHandled(serverOptions, resetIfShown);
            Registry.lastId = null;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        try {
            // Bytes that fail to parse end in an IllegalStateException, so the dialog is never
            // built from a partial alert.
            byte[] byArray = this.getArguments().getByteArray("Alert");
            this.alert = (ServerOptions)ServerOptions.DEFAULT_INSTANCE.getParserForType().parseFrom(byArray);
        }
        catch (InvalidProtocolBufferException exception) {
            throw new IllegalStateException((Throwable)exception);
        }
        this.providerName = this.getArguments().getString("AlertProviderName");
        AlertDialog2 alertDialog2 = this.dialog;
        // A dialog set on the field beforehand is reused and removed from Registry.seenKeys; only
        // a fresh one goes through AlertDialog2.initialize.
        if (alertDialog2 == null) {
            alertDialog2 = new AlertDialog2(this.getActivity(), this.alert);
            AlertDialog2.initialize(alertDialog2);
        } else {
            Registry.seenKeys.remove(alertDialog2);
        }
        alertDialog2.setOnCancelListener(null);
        return alertDialog2;
    }

    @Override
    public final void onPause() {
        // During a configuration change the dialog is dismissed instead of kept; otherwise only
        // its WebView is paused.
        if (this.getActivity().isChangingConfigurations()) {
            this.dismiss();
        } else {
            AlertDialog2 alertDialog2 = (AlertDialog2)this.getDialog();
            if (alertDialog2 != null && alertDialog2.webView != null) {
                alertDialog2.webView.onPause();
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        block3 : {
            super.onResume();
            AlertDialog2 alertDialog2 = (AlertDialog2)this.getDialog();
            // The dialog stays only if it is neither closed nor cancelled, the provider still has
            // an AlertHistory and AlertState.current has this alert's version; every other path
            // falls through to dismiss.
            if (!(alertDialog2.closed || alertDialog2.cancelled)) {
                ServerOptions serverOptions = this.alert;
                String name = this.providerName;
                AlertHistory alertHistory = (AlertHistory) Registry.cache.get(name);
                if (alertHistory == null) break block3;
                ServerOptions current = AlertState.current;
                if (current == null || current.version_ != serverOptions.version_) break block3;
                alertDialog2.webView.onResume();
                return;
            }
        }
        this.dismiss();
    }

    public AlertDialogFragment2(int n) {
    }
}
