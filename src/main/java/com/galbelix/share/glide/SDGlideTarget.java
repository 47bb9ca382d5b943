/*
 * Adapts Glide's SimpleTarget callbacks to two abstract methods. Load failure and resource
 * readiness are each forwarded unchanged, so subclasses implement loadFailed and resourceReady
 * instead of the Glide overrides.
 */
package com.galbelix.share.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class SDGlideTarget<Y> extends SimpleTarget<Y> {

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        loadFailed(errorDrawable);
    }

    @Override
    public void onResourceReady(Y resource, Transition<? super Y> transition) {
        resourceReady(resource, transition);
    }

    public abstract void loadFailed(Drawable errorDrawable);

    public abstract void resourceReady(Y resource, Transition<? super Y> transition);
}
