package ads.banner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import app.wire.ServerOptions;

public final class AlertDialogFragment extends DialogFragment {
   public static final int DEFAULT_MODE = 0;
   public ServerOptions alert;

   public AlertDialogFragment() {
   }

   public AlertDialogFragment(int unused) {
   }

   public final void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);
      AlertState.setHandled(this.alert, false);
   }

   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      try {
         byte[] bytes = this.getArguments().getByteArray("Alert");
         this.alert = (ServerOptions)i2.a0_2.c(ServerOptions.DEFAULT_INSTANCE, bytes);
      } catch (i2.g0_2 e) {
         ;
      }

      Activity activity = this.getActivity();
      ServerOptions alert = this.alert;
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setMessage(alert.host);
      if (alert.hasDescription()) {
         String label = alert.path;
         if (TextUtils.isEmpty(label)) {
            label = activity.getString(17039360);
         }

         builder.setNegativeButton(label, new AlertButtonListener(alert, 0));
         label = alert.user;
         if (TextUtils.isEmpty(label)) {
            label = activity.getString(17039370);
         }

         builder.setPositiveButton(label, new AlertConfirmListener(activity, alert));
      } else {
         String label = alert.user;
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
      if (current == null || current.version != alert.version) {
         this.dismiss();
      }

   }
}
