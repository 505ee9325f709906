package com.google.ads.mediation;

import android.location.Location;

import com.google.ads.AdRequest;

import java.util.Date;
import java.util.Set;

// Stand-in: ads SDK.
public interface MediationAdRequest
{
    AdRequest.Gender a();

    Date b();

    Set<String> c();

    Location d();

    boolean e();
}
