/*
 * Accepts or rejects a record by checking that the record's Detail flag equals the expected value
 * and that the stored class name matches the regex pattern carried in the same Detail. Records
 * whose payload case is not 7 are tested against Detail.defaultInstance instead.
 */
package ads.banner;

import android.app.Activity;

import app.wire.Detail;
import app.wire.Record;

public final class ActivityMatcher implements ResultFilter {
   public final boolean expected;
   public final String name;
   public final int kind;

   public ActivityMatcher(Activity activity, boolean expected) {
      this.kind = 0;
      this.name = activity.getClass().getName();
      this.expected = expected;
   }

   public ActivityMatcher(String name, boolean expected) {
      this.kind = 1;
      this.name = name;
      this.expected = expected;
   }

   public final boolean accept(Record record) {
      Detail detail;
      // Payload case 7 means the payload holds a Detail; any other case reads the default
      // instance, so a record without a Detail is still tested.
      if (record.payloadCase == 7) {
         detail = (Detail)record.payload;
      } else {
         detail = Detail.defaultInstance;
      }

      boolean enabled = detail.enabled;
      if (this.expected != enabled) {
         return false;
      } else {
         String pattern;
         if (record.payloadCase == 7) {
            pattern = ((Detail)record.payload).label;
         } else {
            pattern = Detail.defaultInstance.label;
         }

         // String.matches needs the whole name to match. For example, pattern .*Main.* accepts
         // com.x.MainActivity, but the pattern Main alone does not.
         return this.name.matches(pattern);
      }
   }

   public final String toString() {
      // Only kind 1, from the name-based constructor, has a readable form; kind 0 uses
      // Object.toString.
      switch(this.kind) {
      case 1:
         return this.name + " " + this.expected;
      default:
         return super.toString();
      }
   }
}
