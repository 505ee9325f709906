package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

// Stand-in: libGDX backend; a plain View runs the game.
public class AndroidApplication extends Activity implements Runnable
{
    private ApplicationListener listener;
    private View view;
    private long frameTime = SystemClock.uptimeMillis();
    private float deltaTime;
    private boolean touched;
    private int x, y;

    public View initializeForView(ApplicationListener listener, boolean useGL20)
    {
        this.listener = listener;
        Gdx.input = this;
        Gdx.graphics = this;
        this.view = new View(this)
        {
            @Override
            protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
            {
                listener.resize(width, height);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event)
            {
                touched |= event.getAction() == 0;
                x = (int)event.getX();
                y = (int)event.getY();
                return true;
            }
        };
        // libGDX renders on a GL thread; this stub renders on the main thread, reposting run every
        // 16 ms.
        this.view.post(this);
        return this.view;
    }

    @Override
    public void run()
    {
        long now = SystemClock.uptimeMillis();
        this.deltaTime = (now - this.frameTime) / 1000F;
        this.frameTime = now;
        if (this.view.getWidth() > 0)
            this.listener.render();
        this.view.postDelayed(this, 16);
    }

    public boolean justTouched()
    {
        // Cleared on read, unlike libGDX, where it holds for the whole frame.
        boolean touched = this.touched;
        this.touched = false;
        return touched;
    }

    public int getX()
    {
        return this.x;
    }

    public int getY()
    {
        return this.y;
    }

    public float getDeltaTime()
    {
        return this.deltaTime;
    }
}
