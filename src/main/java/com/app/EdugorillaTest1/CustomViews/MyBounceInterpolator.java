package com.app.EdugorillaTest1.CustomViews;

import android.view.animation.Interpolator;

/**
 * A damped bounce: the value overshoots 1 and swings back around it, each swing smaller.
 * A smaller amplitude damps faster; a higher frequency swings more often.
 */
public class MyBounceInterpolator implements Interpolator {
    public double amplitude;
    public double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.exp(-time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
