/*
 * Wraps the MMKV key-value store in typed encode, decode and remove calls, and stores lists of
 * Parcelables by packing them into Medium. init must run before any other call, because the store
 * is only opened lazily on first use. Each decode returns the caller's default when the key is
 * absent.
 */
package com.calnobex.document.tools

import android.content.Context
import android.os.Parcelable
import com.tencent.mmkv.MMKV

class Quick {
    /**
     * defaultMMKV needs MMKV.initialize to have run already, so init must come before the first
     * encode or decode.
     */
    private val mmkv by lazy { MMKV.defaultMMKV() }
    fun init(context: Context) {
        MMKV.initialize(context)
    }

    fun encode(key: String, value: Boolean) { mmkv.encode(key, value) }
    fun encode(key: String, value: Long) { mmkv.encode(key, value) }
    fun encode(key: String, value: Int) { mmkv.encode(key, value) }
    fun encode(key: String, value: Float) { mmkv.encode(key, value) }
    fun encode(key: String, value: Double) { mmkv.encode(key, value) }
    fun encode(key: String, value: ByteArray) { mmkv.encode(key, value) }
    fun encode(key: String, value: String) { mmkv.encode(key, value) }
    fun encode(key: String, value: Parcelable) { mmkv.encode(key, value) }
    fun encode(key: String, value: Set<String>) { mmkv.encode(key, value) }

    /**
     * MMKV has no list overload, so the list is wrapped in Medium and stored as a single
     * Parcelable.
     */
    fun <T : Parcelable> encode(key: String, value: List<T>) { mmkv.encode(key, Medium(value)) }

    fun remove(key: String) = mmkv.removeValueForKey(key)
    fun remove(vararg keys: String) = mmkv.removeValuesForKeys(keys)

    fun decodeBoolean(key: String, def: Boolean) = mmkv.decodeBool(key, def)
    fun decodeInt(key: String, def: Int) = mmkv.decodeInt(key, def)
    fun decodeLong(key: String, def: Long) = mmkv.decodeLong(key, def)
    fun decodeFloat(key: String, def: Float) = mmkv.decodeFloat(key, def)
    fun decodeDouble(key: String, def: Double) = mmkv.decodeDouble(key, def)
    fun decodeByteArray(key: String, def: ByteArray): ByteArray = mmkv.decodeBytes(key, def)
    /**
     * A missing key yields an empty string rather than null.
     */
    fun decodeString(key: String): String = mmkv.decodeString(key, "")
    fun decodeString(key: String, def: String): String = mmkv.decodeString(key, def)
    fun <T : Parcelable> decodeParcelable(key: String, t: Class<T>) =
        mmkv.decodeParcelable(key, t)

    fun <T : Parcelable> decodeParcelable(key: String, def: T): T =
        mmkv.decodeParcelable(key, def.javaClass, def)

    fun decodeStringSet(key: String, def: Set<String>): Set<String> =
        mmkv.decodeStringSet(key, def)

    fun <T : Parcelable> decodeList(key: String): List<T> {
        val medium = Medium<T>(emptyList())
        // The empty Medium serves only to supply the class to decode and the fallback, so a
        // missing key gives an empty list.
        return mmkv.decodeParcelable(key, medium.javaClass)?.data ?: medium.data
    }

    /**
     * Logged in means a non-blank value under "token"; with no token, decodeString returns "" and
     * this is false.
     */
    fun isLogin() = decodeString("token").isNotBlank()

}
