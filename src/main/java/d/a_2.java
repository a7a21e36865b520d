package d;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Tells the user of a failed request: C shows the failure's message.
 */
public final class a_2 {
    public static void C(Throwable failure) {
        ToastUtils.showShort(failure == null ? "" : String.valueOf(failure.getMessage()));
    }
}
