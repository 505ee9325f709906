package com.badlogic.gdx.graphics.glutils;

// Stand-in: libGDX renderer; draws nothing.
public class ShapeRenderer
{
    public enum ShapeType
    {
        Filled
    }

    public void begin(ShapeType shapeType)
    {
    }

    public void circle(float x, float y, float radius)
    {
    }

    public void end()
    {
    }
}
