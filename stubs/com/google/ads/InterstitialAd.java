package com.google.ads;

import android.app.Activity;

// Stand-in: ads SDK, no network; a load gives a blank ad.
public class InterstitialAd
{
    private AdListener listener;

    public InterstitialAd(Activity activity, String adUnitId)
    {
    }

    public void a(AdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest)
    {
        this.listener.onReceiveAd();
    }

    public void a()
    {
        this.listener.onPresentScreen();
    }

    public void b()
    {
    }
}
