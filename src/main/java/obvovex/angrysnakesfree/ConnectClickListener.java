/*
 * Starts a two-player game from the menu only while BluetoothService reports state 3 (connected);
 * otherwise it shows a toast and leaves GameState.multiplayer unchanged.
 */
package obvovex.angrysnakesfree;

import android.view.View;
import android.widget.Toast;

public class ConnectClickListener implements View.OnClickListener
{
    private final MyActivity activity;

    public ConnectClickListener(MyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (MyActivity.bluetoothService.getState() != 3)
        {
            Toast.makeText(this.activity, "No device connected", Toast.LENGTH_SHORT).show();
            return;
        }
        GameState.multiplayer = true;
        MyActivity.startGame(this.activity);
    }
}
