/*
 * Declares an empty class with no fields, methods or constructor parameters.
 */
package cn.solsarix.find

class NetFinishEvent {


}
