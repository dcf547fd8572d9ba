/*
 * Assigns integer ids to bindable variable names: _all is 0, and the rest run from 1 to 11 in
 * alphabetical order of name, so each id is unique.
 */
package cn.solsarix.mine;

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
