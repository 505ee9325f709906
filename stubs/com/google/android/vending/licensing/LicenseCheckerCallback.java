package com.google.android.vending.licensing;

// Stand-in: licensing library.
public interface LicenseCheckerCallback
{
    void dontAllow(int reason);
}
