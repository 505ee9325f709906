/*
 * Starts a single-player game: clears GameState.multiplayer so SnakeGame sends no hits to a peer,
 * then calls MyActivity.startGame.
 */
package obvovex.angrysnakesfree;

import android.view.View;

public class SinglePlayerClickListener implements View.OnClickListener
{
    private final MyActivity activity;

    public SinglePlayerClickListener(MyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        GameState.multiplayer = false;
        MyActivity.startGame(this.activity);
    }
}
