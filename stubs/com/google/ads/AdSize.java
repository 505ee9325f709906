package com.google.ads;

// Stand-in: ads SDK.
public class AdSize
{
    public static final AdSize b = new AdSize(320, 50);
    public static final AdSize c = new AdSize(300, 250);
    public static final AdSize d = new AdSize(468, 60);
    public static final AdSize e = new AdSize(728, 90);
    public static final AdSize f = new AdSize(160, 600);
    final int width;
    final int height;

    public AdSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public boolean c()
    {
        return this.width == -1;
    }

    public boolean d()
    {
        return this.height == -2;
    }

    public AdSize a(AdSize[] options)
    {
        AdSize best = null;
        for (AdSize option : options)
            if ((option.width <= this.width) && (option.height <= this.height) && ((best == null) || (option.width * option.height > best.width * best.height)))
                best = option;
        return best;
    }
}
