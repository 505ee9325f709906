package com.google.ads.mediation;

// Stand-in: ads SDK.
public interface MediationInterstitialListener
{
    void onReceivedAd(MediationInterstitialAdapter adapter);

    void onPresentScreen(MediationInterstitialAdapter adapter);
}
