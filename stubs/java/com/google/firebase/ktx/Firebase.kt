// Stand-in for Firebase Common KTX: the Firebase object that the KTX extensions hang on.
package com.google.firebase.ktx

object Firebase
