package signature

import android.graphics.Path
import java.io.Serializable

/**
 * A signature's strokes kept as their drawing steps, so the path survives in a saved view state
 * and is rebuilt as a Path for drawing and measuring.
 */
class SignaturePath : Serializable {

    private val steps = ArrayList<FloatArray>()

    fun moveTo(x: Float, y: Float) {
        steps.add(floatArrayOf(x, y))
    }

    fun lineTo(x: Float, y: Float) {
        steps.add(floatArrayOf(x, y, 0f))
    }

    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        steps.add(floatArrayOf(x1, y1, x2, y2))
    }

    fun reset() {
        steps.clear()
    }

    fun toPath(): Path {
        val path = Path()
        for (step in steps) {
            when (step.size) {
                2 -> path.moveTo(step[0], step[1])
                3 -> path.lineTo(step[0], step[1])
                else -> path.quadTo(step[0], step[1], step[2], step[3])
            }
        }
        return path
    }
}
