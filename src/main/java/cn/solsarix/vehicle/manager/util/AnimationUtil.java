/*
 * Animates a view vertically with a matching scale, using two helpers that mirror each other:
 * downAnim moves a view down by height pixels while growing it to 1.2 times its size around its
 * centre, and upAnim moves it back from height to 0 while shrinking it to 1.0. Both run for 1500
 * ms and keep the final frame, and they report progress to the listener they are given.
 */
package cn.solsarix.vehicle.manager.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    public static void downAnim(int height, View view, Animation.AnimationListener animationListener) {
        // false lets the translate and scale children each keep their own interpolator.
        AnimationSet animationSet = new AnimationSet(false);
        TranslateAnimation translateAnimation = new TranslateAnimation(0,
                0, 0, height);
        translateAnimation.setDuration(1500);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1500);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(scaleAnimation);
        // Keeps the view at its end position and scale once the animation ends, so upAnim starts
        // where downAnim left off.
        animationSet.setFillAfter(true);
        view.startAnimation(animationSet);
        animationSet.setAnimationListener(animationListener);
    }

    public static void upAnim(int height, View view, Animation.AnimationListener animationListener) {
        AnimationSet animationSet = new AnimationSet(false);
        TranslateAnimation translateAnimation = new TranslateAnimation(0,
                0, height, 0);
        translateAnimation.setDuration(1500);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1500);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setFillAfter(true);
        view.startAnimation(animationSet);
        animationSet.setAnimationListener(animationListener);
    }
}
