package com.badlogic.gdx;

// Stand-in: libGDX engine.
public interface ApplicationListener
{
    void create();

    void resize(int width, int height);

    void render();
}
