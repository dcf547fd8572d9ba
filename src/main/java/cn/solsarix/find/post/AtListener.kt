/*
 * A single callback that reports a list position through onAt.
 */
package cn.solsarix.find.post

interface AtListener {

    fun onAt(position: Int)

}
