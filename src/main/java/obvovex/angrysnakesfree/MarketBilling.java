/*
 * Sends purchase requests to the billing service held in static fields and posts the outcome, a
 * PurchaseState in message code 0, to the handler given to setHandler. setHandler must run before
 * any request, and initialize before any request made with a service.
 */
package obvovex.angrysnakesfree;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.android.vending.billing.IMarketBillingService;

public class MarketBilling
{
    private static Context context;
    private static IMarketBillingService service;
    private static Handler handler;

    public static void initialize(Context context, IMarketBillingService service)
    {
        MarketBilling.context = context;
        MarketBilling.service = service;
    }

    public static void setHandler(Handler handler)
    {
        MarketBilling.handler = handler;
    }

    public static void requestPurchase(String itemId)
    {
        // Starts as CANCELED, so a missing service, a RemoteException or any code other than
        // RESULT_OK all report CANCELED.
        PurchaseState state = PurchaseState.CANCELED;
        if (service != null)
        {
            Bundle request = new Bundle();
            request.putString("BILLING_REQUEST", "REQUEST_PURCHASE");
            request.putInt("API_VERSION", 1);
            request.putString("PACKAGE_NAME", context.getPackageName());
            request.putString("ITEM_ID", itemId);
            try
            {
                Bundle response = service.sendBillingRequest(request);
                if (ResponseCode.fromCode(response.getInt("RESPONSE_CODE", -1)) == ResponseCode.RESULT_OK)
                    state = PurchaseState.fromIndex(response.getInt("PURCHASE_STATE", -1));
            }
            catch (RemoteException e)
            {
            }
        }
        // The message is posted even on failure; the handler decides what to do with it.
        handler.obtainMessage(0, state).sendToTarget();
    }
}
