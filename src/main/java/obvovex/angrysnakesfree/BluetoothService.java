/*
 * Keeps one Bluetooth RFCOMM worker at a time: start listens for a peer and connect dials one, and
 * both end in connected, which reads until the stream fails. Every switch goes through run, which
 * interrupts the previous worker and closes the socket it blocks on before starting the next.
 * State changes and received chunks reach the handler as messages 1 and 2, and a failure of the
 * active link falls back to listening through lost.
 */
package obvovex.angrysnakesfree;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

public class BluetoothService
{
    private static final UUID serviceUuid = UUID.fromString("5f0c3a8e-2b71-4d9c-8e16-a4f27b90c3d5");
    private final Handler handler;
    private Thread thread;
    private Closeable closeable;
    /**
     * 0 idle, 1 listening, 2 connecting, 3 connected.
     */
    private int state;

    public BluetoothService(Handler handler)
    {
        this.handler = handler;
    }

    public synchronized int getState()
    {
        return this.state;
    }

    public synchronized void start()
    {
        try
        {
            BluetoothServerSocket serverSocket = BluetoothAdapter.getDefaultAdapter().listenUsingRfcommWithServiceRecord("AngrySnakes", serviceUuid);
            run(1, serverSocket, () ->
            {
                BluetoothSocket socket = serverSocket.accept();
                serverSocket.close();
                connected(socket, socket.getRemoteDevice());
            });
        }
        catch (IOException e)
        {
            stop();
        }
    }

    public synchronized void connect(BluetoothDevice device)
    {
        try
        {
            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(serviceUuid);
            run(2, socket, () ->
            {
                socket.connect();
                connected(socket, device);
            });
        }
        catch (IOException e)
        {
            // Only socket creation failures land here, and the state is left as it was; failures
            // while connecting go through lost.
            this.handler.obtainMessage(5, "Connection failed").sendToTarget();
        }
    }

    public synchronized void stop()
    {
        run(0, null, () ->
        {
        });
    }

    public void write(byte[] bytes)
    {
        try
        {
            ((BluetoothSocket)this.closeable).getOutputStream().write(bytes);
        }
        catch (IOException e)
        {
        }
    }

    private synchronized void run(int state, Closeable closeable, Task task)
    {
        // Interrupting and closing the old resource unblocks a pending accept, connect or read;
        // that worker's error then reaches lost, which ignores it because thread no longer points
        // to it.
        if (this.thread != null)
            this.thread.interrupt();
        try
        {
            if (this.closeable != null)
                this.closeable.close();
        }
        catch (IOException e)
        {
        }
        this.closeable = closeable;
        this.thread = new Thread(() ->
        {
            try
            {
                task.run();
            }
            catch (IOException e)
            {
                lost();
            }
        });
        setState(state);
        this.thread.start();
    }

    private void connected(BluetoothSocket socket, BluetoothDevice device) throws IOException
    {
        synchronized (this)
        {
            // A newer run replaced this worker while it was connecting, so its socket is
            // discarded.
            if (this.thread != Thread.currentThread())
            {
                socket.close();
                return;
            }
            this.closeable = socket;
            this.handler.obtainMessage(4, device.getName()).sendToTarget();
            setState(3);
        }
        // Reading runs outside the lock, so stop, connect and getState are not held up by a
        // blocking read.
        byte[] buffer = new byte[1024];
        int length;
        while ((length = socket.getInputStream().read(buffer)) >= 0)
            this.handler.obtainMessage(2, Arrays.copyOf(buffer, length)).sendToTarget();
        throw new IOException();
    }

    private synchronized void lost()
    {
        // Only the current worker, while connecting or connected, reports a failure and restarts
        // listening; a failed listen (state 1) stays quiet.
        if ((this.state > 1) && (this.thread == Thread.currentThread()))
        {
            this.handler.obtainMessage(5, "Connection failed").sendToTarget();
            start();
        }
    }

    private void setState(int state)
    {
        this.state = state;
        this.handler.obtainMessage(1, state, -1).sendToTarget();
    }

    private interface Task
    {
        void run() throws IOException;
    }
}
