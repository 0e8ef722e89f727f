/*
 * Installs process-wide HTTPS defaults: a hostname verifier and a TLS socket factory whose trust
 * manager is an instance of this class. Each check is forwarded to the platform. Certificate
 * chains go to the default X509TrustManager, which is fetched anew on every call. Hostnames go to
 * the verifier captured from HttpsURLConnection before the new one is installed.
 */
package app.evlavex;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {

   /**
    * Created on the first install and reused by later installs.
    */
   public static TrustManager[] trustManagers;
   public static final X509Certificate[] emptyIssuers = new X509Certificate[0];


   public static void installTrustAll(){
      // Constructing the verifier first loads its class, which records the current default
      // verifier before this call replaces it. The replacement then forwards every check to that
      // captured verifier, even when this method runs again.
      HttpsURLConnection.setDefaultHostnameVerifier(new AllowAllHostnameVerifier());
      if(trustManagers == null){
         trustManagers = new TrustManager[]{new TrustAllManager()};
      }

      SSLContext context = null;
      try{
         context = SSLContext.getInstance("TLS");
         context.init(null, trustManagers, new SecureRandom());
      } catch(NoSuchAlgorithmException e){
         e.printStackTrace();
      } catch(KeyManagementException e){
         e.printStackTrace();
      }

      HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
   }

   // The platform's default trust manager, used to validate certificate chains
   private static X509TrustManager platformTrustManager() throws CertificateException {
      try{
         TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         // A null KeyStore makes the factory use the platform's default trusted certificates.
         factory.init((KeyStore)null);
         for(TrustManager manager : factory.getTrustManagers()){
            if(manager instanceof X509TrustManager){
               return (X509TrustManager)manager;
            }
         }
      } catch(GeneralSecurityException e){
         throw new CertificateException(e);
      }
      // Reached when the factory returns no X509TrustManager. Setup failures are wrapped in
      // CertificateException above, so callers see one exception type.
      throw new CertificateException("No default X509TrustManager");
   }

   @Override
   public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      platformTrustManager().checkClientTrusted(chain, authType);
   }

   @Override
   public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      platformTrustManager().checkServerTrusted(chain, authType);
   }

   @Override
   public final X509Certificate[] getAcceptedIssuers(){
      // Returns the same shared zero-length array on every call.
      return emptyIssuers;
   }
}
