/*
 * Has only a constructor, which keeps nothing from its activity argument.
 */
package obvovex.angrysnakesfree;

public class SendEditorActionListener
{
    public SendEditorActionListener(MyActivity activity)
    {
    }
}
