package com.solderio.hearth.monitor.effects

/**
 * Range of the depth effect that the edit screen's seek bar steps through, from minValue to
 * maxValue by sliderStep, and the value it starts at.
 */
object Depth {
    val minValue = 0f
    val maxValue = 100f
    val sliderStep = 5f
    val defaultValue = 50f
}
