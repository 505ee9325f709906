package com.google.ads.mediation.admob;

import com.google.ads.AdListener;

final class AdMobAdapter$b
  implements AdListener
{
  private final AdMobAdapter adapter;

  AdMobAdapter$b(AdMobAdapter adapter, byte unused)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onReceiveAd()
  {
    this.adapter.b.onReceivedAd(this.adapter);
  }

  @Override
  public final void onPresentScreen()
  {
    this.adapter.b.onPresentScreen(this.adapter);
  }
}
