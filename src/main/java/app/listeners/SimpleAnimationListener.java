/*
 * Adapts the animation listener so that subclasses supply only animationEnded, which
 * onAnimationEnd forwards each end event to; start and repeat events are ignored.
 */
package app.listeners;

import android.view.animation.Animation;

public abstract class SimpleAnimationListener implements Animation.AnimationListener {
    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        animationEnded(animation);
    }

    /**
     * Receives the same animation object that ended.
     */
    public abstract void animationEnded(Animation animation);

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }
}
