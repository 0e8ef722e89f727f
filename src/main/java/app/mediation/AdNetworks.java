/*
 * Translates network type numbers into names and creates adapter objects by reflection.
 */
package app.mediation;

/**
 * Names of the ad networks a mediation config entry can name, for log lines. The network type is
 * the config's enum value as an int (its ordinal + 1): 1 is the unset network, 2 is the SDK itself,
 * 3 to 7 are the outside networks whose adapters are loaded by class name (see AdapterTypeMap).
 */
public final class AdNetworks {
    private static final String[] NAMES = {"UNKNOWN", "APPBRAIN", "ADMOB", "FACEBOOK", "CHARTBOOST", "INMOBI", "MOPUB"};

    private AdNetworks() {
    }

    /** The network's name; "null" for 0 (no type at all), as string concatenation of a null enum gives. */
    public static String name(int networkType) {
        // Types outside 1 to 7 all give "null"; inside that range, type 3 reads NAMES[2], which is
        // "ADMOB".
        if (networkType < 1 || networkType > NAMES.length) {
            return "null";
        }
        return NAMES[networkType - 1];
    }

    /**
     * A new instance of the adapter class of that name (an outside network's adapter, present only
     * when the app bundles it), or null when the class is missing or cannot be made.
     */
    public static Object newAdapter(String className) {
        try {
            // Catching Throwable also covers a class that fails to link or initialize, or one
            // without a public no-argument constructor; all of these give null.
            return Class.forName(className).newInstance();
        } catch (Throwable t) {
            return null;
        }
    }
}
