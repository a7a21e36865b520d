/*
 * Hands the web view's certificate and ten rows to showCertificate. The order of the rows fixes
 * their meaning: issued-to CN, O and OU, issued-by CN, O and OU, the two validity dates, the
 * subject's distinguished name, then the fingerprint.
 */
package com.qualenor.browser.dialog

import android.content.Context
import android.net.http.SslCertificate
import android.view.LayoutInflater
import android.widget.TextView
import app.binding.CertDialogBinding
import app.listener.ClickDispatcher
import com.lxj.xpopup.core.BottomPopupView
import com.qualenor.browser.web.BaseWebView
import java.text.DateFormat
import com.qualenor.browser.utils.ViewUtils.setClickListener as clickHandler

/**
 * Bottom sheet showing the SSL certificate of the page webView shows; a page without one shows
 * empty rows.
 */
class CertDialog(context: Context, val webView: BaseWebView) : BottomPopupView(context) {
    override fun addInnerContent() {
        val binding = CertDialogBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.root)
        clickHandler(ClickDispatcher(this, 8), binding.delect)
        showCertificate(webView.certificate, binding.issuedToCN, binding.issuedToO, binding.issuedToOU,
            binding.issuedByCN, binding.issuedByO, binding.issuedByOU, binding.issuedOn, binding.expiresOn,
            binding.certCommon, binding.certNum)
    }

    companion object {
        /** Fills the rows of a certificate view (CertDialog, CertInfoDialog) from cert. */
        fun showCertificate(cert: SslCertificate?, vararg rows: TextView) {
            val format = DateFormat.getDateTimeInstance()
            // The dates use the default locale's date-and-time format. The fingerprint prints each
            // of the 32 digest bytes of the DER encoding as two upper-case hex digits joined by
            // colons, so bytes 0A and FF read 0A:FF, and %02X prints a negative byte unsigned.
            val texts = listOf(
                cert?.issuedTo?.cName, cert?.issuedTo?.oName, cert?.issuedTo?.uName,
                cert?.issuedBy?.cName, cert?.issuedBy?.oName, cert?.issuedBy?.uName,
                cert?.validNotBeforeDate?.let { format.format(it) }, cert?.validNotAfterDate?.let { format.format(it) },
                cert?.issuedTo?.dName,
                // the certificate's SHA-256 fingerprint (label cert_sha256)
                cert?.x509Certificate?.encoded?.let { der ->
                    java.security.MessageDigest.getInstance("SHA-256").digest(der).joinToString(":") { "%02X".format(it) }
                }
            )
            // Row i takes text i, so passing more than ten rows throws an index error, and fewer
            // rows leave the later texts unshown. A single missing field, such as an absent unit
            // name, empties only its own row.
            rows.forEachIndexed { i, row -> row.text = texts[i] ?: "" }
        }
    }
}
