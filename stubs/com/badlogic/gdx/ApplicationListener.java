package com.badlogic.gdx;

// Stand-in: libGDX engine.
public interface ApplicationListener
{
    void resize(int width, int height);

    void render();
}
