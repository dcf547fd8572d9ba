/*
 * Decides whether a car exterior color, or a pair of exterior and interior colors, is enabled.
 * Each color maps to an optional CustomCarExteriorColorValue. A switch set to false disables that
 * color, while a missing entry or a null switch counts as enabled. When the all entry is
 * explicitly false, every query returns false before any name is checked.
 */
package cn.solsarix.baselibrary.base.entity

data class CustomCarColorValue(
    var all: CustomCarExteriorColorValue? = null,
    var black: CustomCarExteriorColorValue? = null,
    var blue: CustomCarExteriorColorValue? = null,
    var gray: CustomCarExteriorColorValue? = null,
    var white: CustomCarExteriorColorValue? = null,
) {
    /**
     * For example, gray with isTrue false gives false for the gray name. Gray null, or isTrue
     * null, gives true, and so does any name that matches no branch.
     */
    fun isExtEnable(name: String): Boolean {
        if (all?.isTrue == false) {
            return false
        }

        return when{
            (name == ExteriorName.GRAY.value)->{
                gray?.isTrue != false
            }
            (name == ExteriorName.BLACK.value)->{
                black?.isTrue != false
            }
            (name == ExteriorName.BLUE.value)->{
                blue?.isTrue != false
            }
            (name == ExteriorName.WHITE.value)->{
                white?.isTrue != false
            }
            (name == ExteriorName.ALL.value)->{
                // This branch is reached only when all is not explicitly false, so it always
                // yields true.
                all?.isTrue != false
            }
            else->{return true}
        }
    }

    /**
     * Checks the exterior switch first, then passes the interior name to that color's inner
     * settings. If there are no inner settings, the pair is allowed.
     */
    fun isSingleEnable(exteriorName: String, interiorName: String): Boolean {
        if (all?.isTrue == false) {
            return false
        }

        return when{
            (exteriorName == ExteriorName.GRAY.value)->{
                if (gray?.isTrue == false ){
                    return false
                }

                gray?.inner?.isInnerEnable(interiorName)?:return true
            }
            (exteriorName == ExteriorName.BLACK.value)->{
                if (black?.isTrue == false ){
                    return false
                }

                black?.inner?.isInnerEnable(interiorName)?:return true
            }
            (exteriorName == ExteriorName.BLUE.value)->{
                if (blue?.isTrue == false ){
                    return false
                }
                blue?.inner?.isInnerEnable(interiorName)?:return true
            }
            (exteriorName == ExteriorName.WHITE.value)->{
                if (white?.isTrue == false ){
                    return false
                }
                white?.inner?.isInnerEnable(interiorName)?:return true
            }
            else->{return true}
        }
    }
}
