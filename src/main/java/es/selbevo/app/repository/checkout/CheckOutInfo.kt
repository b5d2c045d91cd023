package es.selbevo.app.repository.checkout

/**
 * Reply of getInfoCheckout: how far from the check-in point a check-out may be made.
 */
class CheckOutInfo(
    val distanciaMaxMetros: Double
)
