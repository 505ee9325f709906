package com.google.ads.mediation;

// Stand-in: ads SDK.
public class MediationServerParameters
{
}
