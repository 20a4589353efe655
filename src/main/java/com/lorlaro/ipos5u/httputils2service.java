/*
 * Declares an empty public class, with no fields or methods.
 */
package com.lorlaro.ipos5u;

public class httputils2service {}
