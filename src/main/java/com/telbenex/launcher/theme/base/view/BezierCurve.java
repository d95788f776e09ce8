/*
 * Precomputes a table of points along a Bezier curve given as interleaved x/y control points, so a
 * later lookup is a single array read. The constructor sizes the table and init fills it. init
 * splits the control points, premultiplies them with binomial coefficients through scaleBinomial,
 * then combines them with Bernstein weights through dot. evaluate maps a parameter to the nearest
 * sample and returns that sample's y.
 */
package com.telbenex.launcher.theme.base.view;

public class BezierCurve {
    private float[] points;

    public BezierCurve(final float[] controlPoints, final int sampleCount) {
	// Holds sampleCount x/y pairs interleaved; sampleCount must be at least 1 because init always
	// writes the first pair.
	this.points = new float[sampleCount * 2];
	this.init(controlPoints);
    }

    public static float dot(final float[] values, final float[] weights, final int count) {
	float sum = 0.0f;
	for (int i = 0; i < count; ++i) {
	    sum += values[i] * weights[i];
	}
	return sum;
    }

    public static void scaleBinomial(final float[] values, final float[] out, final int count) {
	int coefficient = 1;
	out[0] = values[0];
	for (int i = 1; i < count; ++i) {
	    // Builds C(count-1, i) from the previous coefficient, and the product is always divisible
	    // by i, so integer division is exact; for count 4 it gives 1, 3, 3, 1.
	    coefficient = coefficient * (count - i) / i;
	    out[i] = values[i] * coefficient;
	}
    }

    public float evaluate(final float t) {
	final int sampleCount = this.points.length / 2;
	// t indexes samples directly, with no search by x, and is rounded then clamped; with 100
	// samples, t 0.456 gives 46.1, so index 46 and the y at points[93].
	int index = (int) (sampleCount * t + 0.5);
	if (index < 0) {
	    index = 0;
	} else if (index >= sampleCount) {
	    index = sampleCount - 1;
	}
	return this.points[index * 2 + 1];
    }

    /**
     * Samples the curve defined by interleaved x/y control points into the
     * points table.
     */
    private void init(final float[] controlPoints) {
	final int length = controlPoints.length;
	// An odd length would leave an x without its y, and fewer than two values gives no point at
	// all.
	if (length % 2 != 0 || length < 2) {
	    throw new IllegalArgumentException("error in BezierCurve::Init");
	}
	final int pointCount = length / 2;
	final float[] xs = new float[pointCount];
	final float[] ys = new float[pointCount];
	int src = 0;
	int dst = 0;
	while (src < length) {
	    xs[dst] = controlPoints[src];
	    ys[dst] = controlPoints[src + 1];
	    src += 2;
	    ++dst;
	}
	scaleBinomial(xs, xs, pointCount);
	scaleBinomial(ys, ys, pointCount);
	this.points[0] = xs[0];
	this.points[1] = ys[0];
	final float[] basis = new float[pointCount];
	final int length2 = this.points.length;
	final float total = length2;
	for (int offset = 2; offset < length2; offset += 2) {
	    // Sample k gets t = k / sampleCount, so t stays below 1 and the ratio below never divides
	    // by zero.
	    final float t = offset / total;
	    final float ratio = t / (1 - t);
	    // Multiplying by the ratio makes basis[i] equal (1 - t)^(n-1-i) * t^i, so dot yields the
	    // Bernstein sum of the premultiplied coordinates.
	    basis[0] =
		    (float) Math.pow(1 - t, pointCount - 1);
	    for (int i = 1; i < pointCount; ++i) {
		basis[i] = basis[i - 1] * ratio;
	    }
	    this.points[offset] = dot(xs, basis, pointCount);
	    this.points[offset + 1] = dot(ys, basis, pointCount);
	}
    }
}
