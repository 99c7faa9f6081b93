package com.obmeno.citizen.animation;

/**
 * The reveal that a SupportAnimator plays: it knows its view and circle, so it can build the
 * animator that plays it backwards.
 */
interface RevealAnimator {
    SupportAnimator reverse();
}
