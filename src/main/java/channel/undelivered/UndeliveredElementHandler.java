package channel.undelivered;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;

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
		AtomicLongFieldUpdater updater = BufferedChannel.c;
		// Passes the captured element, not the value argument, and ignores cause. The third
		// argument must be a CoroutineContext, or the cast throws.
		OnUndeliveredElementKt.a(this.onUndelivered, this.element, (CoroutineContext)context);
		return Unit.INSTANCE;
	}
}
