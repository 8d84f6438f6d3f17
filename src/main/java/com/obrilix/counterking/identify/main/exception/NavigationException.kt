package com.obrilix.counterking.identify.main.exception

/** A navigation that failed, with where it was going. */
class NavigationException(message: String, cause: Throwable) : Exception(message, cause)
