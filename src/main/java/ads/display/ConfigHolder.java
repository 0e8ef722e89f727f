/*
 * Lazily creates one shared holder of the device language.
 */
package ads.display;

import java.util.Locale;

/**
 * The device settings the SDK's texts depend on: language is the device's language code (for
 * example "en"), read once when the holder is first used.
 */
public final class ConfigHolder {
   public static ConfigHolder instance;
   public final String language;

   public ConfigHolder(String language) {
      this.language = language;
   }

   /**
    * Synchronized so that two first callers cannot create two holders. The language is read from
    * Locale.getDefault only at that moment, so a later locale change is not seen.
    */
   public static synchronized ConfigHolder getInstance() {
      if(instance == null) {
         instance = new ConfigHolder(Locale.getDefault().getLanguage());
      }

      return instance;
   }

   /**
    * The same holder as getInstance.
    */
   public static ConfigHolder get() {
      return getInstance();
   }
}
