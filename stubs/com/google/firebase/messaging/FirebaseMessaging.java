// Stand-in for Firebase Messaging (com.google.firebase:firebase-messaging): FirebaseMessaging.
// Its topics subscriber (field i, a Task of i5.e0_2) keeps the topic operations in this app's
// preferences and completes them locally: there is no messaging server.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import i5.e0_2;
import w3.e_2;

public class FirebaseMessaging {
    public static a_2 m;
    private static FirebaseMessaging instance;

    /** The topics subscriber task (topicsSubscriberTask). */
    public final Task<e0_2> i;

    private FirebaseMessaging(e_2 app) {
        i = Tasks.forResult(new e0_2(app.context));
    }

    public static synchronized FirebaseMessaging getInstance(e_2 app) {
        // One instance for every app, whichever is passed; Firebase keeps one per app.
        if (instance == null) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }
}
