/*
 * Looks up an installed package's version code, adding a signature check for one fixed package
 * name. For that package it requests signing data, hashes each certificate with AppUtils.digest2,
 * encodes the hash as unpadded URL-safe Base64 and compares it with a fixed string. A match
 * returns the version code and no match returns its negation. Other packages return the plain
 * version code, and any throwable, such as the one for a package that is not installed, yields -1.
 */
package ads.display;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.util.Base64;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class PackageVerifier {
  public static final List knownPrefixes =
      Collections.unmodifiableList(
          Arrays.asList(
              "com.appspot.swisscodemonkeys.",
              "com.apptornado.",
              "com.appbrain.",
              "com.swiss_codemonkeys."));

  public static int getVersionCode(String packageName) {
    PackageInfo packageInfo = null;
    try {
      boolean isPlay = packageName.equals("com.android.vending");
      // Signing data is requested only for the checked package; from API 28 the signingInfo field
      // is filled only when GET_SIGNING_CERTIFICATES is passed.
      int flags =
          !isPlay
              ? 0
              : Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                  ? PackageManager.GET_SIGNING_CERTIFICATES
                  : PackageManager.GET_SIGNATURES;
      packageInfo = PackageUtils.getPackageManager2().getPackageInfo(packageName, flags);
      if (isPlay) {
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          SigningInfo signingInfo = packageInfo.signingInfo;
          // With several signers the current APK signers are used; with a single signer the whole
          // certificate history is used, so a match against an earlier certificate in the lineage
          // also counts.
          signatures =
              signingInfo.hasMultipleSigners()
                  ? signingInfo.getApkContentsSigners()
                  : signingInfo.getSigningCertificateHistory();
        } else {
          signatures = packageInfo.signatures;
        }
        boolean sigOk = false;
        for (Signature sig : signatures) {
          // Each certificate is hashed and compared in turn, and the loop stops at the first
          // match.
          byte[] b = AppUtils.digest2(sig.toByteArray());
          if ("zen2II1nK1Sx2swLcCn16w".equals(Base64.encodeToString(b, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE))) {
            sigOk = true;
            break;
          }
        }
        // A negative version code marks an unexpected signing certificate.
        return sigOk ? packageInfo.versionCode : -packageInfo.versionCode;
      }
    } catch (Throwable t) {
      // Catches every throwable, including a null signing array, and falls through to the -1
      // result; a mismatched version code of 1 also returns -1, and a version code of 0 returns 0
      // whether or not the signature matched.
      t.printStackTrace();
      packageInfo = null;
    }
    return packageInfo == null ? -1 : packageInfo.versionCode;
  }
}
