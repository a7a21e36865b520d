package com.qualenor.browser.utils

import android.speech.tts.TextToSpeech

/** The text-to-speech engine reading a page aloud, if any; a new page stops it (TabWebViewClient). */
object TtsHolder {
    var tts: TextToSpeech? = null
}
