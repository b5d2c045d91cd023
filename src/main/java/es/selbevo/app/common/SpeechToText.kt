package es.selbevo.app.common

import android.content.Intent
import android.speech.RecognizerIntent
import java.util.Locale

/** The device's speech recognizer, asked for free-form speech in the user's language. */
class SpeechToText {
    val intent: Intent
        get() = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
            putExtra(RecognizerIntent.EXTRA_PROMPT, "Habla ahora")
        }
}
