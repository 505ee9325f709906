package com.google.android.vending.licensing;

// Stand-in: licensing library.
public class AESObfuscator
{
    /**
     * Builds no cipher, unlike the real one.
     */
    public AESObfuscator(byte[] salt, String applicationId, String deviceId)
    {
    }
}
