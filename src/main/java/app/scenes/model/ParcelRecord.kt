/*
 * Subclasses UpdateInfo without adding any members or overrides.
 */
package app.scenes.model

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class ParcelRecord : UpdateInfo()
