package com.google.ads.mediation;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdSize;

// Stand-in: ads SDK.
public interface MediationBannerAdapter
{
    void a(MediationBannerListener listener, Activity activity, MediationServerParameters serverParameters, AdSize adSize, MediationAdRequest mediationAdRequest, NetworkExtras networkExtras);

    void a();

    Class b();

    Class c();

    View d();
}
