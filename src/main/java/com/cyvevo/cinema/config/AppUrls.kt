/*
 * Holds the API base URL, both plain and with a trailing slash.
 */
package com.cyvevo.cinema.config

object AppUrls {
    /**
     * 基础接口域名
     */
    const val baseUrl = "https://www.movieapp.example"

    const val baseUrlWithSlash = baseUrl + "/"
}
