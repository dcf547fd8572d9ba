/*
 * Integer ids for the data-binding variables; the mapper below turns them back into names.
 */
package cn.solsarix.service;

/** generated */
@SuppressWarnings("deprecation")
public class BR {
  public static final int _all = 0;

  public static final int feeModel = 1;
}
