/*
 * Declares twelve fixed int identifiers, 0 through 11, one per named property with _all at 0.
 * Every name and value matches those in com.elbedor.BR.
 */
package com.chad.library;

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
