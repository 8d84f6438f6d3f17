/*
 * Gives every item the wrapped binder's fixed itemType and ignores the item, so all items routed
 * here share one view type.
 */
package binder.item;

import com.obrilix.counterking.ixrozo.widget.adapter.itembinder2.BaseItemBinder;
import com.obrilix.counterking.ixrozo.widget.adapter.itembinder2.IBinder;
import com.obrilix.counterking.ixrozo.widget.adapter.itembinder2.IViewItemTypeCallback;

public final class BinderItemTypeCallback implements IViewItemTypeCallback<Object>{
	public final IBinder binder;

	public BinderItemTypeCallback(BaseItemBinder binder){
		this.binder = binder;
	}

	@Override
	public final int getItemType(Object item){
		// The cast holds because the constructor only accepts a BaseItemBinder.
		return ((BaseItemBinder)this.binder).itemType;
	}
}
