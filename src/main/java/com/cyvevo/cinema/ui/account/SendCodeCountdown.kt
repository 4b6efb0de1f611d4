package com.cyvevo.cinema.ui.account

import android.view.View
import android.widget.TextView

/**
 * The send-code button and its countdown label, as registration and password reset show them.
 */
internal class SendCodeCountdown(private val send: View, private val label: TextView) {

    /**
     * Swaps the button for the label. Setting "60s" right away keeps the label from showing stale
     * text before the first show call.
     */
    fun start() {
        send.visibility = View.GONE
        label.visibility = View.VISIBLE
        label.text = "60s"
    }

    /**
     * Zero restores the send button. Other values only change the label.
     */
    fun show(s: Int) {
        if (s == 0) {
            label.visibility = View.GONE
            send.visibility = View.VISIBLE
        } else {
            label.text = s.toString() + "s"
        }
    }
}
