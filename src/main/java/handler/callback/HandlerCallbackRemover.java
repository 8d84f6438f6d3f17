package handler.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1;

/**
 * Runs when a delayed resume is cancelled, so the posted callback never fires afterwards.
 */
public final class HandlerCallbackRemover implements Function1{

	public final HandlerContext handlerContext;
	public final Runnable callback;

	public HandlerCallbackRemover(HandlerContext handlerContext, HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1 callback) {
		this.handlerContext = handlerContext;
		this.callback = callback;
	}

	@Override
	public final Object invoke(Object cause){
		// The cause argument is ignored; removal happens the same way whatever the cause.
		handlerContext.a.removeCallbacks(callback);
		return Unit.INSTANCE;
	}
}
