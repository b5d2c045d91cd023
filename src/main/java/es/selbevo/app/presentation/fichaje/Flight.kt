package es.selbevo.app.presentation.fichaje

import androidx.annotation.ColorRes
import java.time.LocalDateTime

data class Flight(
    val time: LocalDateTime,
    val departure: Airport,
    val destination: Airport,
    @ColorRes val color: Int,
) {

    data class Airport(
        val city: String,
        val code: String,
    )
}
