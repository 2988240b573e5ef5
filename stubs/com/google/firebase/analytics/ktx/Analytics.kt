// Stand-in for com.google.firebase.analytics.ktx (not served here): Firebase.analytics hands out
// the one logging FirebaseAnalytics of the stand-in.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance
