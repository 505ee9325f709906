/*
 * Adds nothing to AndroidApplication; it only names a separate activity class.
 */
package obvovex.angrysnakesfree;

import com.badlogic.gdx.backends.android.AndroidApplication;

public class GoToTheMarket extends AndroidApplication
{
}
