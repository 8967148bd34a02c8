/*
 * Click handler that KnowledgeFragment2 sets on its header message icon; every click opens
 * MsgActivity through the fragment's openActivity accessor.
 */
package info.cd120.mobilenurse.ui.knowledge;

import android.view.View;

import info.cd120.mobilenurse.ui.MsgActivity;

    final class MsgClickListener implements View.OnClickListener {
        final KnowledgeFragment2 activity;

        MsgClickListener(KnowledgeFragment2 knowledgeFragment2) {
            this.activity = knowledgeFragment2;
        }

        @Override
        public final void onClick(View it) {
            KnowledgeFragment2.access$openActivity(this.activity, MsgActivity.class);
        }
    }
