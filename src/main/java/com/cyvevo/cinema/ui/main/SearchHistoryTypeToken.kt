/*
 * Carries the generic type List<String> to Gson, which erased generics would otherwise lose.
 */
package com.cyvevo.cinema.ui.main

import com.google.gson.reflect.TypeToken

class SearchHistoryTypeToken internal constructor() : TypeToken<List<String>>()
