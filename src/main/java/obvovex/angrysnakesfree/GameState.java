/*
 * Holds the static state shared by the menu, game, Bluetooth and billing code: hit flags and tap
 * counts for the current level, best scores, and the byte arrays whose equality SnakeGame treats
 * as the full version.
 */
package obvovex.angrysnakesfree;

import android.content.Context;

public class GameState
{
    public static String version = "1.0";
    public static int count, total;
    public static int maxItems = 10;
    public static boolean[] flags = new boolean[maxItems];
    public static boolean multiplayer, enabled;
    public static Context context;
    public static String prefsName = "AngrySnakes";
    public static String keyPrefix = "unlock";
    public static String sharedText, cipherText;
    public static int modeOne, modeTwo, played;
    public static int maxRows = 5;
    public static int maxCols = 3;
    /**
     * One extra slot in each dimension lets SnakeGame index by its 1-based column and row.
     */
    public static float[][] bestAccuracy = new float[maxCols + 1][maxRows + 1], bestTimes = new float[maxCols + 1][maxRows + 1];
    public static int checksumLength = 17;
    public static byte[] encodedBytes = new byte[checksumLength], checksumData = new byte[checksumLength];

    public static void resetScores()
    {
        count = total = 0;
        for (int i = 0; i < maxItems; i++)
            flags[i] = false;
    }
}
