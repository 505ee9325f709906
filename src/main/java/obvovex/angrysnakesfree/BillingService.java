/*
 * Binds to the market billing service as soon as this service is created. Once connected, it
 * passes the binder's interface and the base context to MarketBilling.initialize. Clients cannot
 * bind to this service, because onBind returns null, and disconnects are ignored.
 */
package obvovex.angrysnakesfree;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IMarketBillingService;

public class BillingService extends Service
        implements ServiceConnection
{
    private IMarketBillingService billingService;

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        try
        {
            // The flag value 1 is Context.BIND_AUTO_CREATE. If the bind throws SecurityException,
            // it is swallowed and MarketBilling is never initialized from here.
            bindService(new Intent("com.android.vending.billing.MarketBillingService.BIND"), this, 1);
        }
        catch (SecurityException e)
        {
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder)
    {
        this.billingService = IMarketBillingService.Stub.asInterface(binder);
        MarketBilling.initialize(getBaseContext(), this.billingService);
    }

    /**
     * The field keeps the last interface it received.
     */
    @Override
    public void onServiceDisconnected(ComponentName name)
    {
    }
}
