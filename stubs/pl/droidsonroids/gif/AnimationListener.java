// Stand-in for android-gif-drawable's AnimationListener (pl.droidsonroids.gif; the served AAR's native code
// does not load here): told when a loop of the animation has ended.
package pl.droidsonroids.gif;

public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}
