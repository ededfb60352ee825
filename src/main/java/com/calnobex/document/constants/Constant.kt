package com.calnobex.document.constants

const val empty = ""
/**
 * 200 matches the HTTP OK status code.
 */
const val SUCCESS_CODE = 200
const val ZERO = 0
const val START_FLAG = "start_flag"
const val HISTORY = "history"
const val TYPE = "type"
const val TEMPLATE = "template"
const val DOCUMENT = "document"
const val PID = "pid"
const val COLLECTION = "collection"
const val MINE_CLASS = "mine_class"
const val URL = "url"
const val CALNOBEX = "calnobex"
/**
 * The app's servers (video, account, goods): the stand-in in stubs/server on this machine.
 */
const val SERVER_URL = "http://127.0.0.1:18080/"
