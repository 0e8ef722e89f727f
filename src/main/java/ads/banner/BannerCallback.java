package ads.banner;

/**
 * What the page script of an HTML banner or the offer wall asks its host to do through the
 * JavaScript bridge (com.appbrain.AdApiBridge).
 */
public interface BannerCallback {
  /** The page asks to be closed. */
  void close();

  /** The page was dismissed by the user. */
  void dismiss();

  /** The page was clicked. */
  void click();
}
