// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics-ktx is not served here):
// just what EventFunctions calls. Each event goes to the log under the tag FirebaseAnalytics, with
// its parameters, instead of to Google's servers.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics {

    fun logEvent(name: String, params: Bundle?) {
        val text = params?.keySet()?.sorted()?.joinToString(", ") { "$it=${params.get(it)}" }
        Log.i("FirebaseAnalytics", "$name {${text.orEmpty()}}")
    }

    class ParametersBuilder {
        val bundle = Bundle()

        fun param(key: String, value: String) = bundle.putString(key, value)

        fun param(key: String, value: Long) = bundle.putLong(key, value)
    }
}

inline fun FirebaseAnalytics.logEvent(name: String, block: FirebaseAnalytics.ParametersBuilder.() -> Unit) {
    logEvent(name, FirebaseAnalytics.ParametersBuilder().apply(block).bundle)
}
