// Stand-in for Firebase Messaging (com.google.firebase:firebase-messaging): the shrunk holder type of
// FirebaseMessaging's static field m (read only to initialise the class).
package com.google.firebase.messaging;

public class a_2 {
}
