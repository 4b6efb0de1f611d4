/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cyvevo.cinema.di;

class Placeholder {
}
