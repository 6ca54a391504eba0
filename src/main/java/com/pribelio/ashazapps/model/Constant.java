/*
 * Holds two public static strings named SHARED_PREF and PATH for shared use.
 */
package com.pribelio.ashazapps.model;

public class Constant {
    public static String SHARED_PREF = "PhotoEditor";
    public static String PATH = "path";
}
