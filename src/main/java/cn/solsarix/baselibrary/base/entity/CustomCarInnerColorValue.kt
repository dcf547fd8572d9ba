/*
 * Interior color switches default to true, so a setting left out allows that interior.
 */
package cn.solsarix.baselibrary.base.entity

data class CustomCarInnerColorValue(
    var whiteInner: Boolean? = true,
    var redInner: Boolean? = true,
    var blackInner: Boolean? = true,
) {
    /**
     * A null or true switch counts as enabled, and names that match none of the three branches
     * return true.
     */
    fun isInnerEnable(name: String): Boolean {
        return when{
            (name == InteriorName.BLACK.value)->{
                blackInner != false
            }
            (name == InteriorName.RED.value)->{
                redInner != false

            }
            (name == InteriorName.WHITE.value)->{
                whiteInner != false
            }
            else->{return true}
        }
    }
}
