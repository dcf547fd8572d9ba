/*
 * Holds one failed control command for display, as plain fields with one getter and one setter
 * each and no checks.
 */
package cn.solsarix.car.entity;

/**
 * A failed control command: when (seconds), which task or command, and the message to show.
 */
public class ControlCarErrEntity {
  /**
   * 0 until set, as a Java long field defaults to 0, and no unit conversion happens here.
   */
  private long time;
  /**
   * Null until set, like the other string fields.
   */
  private String taskId;
  private String customErrorMessage;
  private String customString;

  public long getTime() {
    return time;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public String getTaskId() {
    return taskId;
  }

  public void setTaskId(String taskId) {
    this.taskId = taskId;
  }

  public String getCustomErrorMessage() {
    return customErrorMessage;
  }

  public void setCustomErrorMessage(String customErrorMessage) {
    this.customErrorMessage = customErrorMessage;
  }

  public String getCustomString() {
    return customString;
  }

  public void setCustomString(String customString) {
    this.customString = customString;
  }
}
