/*
 * A full-screen privacy notice dialog that cannot be cancelled and reports the user's choice
 * through two callbacks. onCreate sets a translucent no-title theme, and onCreateDialog blocks
 * outside taps and the back key. onCreateView builds the linked text and wires both buttons.
 * onResume stretches the window to fill the screen.
 */
package app.popup

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.binding.DialogPrivacyPolicyBinding
import app.core.ValueSupplier
import com.blankj.utilcode.util.SpanUtils
import com.qualenor.browser.R

class PrivacyPolicyDialogFragment(val onAgree: () -> Any?, val onDisagree: () -> Any?) : DialogFragment() {

    /**
     * The system recreates a DialogFragment through its no-argument constructor. In that case both
     * callbacks become ValueSupplier(12) instead of the original ones.
     */
    constructor() : this(ValueSupplier(12), ValueSupplier(12))

    /**
     * Inflated on first access, so the early return and the normal path share one binding.
     */
    val binding by lazy { DialogPrivacyPolicyBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setCancelable(false) // 禁止点击 Dialog 外部或返回键关闭
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without a context, the root is returned with no text built and no button listeners set.
        val context = context ?: return binding.root
        val tvContent = binding.tvContent
        val color = Color.parseColor("#3985EF")
        // Appends five strings in order. Parts 2 and 4 are colored and made clickable with span
        // kinds 0 and 1, and each setter applies to the segment appended just before it.
        SpanUtils.with(tvContent)
            .append(context.getString(R.string.privacy_policy_content1))

            .append(context.getString(R.string.privacy_policy_content2))
            .setForegroundColor(color)
            .setClickSpan(PrivacyPolicyClickableSpan(context, 0))

            .append(context.getString(R.string.privacy_policy_content3))

            .append(context.getString(R.string.privacy_policy_content4))
            .setForegroundColor(color)
            .setClickSpan(PrivacyPolicyClickableSpan(context, 1))

            .append(context.getString(R.string.privacy_policy_content5))
            .create()

        binding.tvConfirm.setOnClickListener {
            onAgree()
            dismiss()
        }
        // Unlike confirm, cancel does not call dismiss here.
        binding.tvCancel.setOnClickListener {
            onDisagree()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The changed attributes are assigned back to the window, which is what applies the
        // full-screen size.
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT

            dialog?.window?.attributes = this
        }
    }
}
