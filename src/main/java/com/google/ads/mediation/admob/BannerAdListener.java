package com.google.ads.mediation.admob;

import com.google.ads.AdListener;

final class AdMobAdapter$a
  implements AdListener
{
  private final AdMobAdapter adapter;

  AdMobAdapter$a(AdMobAdapter adapter, byte unused)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onReceiveAd()
  {
    this.adapter.a.onReceivedAd(this.adapter);
  }

  @Override
  public final void onPresentScreen()
  {
    this.adapter.a.onPresentScreen(this.adapter);
  }
}
