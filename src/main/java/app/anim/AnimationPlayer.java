/*
 * Draws a bitmap along a precomputed tween path, one frame per call. computeFrames fills the
 * sequencer's parameter list with eased, interpolated positions and scales for each target in
 * turn, and may record a holder for a chosen parameter in pending. draw then passes mTemp to the
 * sequencer's advance and uses mTemp's fields to place and scale the bitmap. The two methods share
 * mComputed under the instance lock, and draw does nothing until computeFrames has set it.
 */
package app.anim;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.api.ApiCallback;
import app.common.HashCombiner;
import app.room2.Easing;
import app.util4.LinearBarcodeWriter;

import java.util.ArrayList;

import tween.TweenParameter;
import tween.TweenSequencer;

public final class AnimationPlayer implements Comparable {
	/**
	 * Filled by the sequencer in draw and read as the current frame's position and scale.
	 */
	public AnimParameter mTemp;
	public TweenSequencer mTween;
	/**
	 * Holds the bitmap in its list slot; draw clears that slot when the bitmap is missing or
	 * recycled.
	 */
	public ApiCallback mBitmapRef;
	/**
	 * Set by computeFrames and read by draw, both under the instance lock.
	 */
	public boolean mComputed;
	
	@Override
	public final int compareTo(final Object other) {
		// All players compare as equal.
		return 0;
	}
	
	public final void draw(final Canvas canvas) {
		synchronized (this) {
			if (mComputed) {
				// The bitmap size is read but not used.
				Bitmap measured = (Bitmap) mBitmapRef.getList();
				if (measured != null) {
					measured.getWidth();
				}
				measured = (Bitmap) mBitmapRef.getList();
				if (measured != null) {
					measured.getHeight();
				}
				// Runs before the bitmap check, so the sequencer advances even on frames where
				// nothing is drawn.
				mTween.advance(mTemp);
				Bitmap bitmap = (Bitmap) mBitmapRef.getList();
				if (bitmap != null && !bitmap.isRecycled()) {
					canvas.save();
					// Scaling about the frame position keeps the bitmap's top-left corner at that
					// position while it grows or shrinks.
					canvas.scale(mTemp.scaleX, mTemp.scaleY, mTemp.posX, mTemp.posY);
					canvas.drawBitmap((Bitmap) mBitmapRef.getList(), mTemp.posX, mTemp.posY, null);
					canvas.restore();
				} else {
					// Once cleared, later calls read null here again and skip drawing.
					mBitmapRef.setList(null);
				}
			}
		}
	}
	
