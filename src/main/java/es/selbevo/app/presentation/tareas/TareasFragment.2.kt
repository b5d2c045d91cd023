package es.selbevo.app.presentation.tareas
