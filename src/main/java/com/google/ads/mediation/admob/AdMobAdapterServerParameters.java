/*
 * Declares no members; everything comes from MediationServerParameters.
 */
package com.google.ads.mediation.admob;

import com.google.ads.mediation.MediationServerParameters;

public class AdMobAdapterServerParameters
  extends MediationServerParameters
{
}
