/*
 * Returns the "item" string extra of the activity's launching intent, or null when that extra is
 * absent.
 */
package com.cyvevo.cinema.ui.main

internal class IntentItemExtractor(
  private val activity: SearchResultActivity
) : Function0<String?> {
  public override operator fun invoke(): String? = if(activity.getIntent().hasExtra("item"))
      activity.getIntent().getExtras()!!.getString("item") else null
}
