/*
 * Colour and inflater helpers: getColorCompat resolves a colour resource through ContextCompat,
 * setTextColorRes applies it to a TextView, and layoutInflater calls LayoutInflater.from on each
 * read.
 */
package es.selbevo.app.repository.datepicker

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColor(context.getColorCompat(color))

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)
