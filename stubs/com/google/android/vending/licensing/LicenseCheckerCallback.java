package com.google.android.vending.licensing;

// Stand-in: licensing library.
public interface LicenseCheckerCallback
{
    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int errorCode);
}
