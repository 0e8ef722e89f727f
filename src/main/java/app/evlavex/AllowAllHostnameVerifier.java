package app.evlavex;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {

   // Captured when the class is first loaded, before an instance is installed as the default
   private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

   @Override
   public final boolean verify(String hostname, SSLSession session){
      // Every decision is passed to the verifier captured above.
      return platformVerifier.verify(hostname, session);
   }
}
