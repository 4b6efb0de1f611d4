/*
 * Gson type token for deserializing a JSON array into List<String>.
 */
package com.cyvevo.cinema.ui.main

import com.google.gson.reflect.TypeToken

class StringListTypeToken:TypeToken<List<String>>()
