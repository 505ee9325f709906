/*
 * Plays one level per layout: resize places the targets, render counts taps and flags targets hit,
 * and once all flags are set endLevel records bests, advances the level and lays out again. Flags
 * live in GameState, where peer messages can set them too. Columns past the first need the full
 * version; without it a purchase is requested and play returns to column 1.
 */
package obvovex.angrysnakesfree;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

import java.util.Arrays;
import java.util.Random;

public class SnakeGame implements ApplicationListener
{
    float[] itemX = new float[GameState.maxItems], itemY = new float[GameState.maxItems];
    int column = 1, row = 1;
    private int width, height;
    private float time;

    @Override
    public void resize(int width, int height)
    {
        this.width = width;
        this.height = height;
        // The seed depends only on the level, so a level keeps its layout across resizes; column
        // 2, row 3 seeds 203.
        Random random = new Random(this.column * 100 + this.row);
        for (int i = 0; i < GameState.maxItems; i++)
        {
            this.itemX[i] = width * (0.2F + 0.6F * random.nextFloat());
            this.itemY[i] = height * (0.2F + 0.6F * random.nextFloat());
        }
    }

    @Override
    public void render()
    {
        if (!GameState.enabled)
            return;
        this.time += Gdx.graphics.getDeltaTime();
        if (Gdx.input.justTouched())
        {
            GameState.total++;
            for (int i = 0; i < GameState.maxItems; i++)
                if (!GameState.flags[i] && (Math.hypot(this.itemX[i] - Gdx.input.getX(), this.itemY[i] - Gdx.input.getY()) < Math.min(this.width, this.height) / 10F))
                {
                    GameState.flags[i] = true;
                    GameState.count++;
                    if (GameState.multiplayer)
                        MyActivity.sendMessage(Integer.toString(i));
                }
        }
        for (int i = 0; i < GameState.maxItems; i++)
            if (!GameState.flags[i])
                return;
        endLevel();
    }

    private void endLevel()
    {
        // Hits over taps: 10 targets in 12 taps gives 100 * 10 / 12 ≈ 83.3; zero taps gives 0
        // instead of dividing by zero.
        float accuracy = GameState.total == 0 ? 0 : 100F * GameState.count / GameState.total;
        float[] bestAccuracy = GameState.bestAccuracy[this.column];
        float[] bestTimes = GameState.bestTimes[this.column];
        bestAccuracy[this.row] = Math.max(bestAccuracy[this.row], accuracy);
        // A stored time of 0 means no time yet, so the first clear always records.
        if ((bestTimes[this.row] == 0) || (this.time < bestTimes[this.row]))
            bestTimes[this.row] = this.time;
        String level = this.column + "_" + this.row;
        GameState.context.getSharedPreferences(GameState.prefsName, 0).edit().putFloat("accuracy" + level, bestAccuracy[this.row]).putFloat("time" + level, bestTimes[this.row]).putInt("played", ++GameState.played).commit();
        if (++this.row > GameState.maxRows)
        {
            this.row = 1;
            // Columns cycle 1, 2, 3, 1; after row 5 of column 1 comes row 1 of column 2.
            this.column = this.column % GameState.maxCols + 1;
        }
        if ((this.column > 1) && !Arrays.equals(GameState.encodedBytes, GameState.checksumData))
        {
            MarketBilling.requestPurchase("full_version");
            this.column = 1;
        }
        GameState.resetScores();
        this.time = 0;
        resize(this.width, this.height);
    }
}
