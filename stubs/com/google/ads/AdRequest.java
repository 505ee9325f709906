package com.google.ads;

import java.util.ArrayList;
import java.util.List;

// Stand-in: ads SDK.
public class AdRequest
{
    /**
     * Only NO_FILL; the SDK defines more error codes.
     */
    public enum ErrorCode
    {
        NO_FILL
    }

    public enum Gender
    {
    }

    private final List<Object> values = new ArrayList<>();

    public AdRequest a(Object value)
    {
        this.values.add(value);
        return this;
    }
}
