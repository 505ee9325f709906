/*
 * When the licence check denies use, turns the game off through GameState.enabled, which makes
 * SnakeGame.render skip every frame, and shows a toast on the UI thread.
 */
package obvovex.angrysnakesfree;

import android.widget.Toast;

import com.google.android.vending.licensing.LicenseCheckerCallback;

public class LicenseCallback implements LicenseCheckerCallback
{
    private final MyActivity2 activity;

    public LicenseCallback(MyActivity2 activity, byte unused)
    {
        this.activity = activity;
    }

    @Override
    public void dontAllow(int reason)
    {
        GameState.enabled = false;
        this.activity.runOnUiThread(() -> Toast.makeText(this.activity, "This game is not licensed", 1).show());
    }
}
