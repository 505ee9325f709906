/*
 * On a PURCHASED message, copies checksumData into encodedBytes, which SnakeGame compares to
 * unlock later columns, and stores each byte as an int preference keyed keyPrefix plus its index,
 * 0 to 16.
 */
package obvovex.angrysnakesfree;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

public class PurchaseHandler extends Handler
{
    private final MyActivity2 activity;

    public PurchaseHandler(MyActivity2 activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        if (message.obj != PurchaseState.PURCHASED)
            return;
        SharedPreferences.Editor editor = this.activity.getSharedPreferences(GameState.prefsName, 0).edit();
        for (int j = 0; j < GameState.checksumLength; j++)
        {
            editor.putInt(GameState.keyPrefix + j, GameState.checksumData[j]);
            GameState.encodedBytes[j] = GameState.checksumData[j];
        }
        editor.commit();
    }
}
