/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.cyvevo.cinema.utils;

class Placeholder {}
