/*
 * Base type for event messages. It has no fields and needs no arguments.
 */
package com.obrilix.counterking.ixrozo.eventbus

abstract class Event()
