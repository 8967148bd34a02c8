package info.cd120.mobilenurse.ui.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.ui.GeneralWebActivity;
import kotlin.Unit;

/** The privacy dialog as a component: its page, and agree/disagree reaching its callback. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {

    @Test
    public void showsPrivacyPageAndReportsEachChoice() {
        GeneralWebActivity activity = Robolectric.buildActivity(GeneralWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GeneralWebActivity.class)
                        .putExtra("url", "https://static.example/blank.html")).setup().get();
        List<Boolean> choices = new ArrayList<>();
        PrivacyDialog dialog = new PrivacyDialog();
        dialog.setResultCallback(agreed -> {
            choices.add(agreed);
            return Unit.INSTANCE;
        });
        dialog.show(activity);
        ShadowLooper.idleMainLooper();

        assertTrue(dialog.getDialog().isShowing());
        WebView web = dialog.getView().findViewById(R.id.web);
        ShadowWebView shadowWeb = shadowOf(web);
        assertEquals("https://static.example/agreement/privacy.html", shadowWeb.getLastLoadedUrl());

        // Taps before the page has loaded do nothing.
        TextView agree = dialog.getView().findViewById(R.id.agree);
        TextView disagree = dialog.getView().findViewById(R.id.disagree);
        agree.performClick();
        assertTrue(choices.isEmpty());

        // The load bar climbs one step per 10 ms towards the reported progress and hides when full.
        ProgressBar bar = dialog.getView().findViewById(R.id.pb);
        shadowWeb.getWebChromeClient().onProgressChanged(web, 40);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowWeb.getWebChromeClient().onProgressChanged(web, 100);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, bar.getVisibility());

        shadowWeb.getWebViewClient().onPageFinished(web, shadowWeb.getLastLoadedUrl());
        agree.performClick();
        disagree.performClick();
        assertEquals(List.of(true, false), choices);
    }
}
