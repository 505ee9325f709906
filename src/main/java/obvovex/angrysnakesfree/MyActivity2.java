package obvovex.angrysnakesfree;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

import java.util.Calendar;

public class MyActivity2 extends AndroidApplication
{
    private static final byte[] obfuscatorSalt = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    // Key subtracted from encodedName to decode it
    private static byte[] cipherKey = { 0, 0, 0, 0, 0, 0, 0 };
    /**
     * Must not exceed cipherKey's length, or decodeName would index past it; both are 7.
     */
    private static int cipherKeyLength = 7;
    private int flagA = 12;
    private int flagB = 15;
    private String keyPrefix = "kjkkvcbIIOjipoo:LlkdsqwwefcnciqweieffcqUhUbUgYfkl;mNnboppq";
    private int counter;
    /**
     * Defaults to 1 when no "played" value is stored; a stored 0 is also turned into 1 below.
     */
    private int playedCount = 0;
    private Handler gameHandler = new PurchaseHandler(this);
    private AdView adView;
    // Key added to the device id bytes
    private byte[] encryptKey = { 0, 0, 0, 0, 0, 0 };
    /**
     * Must not exceed encryptKey's length; both are 6.
     */
    private int encryptKeyLength = 6;
    /**
     * decodeName overwrites this array in place, so it must run only once per instance.
     */
    private byte[] encodedName = { 78, 92, 95, 69, 75, 123, 76, 79, 85, 125, 110, 115, 121, 118, 106, 90, 79, 122, 50, 83, 76, 82, 88, 92, 68, 67, 96, 78, 66, 100, 78, 68, 79, 90, 84, 67, 86, 125, 78, 69, 82, 92, 70, 84, -122, 50, 86, 94, 68, 79, 87, 100, 72, 45, -124, 84, 118, 98, 100, 122, 71, 103, 125, 105, 70, 93, 74, 79, 90, 90, 106, 68, 106, 88, 123, 96, 120, 68, 91, -123, 122, 70, -127, 123, 88, 67, 76, 74, 77, 73, 54, 108, 95, -121, 107, 79, 100, 82, 121, 62, 99, 69, 69, 95, -128, 75, 90, 65, 104, 80, 117, 68, 90, 95, 105, 78, 92, 114, 65, 117, 102, 102, 54, 70, 125, 87, 85, 108, -114, 91, 78, 98, 113, 98, 94, 76, 80, 88, 104, 124, 56, 103, -117, 53, 83, 119, 85, 116, -117, 127, 120, 51, 97, 111, 88, 75, -127, 119, 115, -128, 120, 119, 93, 106, 110, 102, 91, 92, 102, 101, 111, 109, 116, 98, 99, 53, -122, 96, 117, 70, 106, 97, 106, 84, 70, 121, 53, 126, 126, 56, -124, -124, 102, 78, 68, 91, 66, 127, 124, 75, 101, -122, 92, 105, 104, -119, 108, 100, 125, -124, 103, 119, -125, 125, 82, 65, 78, 53, 96, 89, 76, 124, 116, 64, 82, 120, -115, 58, 113, 100, 120, 83, 74, 69, 50, 119, 98, -128, 116, 93, 122, 74, 104, 123, 67, 123, 117, 65, 106, 52, 123, 61, 72, 101, 74, 60, 113, -124, 97, 113, 99, 88, 109, 88, 119, 91, 44, 99, 100, 125, 117, -119, 80, 115, 117, -113, 103, 45, 66, 77, 48, 121, 75, 76, 121, 90, 117, 101, 98, -114, 76, 104, 89, 81, 90, 109, 123, 73, 73, 64, 54, 115, 70, 74, 53, 73, -121, 84, 56, 124, 106, 122, 58, 107, 81, 74, 68, 69, 117, 90, -125, 89, 116, -128, 111, 85, 51, 103, 100, 72, 124, 71, 104, 103, 114, 86, 83, 74, -117, 113, 101, 90, 60, 112, 98, 101, 46, 117, 85, 112, 67, 104, 92, 101, 72, -126, 122, 72, 116, -112, 51, 102, 67, 65, 53, 72, 104, 72, 119, 102, 63, 103, 99, -122, 121, 85, 123, 111, 84, 94, 126, 125, 56, 72, -127, 82, 92, 90, 68, 83 };
    private LicenseCheckerCallback licenseCallback;
    private LicenseChecker licenseChecker;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        GameState.resetScores();
        Calendar calendar = Calendar.getInstance();
        calendar.getTimeInMillis();
        GameState.context = this;
        startService(new Intent(this, BillingService.class));
        GameState.modeOne = 0;
        MarketBilling.setHandler(this.gameHandler);
        // Whatever sharedText holds when the LicenseChecker is built becomes its public key. Both
        // the decoded bytes and the "AB" suffix added below are part of it.
        GameState.sharedText = decodeName();
        try
        {
            // Mode 0 is private. Indices run from 1 to maxRows and from 1 to maxCols, so the
            // arrays need one spare slot in each dimension. For m = 2, k = 3 the keys are
            // "accuracy2_3" and "time2_3". Any exception stops the loop and leaves the remaining
            // entries as they were.
            SharedPreferences preferences = getSharedPreferences(GameState.prefsName, 0);
            this.playedCount = preferences.getInt("played", 1);
            for (int k = 1; k <= GameState.maxRows; k++)
                for (int m = 1; m <= GameState.maxCols; m++)
                {
                    GameState.bestAccuracy[m][k] = preferences.getFloat("accuracy" + Integer.toString(m) + "_" + Integer.toString(k), 0.0F);
                    GameState.bestTimes[m][k] = preferences.getFloat("time" + Integer.toString(m) + "_" + Integer.toString(k), 0.0F);
                }
        }
        catch (Exception e)
        {
        }
        if (this.playedCount == 0)
            GameState.played = 1;
        else
            GameState.played = this.playedCount;
        try
        {
            SharedPreferences preferences = getSharedPreferences(GameState.prefsName, 0);
            // Reads checksumLength ints named by GameState.keyPrefix plus the index, with index 0
            // giving keyPrefix + "0". Each int is narrowed to a byte, and a missing entry gives 0.
            for (int j = 0; j < GameState.checksumLength; j++)
            {
                GameState.encodedBytes[j] = (byte)preferences.getInt(GameState.keyPrefix + Integer.toString(j), 0);
            }
        }
        catch (Exception e)
        {
        }
        GameState.modeTwo = 5;
        GameState.sharedText += "AB";
        new Handler();
        this.keyPrefix += "KJNjkkjJKgdoi;sO";
        if (this.flagA == 0)
            this.flagB = 5;
        if ((this.flagA == 0) & (this.flagB == 7))
            this.counter += 123;
        GameState.cipherText += "IUhhse";
        String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
        if (this.flagA == 4)
            this.flagB = 45;
        if ((this.flagA == 10) & (this.flagB == 67))
            this.counter += 5123;
        GameState.modeOne += 1;
        encodeDeviceId(androidId);
        this.licenseCallback = new LicenseCallback(this, (byte) 0);
        this.licenseChecker = new LicenseChecker(this, new ServerManagedPolicy(this, new AESObfuscator(obfuscatorSalt, getPackageName(), androidId)), GameState.sharedText);
        GameState.modeTwo -= 3;
        GameState.enabled = true;
        // The check runs asynchronously and reports to licenseCallback. GameState.enabled is
        // already true when it starts.
        this.licenseChecker.checkAccess(this.licenseCallback);
        calendar.getTimeInMillis();
        setRequestedOrientation(0);
        RelativeLayout layout = new RelativeLayout(this);
        // Feature 1 hides the title and must come before setContentView. Flag 1024 sets full
        // screen and flag 2048 clears forced non-full-screen.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        getWindow().clearFlags(2048);
        View gameView = initializeForView(new SnakeGame(), false);
        this.adView = new AdView(this, AdSize.b, "YOUR_ADMOB_PUBLISHER_ID");
        this.adView.loadAd(new AdRequest());
        layout.addView(gameView);
        // -2 is WRAP_CONTENT; rules 12 and 11 pin the banner to the parent's bottom and right
        // edges.
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(-2, -2);
        adParams.addRule(12);
        adParams.addRule(11);
        layout.addView(this.adView, adParams);
        setContentView(layout);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        this.licenseChecker.onDestroy();
        this.adView.a();
    }

    // Decodes encodedName in place by subtracting the repeating cipherKey
    private String decodeName()
    {
        // i walks the key and wraps to 0 after 7 steps, so byte 8 uses cipherKey[1].
        int i = 0;
        int k;
        for (int j = 0; j < this.encodedName.length; j = k)
        {
            byte[] bytes = this.encodedName;
            int value = bytes[j];
            bytes[j] = ((byte)(value - cipherKey[i]));
            k = j + 1;
            i++;
            if (i >= cipherKeyLength)
                i = 0;
        }
        // The bytes are turned into text with the platform default charset.
        return new String(this.encodedName);
    }

    // Adds the repeating encryptKey to the device id and stores the result in GameState.checksumData
    private void encodeDeviceId(String deviceId)
    {
        int i = 0;
        byte[] bytes = deviceId.getBytes();
        // Stops at whichever comes first: the id's length or checksumLength - 1 bytes. With
        // checksumLength 9, at most 8 bytes are written.
        for (int j = 0; (j < deviceId.length()) && (j < GameState.checksumLength - 1); j++)
        {
            int value = bytes[j];
            bytes[j] = ((byte)(value + this.encryptKey[i]));
            i++;
            if (i >= this.encryptKeyLength)
                i = 0;
            // Only the entries that were processed are written; any later entries in checksumData
            // keep their old values.
            GameState.checksumData[j] = bytes[j];
        }
    }

}
