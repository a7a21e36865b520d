package d;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Tells the user of a failed request by showing the failure's message.
 */
public final class RequestFailureToast {
    public static void show(Throwable failure) {
        ToastUtils.showShort(failure == null ? "" : String.valueOf(failure.getMessage()));
    }
}
