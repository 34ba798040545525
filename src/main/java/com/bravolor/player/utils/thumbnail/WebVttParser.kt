package com.bravolor.player.utils.thumbnail

import android.text.TextUtils
import com.google.android.exoplayer2.text.SubtitleDecoderException as j_2
import com.google.android.exoplayer2.text.webvtt.WebvttCssStyle
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo as e_2
import com.google.android.exoplayer2.text.webvtt.WebvttCueParser as g
import com.google.android.exoplayer2.text.webvtt.WebvttParserUtil as i_2
import com.google.android.exoplayer2.util.ParsableByteArray as f0_2

/**
 * parse reuses one parser and one style list, so calls must not overlap.
 */
object WebVttParser {
    private val parser = f0_2()

    // Temporary arrays.
    private val styles: ArrayList<WebvttCssStyle> = ArrayList()
    fun parse(length: Int, bytes: ByteArray?): WebVttSubtitle {
        parser.reset(bytes!!, length)
        styles.clear() // Clean up any leftover styles from previous parse.
        var subtitles = ArrayList<e_2>()
        try {
            // Validate the first line of the file.
            i_2.validateWebvttHeaderLine(parser)
            while (true) {
                when (getNextEvent(parser)) {
                    EVENT_COMMENT -> skipComment(parser)
                    EVENT_STYLE_BLOCK -> {
                        // Style blocks are accepted only before the first cue.
                        if (subtitles.isNotEmpty()) {
                            throw j_2(
                                "A style block was found after the first cue."
                            )
                        }
                        // Only the STYLE line itself is consumed here.
                        parser.readLine()
                    }
                    EVENT_CUE -> {
                        val cue: e_2? = g.parseCue(parser, styles)
                        if (cue != null) {
                            subtitles.add(cue)
                        }
                    }
                    EVENT_END -> break
                    else -> {}
                }
            }
        } catch (e: Exception) {
            // The exception is wrapped and dropped; cues parsed before the failure are still
            // returned.
            Exception(e)
        }
        // With 50 or more cues, keep cues spaced evenly over the end time of the last cue.
        if (subtitles.size >= 50) {
            val spacedSubtitles = ArrayList<e_2>()
            // Example: last cue ends at 500000000, so step is 10000000. Each kept cue keeps its
            // own start and spans [start, start + step).
            val step = (subtitles.lastOrNull()?.endTimeUs ?: 0L) / 50
            var time = 0L
            for (subtitle in subtitles) {
                // A cue starting before the running time is dropped.
                if (subtitle.startTimeUs >= time) {
                    spacedSubtitles.add(e_2(subtitle.cue, subtitle.startTimeUs, subtitle.startTimeUs + step))
                    time = subtitle.startTimeUs + step
                }
            }
            subtitles = spacedSubtitles
        }
        return WebVttSubtitle(subtitles)
    }

    private fun getNextEvent(parser: f0_2): Int {
        var foundEvent: Int = EVENT_NONE
        while (foundEvent == EVENT_NONE) {
            val position: Int = parser.position
            // The line is read only to classify it.
            val line: String? = parser.readLine()

            foundEvent = when {
                // A null line means the input has ended.
                line == null -> {
                    EVENT_END
                }
                STYLE_START == line -> {
                    EVENT_STYLE_BLOCK
                }
                line.startsWith(COMMENT_START) -> {
                    EVENT_COMMENT
                }
                else -> {
                    EVENT_CUE
                }
            }

            // Moves back to the position taken before the read, so the handler reads the same line
            // again.
            parser.position = position
        }
        return foundEvent
    }

    /** Skips to the end of a NOTE block. Leaves the parser at a blank line or the end of the input.  */
    private fun skipComment(parser: f0_2) {
        do {
            // isEmpty is true for both null and "", so the loop stops at a blank line or the end.
            if(TextUtils.isEmpty(parser.readLine())) {
                break
            }
        }while (true)
    }

    //region Constants
    private const val EVENT_COMMENT = 1
    private const val EVENT_CUE = 3
    private const val EVENT_END = 0
    private const val EVENT_NONE = -1
    private const val EVENT_STYLE_BLOCK = 2
    private const val COMMENT_START = "NOTE"
    private const val STYLE_START = "STYLE"
    //endregion
}
