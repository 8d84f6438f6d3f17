package com.talmevan.kitcommon.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object ExecutorsUtils {

    /** Runs on the main thread. */
    val executor: Executor = Executor { UiRunner.runOnUi(it) }

    /** Background work (files, camera saving). */
    val ioExecutor: Executor = Executors.newCachedThreadPool()
}
