package com.google.ads.mediation;

// Stand-in: ads SDK.
public interface MediationAdapter
{
    void a();

    Class b();

    Class c();
}
