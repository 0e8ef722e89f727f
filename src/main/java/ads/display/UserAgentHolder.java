/*
 * Static holders for a CachedUserAgent whose fallback is the http.agent system property with "
 * (deferred init)" appended, and for an ExpiringValue with a four-hour lifetime in milliseconds
 * wrapping Animations(5). If the property is unset, the fallback starts with "null".
 */
package ads.display;

import animation.Animations;

import java.util.concurrent.TimeUnit;

public abstract class UserAgentHolder {
  public static final CachedUserAgent defaultUserAgent =
      new CachedUserAgent(System.getProperty("http.agent") + " (deferred init)");
  public static final ExpiringValue expiringCache =
      new ExpiringValue(
          TimeUnit.HOURS.toMillis(4L),
          new Animations(5));
}
