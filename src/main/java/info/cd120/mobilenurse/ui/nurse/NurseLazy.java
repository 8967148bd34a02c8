/*
 * Creates an AcceptFragment. Each invoke returns a new instance, so the lazy holder that uses
 * INSTANCE decides whether a fragment is reused.
 */
package info.cd120.mobilenurse.ui.nurse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NurseLazy extends Lambda<AcceptFragment> implements Function0<AcceptFragment> {
    NurseLazy() {
        super(0);
    }

    @Override
    public final AcceptFragment invoke() {
        return new AcceptFragment();
    }

    public static final NurseLazy INSTANCE = new NurseLazy();
}
