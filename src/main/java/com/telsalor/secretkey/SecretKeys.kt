package com.telsalor.secretkey

import android.content.Context
import common.AppContextHolder

object SecretKeys {

    /**
     * The native library "kw" must be loaded before any external function below is called; the
     * init block runs on first access to the object.
     */
    init {
        System.loadLibrary("kw")
    }

    fun getKey1() = i(AppContextHolder.context)

    fun getKey2() = j(AppContextHolder.context)

    fun getKey3() = k(AppContextHolder.context)

    fun getKey4() = l(AppContextHolder.context)

    private external fun i(context: Context): String

    private external fun j(context: Context): String

    private external fun k(context: Context): String

    private external fun l(context: Context): String
}
