package cn.elbedor.vendor.view.facebook.rebound;

/**
 * Implement the SpringSystemListener interface to be notified before and after
 * a {@link BaseSpringSystem} integrates its springs.
 */
public interface SpringSystemListener {
  /**
   * Both calls receive the system itself, so one listener can serve several systems.
   */
  void onBeforeIntegrate(BaseSpringSystem springSystem);
  void onAfterIntegrate(BaseSpringSystem springSystem);
}
