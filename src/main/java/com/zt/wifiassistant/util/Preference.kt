/*
 * Property delegate that keeps a value in the app's private SharedPreferences file named Wifi,
 * under a fixed key. The runtime type of the default picks the typed getter and setter. Any other
 * type is stored as Java-serialized bytes, read as ISO-8859-1 text and then URL-encoded. Every
 * read and write goes straight to the preferences, with no cached copy.
 */
package com.zt.wifiassistant.util

import android.content.Context
import android.content.SharedPreferences

import com.zt.wifiassistant.WifiApp

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class Preference<T>(val name: String, val default: T) : ReadWriteProperty<Any?, T> {

    // Looked up on each use, so a new application (a fresh start of the app) gets its own file.
    val prefs: SharedPreferences get() = WifiApp.instance.getSharedPreferences("Wifi", Context.MODE_PRIVATE)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = findPreference(name, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putPreference(name, value)

    /**
     * When the key is absent for a non-primitive type, the default is serialized and then decoded,
     * so the caller gets a deserialized copy rather than the default object itself. Such types
     * must be Serializable for writeObject to succeed.
     */
    private fun <A> findPreference(name: String, other: A): A = with(prefs) {
        val res: Any =
                when (other) {
                    is Long -> getLong(name, other)
                    is String -> getString(name, other)
                    is Int -> getInt(name, other)
                    is Boolean -> getBoolean(name, other)
                    is Float -> getFloat(name, other)
                    else -> deSerialization(getString(name, serialize(other))!!)
                }
        res as A
    }

    /**
     * Writes with apply, which saves to disk in the background. Both clearPreference overloads use
     * commit instead, which waits for the write.
     */
    private fun <A> putPreference(name: String, value: A) = with(prefs.edit()) {
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> putString(name, serialize(value))
        }.apply()
    }

    fun clearPreference() {
        prefs.edit().clear().commit()
    }

    fun clearPreference(key: String) {
        prefs.edit().remove(key).commit()
    }

    private fun <A> serialize(obj: A): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(obj)
        // ISO-8859-1 maps every byte from 0 to 255 to one char and back, so deSerialization can
        // rebuild the exact bytes after URL decoding.
        val serStr = byteArrayOutputStream.toString("ISO-8859-1")

        return URLEncoder.encode(serStr, "UTF-8").apply {
            objectOutputStream.close()
            byteArrayOutputStream.close()
        }
    }

    private fun <A> deSerialization(str: String): A {
        val redStr = URLDecoder.decode(str, "UTF-8")
        val byteArrayInputStream = ByteArrayInputStream(redStr.toByteArray(charset("ISO-8859-1")))
        val objectInputStream = ObjectInputStream(byteArrayInputStream)

        val obj = objectInputStream.readObject() as A
        objectInputStream.close()
        byteArrayInputStream.close()
        return obj
    }
}
