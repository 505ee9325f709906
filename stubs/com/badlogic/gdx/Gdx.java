package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidApplication;

// Stand-in: libGDX engine.
public class Gdx
{
    /**
     * Both point at the activity here; in libGDX they are the Input and Graphics interfaces.
     */
    public static AndroidApplication input;
    public static AndroidApplication graphics;
}
