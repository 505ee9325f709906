package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

// Stand-in: market billing; every answer is unpaid.
public interface IMarketBillingService
{
    Bundle sendBillingRequest(Bundle request) throws RemoteException;

    class Stub extends Binder implements IMarketBillingService
    {
        public static IMarketBillingService asInterface(IBinder binder)
        {
            return (IMarketBillingService)binder;
        }

        @Override
        public Bundle sendBillingRequest(Bundle request)
        {
            // Ignores the request and always answers RESPONSE_CODE 1, with no call to a billing
            // service.
            Bundle response = new Bundle();
            response.putInt("RESPONSE_CODE", 1);
            return response;
        }
    }
}
