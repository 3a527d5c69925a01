package app.path

import android.graphics.Path

/**
 * One command of SVG path data ([type], e.g. 'M' or 'c') with its numbers ([params]); [toPath]
 * draws a list of them into a Path.
 */
class PathSegment(@JvmField var type: Char, @JvmField var params: FloatArray) {

    constructor(other: PathSegment) : this(other.type, other.params.copyOf())

    companion object {
        /** Draws the segments into [path], in order. */
        @JvmStatic
        fun toPath(segments: Array<PathSegment>, path: Path) {
            val current = FloatArray(6) // x, y, ctrl x, ctrl y, subpath start x, y
            var previous = 'm'
            for (segment in segments) {
                addCommand(path, current, previous, segment.type, segment.params)
                previous = segment.type
            }
        }

        private fun addCommand(path: Path, c: FloatArray, previousCmd: Char, cmd: Char, v: FloatArray) {
            var x = c[0]
            var y = c[1]
            var ctrlX = c[2]
            var ctrlY = c[3]
            var startX = c[4]
            var startY = c[5]
            var lastCmd = previousCmd
            val step = when (cmd) {
                'z', 'Z' -> {
                    path.close()
                    x = startX
                    y = startY
                    ctrlX = startX
                    ctrlY = startY
                    path.moveTo(x, y)
                    2
                }
                'm', 'M', 'l', 'L', 't', 'T' -> 2
                'h', 'H', 'v', 'V' -> 1
                'c', 'C' -> 6
                's', 'S', 'q', 'Q' -> 4
                'a', 'A' -> 7
                else -> 2
            }
            var k = 0
            while (k + step <= v.size || (k == 0 && v.isEmpty())) {
                if (v.isEmpty()) break
                when (cmd) {
                    'm' -> {
                        x += v[k]; y += v[k + 1]
                        if (k > 0) path.rLineTo(v[k], v[k + 1]) else {
                            path.rMoveTo(v[k], v[k + 1]); startX = x; startY = y
                        }
                    }
                    'M' -> {
                        x = v[k]; y = v[k + 1]
                        if (k > 0) path.lineTo(x, y) else {
                            path.moveTo(x, y); startX = x; startY = y
                        }
                    }
                    'l' -> { path.rLineTo(v[k], v[k + 1]); x += v[k]; y += v[k + 1] }
                    'L' -> { path.lineTo(v[k], v[k + 1]); x = v[k]; y = v[k + 1] }
                    'h' -> { path.rLineTo(v[k], 0f); x += v[k] }
                    'H' -> { path.lineTo(v[k], y); x = v[k] }
                    'v' -> { path.rLineTo(0f, v[k]); y += v[k] }
                    'V' -> { path.lineTo(x, v[k]); y = v[k] }
                    'c' -> {
                        path.rCubicTo(v[k], v[k + 1], v[k + 2], v[k + 3], v[k + 4], v[k + 5])
                        ctrlX = x + v[k + 2]; ctrlY = y + v[k + 3]; x += v[k + 4]; y += v[k + 5]
                    }
                    'C' -> {
                        path.cubicTo(v[k], v[k + 1], v[k + 2], v[k + 3], v[k + 4], v[k + 5])
                        ctrlX = v[k + 2]; ctrlY = v[k + 3]; x = v[k + 4]; y = v[k + 5]
                    }
                    's', 'S' -> {
                        var rx = 0f
                        var ry = 0f
                        if (lastCmd in "cCsS") { rx = x - ctrlX; ry = y - ctrlY }
                        if (cmd == 's') {
                            path.rCubicTo(rx, ry, v[k], v[k + 1], v[k + 2], v[k + 3])
                            ctrlX = x + v[k]; ctrlY = y + v[k + 1]; x += v[k + 2]; y += v[k + 3]
                        } else {
                            path.cubicTo(x + rx, y + ry, v[k], v[k + 1], v[k + 2], v[k + 3])
                            ctrlX = v[k]; ctrlY = v[k + 1]; x = v[k + 2]; y = v[k + 3]
                        }
                    }
                    'q' -> {
                        path.rQuadTo(v[k], v[k + 1], v[k + 2], v[k + 3])
                        ctrlX = x + v[k]; ctrlY = y + v[k + 1]; x += v[k + 2]; y += v[k + 3]
                    }
                    'Q' -> {
                        path.quadTo(v[k], v[k + 1], v[k + 2], v[k + 3])
                        ctrlX = v[k]; ctrlY = v[k + 1]; x = v[k + 2]; y = v[k + 3]
                    }
                    't', 'T' -> {
                        var rx = 0f
                        var ry = 0f
                        if (lastCmd in "qQtT") { rx = x - ctrlX; ry = y - ctrlY }
                        if (cmd == 't') {
                            path.rQuadTo(rx, ry, v[k], v[k + 1])
                            ctrlX = x + rx; ctrlY = y + ry; x += v[k]; y += v[k + 1]
                        } else {
                            path.quadTo(x + rx, y + ry, v[k], v[k + 1])
                            ctrlX = x + rx; ctrlY = y + ry; x = v[k]; y = v[k + 1]
                        }
                    }
                    // Arcs are drawn as straight lines to their end point.
                    'a' -> { path.rLineTo(v[k + 5], v[k + 6]); x += v[k + 5]; y += v[k + 6]; ctrlX = x; ctrlY = y }
                    'A' -> { path.lineTo(v[k + 5], v[k + 6]); x = v[k + 5]; y = v[k + 6]; ctrlX = x; ctrlY = y }
                }
                lastCmd = cmd
                k += step
            }
            c[0] = x; c[1] = y; c[2] = ctrlX; c[3] = ctrlY; c[4] = startX; c[5] = startY
        }
    }
}
