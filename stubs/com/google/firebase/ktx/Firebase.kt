// Stand-in for Firebase's Kotlin entry point (com.google.firebase:firebase-common-ktx), which is
// not served here: only the receiver that Firebase.analytics hangs on.
package com.google.firebase.ktx

object Firebase
