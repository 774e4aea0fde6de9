// Stand-in for com.google.firebase.ktx.Firebase: the receiver of the ktx extension properties.
package com.google.firebase.ktx

object Firebase
