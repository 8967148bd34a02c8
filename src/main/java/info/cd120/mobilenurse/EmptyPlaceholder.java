/*
 * Declares an empty package-private class with no fields or methods.
 */
package info.cd120.mobilenurse;

class EmptyPlaceholder {
}
