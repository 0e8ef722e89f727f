/*
 * Holds a comma-separated string, optionally with %s placeholders, which splitValues expands into
 * a list. Values stored in the int preference storage under rawKey and replacementKey can take the
 * place of the raw text and the replacement. wireType records the constructor used: 0 from a
 * String, 1 as a copy, 2 from options.
 */
package ads.display;

import ads.banner.InterstitialOptions;

import app.wire.SkipReason;

import java.io.Serializable;
import java.util.ArrayList;

public final class DelimitedValue {
   public final Serializable raw;
   public final int wireType;
   public Object replacement;
   public int index;
   public boolean enabled;
   // Preference keys whose stored values take the place of raw and replacement
   public Object rawKey;
   public Object replacementKey;

   public DelimitedValue(InterstitialOptions raw, SkipReason replaceWith) {
      this.wireType = 2;
      this.index = -1;
      this.raw = raw;
      this.replacement = replaceWith;
   }

   /**
    * Casts raw and replacement to String, splits on commas, drops trailing empty parts and
    * substitutes dst for every %s. Raw "a%s,b%s," with replacement "X" yields [aX, bX]. With no
    * replacement the parts are kept as they are.
    */
   public ArrayList splitValues() {
      String src = (String)this.raw;
      String dst = (String)this.replacement;
      String srcKey = (String)this.rawKey;
      if(srcKey != null) {
         // The field value is passed as the default for the stored lookup.
         src = PrefsSource.getStorage(AppBrainPrefs.instance.intPrefs).getString(srcKey, src);
      }

      String dstKey = (String)this.replacementKey;
      if(dstKey != null) {
         dst = PrefsSource.getStorage(AppBrainPrefs.instance.intPrefs).getString(dstKey, dst);
      }

      String[] split = src.split(",");
      ArrayList<String> results = new ArrayList(split.length);

      for(String s : split) {
         results.add(dst == null ? s : s.replace("%s", dst));
      }

      return results;
   }

   /**
    * Copies every field but sets wireType to 1. The casts require the template's raw, replacement
    * and keys to be Strings or null.
    */
   public DelimitedValue(DelimitedValue template) {
      this.wireType = 1;
      this.raw = (String)template.raw;
      this.replacement = (String)template.replacement;
      this.index = template.index;
      this.enabled = template.enabled;
      this.rawKey = (String)template.rawKey;
      this.replacementKey = (String)template.replacementKey;
   }

   public DelimitedValue(String value) {
      this.wireType = 0;
      this.raw = value;
   }

   public String toString() {
      switch(this.wireType) {
         case 1:
            // Only copies (wireType 1) print their first expanded value. Other objects use
            // Object.toString.
            return (String)this.splitValues().get(0);
         default:
            return super.toString();
      }
   }
}
