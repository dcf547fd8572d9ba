/*
 * Declares an empty class with no members, state or behaviour.
 */
package cn.solsarix.mine.utils

class DialogUtil {
}
