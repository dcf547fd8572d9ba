/*
 * Holds an empty OptionalFragment class with no body or members.
 */
package cn.solsarix.car.moudle.buycar

class OptionalFragment
