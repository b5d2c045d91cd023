package es.selbevo.app.common

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Emits the pair of the latest values once both sources have one, and on each change after. */
fun <A, B> zipLiveData(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> =
    MediatorLiveData<Pair<A, B>>().apply {
        fun update() {
            val valueA = a.value ?: return
            val valueB = b.value ?: return
            value = Pair(valueA, valueB)
        }
        addSource(a) { update() }
        addSource(b) { update() }
    }

fun AlertDialog.Builder.addPositiveButton(action: () -> Unit): AlertDialog.Builder =
    setPositiveButton("Aceptar") { dialog, _ ->
        action()
        dialog.dismiss()
    }

fun String.capitalizeFirstLetter(): String = replaceFirstChar { it.uppercase() }
