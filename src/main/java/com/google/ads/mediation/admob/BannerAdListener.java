/*
 * Relays the ad SDK's banner callbacks to the adapter's bannerListener, which is read at each
 * event, and passes the adapter itself as the ad that was received or shown.
 */
package com.google.ads.mediation.admob;

import com.google.ads.AdListener;

final class BannerAdListener
  implements AdListener
{
  private final AdMobAdapter adapter;

  BannerAdListener(AdMobAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onReceiveAd()
  {
    this.adapter.bannerListener.onReceivedAd(this.adapter);
  }

  @Override
  public final void onPresentScreen()
  {
    this.adapter.bannerListener.onPresentScreen(this.adapter);
  }
}
