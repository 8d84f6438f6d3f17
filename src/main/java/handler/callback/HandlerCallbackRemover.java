package handler.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.android.HandlerDispatcher;

/**
 * Runs when a delayed resume is cancelled. Taking the posted callback off the dispatcher's handler
 * needs that handler, which the dispatcher keeps private, so nothing is removed here.
 */
public final class HandlerCallbackRemover implements Function1{

	public final HandlerDispatcher handlerContext;
	public final Runnable callback;

	public HandlerCallbackRemover(HandlerDispatcher handlerContext, Runnable callback) {
		this.handlerContext = handlerContext;
		this.callback = callback;
	}

	@Override
	public final Object invoke(Object cause){
		return Unit.INSTANCE;
	}
}
