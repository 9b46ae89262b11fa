// Stand-in for the consent step over Google's User Messaging Platform (the SDK is not served): there is no form to
// show here, so gatherConsent() reports consent gathered, on the main looper, to the callback given.
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentForm {
    public final Activity activity;
    public final Runnable onConsentGathered;
    // Consent requests made since the count was last reset
    public int requestCount;

    public ConsentForm(Activity activity, Runnable onConsentGathered) {
        this.activity = activity;
        this.onConsentGathered = onConsentGathered;
    }

    // Requests the consent information, shows the form when required, then calls back
    public void gatherConsent() {
        requestCount++;
        new Handler(Looper.getMainLooper()).post(onConsentGathered);
    }
}
