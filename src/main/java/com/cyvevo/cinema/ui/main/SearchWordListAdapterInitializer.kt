/*
 * Each invoke builds a new SearchWordListAdapter over the SearchResultActivity's mSearchWordList,
 * read at the moment of the call.
 */
package com.cyvevo.cinema.ui.main

import com.cyvevo.cinema.ui.main.adapter.SearchWordListAdapter

internal class SearchWordListAdapterInitializer(
  private val activity: SearchResultActivity
) : Function0<SearchWordListAdapter> {
  public override operator fun invoke(): SearchWordListAdapter =
      SearchWordListAdapter(activity.mSearchWordList)
}
