/*
 * Relays the ad SDK's interstitial callbacks to the adapter's interstitialListener, which is
 * looked up on each event, and gives the adapter itself as the source of the event.
 */
package com.google.ads.mediation.admob;

import com.google.ads.AdListener;

final class InterstitialAdListener
  implements AdListener
{
  private final AdMobAdapter adapter;

  InterstitialAdListener(AdMobAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onReceiveAd()
  {
    this.adapter.interstitialListener.onReceivedAd(this.adapter);
  }

  @Override
  public final void onPresentScreen()
  {
    this.adapter.interstitialListener.onPresentScreen(this.adapter);
  }
}
