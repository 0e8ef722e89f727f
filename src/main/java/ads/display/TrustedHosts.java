/*
 * Fixed list of two host names; add or remove calls on it throw UnsupportedOperationException.
 */
package ads.display;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class TrustedHosts {
  public static final List trustedHosts = Collections.unmodifiableList(Arrays.asList(
                  "ggpht.com",
                  "googleusercontent.com"));
}
