package channel.undelivered;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Reports a single captured element as undelivered when a channel drops it.
 */
public final class UndeliveredElementHandler implements Function3{
	public final Function1 onUndelivered;
	public final Object element;

	public UndeliveredElementHandler(Object element, Function1 onUndelivered){
		this.onUndelivered = onUndelivered;
		this.element = element;
	}

	@Override
	public final Object invoke(Object cause, Object value, Object context){
		// Passes the captured element, not the value argument, and ignores cause and context.
		this.onUndelivered.invoke(this.element);
		return Unit.INSTANCE;
	}
}
