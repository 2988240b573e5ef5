package com.solderio.hearth.monitor.effects

/**
 * Range of the extraction effect that the edit screen's seek bar steps through, from minValue to
 * maxValue by sliderStep, and the value it starts at.
 */
object Extraction {
    val minValue = 0f
    val maxValue = 10f
    val sliderStep = 0.5f
    val defaultValue = 2.5f
}
