package com.zenlaren.messenger;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric starts this in place of MainApplication. A device without Google's advertising-id service
 * cannot bind it; Robolectric would bind every service, so the test says it is missing before the app starts.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        super.onCreate();
    }
}
