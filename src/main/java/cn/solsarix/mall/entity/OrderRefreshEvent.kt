/*
 * An empty class with no fields, so only its type carries meaning.
 */
package cn.solsarix.mall.entity

class OrderRefreshEvent {
}
