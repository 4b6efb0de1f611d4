/*
 * Exception that carries only a message, passed unchanged to Exception.
 */
package com.cyvevo.cinema.exception

class ApiException(msg: String) : Exception(msg)
