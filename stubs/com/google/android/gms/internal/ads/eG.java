// Stand-in for the consent step over Google's User Messaging Platform (the SDK is not served): there is no form to
// show here, so b() reports consent gathered, on the main looper, to the callback given.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class eG {
    public final Activity activity;
    public final Runnable onConsentGathered;
    // Consent requests made since the count was last reset
    public int a;

    public eG(Activity activity, Runnable onConsentGathered) {
        this.activity = activity;
        this.onConsentGathered = onConsentGathered;
    }

    // Requests the consent information, shows the form when required, then calls back
    public void b() {
        a++;
        new Handler(Looper.getMainLooper()).post(onConsentGathered);
    }
}
