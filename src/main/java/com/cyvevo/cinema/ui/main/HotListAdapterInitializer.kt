/*
 * Each invoke builds a new HotListAdapter over the SearchResultActivity's mHotList, read at call
 * time.
 */
package com.cyvevo.cinema.ui.main

import com.cyvevo.cinema.ui.main.adapter.HotListAdapter

internal class HotListAdapterInitializer(
  private val activity: SearchResultActivity
) : Function0<HotListAdapter> {
  public override operator fun invoke(): HotListAdapter =
      HotListAdapter(activity.mHotList)
}
