/*
 * Binder that hands bound clients the Service instance it wraps.
 */
package es.selbevo.app.services

import android.app.Service
import android.os.Binder

class ServiceBinder(val service: Service): Binder()
