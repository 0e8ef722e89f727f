/*
 * Holds the alert versions shown in this process. Its presence in the registry tells a restored
 * dialog that it still belongs to the same process.
 */
package ads.banner;

/**
 * The provider of web-view app alerts in this process, registered in Registry.cache under
 * "AppAlertService". A restored AlertDialogFragment2 whose provider is not registered (the process
 * was restarted) dismisses itself; versions shown in this process are kept in shown.
 */
public final class AlertHistory {
    public final java.util.HashSet<Integer> shown = new java.util.HashSet<Integer>();
}
