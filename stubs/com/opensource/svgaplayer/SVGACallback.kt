package com.opensource.svgaplayer

/**
 * Stand-in for the SVGA player library, which no registry here serves: what SVGAImageView tells
 * while it plays.
 */
interface SVGACallback {
    fun onPause()
    fun onFinished()
    fun onRepeat()
    fun onStep(frame: Int, percentage: Double)
}
