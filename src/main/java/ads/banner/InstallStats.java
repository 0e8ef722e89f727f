/*
 * Accumulates statistics over packages fed one at a time to addPackage. For the two names in
 * trustedPackages it counts matches, keeps their PackageInfo, counts installs from the last 30 and
 * 7 days, and tracks the earliest non-system install time. For every package it also checks a name
 * hash against TrustedHashes.
 */
package ads.banner;

import android.content.pm.PackageInfo;

import ads.display.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class InstallStats {

    // Tallies packages whose name hash is in TrustedHashes.
    public final int[] counts = new int[2];

    public static final HashSet trustedPackages = new HashSet(Arrays.asList("com.android.vending", "com.google.android.feedback"));

    public final ArrayList packages = new ArrayList();
    public int recentCount;
    public int newCount;
    public long earliestInstallTime;
    /**
     * Both windows are fixed when the object is built: 2592000000 ms is 30 days and 604800000 ms
     * is 7 days.
     */
    public final long monthAgo = System.currentTimeMillis() - 2592000000L;
    public final long weekAgo = System.currentTimeMillis() - 604800000L;
    public int matchCount;

    public InstallStats(long month) {
        this.earliestInstallTime = month;
    }

    public final void addPackage(PackageInfo packageInfo, String packageName) {
        if (trustedPackages.contains(packageName)) {
            this.matchCount++;
            long installTime = packageInfo.firstInstallTime;
            this.packages.add(packageInfo);
            if (installTime > this.monthAgo) {
                this.newCount++;
            }
            if (installTime > this.weekAgo) {
                this.recentCount++;
            }
            // Only install times after the fixed cutoff count. A stored value at or below the
            // cutoff, such as a constructor argument of 0, is replaced by the first qualifying
            // time, and flag bit 1 (ApplicationInfo.FLAG_SYSTEM) excludes system apps.
            if (installTime > 1199145600000L && ((installTime < this.earliestInstallTime || this.earliestInstallTime <= 1199145600000L) && packageInfo.applicationInfo != null && (packageInfo.applicationInfo.flags & 1) == 0)) {
                this.earliestInstallTime = installTime;
            }
        }
        int nameHash = (int) AppUtils.hash(packageInfo.packageName);
        if (TrustedHashes.hashes.contains(nameHash)) {
            counts[0]++;
        }
    }
}
