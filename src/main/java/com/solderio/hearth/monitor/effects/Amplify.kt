package com.solderio.hearth.monitor.effects

/**
 * Range of the amplify effect that the edit screen's seek bar steps through, from minValue to
 * maxValue by sliderStep, and the value it starts at.
 */
object Amplify {
    val minValue = 1f
    val maxValue = 5f
    val sliderStep = 0.25f
    val defaultValue = 2f
}
