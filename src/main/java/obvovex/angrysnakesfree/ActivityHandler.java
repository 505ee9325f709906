/*
 * Applies BluetoothService messages on the UI thread: code 1 retitles from the state in arg1 (3
 * connected, 2 connecting), 2 verifies a received chunk, lists it and may mark an item hit, 4
 * stores the peer string shown in the title, and 5 shows a toast.
 */
package obvovex.angrysnakesfree;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class ActivityHandler extends Handler
{
    private final MyActivity activity;

    public ActivityHandler(MyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
            case 1:
                this.activity.titleText.setText(message.arg1 == 3 ? "connected to " + this.activity.connectedAddress : message.arg1 == 2 ? "connecting..." : "not connected");
                break;
            case 2:
                byte[] bytes = (byte[])message.obj;
                // Each chunk is one frame: the text, then a byte holding the text's byte sum
                // truncated to a byte; {'4','4'} passes (52 = 52) and {'8','7'} is dropped.
                int checksumIndex = bytes.length - 1;
                int checksum = 0;
                for (int k = 0; k < checksumIndex; k++)
                    checksum += bytes[k];
                if (bytes[checksumIndex] != (byte)checksum)
                    return;
                String text = new String(bytes, 0, checksumIndex);
                this.activity.messageAdapter.add(text);
                // At most nine digits always fits an int, and the bound keeps the index inside
                // flags.
                if (text.matches("\\d{1,9}") && (Integer.parseInt(text) < GameState.maxItems))
                    GameState.flags[Integer.parseInt(text)] = true;
                break;
            case 4:
                this.activity.connectedAddress = (String)message.obj;
                break;
            case 5:
                Toast.makeText(this.activity, (String)message.obj, Toast.LENGTH_SHORT).show();
        }
    }
}
