package es.selbevo.app.presentation.datepicker

/**
 * A marker interface to indicate that this Fragment should have a back button on the toolbar.
 */
interface HasBackButton
