package cn.solsarix.car.record.utils

/**
 * Smoothing settings for a recorded track; the intensity is how many passes a smoothing runs.
 */
class PathSmoothTool {
    var intensity = 3
        private set

    fun setIntensity(intensity: Int) {
        this.intensity = intensity
    }
}
