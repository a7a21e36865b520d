package app.widget;

import android.widget.CheckBox;

/**
 * The subscription dialog's views that DispatchTask 18 reads; checkBox is its "use it now" choice,
 * carried to the subscription that the picked local file makes.
 */
public class SubscriptionDialogViews {
    /**
     * No constructor sets it, so it is null until assigned.
     */
    public CheckBox checkBox;
}
