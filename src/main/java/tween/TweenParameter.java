/*
 * Extends AnimParameter's position and scale with a duration and an integer ease code. toString
 * spells out the ease code as a name for codes 1 to 29 and prints "null" for any other value, then
 * appends the superclass string.
 */
package tween;

import app.anim.AnimParameter;
import app.gift3.GiftAnimBinding;

public final class TweenParameter extends AnimParameter {
    public final long animDuration;
    public final int ease;
    /**
     * Mutable and not set by the constructor, so it starts null until other code assigns it.
     */
    public GiftAnimBinding tweenHolder;

    /**
     * Argument order puts ease before animDuration, the reverse of their order in toString.
     */
    public TweenParameter(float posX, float posY, float scaleX, float scaleY, int ease, long animDuration) {
        super(posX, posY, scaleX, scaleY);
        this.animDuration = animDuration;
        this.ease = ease;
    }

    @Override
    public final String toString() {
        // Worked example: ease 3 with animDuration 500 gives "TweenParameter{animDuration=500,
        // ease=QUAD_OUT} " followed by super.toString().
        switch (this.ease) {
            // Codes start at 1, so 0 is not a named ease and falls to the default branch.
            case 1:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=LINEAR} " + super.toString();
            // From 2 on, each family takes three consecutive codes in IN, OUT, IN_OUT order, so
            // the family starting at 2 + 3k holds codes 2 + 3k to 4 + 3k.
            case 2:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=QUAD_IN} " + super.toString();
            case 3:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=QUAD_OUT} " + super.toString();
            case 4:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=QUAD_IN_OUT} " + super.toString();
            case 5:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=CUBIC_IN} " + super.toString();
            case 6:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=CUBIC_OUT} " + super.toString();
            case 7:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=CUBIC_IN_OUT} " + super.toString();
            // Tracing that rule: QUAD covers 2 to 4 and CUBIC 5 to 7, so QUART covers 8 to 10, and
            // code 10 prints QUART_IN_OUT.
            case 8:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=QUART_IN} " + super.toString();
            case 9:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=QUART_OUT} " + super.toString();
            case 10:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=QUART_IN_OUT} " + super.toString();
            case 11:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=QUINT_IN} " + super.toString();
            case 12:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=QUINT_OUT} " + super.toString();
            case 13:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=QUINT_IN_OUT} " + super.toString();
            // SINE codes are 14 to 16.
            case 14:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=SINE_IN} " + super.toString();
            case 15:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=SINE_OUT} " + super.toString();
            case 16:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=SINE_IN_OUT} " + super.toString();
            // BACK codes are 17 to 19, and CIRC follows at 20 to 22.
            case 17:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=BACK_IN} " + super.toString();
            case 18:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=BACK_OUT} " + super.toString();
            case 19:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=BACK_IN_OUT} " + super.toString();
            case 20:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=CIRC_IN} " + super.toString();
            case 21:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=CIRC_OUT} " + super.toString();
            case 22:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=CIRC_IN_OUT} " + super.toString();
            // BOUNCE codes are 23 to 25, and ELASTIC follows at 26 to 28.
            case 23:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=BOUNCE_IN} " + super.toString();
            case 24:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=BOUNCE_OUT} " + super.toString();
            case 25:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=BOUNCE_IN_OUT} " + super.toString();
            case 26:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=ELASTIC_IN} " + super.toString();
            case 27:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=ELASTIC_OUT} " + super.toString();
            case 28:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=ELASTIC_IN_OUT} " + super.toString();
            // NONE is the highest named code; 30 and above print null.
            case 29:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=NONE} " + super.toString();
            // Zero, negative codes and codes above 29 print the literal text "ease=null" rather
            // than a name.
            default:
                return "TweenParameter{animDuration=" + this.animDuration + ", ease=null} " + super.toString();
        }
    }
}
