// Stand-in for Firebase (com.google.firebase, sign-in and remote-config services, never rebuilt): the
// object that Firebase.auth and Firebase.remoteConfig hang on.
package com.google.firebase.ktx

object Firebase
