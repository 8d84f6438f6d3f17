package com.obrilix.counterking.ixrozo.widget.adapter.itembinder2;

/**
 * The binder MAPs provides a binder array from the object's items type.
 */
interface TypePool {
}
