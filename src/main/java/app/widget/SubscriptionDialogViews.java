package app.widget;

import android.widget.CheckBox;

/**
 * The subscription dialog's views; checkBox is its "use the local file" choice.
 */
public class SubscriptionDialogViews {
    public CheckBox checkBox;
}
