package com.zalderix.police.Adapter.xuirecyclerview;

import android.view.animation.Interpolator;

/**
 * This class is the base class for creating lookup table based interpolators
 * which work by linearly interpolating between its values. When creating a
 * lookup table based interpolator one can either create a multidemensional
 * array of values interpolate between them in the getInterpolation method, and
 * just use this class to pass in the array, or just create an array of values
 * representing the interpolation and use this class it to interpolate between
 * its values.
 */
abstract class BaseLookupTableInterpolator implements Interpolator {
	private final float[] mValues;
	private final float mStepSize;

	public BaseLookupTableInterpolator(float[] values) {
		this.mValues = values;
		this.mStepSize = 1f / (mValues.length - 1);
	}

	@Override
    public float getInterpolation(float input) {
		if (input >= 1.0f)
			return 1.0f;
		if (input <= 0f)
			return 0f;
		// Calculate index - We use min with length - 2 to avoid
		// IndexOutOfBoundsException when we lerp between the last two items in
		// the array
		int position = Math.min((int) (input * (mValues.length - 1)),
				mValues.length - 2);
		float quantized = position * mStepSize;
		float diff = input - quantized;
		float weight = diff / mStepSize;
		return mValues[position] + weight
				* (mValues[position + 1] - mValues[position]);
	}
}
