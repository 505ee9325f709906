package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

// Stand-in: ads SDK, no network; a load gives a blank ad.
public class AdView extends View
{
    private AdListener listener;

    public AdView(Activity activity, AdSize adSize, String adUnitId)
    {
        super(activity);
        setMinimumWidth(adSize.width);
        setMinimumHeight(adSize.height);
    }

    public void a(AdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest)
    {
        // No network load: onReceiveAd fires at once, inside this call.
        setBackgroundColor(Color.LTGRAY);
        if (this.listener != null)
            this.listener.onReceiveAd();
    }

    public void b()
    {
    }

    public void a()
    {
        this.listener = null;
    }
}
