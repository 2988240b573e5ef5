/*
 * Abstract AppCompatActivity base whose onCreate only forwards to the superclass.
 */
package com.solderio.hearth.monitor.activityUtils

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
