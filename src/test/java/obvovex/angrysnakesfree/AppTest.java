/*
 * Runs the app under Robolectric in three scenarios: the menu, device picker and Bluetooth link of
 * a two-player game; the licence, level scoring and full-version purchase; and the ad adapter
 * relaying banner and interstitial events. Static GameState and MyActivity.bluetoothService carry
 * over from step to step, so the steps in each test depend on their order. The helpers play the
 * game by sending touch events to the stub game view and idling the main looper so its frame loop
 * runs render.
 */
package obvovex.angrysnakesfree;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.*;
import android.bluetooth.*;
import android.content.*;
import android.os.*;
import android.provider.Settings;
import android.view.*;
import android.widget.TextView;

import com.android.vending.billing.IMarketBillingService;
import com.google.ads.*;
import com.google.ads.mediation.*;
import com.google.ads.mediation.admob.AdMobAdapter;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
    private final Application application = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = this.application.getSharedPreferences(GameState.prefsName, 0);
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final BluetoothDevice device = this.adapter.getRemoteDevice("00:11:22:33:44:55");
    /**
     * Collects billing item IDs in one test and ad listener arguments in another; paid makes the
     * billing stub answer with a purchase.
     */
    private final List<Object> events = new ArrayList<>();
    private boolean paid;

    @Before
    public void setUp()
    {
        shadowOf(this.adapter).setEnabled(true);
        // The bonded device becomes the first row of DeviceListActivity, which the Bluetooth test
        // taps.
        shadowOf(this.adapter).setBondedDevices(Set.of(this.device));
        shadowOf(this.device).setName("Peer");
        Settings.Secure.putString(this.application.getContentResolver(), "android_id", "0123456789abcdef");
    }

    private static void await(BooleanSupplier done) throws InterruptedException
    {
        // Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper each time so
        // messages posted by Bluetooth worker threads are handled.
        for (int i = 0; (i < 500) && !done.getAsBoolean(); i++)
        {
            Thread.sleep(10);
            shadowMainLooper().idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Action 0 is ACTION_DOWN; idling 20 ms lets the stub's 16 ms frame loop run render at least
     * once, so the tap is consumed.
     */
    private static void touch(MyActivity2 game, float x, float y)
    {
        ((View)getField(game, "view")).dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, x, y, 0));
        shadowMainLooper().idleFor(Duration.ofMillis(20));
    }

    private static int clearLevel(MyActivity2 game, SnakeGame snake)
    {
        int launches = GameState.total;
        // Taps each unflagged target, expecting total to rise by one per tap; the level-ending tap
        // runs endLevel, whose reset zeroes total and ends the loop, so the return value is the
        // level's tap count, earlier misses included.
        for (int i = 0; GameState.total == launches; i++)
            if (!GameState.flags[i])
            {
                launches++;
                touch(game, snake.itemX[i], snake.itemY[i]);
            }
        return launches;
    }

    @Test
    public void menuAndLinkRunTwoPlayerGame() throws Exception
    {
        MyActivity menu = setupActivity(MyActivity.class);
        ShadowActivity shadow = shadowOf(menu);
        String title = ((TextView)menu.findViewById(R.id.title_left_text)).getText().toString();
        System.out.println(title);
        assertEquals("Angry Snakes. Ver. 1.0", title);
        menu.findViewById(R.id.button_one_player).performClick();
        assertEquals(MyActivity2.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.button_two_players).performClick();
        assertEquals("No device connected", getTextOfLatestToast());
        GameState.multiplayer = true;
        // Sending without a connection is expected to turn multiplayer off.
        MyActivity.sendMessage("1");
        assertFalse(GameState.multiplayer);
        shadow.clickMenuItem(R.id.scan);
        Intent scan = shadow.getNextStartedActivityForResult().intent;
        DeviceListActivity list = buildActivity(DeviceListActivity.class, scan).setup().get();
        // Picking row 0 returns the bonded device's address, which the menu receives as the
        // activity result and connects to.
        shadowOf(list.getListView()).performItemClick(0);
        shadow.receiveResult(scan, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        await(() -> "connected to Peer".contentEquals(menu.titleText.getText()));
        menu.findViewById(R.id.button_two_players).performClick();
        MyActivity2 game = setupActivity(MyActivity2.class);
        GameState.enabled = true;
        SnakeGame snake = getField(game, "listener");
        // The app's frame for "4" is the text plus its byte sum, and the sum of one byte is the
        // byte itself, hence '4', '4'.
        touch(game, snake.itemX[4], snake.itemY[4]);
        BluetoothSocket socket = this.device.createRfcommSocketToServiceRecord(null);
        byte[] sent = new byte[2];
        shadowOf(socket).getOutputStreamSink().read(sent);
        assertArrayEquals(new byte[] { '4', '4' }, sent);
        // A valid frame for 7 from the peer, which must flag target 7 and appear in the message
        // list.
        shadowOf(socket).getInputStreamFeeder().write(new byte[] { '7', '7' });
        await(() -> GameState.flags[7]);
        assertEquals("7", menu.messageAdapter.getItem(0));
        // Checksum 56 against 55, so the frame is dropped and target 8 stays unflagged.
        new ActivityHandler(menu).handleMessage(Message.obtain(null, 2, new byte[] { '8', '7' }));
        assertFalse(GameState.flags[8]);
        socket.close();
        MyActivity.bluetoothService.connect(this.device);
        // After the link is closed, the service is expected to report the failure and go back to
        // listening (state 1).
        await(() -> "Connection failed".equals(getTextOfLatestToast()) && (MyActivity.bluetoothService.getState() == 1));
        shadow.clickMenuItem(R.id.discoverable);
        assertEquals(30, shadow.getNextStartedActivity().getIntExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 0));
        menu.finish();
    }

    /**
     * An empty check lets the app bind the billing service with an implicit intent, which
     * ShadowContextImpl otherwise refuses.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class ImplicitBindContextImpl extends ShadowContextImpl
    {
        @Implementation
        protected void validateServiceIntent(Intent service)
        {
        }
    }

    @Test
    @Config(shadows = ImplicitBindContextImpl.class)
    public void gamePlaysBehindLicenceAndBuysTheFullVersion()
    {
        // Saved bests must be loaded into GameState at startup, and played goes on from 4 to 5
        // after one level.
        this.preferences.edit().putFloat("time2_3", 9F).putInt("played", 4).commit();
        MyActivity2 game = setupActivity(MyActivity2.class);
        assertEquals(9F, GameState.bestTimes[2][3], 0);
        assertEquals("This game is not licensed", getTextOfLatestToast());
        assertNotNull(((View)getField(game, "adView")).getParent());
        touch(game, 0, 0);
        assertEquals(0, GameState.total);
        shadowOf(this.application).setComponentNameAndServiceForBindServiceForIntent(new Intent("com.android.vending.billing.MarketBillingService.BIND"), new ComponentName("market", "Billing"), new IMarketBillingService.Stub()
        {
            @Override
            public Bundle sendBillingRequest(Bundle request)
            {
                Bundle response = super.sendBillingRequest(request);
                // Records each requested item; once paid is set it answers code 0 and state 0,
                // otherwise it keeps the stub's code 1.
                if (AppTest.this.events.add(request.getString("ITEM_ID")) && AppTest.this.paid)
                {
                    response.putInt("RESPONSE_CODE", 0);
                    response.putInt("PURCHASE_STATE", 0);
                }
                return response;
            }
        });
        buildService(BillingService.class).create();
        GameState.enabled = true;
        // Targets lie between 20% and 80% of each side, so taps at (0, 0) miss: two taps, no hits.
        touch(game, 0, 0);
        touch(game, 0, 0);
        SnakeGame snake = getField(game, "listener");
        // All 10 targets are hit, so accuracy is 100 * 10 over all taps, the two misses included.
        assertEquals(1000F / clearLevel(game, snake), this.preferences.getFloat("accuracy1_1", 0), 0.001);
        assertEquals(5, this.preferences.getInt("played", 0));
        // From the last row the next clear moves to column 2; without the full version it requests
        // a purchase and stays on column 1.
        snake.row = GameState.maxRows;
        clearLevel(game, snake);
        assertEquals(List.of("full_version"), this.events);
        assertEquals(1, snake.column);
        assertNotEquals(GameState.checksumData[0], GameState.encodedBytes[0]);
        this.paid = true;
        MarketBilling.requestPurchase("full_version");
        shadowMainLooper().idle();
        // Emptying encodedBytes and starting the game again checks that the purchase was saved to
        // preferences and is restored.
        GameState.encodedBytes = new byte[GameState.checksumLength];
        setupActivity(MyActivity2.class);
        assertArrayEquals(GameState.checksumData, GameState.encodedBytes);
        assertEquals(PurchaseState.CANCELED, PurchaseState.fromIndex(3));
        assertEquals(ResponseCode.RESULT_ERROR, ResponseCode.fromCode(-1));
    }

    @Test
    public void adapterForwardsBannerAndInterstitialEvents()
    {
        Activity activity = setupActivity(Activity.class);
        // One proxy serves as ad request and both listeners: e() answers true, and any call with
        // arguments appends them to events.
        Object mediation = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { MediationAdRequest.class, MediationBannerListener.class, MediationInterstitialListener.class }, (proxy, method, args) -> method.getName().equals("e") || ((args != null) && this.events.addAll(Arrays.asList(args))) ? true : null);
        MediationAdRequest request = (MediationAdRequest)mediation;
        AdMobAdapter adMob = new AdMobAdapter();
        adMob.a((MediationBannerListener)mediation, activity, null, new AdSize(400, 100), request, null);
        // Expected to fail with NO_FILL, since every size AdSize offers is wider than 100.
        adMob.a((MediationBannerListener)mediation, activity, null, new AdSize(100, 40), request, null);
        adMob.a((MediationInterstitialListener)mediation, activity, null, request, null);
        adMob.e();
        assertEquals(List.of(adMob, adMob, AdRequest.ErrorCode.NO_FILL, adMob, adMob), this.events);
        adMob.a();
        assertThrows(IllegalStateException.class, adMob::a);
    }
}
