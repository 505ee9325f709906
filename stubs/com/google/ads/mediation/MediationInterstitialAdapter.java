package com.google.ads.mediation;

import android.app.Activity;

// Stand-in: ads SDK.
public interface MediationInterstitialAdapter
{
    void a(MediationInterstitialListener listener, Activity activity, MediationServerParameters serverParameters, MediationAdRequest mediationAdRequest, NetworkExtras networkExtras);

    void e();
}
