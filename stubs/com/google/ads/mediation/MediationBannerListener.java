package com.google.ads.mediation;

import com.google.ads.AdRequest;

// Stand-in: ads SDK.
public interface MediationBannerListener
{
    void onReceivedAd(MediationBannerAdapter adapter);

    void onFailedToReceiveAd(MediationBannerAdapter adapter, AdRequest.ErrorCode errorCode);

    void onPresentScreen(MediationBannerAdapter adapter);
}
