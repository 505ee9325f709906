package com.google.android.vending.licensing;

import android.content.Context;

// Stand-in: licensing library.
public class ServerManagedPolicy
{
    /**
     * Loads no saved license state.
     */
    public ServerManagedPolicy(Context context, AESObfuscator obfuscator)
    {
    }
}
