package com.google.ads.util;

import android.content.Context;
import android.provider.Settings;

// Stand-in: ads SDK.
public class AdUtil
{
    public static String a(Context context)
    {
        return "test-" + Settings.Secure.getString(context.getContentResolver(), "android_id");
    }
}
