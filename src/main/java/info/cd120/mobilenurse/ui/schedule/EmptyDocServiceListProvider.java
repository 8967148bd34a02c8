/*
 * Kotlin no-argument function object, shared through one static instance, that builds a new empty
 * mutable ArrayList of DocServiceRes on each call, so every caller gets its own list rather than a
 * shared one.
 */
package info.cd120.mobilenurse.ui.schedule;

import info.cd120.mobilenurse.data.model.DocServiceRes;

import java.util.ArrayList;

/**
 * Provides an empty doc service list lazily.
 */
final class EmptyDocServiceListProvider extends kotlin.jvm.internal.Lambda<ArrayList<DocServiceRes>> implements kotlin.jvm.functions.Function0<ArrayList<DocServiceRes>> {
    public static final EmptyDocServiceListProvider INSTANCE = new EmptyDocServiceListProvider();

    EmptyDocServiceListProvider() {
        super(0);
    }

    @Override
    public final ArrayList<DocServiceRes> invoke() {
        return new ArrayList<DocServiceRes>();
    }
}
