/*
 * An event that carries an integer code, what, plus an optional payload of any type.
 */
package com.obrilix.counterking.ixrozo.eventbus

class EventMsg(val what: Int, val payload: Any?) : Event()
