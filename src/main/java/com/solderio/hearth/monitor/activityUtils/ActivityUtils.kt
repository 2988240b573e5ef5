/*
 * Extension functions that pad a view by window insets for edge-to-edge layouts. Each one records
 * the view's current padding, installs an insets listener that adds the chosen inset sizes to that
 * recorded base, and then requests an insets pass so the listener runs. The three differ only in
 * which inset types they read and which sides they pad.
 */
package com.solderio.hearth.monitor.activityUtils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Padding par défaut : barres système (edge-to-edge).
 */
fun View.applySystemBarsPadding() {
    // The base is read once, before the listener, so each dispatch adds to these values instead of
    // stacking on the last result. With a top of 8 and a 24 px status bar, every pass gives 32.
    val left = paddingLeft
    val top = paddingTop
    val right = paddingRight
    val bottom = paddingBottom

    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        v.setPadding(
            left + systemBars.left,
            top + systemBars.top,
            right + systemBars.right,
            bottom + systemBars.bottom
        )

        insets
    }

    // Without this request, a view that is already attached would keep its old padding until the
    // next dispatch.
    ViewCompat.requestApplyInsets(this)
}

/**
 * AppTopBar :
 * - Respecte la status bar / encoche
 */
fun View.applyTopBarInsets() {
    val left = paddingLeft
    val top = paddingTop
    val right = paddingRight
    val bottom = paddingBottom

    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val sys = insets.getInsets(
            WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout()
        )

        v.setPadding(
            left + sys.left,
            top + sys.top,
            right + sys.right,
            bottom
        )

        insets
    }

    ViewCompat.requestApplyInsets(this)
}

/**
 * AppBottomContainer :
 * - Respecte la barre de navigation(basse) via padding-bottom
 */
fun View.applyBottomContainerInsets() {
    val left = paddingLeft
    val top = paddingTop
    val right = paddingRight
    val bottom = paddingBottom

    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

        v.setPadding(
            left + nav.left,
            top,
            right + nav.right,
            bottom + nav.bottom
        )

        insets
    }

    ViewCompat.requestApplyInsets(this)
}
