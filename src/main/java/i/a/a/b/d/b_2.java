/*
 * Static helpers over c_2 items: a total ordering for sorting them, a step that fills and draws
 * into a reusable f_2 cache, text storage that splits on the two-character "/n" separator, and
 * overlap and same-text checks. The public five-argument a relies on the two private overlap
 * helpers. They fetch each item's float box from line.a(view, time), and they compare box indices
 * 0 and 2 only when both items have the same h() value.
 */
package i.a.a.b.d;

import android.text.TextUtils;

import i.a.a.b.a.a_2;
import i.a.a.b.a.c_2;
import i.a.a.b.a.m_2;
import i.a.a.b.a.a.f_2;
import i.a.a.b.a.a.g_2;

public class b_2 {

	// Size in bytes of a width x height buffer at four bytes per pixel.
	public static int a (int width, int height) {
		return width * height * 4;
	}

	/**
	 * Orders by field a, then q, then h(), then text b with null before non-null, then e. Hash
	 * codes break the final tie, so distinct objects with equal hashes compare as 0. Only the
	 * string comparison can return a value other than -1, 0 or 1.
	 */
	public static final int a(final c_2 o1, final c_2 o2) {
		if (o1 == o2) return 0;
		if (o1 == null) return -1;
		if (o2 == null) return 1;
		
		long timeDif = o1.a - o2.a;
		if (timeDif > 0) return 1;
		else if (timeDif < 0) return -1;

		int indexDif = o1.q - o2.q;
		if (indexDif > 0) return 1;
		else if (indexDif < 0) return -1;

		int typeOrder = o1.h() - o2.h();
		if (typeOrder > 0) return 1;
		else if (typeOrder < 0) return -1;


		if (o1.b == null && o2.b != null) return -1;
		if (o2.b == null && o1.b != null) return 1;
		// When o1.b is null here, o2.b is null too, because the two checks above already returned
		// when just one of them was null; both then count as equal.
		int textComp = o1.b == null ? 0 : o1.b.toString().compareTo(o2.b.toString());
		if (textComp != 0) return textComp;

		int layerDif = o1.e - o2.e;
		if (layerDif != 0) return (layerDif >= 0 ? 1 : -1);
		
		indexDif = o1.q - o2.q;
		if (indexDif != 0) return (indexDif >= 0 ? 1 : -1);
		
		return o1.hashCode() > o2.hashCode() ? 1 : (o1.hashCode() < o2.hashCode() ? -1 : 0);
	}

	/**
	 * Creates an f_2 when no cache is passed, so callers must keep the return value to reuse it.
	 * The target is drawn into only when cache.get() gives a non-null value.
	 */
	public static f_2 a (final c_2 line, final m_2 view, f_2 cache) {
		if (cache == null) cache = new f_2();
		// Sizes are rounded up, so n = 10.2 and o = 3.0 give 11 and 3.
		cache.a((int)Math.ceil(line.n), (int)Math.ceil(line.o), view.b(), false);
		final g_2 target = cache.get();
		if (target != null) {
			((a_2) view).a(line, target.a, 0.0F, 0.0F, true);
			if (view.isHardwareAccelerated()) {
				target.a(view.getWidth(), view.getHeight(), view.d(), view.f());
			}
		}
		return cache;
	}

	// Stores the text and, when it contains "/n" separators, its split lines.
	public static void a (final c_2 line, final CharSequence text) {
		line.b = text;
		if (!TextUtils.isEmpty(text)) {
			if (text.toString().contains("/n")) {
				// Limit -1 keeps trailing empty parts, so "ab/n" gives ["ab", ""]. Field c is left
				// unchanged when the text has no separator.
				final String[] lines = String.valueOf(line.b).split("/n", -1);
				if (lines.length > 1) {
					line.c = lines;
				}
			}
		}
	}

	// Horizontal overlap check for two items of the same type (types 1 and 6 only).
	private static boolean a (final int type1, final int type2, final float[] box1, final float[] box2) {
		if (type1 != type2) return false;
		if (type1 == 1) {
			if (box2[0] < box1[2]) {
				return true;
			}
		} else if (type1 == 6) {
			if (box2[2] > box1[0]) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A null box from either item means no overlap is reported.
	 */
	private static boolean a(final m_2 view, final c_2 line1, final c_2 line2, final long time) {
		final float[] box1 = line1.a(view, time);
		final float[] box2 = line2.a(view, time);
		if (box1 != null && box2 != null) {
			if (b_2.a(line1.h(), line2.h(), box1, box2)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Both items must have the same h() type, and n() on toCheck rules out a match. With threshold
	 * 3000 and a values of 1000 for toCheck and 2500 for queuedLine, the gap of 1500 qualifies. If
	 * neither p() is true, the items then match for type 4 or 5, or when their boxes overlap at
	 * time or at toCheck.a + toCheck.c().
	 */
	public static boolean a(final m_2 view, final c_2 toCheck, final c_2 queuedLine, final long threshold, final long time) {
		final int type = toCheck.h();
		final boolean mergeableType = (type == 5 || type == 4);

		if (type != queuedLine.h()) return false;

		if (toCheck.n()) return false;

		// A queued item whose a is not later than toCheck.a matches at once, before the threshold
		// and p() checks run.
		if (queuedLine.a - toCheck.a <= 0) return true;

		if (Math.abs(queuedLine.a - toCheck.a) < threshold && !toCheck.p() && !queuedLine.p()) {
			if (mergeableType ||
					a(view, toCheck, queuedLine, time) || a(view, toCheck, queuedLine, toCheck.a + toCheck.c()))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Passing the same object gives false. Otherwise the result is true when both b fields are one
	 * reference (including both null), false when only line1.b is null, and else the result of
	 * equals on b.
	 */
	public static final boolean b(final c_2 line1, final c_2 line2) {
		if (line1 == line2) return false;
		if (line1.b == line2.b) return true;
		if (line1.b == null) return false;
		return line1.b.equals(line2.b);
	}
}
