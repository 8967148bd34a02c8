/*
 * Reads the module code from the fragment's arguments under "moduleCode". Missing arguments throw
 * a NullPointerException, while arguments without that key return null.
 */
package info.cd120.mobilenurse.ui.knowledge;

import android.os.Bundle;

final class ModuleCodeProvider extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    final KnowledgeFragment owner;

    ModuleCodeProvider(KnowledgeFragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public final String invoke() {
        Bundle arguments = this.owner.getArguments();
        if (arguments == null) {
            throw new NullPointerException();
        }
        return arguments.getString("moduleCode");
    }
}
