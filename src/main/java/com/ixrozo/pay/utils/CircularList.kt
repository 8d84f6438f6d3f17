/*
 * Holds a list of items in a read-only property and declares no behavior.
 */
package com.ixrozo.pay.utils

class CircularList<T>(val items: List<T>)
