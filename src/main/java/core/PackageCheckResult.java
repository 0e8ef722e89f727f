/*
 * Holds the outcome of an installed-apps check and turns it into the JSON object the page script
 * reads, with the keys success, installed, missing and extras.
 */
package core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Result of the installed-apps check that page script asks for through the JS bridge
 * (TaskRunnable kind 11): how many of the configured apps are installed, and the missing ones
 * with their extra values. Waiters on PackageCheckResult.class are woken when a result is stored.
 */
public final class PackageCheckResult {
    public List<String> missingPackages;
    public List<String> missingExtras;
    public boolean success;
    public int installedCount;

    /** The result as JSON text, the form the bridge returns to the page. */
    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put("success", success);
            json.put("installed", installedCount);
            // Null lists become empty arrays, so the page always gets all four keys. For example,
            // success true with two installed and none missing gives success true, installed 2,
            // and missing and extras as [].
            json.put("missing", missingPackages == null ? new JSONArray() : new JSONArray(missingPackages));
            json.put("extras", missingExtras == null ? new JSONArray() : new JSONArray(missingExtras));
            return json.toString();
        } catch (JSONException e) {
            // On a JSONException the page gets an empty object instead of an error.
            return "{}";
        }
    }
}
