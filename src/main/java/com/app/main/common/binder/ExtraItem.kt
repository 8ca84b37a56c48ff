package com.app.main.common.binder

/** A list entry that holds an ad instead of a wallpaper. */
class ExtraItem
