package com.calnobex.document.pay.api

/**
 * app服务; no call of it is made yet.
 */
interface AppApi
