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
                if (message.arg1 == 3)
                    this.activity.titleText.setText("connected to " + this.activity.connectedAddress);
                else if (message.arg1 == 2)
                    this.activity.titleText.setText("connecting...");
                else
                    this.activity.titleText.setText("not connected");
                break;
            case 2:
                byte[] bytes = (byte[])message.obj;
                int checksumIndex = bytes.length - 1;
                int checksum = 0;
                for (int k = 0; k < checksumIndex; k++)
                    checksum += bytes[k];
                if ((checksumIndex < 0) || (bytes[checksumIndex] != (byte)checksum))
                    return;
                String text = new String(bytes, 0, checksumIndex);
                this.activity.messageAdapter.add(text);
                if (text.matches("\\d{1,9}") && (Integer.parseInt(text) < GameState.maxItems))
                    GameState.flags[Integer.parseInt(text)] = true;
                break;
            case 4:
                this.activity.connectedAddress = (String)message.obj;
                break;
            case 5:
                Toast.makeText(this.activity.getApplicationContext(), (String)message.obj, 0).show();
        }
    }
}
