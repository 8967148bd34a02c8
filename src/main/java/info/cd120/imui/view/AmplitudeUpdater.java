/*
 * Steps RecordHintPopup's amplitude image one frame per run toward targetLevel, reposting itself
 * every 20 ms until it arrives. From level 2 to target 5 it shows frames 2, 3, 4 and 5, then
 * clears isAnimating.
 */
package info.cd120.imui.view;

/**
 * <pre>
 *     desc   : 声音振幅动画更新
 * </pre>
 */
class AmplitudeUpdater implements Runnable {

    final RecordHintPopup popup;

    AmplitudeUpdater(RecordHintPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.amplitudeView.setBackgroundResource(RecordHintPopup.amplitudeFrames[popup.currentLevel]);

        boolean arrived = popup.currentLevel == popup.targetLevel;
        if (arrived) popup.isAnimating = false;
        else {
            if (popup.currentLevel < popup.targetLevel) popup.currentLevel++;
            else popup.currentLevel--;
            popup.handler.postDelayed(this, 20);
        }
    }
}
