/*
 * Declares a public class with no fields or methods, so it has no behavior.
 */
package com.zz.microanswer.utils;

public class DataAdapterUltils {

}
