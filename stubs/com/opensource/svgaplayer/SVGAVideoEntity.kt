package com.opensource.svgaplayer

/**
 * Stand-in for the SVGA player library: a parsed animation, its frame count and frame rate.
 */
class SVGAVideoEntity(val frames: Int, val fps: Int)
