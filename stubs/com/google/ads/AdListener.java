package com.google.ads;

// Stand-in: ads SDK.
public interface AdListener
{
    void onReceiveAd();

    void onPresentScreen();
}
