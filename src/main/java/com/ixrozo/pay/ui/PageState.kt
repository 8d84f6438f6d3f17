package com.ixrozo.pay.ui

/**
 * What the paywall activity shows around its page.
 */
sealed interface PageState

object PageLoading : PageState

object PageNormal : PageState

object PageNetError : PageState
