package cn.elbedor.vendor.view.facebook.rebound;

/**
 * Implement SpringListener to be notified of {@link Spring} lifecycle events
 * and state changes.
 */
public interface SpringListener {

  /**
   * called when a spring's current value changes in an
   * observable way.
   * @param spring controlling spring
   */
  void onSpringUpdate(Spring spring);

  /**
   * called when a spring's resting property is set to true.
   * This occurs when the spring's velocity and distance to the end
   * state are zero or within their resting tolerance.
   * @param spring controlling spring
   */
  void onSpringAtRest(Spring spring);

  /**
   * this event reports that at some point there is a transition from
   * an atRest resting state.
   * @param spring controlling spring
   */
  void onSpringActivate(Spring spring);

  /**
   * called when the spring's end-value has changed.
   * @param spring controlling spring
   */
  void onSpringEndStateChange(Spring spring);
}
