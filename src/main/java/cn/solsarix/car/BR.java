/*
 * Assigns each bindable name a fixed integer id, starting from _all at 0, for use as the
 * variableId and property ids that data binding methods take.
 */
package cn.solsarix.car;

/** generated */
@SuppressWarnings("deprecation")
public class BR {
  public static final int _all = 0;

  public static final int feeModel = 1;

  public static final int follow = 2;

  public static final int listModel = 3;

  public static final int local = 4;

  public static final int postModel = 5;

  public static final int storeModel = 6;

  public static final int subTitle = 7;

  public static final int titleModel = 8;

  public static final int topicBean = 9;

  public static final int userModel = 10;

  public static final int videoModel = 11;
}
