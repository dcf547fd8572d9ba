/*
 * Groups two non-null LevelEntity lists so both travel together as one value.
 */
package cn.solsarix.search.bean

data class ThemeResult(
    val levelOne: List<LevelEntity>,
    val levelTwo: List<LevelEntity>
)
