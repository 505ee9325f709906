/*
 * Connects the mediation banner and interstitial interfaces to an AdView or an InterstitialAd.
 * Each load method casts the generic server parameters and network extras to the AdMob-specific
 * types and saves its listener in a package-visible field. It then creates the ad object, attaches
 * a listener wrapper that is given this adapter, and loads a request from buildAdRequest. The
 * created ads stay in fields so that d() can return the banner view, e() can act on the
 * interstitial, and a() can release both; b() and c() report the extras and server-parameter
 * classes.
 */
package com.google.ads.mediation.admob;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerAdapter;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;
import com.google.ads.mediation.MediationServerParameters;
import com.google.ads.mediation.NetworkExtras;
import com.google.ads.util.AdUtil;

public class AdMobAdapter
  implements MediationBannerAdapter, MediationInterstitialAdapter
{
  MediationBannerListener bannerListener;
  MediationInterstitialListener interstitialListener;
  private AdView adView;
  private InterstitialAd interstitialAd;

  @Override
  public final void a(MediationBannerListener bannerListener, Activity activity, MediationServerParameters serverParameters, AdSize adSize, MediationAdRequest mediationAdRequest, NetworkExtras networkExtras)
  {
    // These casts throw ClassCastException if the caller passes parameter or extras objects of any
    // other type.
    AdMobAdapterServerParameters adMobServerParameters = (AdMobAdapterServerParameters) serverParameters;
    AdMobAdapterExtras adMobExtras = (AdMobAdapterExtras) networkExtras;
    this.bannerListener = bannerListener;
    // If any of the three checks passes, the requested size is used unchanged. With null extras
    // only the two size checks are made.
    if ((adSize.d()) || (adSize.c()) || ((adMobExtras != null) && (adMobExtras.b())))
    {
      this.adView = new AdView(activity, adSize, null);
      this.adView.a(new BannerAdListener(this));
      this.adView.loadAd(buildAdRequest(activity, adMobServerParameters, mediationAdRequest, adMobExtras));
      return;
    }
    // Fall back to the closest of the standard sizes
    AdSize bestSize = adSize.a(new AdSize[] { AdSize.b, AdSize.d, AdSize.e, AdSize.c, AdSize.f });
    if (bestSize != null)
    {
      this.adView = new AdView(activity, bestSize, null);
      this.adView.a(new BannerAdListener(this));
      this.adView.loadAd(buildAdRequest(activity, adMobServerParameters, mediationAdRequest, adMobExtras));
      return;
    }
    bannerListener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
  }

  @Override
  public final void a(MediationInterstitialListener interstitialListener, Activity activity, MediationServerParameters serverParameters, MediationAdRequest mediationAdRequest, NetworkExtras networkExtras)
  {
    AdMobAdapterServerParameters adMobServerParameters = (AdMobAdapterServerParameters) serverParameters;
    AdMobAdapterExtras adMobExtras = (AdMobAdapterExtras) networkExtras;
    this.interstitialListener = interstitialListener;
    // A new InterstitialAd replaces any earlier one in the field on each load.
    this.interstitialAd = new InterstitialAd(activity, null);
    this.interstitialAd.a(new InterstitialAdListener(this));
    this.interstitialAd.loadAd(buildAdRequest(activity, adMobServerParameters, mediationAdRequest, adMobExtras));
  }

  /**
   * Works on a new AdMobAdapterExtras built from the caller's extras and adds two fixed entries,
   * "_norefresh" = "t" and "gw" = 1. It then chains four values from mediationAdRequest and those
   * extras onto a new AdRequest.
   */
  private static AdRequest buildAdRequest(Activity activity, AdMobAdapterServerParameters serverParameters, MediationAdRequest mediationAdRequest, AdMobAdapterExtras extras)
  {
    AdMobAdapterExtras requestExtras = new AdMobAdapterExtras(extras);
    requestExtras.a("_norefresh", "t");
    requestExtras.a("gw", 1);
    AdRequest adRequest = new AdRequest().a(mediationAdRequest.b()).a(mediationAdRequest.a()).a(mediationAdRequest.c()).a(mediationAdRequest.d()).a(requestExtras);
    // The value derived from the activity by AdUtil is added only when mediationAdRequest.e() is
    // true.
    if (mediationAdRequest.e())
      adRequest.a(AdUtil.a(activity));
    return adRequest;
  }

  @Override
  public final Class b()
  {
    return AdMobAdapterExtras.class;
  }

  @Override
  public final Class c()
  {
    return AdMobAdapterServerParameters.class;
  }

  @Override
  public final View d()
  {
    // Returns null before a banner has been loaded and after a() has cleared the field.
    return this.adView;
  }

  @Override
  public final void a()
  {
    // Calling a() before any load, or a second time, finds both fields null and throws.
    if ((this.adView == null) && (this.interstitialAd == null))
    {
      throw new IllegalStateException("Adapter has already been destroyed");
    }
    // Each ad object is released and then nulled, so a later call sees it as gone.
    if (this.adView != null)
    {
      this.adView.b();
      this.adView.a();
      this.adView = null;
    }
    if (this.interstitialAd != null)
    {
      this.interstitialAd.b();
      this.interstitialAd = null;
    }
  }

  @Override
  public final void e()
  {
    // Requires that the interstitial load method has run and that a() has not yet cleared the
    // field.
    this.interstitialAd.a();
  }
}
