/*
 * Declares an empty class with no fields or methods.
 */
package pl.fenvitix.safemob.utils;

public class L {

}
