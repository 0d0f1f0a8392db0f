// Stand-in for Google Cloud Messaging's GcmPubSub: there is no push service, so a topic
// subscription is only recorded.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GcmPubSub {

    private static GcmPubSub sInstance;

    private final List<String> mSubscriptions = new ArrayList<>();

    private GcmPubSub() {
    }

    public static synchronized GcmPubSub getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GcmPubSub();
        }
        return sInstance;
    }

    public synchronized void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
        mSubscriptions.add(registrationToken + " " + topic);
    }
}
