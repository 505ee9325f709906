/*
 * Runs the menu screen. It resets GameState counters, requires a Bluetooth adapter, and wires the
 * one-player and two-player buttons. It also creates the static BluetoothService that other
 * classes use, and that service reports back through an ActivityHandler. A device is chosen
 * through the options menu: DeviceListActivity returns an address under request code 1, and that
 * device is then connected. setUpViews must run before sendMessage, because it creates both
 * bluetoothService and messageBuffer; this happens from onStart when Bluetooth is on, or from an
 * OK result for request 2. startGame opens MyActivity2.
 */
package obvovex.angrysnakesfree;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class MyActivity extends Activity
{
    /**
     * Static so the game screen can send through it; each onStart replaces it, so its holder is
     * whichever MyActivity started last.
     */
    public static BluetoothService bluetoothService = null;
    private static StringBuffer messageBuffer;
    TextView titleText;
    ArrayAdapter messageAdapter;
    /**
     * Passed as the duration argument of the Toasts in startGame and onStart.
     */
    int toastDuration = 5000;
    String connectedAddress = null;
    BluetoothAdapter bluetoothAdapter = null;
    private final Handler handler;
    private ListView messageList;
    private Button onePlayerButton;
    private Button twoPlayersButton;

    public MyActivity()
    {
        new SendEditorActionListener(this);
        // Created in the constructor so the final handler exists before setUpViews gives it to the
        // new BluetoothService.
        this.handler = new ActivityHandler(this);
    }

    static void startGame(MyActivity activity)
    {
        try
        {
            activity.startActivity(new Intent(activity, MyActivity2.class));
        }
        catch (Exception e)
        {
            // Any failure to start the game screen is shown to the user as a Toast with the
            // exception message instead of being thrown.
            Toast.makeText(activity.getApplicationContext(), e.getMessage(), activity.toastDuration).show();
        }
    }

    // Sends the message followed by a one-byte checksum in place of the trailing '#'
    public static void sendMessage(String message)
    {
        // Any state other than 3 drops the message and turns multiplayer off. bluetoothService
        // must be non-null here.
        if (bluetoothService.getState() != 3)
        {
            GameState.multiplayer = false;
            return;
        }
        // An empty message sends nothing and leaves the buffer alone.
        if (message.length() > 0)
        {
            message = message + "#";
            byte[] bytes = message.getBytes();
            // Example: "AB" becomes "AB#" with bytes 65, 66, 35. checksumIndex is 2 and the sum is
            // 131, which as a byte is -125 and overwrites the '#'. The index comes from the
            // character count, so it matches the last byte only when every character encodes to
            // one byte.
            int checksumIndex = message.length() - 1;
            int checksum = 0;
            for (int k = 0; k < checksumIndex; k++)
                checksum += bytes[k];
            bytes[checksumIndex] = (byte)checksum;
            bluetoothService.write(bytes);
            // Clears the shared buffer after every non-empty send.
            messageBuffer.setLength(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Orientation 0 is landscape.
        setRequestedOrientation(0);
        GameState.count = 0;
        GameState.total = 0;
        for (int i = 0; i < GameState.maxItems; i++)
            GameState.flags[i] = false;
        // Feature 7 is the custom title. It must be requested before setContentView, and
        // setFeatureInt must follow it.
        requestWindowFeature(7);
        setContentView(R.layout.main);
        getWindow().setFeatureInt(7, R.layout.custom_title);
        this.titleText = findViewById(R.id.title_left_text);
        this.titleText.setText("Angry Snakes. Ver. " + GameState.version);
        // titleText is reused: the left view only gets the version text, and the field ends up
        // holding the right view.
        this.titleText = findViewById(R.id.title_right_text);
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (this.bluetoothAdapter == null)
        {
            Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // With Bluetooth off, no service is created, so the buttons stay unwired and sendMessage
        // would fail.
        if (!this.bluetoothAdapter.isEnabled())
        {
            Toast.makeText(getApplicationContext(), "Exit and turn on bluetooth", this.toastDuration).show();
            return;
        }
        // A service left from an earlier start is stopped and discarded, so the check below is
        // then always true and a fresh one is built.
        if (bluetoothService != null)
        {
            bluetoothService.stop();
            bluetoothService = null;
        }
        if (bluetoothService == null)
            setUpViews();
    }

    @Override
    public synchronized void onResume()
    {
        super.onResume();
        // Restarts the service only from state 0.
        if ((bluetoothService != null) && (bluetoothService.getState() == 0))
            bluetoothService.start();
    }

    private void setUpViews()
    {
        this.messageAdapter = new ArrayAdapter(this,R.layout.message);
        this.messageList = findViewById(R.id.in);
        this.messageList.setAdapter(this.messageAdapter);
        this.onePlayerButton = findViewById(R.id.button_one_player);
        this.onePlayerButton.setOnClickListener(new SinglePlayerClickListener(this));
        this.twoPlayersButton = findViewById(R.id.button_two_players);
        this.twoPlayersButton.setOnClickListener(new ConnectClickListener(this));
        bluetoothService = new BluetoothService(this.handler);
        messageBuffer = new StringBuffer("");
    }

    @Override
    public synchronized void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops the service but leaves the static reference set.
        if (bluetoothService != null)
            bluetoothService.stop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            case 2:
                // An OK result for request 2 sets up the screen; any other result closes the
                // activity.
                if (resultCode == RESULT_OK)
                {
                    setUpViews();
                    return;
                }
                Toast.makeText(this, R.string.bt_not_enabled_leaving, Toast.LENGTH_SHORT).show();
                finish();
                return;
            case 1:
                // For request 1, the chosen device's address comes back in the result extras and
                // is connected. A cancelled pick does nothing.
                if (resultCode == RESULT_OK)
                {
                    String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    BluetoothDevice device = this.bluetoothAdapter.getRemoteDevice(address);
                    bluetoothService.connect(device);
                    return;
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.option_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            default:
                return false;
            case R.id.scan:
                // The result comes back in onActivityResult under request code 1.
                startActivityForResult(new Intent(this, DeviceListActivity.class), 1);
                return true;
            // This case falls out of the switch into the code below.
            case R.id.discoverable:
        }
        // Scan mode 23 is connectable and discoverable. In any other mode, the user is asked to
        // make the device discoverable for 30 seconds.
        if (this.bluetoothAdapter.getScanMode() != 23)
        {
            Intent discoverableIntent = new Intent("android.bluetooth.adapter.action.REQUEST_DISCOVERABLE");
            discoverableIntent.putExtra("android.bluetooth.adapter.extra.DISCOVERABLE_DURATION", 30);
            startActivity(discoverableIntent);
        }
        return true;
    }
}
