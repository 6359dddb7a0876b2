/*
 * Chains the two phases of a spin. When the spinrotate animation on the wheel ends, it starts the
 * per-spin RotateAnimation on the same view. That animation's own listener,
 * SpinRewardAnimationListener, turns where the wheel stops into a reward.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

final class RotationEndListener implements Animation.AnimationListener {
    final RotateAnimation rotateAnimation;
    final SpinFragment fragment;

    RotationEndListener(SpinFragment fragment, RotateAnimation rotateAnimation) {
        this.fragment = fragment;
        this.rotateAnimation = rotateAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.binding.spinView.startAnimation(rotateAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
