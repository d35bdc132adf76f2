/*
 * Shows a dialog that explains a WebView SSL error and lets the user continue or stop. The primary
 * error picks a readable reason and a code. These are joined with a general description and the
 * error itself into the message. The user's choice is passed back through SSLCallback.
 */
package com.video.downloader.all.helper

import android.content.Context
import android.net.http.SslError
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.video.downloader.all.R
import com.video.downloader.all.view.SSLCallback

class SSLDialog(
        context: Context,
        error: SslError,
        handler: SSLCallback
) : AppCompatDialog(context, R.style.Theme_Dialog) {

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_ssl, null) as RelativeLayout
        setContentView(root)

        // Both values are assigned in every branch of the when below, which lets them be vals
        // without initial values.
        val reason: Int
        val reasonCode: String

        // Only primaryError is checked. For example, an expired certificate yields
        // error_ssl_expired and "NET::SSL_EXPIRED". Any code not listed falls to the generic
        // invalid reason.
        when (error.primaryError) {
            SslError.SSL_NOTYETVALID -> {
                reason = R.string.error_ssl_not_yet_valid
                reasonCode = "NET::SSL_NOTYETVALID"
            }
            SslError.SSL_EXPIRED -> {
                reason = R.string.error_ssl_expired
                reasonCode = "NET::SSL_EXPIRED"
            }
            SslError.SSL_IDMISMATCH -> {
                reason = R.string.error_ssl_id_mismatch
                reasonCode = "NET::SSL_IDMISMATCH"
            }
            SslError.SSL_UNTRUSTED -> {
                reason = R.string.error_ssl_untrusted
                reasonCode = "NET::SSL_UNTRUSTED"
            }
            SslError.SSL_DATE_INVALID -> {
                reason = R.string.error_ssl_date_invalid
                reasonCode = "NET::SSL_DATE_INVALID"
            }
            else -> {
                reason = R.string.error_ssl_invalid
                reasonCode = "NET::SSL_INVALID"
            }
        }

        // The message has four lines in a fixed order: the general description, the SslError's
        // toString, the localized reason, and the code.
        val body = StringBuilder()
        body.append(context.getString(R.string.ssl_error_desc))
                .append('\n')
                .append(error)
                .append('\n')
                .append(context.getString(reason))
                .append('\n')
                .append(reasonCode)

        val message = root.findViewById<TextView>(R.id.message)

        message.text = body

        // Every way of cancelling the dialog (the cancel button, back or a touch outside) calls
        // handler.cancel(); next calls handler.proceed() and closes it without cancelling.
        setOnCancelListener { handler.cancel() }
        root.findViewById<View>(R.id.cancel).setOnClickListener {
            cancel()
        }
        root.findViewById<View>(R.id.next).setOnClickListener {
            handler.proceed()
            dismiss()
        }
    }
}
