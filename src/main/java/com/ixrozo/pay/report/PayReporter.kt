/*
 * Sends pay-screen events to PayHelper.trackCallback as calls of the form (event, key, value, 0),
 * and does nothing while that callback is null. reportPayShow stores its source, and
 * reportSubPageShow then reports that stored source.
 */
package com.ixrozo.pay.report

import com.ixrozo.pay.PayHelper

object PayReporter {
  @JvmField
  var source: String? = null

  /**
   * This overrides the null initializer, so source reads "unknown" until reportPayShow first sets
   * it.
   */
  init {
    source = "unknown"
  }

  fun reportPayShow(source: String) {
    this.source = source
    PayHelper.trackCallback?.invoke(
      "pay_show",
      "source",
      "source:" + source,
      0
    )
  }

  fun reportSubPageShow(subId: String) {
    PayHelper.trackCallback?.invoke(
      "sub_page_show_" + subId,
      "show",
      "source:" + source,
      0
    )
  }

  fun reportClick(source: String) {
    PayHelper.trackCallback?.invoke("click", "btn", source, 0)
  }

  fun reportLoginSuccess(source: String) {
    PayHelper.trackCallback?.invoke("success", "login", source, 0)
  }

  fun reportCodeLogin() {
    PayHelper.trackCallback?.invoke("code_login", "code", "code", 0)
  }

  fun reportFail(reason: String) {
    PayHelper.trackCallback?.invoke("fail", "reason", reason, 0)
  }
}
