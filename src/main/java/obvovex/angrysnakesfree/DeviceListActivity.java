/*
 * Lets the user pick a Bluetooth peer: the list starts with bonded devices, discovery adds each
 * device it finds through the ACTION_FOUND receiver, and a tapped row is returned as the device
 * address in the result intent. The receiver is registered in onCreate and unregistered in
 * onDestroy, which also stops discovery.
 */
package obvovex.angrysnakesfree;

import android.app.ListActivity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class DeviceListActivity extends ListActivity
{
    public static String EXTRA_DEVICE_ADDRESS = "device_address";
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private ArrayAdapter<String> devices;
    private final BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Nothing removes repeats, so a bonded device that discovery also finds gets a second
            // row.
            add(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.devices = new ArrayAdapter<>(this, R.layout.message);
        setListAdapter(this.devices);
        for (BluetoothDevice device : this.adapter.getBondedDevices())
            add(device);
        registerReceiver(this.receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        this.adapter.startDiscovery();
    }

    private void add(BluetoothDevice device)
    {
        this.devices.add(device.getName() + "\n" + device.getAddress());
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id)
    {
        String row = this.devices.getItem(position);
        // Rows are name, newline, address; taking the text after the last newline yields the
        // address even when the name contains a newline.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_DEVICE_ADDRESS, row.substring(row.lastIndexOf('\n') + 1)));
        finish();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        this.adapter.cancelDiscovery();
        unregisterReceiver(this.receiver);
    }
}
