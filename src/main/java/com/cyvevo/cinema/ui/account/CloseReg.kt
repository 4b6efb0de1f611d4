/*
 * Click handler for RegActivity that ends the screen via finish, whichever view was clicked.
 */
package com.cyvevo.cinema.ui.account

import android.view.View

/**
 * Closes registration without setting a result for the caller.
 */
fun RegActivity.closeReg(view: View?) {
    finish()
}
