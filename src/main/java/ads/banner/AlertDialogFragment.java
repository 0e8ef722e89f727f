/*
 * Shows a server-sent alert as a system dialog, after parsing it from the Alert byte array in the
 * fragment arguments. With a description the dialog gets negative and positive buttons; otherwise
 * it gets a single neutral button. Button listeners and cancellation report back through
 * AlertState.markHandled. On resume the dialog closes itself when AlertState.current no longer
 * holds an alert with the same version.
 */
package ads.banner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import app.wire.ServerOptions;
import com.google.protobuf.InvalidProtocolBufferException;

public final class AlertDialogFragment extends DialogFragment {
   public static final int DEFAULT_MODE = 0;
   public ServerOptions alert;

   public AlertDialogFragment() {
   }

   public AlertDialogFragment(int unused) {
   }

   public final void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);
      // Cancelling the dialog records the alert as handled with false.
      AlertState.markHandled(this.alert, false);
   }

   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      try {
         // The arguments must carry the serialized alert under the key Alert before the dialog is
         // created.
         byte[] bytes = this.getArguments().getByteArray("Alert");
         this.alert = (ServerOptions)ServerOptions.DEFAULT_INSTANCE.getParserForType().parseFrom(bytes);
      } catch (InvalidProtocolBufferException e) {
         ;
      }

      Activity activity = this.getActivity();
      ServerOptions alert = this.alert;
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      // host_ supplies the message text. An empty button label falls back to a built-in platform
      // string resource.
      builder.setMessage(alert.host_);
      if (alert.hasDescription()) {
         String label = alert.path_;
         if (TextUtils.isEmpty(label)) {
            label = activity.getString(17039360);
         }

         // The negative button uses listener mode 0; the single neutral button below uses mode 1.
         builder.setNegativeButton(label, new AlertButtonListener(alert, 0));
         label = alert.user_;
         if (TextUtils.isEmpty(label)) {
            label = activity.getString(17039370);
         }

         builder.setPositiveButton(label, new AlertConfirmListener(activity, alert));
      } else {
         String label = alert.user_;
         if (TextUtils.isEmpty(label)) {
            label = activity.getString(17039370);
         }

         builder.setNeutralButton(label, new AlertButtonListener(alert, 1));
      }

      return builder.create();
   }

   public final void onResume() {
      super.onResume();
      ServerOptions alert = this.alert;
      ServerOptions current = AlertState.current;
      // A missing current alert, or one with a different version_, means this dialog is stale, so
      // it dismisses itself.
      if (current == null || current.version_ != alert.version_) {
         this.dismiss();
      }

   }
}
