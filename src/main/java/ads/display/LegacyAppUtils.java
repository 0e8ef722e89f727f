/*
 * Platform implementation of the AppUtils hooks built on StatFs, WebSettings.getDefaultUserAgent
 * and DisplayManager. Each hook falls back to a fixed value or the inherited method when the
 * platform call throws.
 */
package ads.display;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Environment;
import android.os.StatFs;
import android.view.Display;
import android.webkit.WebSettings;

public class LegacyAppUtils extends PlatformHelper2 {
   @Override
   public final int getFreeDiskKb() {
      // Free space of the data directory in KB, capped at Integer.MAX_VALUE so the int cast cannot
      // wrap. Returns -1 if StatFs fails.
      long kb;
      try {
         StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
         kb = stats.getAvailableBlocksLong() * stats.getBlockSizeLong() / 1024L;
         kb = Math.min(kb, 2147483647L);
      } catch (Throwable t) {
         kb = -1L;
      }

      return (int)kb;
   }

   @Override
   public final String getUserAgent(Context context) {
      try {
         return WebSettings.getDefaultUserAgent(context);
      } catch (Throwable t) {
         ;
      }

      return super.getUserAgent(context);
   }

   @Override
   public final int getScreenFlags(Context context) {
      int screenflags;
      try {
         DisplayManager manager = (DisplayManager)context.getSystemService("display");
         Display[] displays = manager.getDisplays();
         // With no displays the result is only the power-manager flags, without the shift.
         if(displays == null || displays.length <= 0) {
            return super.getScreenFlags(context);
         }

         // Prefer the default display, otherwise any valid one
         Display picked = displays[0];

         // A valid display with id 0 wins at once. Otherwise the first valid display replaces an
         // invalid pick, and displays[0] is kept when nothing else qualifies.
         for(int i = 1; i < displays.length; ++i) {
            if(displays[i].isValid()) {
               if(displays[i].getDisplayId() == 0) {
                  picked = displays[i];
                  break;
               }

               if(!picked.isValid()) {
                  picked = displays[i];
               }
            }
         }

         // Encodes the display state as an odd number so that 0 can mean failure. STATE_ON (2)
         // gives 5.
         screenflags = 1 + 2 * picked.getState();
      } catch (Throwable t) {
         logError("Problem getting screenflags", t);
         screenflags = 0;
      }

      // Shifts the display code up two bits and adds the power-manager flags (0 to 2) in the low
      // bits. With the screen on, 5 gives 20 + 2 = 22.
      return (screenflags << 2) + super.getScreenFlags(context);
   }
}
