/*
 * Runs one of three small actions chosen by mode, all driven by the single host string. Mode 0
 * looks up each comma-separated host name and discards the results. Mode 1 launches the named app.
 * Any other mode stores the string as prefixed_instance_id_key in the SDK prefs.
 */
package ads.banner;

import java.net.InetAddress;

import ads.display.AppBrainPrefs;
import ads.display.CacheEditor;
import ads.display.PackageUtils;
import ads.display.PrefsCache;
import ads.display.PrefsSource;

public final class BackgroundTask implements Runnable {
   public final String host;
   public final int mode;

   public BackgroundTask(String host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   public final void run() {
      switch(this.mode) {
      case 0:
         String[] hosts = this.host.split(",");
         int count = hosts.length;

         for(int i = 0; i < count; ++i) {
            String name = hosts[i];

            try {
               InetAddress.getByName(name);
            } catch (Throwable e) {
               ;
            }
         }
         break;
      case 1:
         PackageUtils.launchApp(this.host);
         break;
      default:
         PrefsCache storage = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);
         CacheEditor editor = new CacheEditor(storage);
         // The edit goes through a CacheEditor on the SDK prefs storage and is committed with
         // applyEdit.
         editor.putString("prefixed_instance_id_key", this.host);
         AppBrainPrefs.applyEdit(editor);
      }
   }
}
