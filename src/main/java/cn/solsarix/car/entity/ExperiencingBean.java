/*
 * Empty class with no fields or methods; it only provides a type.
 */
package cn.solsarix.car.entity;

public class ExperiencingBean {
}
