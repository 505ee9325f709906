package obvovex.angrysnakesfree;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.Arrays;
import java.util.Random;

public class SnakeGame implements ApplicationListener
{
    float[] itemX = new float[GameState.maxItems];
    float[] itemY = new float[GameState.maxItems];
    int column = 1;
    int row = 1;
    private int width;
    private int height;
    private float time;
    private final ShapeRenderer renderer = new ShapeRenderer();

    @Override
    public void create()
    {
    }

    @Override
    public void resize(int width, int height)
    {
        this.width = width;
        this.height = height;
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
            launch(Gdx.input.getX(), Gdx.input.getY());
        boolean levelDone = true;
        this.renderer.begin(ShapeRenderer.ShapeType.Filled);
        for (int i = 0; i < GameState.maxItems; i++)
            if (!GameState.flags[i])
            {
                levelDone = false;
                this.renderer.circle(this.itemX[i], this.height - this.itemY[i], reach());
            }
        this.renderer.end();
        if (levelDone)
            endLevel();
    }

    private float reach()
    {
        return Math.min(this.width, this.height) / 10F;
    }

    private void launch(int x, int y)
    {
        GameState.total++;
        for (int i = 0; i < GameState.maxItems; i++)
            if (!GameState.flags[i] && (Math.hypot(this.itemX[i] - x, this.itemY[i] - y) < reach()))
            {
                GameState.flags[i] = true;
                GameState.count++;
                if (GameState.multiplayer)
                    MyActivity.sendMessage(Integer.toString(i));
            }
    }

    private void endLevel()
    {
        float accuracy = GameState.total == 0 ? 0 : 100F * GameState.count / GameState.total;
        float[] bestAccuracy = GameState.bestAccuracy[this.column];
        float[] bestTimes = GameState.bestTimes[this.column];
        bestAccuracy[this.row] = Math.max(bestAccuracy[this.row], accuracy);
        if ((bestTimes[this.row] == 0) || (this.time < bestTimes[this.row]))
            bestTimes[this.row] = this.time;
        String level = this.column + "_" + this.row;
        GameState.context.getSharedPreferences(GameState.prefsName, 0).edit().putFloat("accuracy" + level, bestAccuracy[this.row]).putFloat("time" + level, bestTimes[this.row]).putInt("played", ++GameState.played).commit();
        if (++this.row > GameState.maxRows)
        {
            this.row = 1;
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
