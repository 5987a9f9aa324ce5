/*
 * Declares a public class with no fields or methods of its own.
 */
package com.weldazo.update.ui;

public class CheckForStaticInfoListener {
}
