/*
 * Click handler for the all-select control of a ScheduleFragment, whose state is a Boolean kept in
 * the all_select view's tag. Switching on gives every selectable day of both weeks a fresh saved
 * bean through WeekItemUpdater; switching off clears the saved bean of every day in both weeks. It
 * then recolors the check icon, redraws both week lists and stores the new state back in the tag.
 */
package info.cd120.mobilenurse.ui.schedule;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.view.FontIconView;

import java.util.List;

/**
 * Toggles all selectable schedule dates in both weeks and updates the all-select ui.
 */
final class SelectAllClickListener implements View.OnClickListener {
    final ScheduleFragment fragment;

    SelectAllClickListener(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onClick(View it) {
        LinearLayout allSelectView = (LinearLayout) this.fragment._$_findCachedViewById(R.id.all_select);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(allSelectView, "all_select");
        Object tag = allSelectView.getTag();
        // A tag of any other type reads as null, like no tag.
        Boolean selected = (Boolean) (!(tag instanceof Boolean) ? null : tag);
        // No tag yet counts as not selected, so the first click selects all
        boolean selectAll = selected != null ? !selected.booleanValue() : true;
        ((FontIconView) this.fragment._$_findCachedViewById(R.id.cb)).setTextColor(androidx.core.content.ContextCompat.getColor(this.fragment.requireContext(), selectAll ? 2131099746 : 2131099712));
        if (selectAll) {
            WeekItemUpdater weekItemUpdater = new WeekItemUpdater(this);
            // The index counts every day, selectable or not, so weekday numbers stay aligned: the
            // fifth day gets weekDay 5 even when earlier days were skipped.
            int idx = 0;
            for (ScheduleFragment.DayItem item : (List<ScheduleFragment.DayItem>) this.fragment.getFirstWeek()) {
                if (item.getSelected()) {
                    weekItemUpdater.fillItem(idx, item);
                }
                idx++;
            }
            // The index restarts at 0, so second-week days get the same weekDay numbers as
            // first-week days.
            int idx2 = 0;
            for (ScheduleFragment.DayItem item2 : (List<ScheduleFragment.DayItem>) this.fragment.getSecondWeek()) {
                if (item2.getSelected()) {
                    weekItemUpdater.fillItem(idx2, item2);
                }
                idx2++;
            }
        } else {
            // Clearing ignores getSelected, so every day in both weeks loses its saved bean.
            for (ScheduleFragment.DayItem item3 : (List<ScheduleFragment.DayItem>) this.fragment.getFirstWeek()) {
                item3.setSavedBean(null);
            }
            for (ScheduleFragment.DayItem item4 : (List<ScheduleFragment.DayItem>) this.fragment.getSecondWeek()) {
                item4.setSavedBean(null);
            }
        }
        RecyclerView recyclerView = (RecyclerView) this.fragment._$_findCachedViewById(R.id.week1_data);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "week1_data");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A week list with no adapter yet is skipped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        RecyclerView recyclerView2 = (RecyclerView) this.fragment._$_findCachedViewById(R.id.week2_data);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "week2_data");
        RecyclerView.Adapter adapter2 = recyclerView2.getAdapter();
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
        LinearLayout all_select = (LinearLayout) this.fragment._$_findCachedViewById(R.id.all_select);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(all_select, "all_select");
        // Written last, so the next click reads the state just applied.
        all_select.setTag(Boolean.valueOf(selectAll));
    }
}
