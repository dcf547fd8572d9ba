/*
 * An empty public class with no fields, methods or constructors declared.
 */
package cn.solsarix;

public class DataBindingTriggerClass {
}
