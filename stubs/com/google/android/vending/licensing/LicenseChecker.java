package com.google.android.vending.licensing;

import android.content.Context;

// Stand-in: licensing library; the server always refuses.
public class LicenseChecker
{
    public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey)
    {
    }

    public void checkAccess(LicenseCheckerCallback callback)
    {
        // Calls back at once, without contacting the licensing service.
        callback.dontAllow(0);
    }

    public void onDestroy()
    {
    }
}
