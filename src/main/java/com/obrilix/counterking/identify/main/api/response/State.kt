package com.obrilix.counterking.identify.main.api.response

/** How a request ended: the service answered success, answered failure, or could not be reached. */
enum class State { SUC, FAIL, EXCEPTION }
