package cn.elbedor.vendor.view.facebook.rebound;

/**
 * Stepping Looper gives direct control over the spring system's loop: time is
 * advanced manually by calling {@link #step(long)}.
 */
public class SteppingLooper extends SpringLooper {

  private long mLastTime;
  private boolean mStarted;

  @Override
  public void start() {
    mStarted = true;
    // The clock restarts at zero on every start, so loop times count from the latest start.
    mLastTime = 0;
  }

  public boolean step(long timeDelta) {
    // Before start, after stop, or with no system, a step does nothing and returns false.
    if (mSpringSystem == null || !mStarted) {
      return false;
    }

    long time = mLastTime + timeDelta;
    mSpringSystem.loop(time);
    mLastTime = time;
    return mSpringSystem.getIsIdle();
  }

  @Override
  public void stop() {
    mStarted = false;
  }
}
