/*
 * Holds the four animation resource ids for enter, exit, pop-enter and pop-exit.
 */
package es.selbevo.app.presentation.tareas

data class Animation(val enter: Int, val exit: Int, val popEnter: Int, val popExit: Int)
