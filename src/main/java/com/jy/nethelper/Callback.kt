package com.jy.nethelper

/**
 * What the app hands OkHttpClientHelper to hear from it.
 */
interface Callback
