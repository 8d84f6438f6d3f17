/*
 * Pairs one item class with its type callback for Register.
 */
package com.obrilix.counterking.ixrozo.widget.adapter.itembinder2;

final class SingleClsItemType {
    public Class itemClass;
    public IViewItemTypeCallback typeCallback;

    public SingleClsItemType() {}
}