	public final void computeFrames(final long frameRate) {
		synchronized (this) {
			mComputed = true;
		}
		TweenSequencer sequencer = mTween;
		// Milliseconds per frame by integer division, for example 1000 / 60 = 16. A frameRate of
		// zero throws ArithmeticException, and one above 1000 gives 0, which makes the division by
		// frameDelay below throw.
		sequencer.frameDelay = 1000L / frameRate;
		// Clearing both collections makes a repeated call rebuild the frame list instead of
		// appending to it.
		sequencer.parameters.clear();
		sequencer.pending.clear();
		
		for (int j = 0; j < sequencer.targets.size(); j++) {
			TweenParameter tween1 = (TweenParameter) sequencer.targets.get(j);
			ArrayList<AnimParameter> transition1 = new ArrayList<>();
			// Frame count for this segment, kept at 1 or more; for example, 500 ms at a 16 ms
			// delay gives 31.
			long numOfFrame = tween1.animDuration / sequencer.frameDelay;
			if (numOfFrame < 1L) {
				numOfFrame = 1L;
			}
			// Each segment starts from the previous target, or from the base parameter for the
			// first, so the segments chain end to end.
			AnimParameter parameter = j == 0 ? sequencer.baseParameter
					: (AnimParameter) sequencer.targets.get(j - 1);
			// Per-frame steps towards the target.
			float xDistance = (tween1.posX - parameter.posX) / numOfFrame;
			float yDistance = (tween1.posY - parameter.posY) / numOfFrame;
			float xSDistance = (tween1.scaleX - parameter.scaleX) / numOfFrame;
			float ySDistance = (tween1.scaleY - parameter.scaleY) / numOfFrame;
			for (int j1 = 0; j1 < numOfFrame; j1++) {
				float frame = j1;
				// t runs from 0 up to (n - 1) / n, so a segment never emits its own target; the
				// next segment's first frame starts at it.
				float t = frame / numOfFrame;
				float y = t;
				// Ordinals outside 1 to 27 leave y at t, which gives evenly spaced frames.
				switch (Easing.toModeIndex(tween1.ease)) {
				case 1: y = t * t; break;
				case 2: y = LinearBarcodeWriter.easeOut(t, 2.0D); break;
				case 3: y = LinearBarcodeWriter.easeInOut(t, 2.0D); break;
				case 4: y = (float) Math.pow(t, 3.0D); break;
				case 5: y = LinearBarcodeWriter.easeOut(t, 3.0D); break;
				case 6: y = LinearBarcodeWriter.easeInOut(t, 3.0D); break;
				case 7: y = (float) Math.pow(t, 4.0D); break;
				case 8: y = LinearBarcodeWriter.easeOut(t, 4.0D); break;
				case 9: y = LinearBarcodeWriter.easeInOut(t, 4.0D); break;
				case 10: y = (float) Math.pow(t, 5.0D); break;
				case 11: y = LinearBarcodeWriter.easeOut(t, 5.0D); break;
				case 12: y = LinearBarcodeWriter.easeInOut(t, 5.0D); break;
				case 13: y = (float) (1.0D - Math.cos(3.141592653589793D * t / 2.0D)); break;
				case 14: y = (float) Math.sin(3.141592653589793D * t / 2.0D); break;
				case 15: y = (float) (-0.5D * (Math.cos(3.141592653589793D * t) - 1.0D)); break;
				case 16: y = (float) ((t * 2.7D - 1.7D) * (t * t)); break;
				// Some cases reassign t, but t is rebuilt from the frame index at the top of each
				// iteration, so the change stays inside this frame.
				case 17: y = (float) ((t -= 1.0F) * t * (2.7D * t + 1.7D) + 1.0D); break;
				// Cases 16 to 18 give y below 0 early on, and case 17 goes above 1, so those
				// frames overshoot the start or the target.
				case 18: y = ((t *= 2.0F) < 1.0F)
						? 0.5F * t * t * (3.5925F * t - 2.5925F)
						: 0.5F * ((t -= 2.0F) * t * (3.5925F * t + 2.5925F) + 2.0F); break;
				case 19: y = (float) -(Math.sqrt(1.0F - t * t) - 1.0D); break;
				case 20: y = (float) Math.sqrt(1.0F - (t -= 1.0F) * t); break;
				case 21: y = ((t *= 2.0F) < 1.0F) ? (float) (-0.5D * (Math.sqrt(1.0F - t * t) - 1.0D))
						: (float) (0.5D * (Math.sqrt(1.0F - (t -= 2.0F) * t) + 1.0D)); break;
				case 22: y = 1.0F - LinearBarcodeWriter.bounceOut(1.0F - t); break;
				case 23: y = LinearBarcodeWriter.bounceOut(t); break;
				case 24: y = (t < 0.5F)
						? 0.5F * (1.0F - LinearBarcodeWriter.bounceOut(1.0F - t * 2.0F)) :
						0.5F * LinearBarcodeWriter.bounceOut(t * 2.0F - 1.0F) + 0.5F; break;
				// The exact ends 0 and 1 are returned unchanged, and the formula is applied only
				// between them.
				case 25: y = (t == 0.0F || t == 1.0F) ? t : (float) (-Math.pow(
						2.0D, 10.0F * (t -= 1.0F)) * 1.0D * Math.sin((t - Math.asin(1.0D) * 0.0477464829275686D) * 6.283185307179586D / 0.3D)); break;
				case 26: y = (t == 0.0F || t == 1.0F) ? t : (float) (1.0D + 1.0D * Math.pow(
						2.0D, -10.0F * t) * Math.sin((t - Math.asin(1.0D) * 0.0477464829275686D) * 6.283185307179586D / 0.3D)); break;
				case 27: { if ((t *= 2.0F) < 1.0F) { y = (float) (-0.5D * (Math.pow(
						2.0D, 10.0F * (t -= 1.0F)) * 1.0D * Math.sin((t - Math.asin(1.0D) * 0.0716197243913529D) * 6.283185307179586D / 0.45D))); } else {
					y = (float) (1.0D + 0.5D * (Math.pow(2.0D, -10.0F * (t -= 1.0F))
							* 1.0D * Math.sin((t - Math.asin(1.0D) * 0.0716197243913529D) * 6.283185307179586D / 0.45D)));
				} break; }
				}
				// The offset is the per-frame step times the frame count times the eased y. For
				// example, a 100 px move over 10 frames at frame 5 with y = 0.5 gives 50.
				float x = xDistance * numOfFrame * y;
				float yOffset = yDistance * numOfFrame * y;
				float scaleX = xSDistance * numOfFrame * y;
				float scaleY = numOfFrame * ySDistance * y;
				// Offsets are added to the segment start, so y = 0 gives the start and y = 1 would
				// give the target.
				transition1.add(new AnimParameter(parameter.posX + x, parameter.posY + yOffset, parameter.scaleX + scaleX, parameter.scaleY + scaleY));
			}
			
			// Appended after each segment, so parameters holds all segments in target order.
			sequencer.parameters.addAll(transition1);
			// When the target has a holder, the parameter chosen by HashCombiner.pick from the
			// list built so far is mapped to that holder in pending.
			if (tween1.tweenHolder != null) {
				sequencer.pending.put((AnimParameter) HashCombiner.pick(
						1, sequencer.parameters), tween1.tweenHolder);
			}
		}
	}
}
