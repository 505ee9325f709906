/*
 * Keeps mediation extras as string-keyed map entries; the copy constructor copies another
 * instance's entries (none for null), and the setter returns this so calls chain.
 */
package com.google.ads.mediation.admob;

import com.google.ads.mediation.NetworkExtras;

import java.util.HashMap;
import java.util.Map;

public class AdMobAdapterExtras
  implements NetworkExtras
{
  private final Map<String, Object> extras = new HashMap<>();

  public AdMobAdapterExtras(AdMobAdapterExtras extras)
  {
    if (extras != null)
      this.extras.putAll(extras.extras);
  }

  public AdMobAdapterExtras a(String key, Object value)
  {
    this.extras.put(key, value);
    return this;
  }

  public boolean b()
  {
    return false;
  }
}
