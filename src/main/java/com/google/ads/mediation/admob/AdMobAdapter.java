package com.google.ads.mediation.admob;

import android.app.Activity;
import android.content.Context;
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
  MediationBannerListener a;
  MediationInterstitialListener b;
  private AdView c;
  private InterstitialAd d;

  @Override
  public final void a(MediationBannerListener bannerListener, Activity activity, MediationServerParameters serverParameters, AdSize adSize, MediationAdRequest mediationAdRequest, NetworkExtras networkExtras)
  {
    AdMobAdapterServerParameters adMobServerParameters = (AdMobAdapterServerParameters) serverParameters;
    AdMobAdapterExtras adMobExtras = (AdMobAdapterExtras) networkExtras;
    this.a = bannerListener;
    if ((adSize.d()) || (adSize.c()) || ((adMobExtras != null) && (adMobExtras.b())))
    {
      this.c = new AdView(activity, adSize, null);
      this.c.a(new AdMobAdapter$a(this, (byte) 0));
      this.c.loadAd(a(activity, adMobServerParameters, mediationAdRequest, adMobExtras));
      return;
    }
    // Fall back to the closest of the standard sizes
    AdSize bestSize = adSize.a(new AdSize[] { AdSize.b, AdSize.d, AdSize.e, AdSize.c, AdSize.f });
    if (bestSize != null)
    {
      this.c = new AdView(activity, bestSize, null);
      this.c.a(new AdMobAdapter$a(this, (byte) 0));
      this.c.loadAd(a(activity, adMobServerParameters, mediationAdRequest, adMobExtras));
      return;
    }
    bannerListener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
  }

  @Override
  public final void a(MediationInterstitialListener interstitialListener, Activity activity, MediationServerParameters serverParameters, MediationAdRequest mediationAdRequest, NetworkExtras networkExtras)
  {
    AdMobAdapterServerParameters adMobServerParameters = (AdMobAdapterServerParameters) serverParameters;
    AdMobAdapterExtras adMobExtras = (AdMobAdapterExtras) networkExtras;
    this.b = interstitialListener;
    this.d = new InterstitialAd(activity, null);
    this.d.a(new AdMobAdapter$b(this, (byte) 0));
    this.d.loadAd(a(activity, adMobServerParameters, mediationAdRequest, adMobExtras));
  }

  private static AdRequest a(Activity activity, AdMobAdapterServerParameters serverParameters, MediationAdRequest mediationAdRequest, AdMobAdapterExtras extras)
  {
    AdMobAdapterExtras requestExtras = new AdMobAdapterExtras(extras);
    requestExtras.a("_norefresh", "t");
    requestExtras.a("gw", Integer.valueOf(1));
    AdRequest adRequest = new AdRequest().a(mediationAdRequest.b()).a(mediationAdRequest.a()).a(mediationAdRequest.c()).a(mediationAdRequest.d()).a(requestExtras);
    if (mediationAdRequest.e())
      adRequest.a(AdUtil.a((Context) activity));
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
    return this.c;
  }

  @Override
  public final void a()
  {
    if ((this.c == null) && (this.d == null))
    {
      throw new IllegalStateException("Adapter has already been destroyed");
    }
    if (this.c != null)
    {
      this.c.b();
      this.c.a();
      this.c = null;
    }
    if (this.d != null)
    {
      this.d.b();
      this.d = null;
    }
  }

  @Override
  public final void e()
  {
    this.d.a();
  }
}
