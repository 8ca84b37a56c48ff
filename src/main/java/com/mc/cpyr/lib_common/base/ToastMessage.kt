package com.mc.cpyr.lib_common.base

/** A text a view model hands its page to show as a toast. */
class ToastMessage(val message: String)
