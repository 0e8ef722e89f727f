package ads.banner;

import app.dispatch.Dispatcher;

/**
 * Holds a shared dispatcher.
 */
public abstract class AdConstants {
  /**
   * One instance, created when the class loads and shared by every user.
   */
  public final static Dispatcher lock = new Dispatcher(9);
}
