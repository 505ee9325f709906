package obvovex.angrysnakesfree;

import android.view.KeyEvent;
import android.widget.TextView;

public class SendEditorActionListener implements TextView.OnEditorActionListener
{
    public SendEditorActionListener(MyActivity activity)
    {
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        if ((actionId == 0) && (event != null) && (event.getAction() == 1))
            MyActivity.sendMessage(view.getText().toString());
        return true;
    }
}
