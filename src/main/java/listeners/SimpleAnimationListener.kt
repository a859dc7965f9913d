package listeners

import android.view.animation.Animation

/**
 * An animation listener that does nothing; subclasses override only the callbacks they need.
 */
abstract class SimpleAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
