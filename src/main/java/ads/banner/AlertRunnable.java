package ads.banner;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;

import app.wire.ServerOptions;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import listeners.AdListenerHolder;

/**
 * Runnable with two uses: kind 0 adds the alert web view fragment for a dialog,
 * kind 1 opens the submenu of a menu item.
 */
public final class AlertRunnable implements Runnable {

  /**
   * Kind 0 uses owner as Activity, item as ServerOptions and holder as AlertDialog2. Kind 1 uses
   * holder as AdListenerHolder, owner as the open MenuBuilder, item as MenuItemImpl and host
   * as the item's MenuBuilder.
   */
  public final int kind;
  public final Object item;
  public final Object owner;
  public final Object host;
  public final Object holder;

  public AlertRunnable(Activity owner, ServerOptions item, AlertHistory host,
      AlertDialog2 holder) {
    this.kind = 0;
    this.owner = owner;
    this.item = item;
    this.host = host;
    this.holder = holder;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        Activity activity = (Activity) owner;
        ServerOptions alert = (ServerOptions) item;
        AlertDialog2 dialog = (AlertDialog2) holder;
        Bundle bundle = new Bundle();
        bundle.putByteArray("Alert", alert.toByteArray());
        // This provider name is the key AlertIdleHandler registers in AlertRegistry.providers.
        bundle.putString("AlertProviderName", "AppAlertService");
        AlertDialogFragment2 fragment = new AlertDialogFragment2(0);
        fragment.setArguments(bundle);
        fragment.dialog = dialog;
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        // AlertIdleHandler checks this tag to avoid adding a second fragment.
        transaction.add(fragment, "appbrain.internal.AppAlertWebViewManager");
        try {
          // commitAllowingStateLoss still throws IllegalStateException in some states, such as a
          // destroyed activity.
          transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
          // The alert is simply not shown.
        }
        return;
      }
      default: {
        MenuItemImpl menuItem = (MenuItemImpl) item;
        MenuBuilder info = (MenuBuilder) owner;
        if (info != null) {
          // Close the previously open menu (the popup's immediate-close flag is the library's own).
          info.close(false);
        }
        // Only enabled items that have a submenu are acted on, with 4 as the flags argument.
        if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
          ((MenuBuilder) host).performItemAction(menuItem, 4);
        }
        return;
      }
    }
  }

  public AlertRunnable(AdListenerHolder holder, MenuBuilder owner, MenuItemImpl item,
      MenuBuilder host) {
    this.kind = 1;
    this.holder = holder;
    this.owner = owner;
    this.item = item;
    this.host = host;
  }
}
